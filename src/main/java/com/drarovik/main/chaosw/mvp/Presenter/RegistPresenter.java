/*
 * Builds the request maps for the registration screen and sends them. It handles a password reset
 * with phone, new password and SMS code; a verification-code request whose scene depends on the
 * caller; and a registration. Each request is bound to its own observer, which receives the
 * response for the RegistActivity.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.custom.CustomParamController;
import com.drarovik.main.chaosw.mvp.View.activity.RegistActivity;

import java.util.HashMap;
import java.util.Map;

public class RegistPresenter extends BasePresenter<RegistActivity> {
    public RegistPresenter(RegistActivity mvpView) {
        super(mvpView);
    }
    public void forget(String phone,String psdone,String code){
        Map<String,Object> map=new HashMap<>();
        map.put("mobile",phone);
        map.put("password",psdone);
        map.put("sms_code",code);
        map.put("step",2);
        addSubscribe(api.ResetPwd(true,map),new PasswordResetObserver (this,mvpView,true,false,false));
    }
    public void getCode(String phone,int type){
        Map<String,Object> map=new HashMap<>();
        map.put("mobile",phone);
        // Type 101 asks for a code for registration, and any other value asks for one for password
        // recovery.
        if (type == 101) {
            map.put("scene", "register");
        } else {
            map.put("scene", "forgot");
        }
        CustomParamController.addCommonMap(map);
        addSubscribe(api.getCode(true,map),new RegistCodeObserver(this,mvpView,false,true,false));

    }
    public void  regist(String phone,String psdone,String code){
        Map<String,Object> map=new HashMap<>();
        map.put("mobile",phone);
        map.put("password",psdone);
        map.put("code",code);
        // The map is handed to CustomParamController before sending, and the return value of that
        // call is not used here.
        CustomParamController.getRegistAndLoginMap(map);
        addSubscribe(api.Register(true, map), new RegistSuccessObserver(this,mvpView,true,false,false));
    }
}
