/*
 * Drives the "mine" screen. It fills the name label, avatar and logout button from UserDaoHelper's
 * login state, and issues logout, version-check and message-info requests through observers.
 * checkNumber counts the unread entries in a message list.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.custom.CustomParamController;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.iview.IMineView;
import com.drarovik.main.chaosw.mvp.model.MyMessageBean;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.List;

public class MinePresenter extends BasePresenter<IMineView> {
    public MinePresenter(IMineView mvpView) {
        super(mvpView);
    }

    public void logout() {
        addSubscribe(api.logout(), new LogoutObserver(MinePresenter.this, mvpView, true));
    }

    public void check_version_update() {
        addSubscribe(api.versionCheck(true, CustomParamController.getCheckVersionMap()),
                new UpdateObserver2(MinePresenter.this, mvpView, false, true, false));
    }

    public void setHeadImageviewName() {
        if (UserDaoHelper.isLogin()) {
            // Falls back to the stored mobile number when the stored real name is empty.
            mvpView.setTvName(UserDaoHelper.getUserRealName().isEmpty() ? UserDaoHelper.getMobile() : UserDaoHelper.getUserRealName());
            // DiskCacheStrategy.ALL keeps both original and transformed images in Glide's disk
            // cache. The default avatar shows while loading and when loading fails.
            com.bumptech.glide.Glide.with(mvpView.getContext()).load(UserDaoHelper.getUserHeadPic()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang)).into(mvpView.getHeadImageview());
        }
    }

    public void setUi() {
        // A logged-out user gets a login prompt label, a button hidden with GONE so it takes no
        // layout space, and the default avatar resource, so the previous picture is replaced.
        if (UserDaoHelper.isLogin()) {
            mvpView.setBtOutlogin(View.VISIBLE);
            com.bumptech.glide.Glide.with(mvpView.getContext()).load(UserDaoHelper.getUserHeadPic()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang)).into(mvpView.getHeadImageview());

            // Unlike setHeadImageviewName, this name comes from getMeName with no mobile fallback.
            mvpView.setTvName(UserDaoHelper.getMeName());
        } else {
            mvpView.setTvName("立即登录");
            mvpView.setBtOutlogin(View.GONE);
            mvpView.getHeadImageview().setImageResource(R.mipmap.wode_touxiang);
        }

    }

    /*
检查未读消息数量
 */
    public void checkUnreadMsgNumber() {
        addSubscribe(api.getMyMessageInfo(),
                new UnreadMessageObserver(MinePresenter.this, mvpView, false));
    }

    /**
     * A null or empty list yields 0. Otherwise it counts the items whose is_read is 0; for
     * example, read flags [0, 1, 0] give 2.
     */
    final int checkNumber(List<MyMessageBean> myMessageInfos) {
        if (ObjectUtil.isNullOrEmpty(myMessageInfos)) return 0;
        int num = 0;
        for (MyMessageBean myMessageInfo : myMessageInfos) {
            if (myMessageInfo.getIs_read() == 0) num++;
        }
        return num;
    }



}
