/*
 * Sends a login request built from the view's account and password, with LoginObserver handling
 * the reply. It adds the push registration id when one is available, plus further parameters from
 * CustomParamController.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.text.TextUtils;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.custom.CustomParamController;
import com.drarovik.main.chaosw.mvp.View.iview.ILoginView;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<ILoginView> {
    public LoginPresenter(ILoginView mvpView) {
        super(mvpView);
    }

    public void login() {
        // Stops here only when both fields are empty; with one of them filled, the request still
        // goes out.
        if (TextUtils.isEmpty(mvpView.getAccount()) && TextUtils.isEmpty(mvpView.getPassword())) {
            mvpView.LoginFail("请输入账号和密码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("username", mvpView.getAccount());
        map.put("password", mvpView.getPassword());
        // The registration id can be empty before push registration finishes, so it is added to
        // the map only when present.
        String deviceToken = PushAgent.getInstance(mvpView.getContext()).getRegistrationId();
        if (!ObjectUtil.isNullOrEmpty(deviceToken))
            map.put("device_token", deviceToken);
        // Called after the fields above are set, so it receives the map with username, password
        // and any device token already in it.
        CustomParamController.getRegistAndLoginMap(map);
        addSubscribe(api.Login(true, map), new LoginObserver(this, mvpView, true, false, false));
    }
}
