/*
 * Backs the learning screen: request fetches learning records through LearningObserver, and
 * getPayUrl fetches the play URL for a record's last lesson through PlayUrlObserver. The agency
 * logo is requested at construction. The presenter is itself the onAgencyInfoSuccess callback, so
 * when agency info arrives it pushes CustomActionController's logo to the view.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.util.Log;

import com.drarovik.main.chaosw.annotation.onAgencyInfoSuccess;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.custom.CustomActionController;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.iview.ILearningView;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.mvp.model.Learning;

import java.util.ArrayList;
import java.util.List;

public class LearningPresenter extends BasePresenter<ILearningView> implements onAgencyInfoSuccess {

    public List<ClassRecord> couserrecord = new ArrayList<>();
    public List<Learning.TikuBean> questionRecord = new ArrayList<>();


    public LearningPresenter(ILearningView view) {
        super(view);
        // 获取机构信息的icon图标
        initAgecyIcon();
    }

    @Override
    public void request() {
        addSubscribe(api.learning(), new LearningObserver(this, mvpView, false));
    }

    //获取最后观看的视频地址
    public void getPayUrl(ClassRecord item) {
        // Only the record's last learned lesson id is sent; the whole record goes to
        // PlayUrlObserver for use with the reply.
        addSubscribe(api.getPlayUrl(item.getLast_learn_lesson() + ""), new PlayUrlObserver(this, mvpView, false, item));
    }

    public void initAgecyIcon() {
        // this fills both arguments; onSuccess below is the callback that runs once the agency
        // info is loaded.
        CustomActionController.getAgencyInfo(this, this);
    }

    @Override
    public void onSuccess() {
        Log.d("glideTest", "onSuccess: " + UserDaoHelper.getLogoUrl().getAgency_wap_logo());
        mvpView.setIvLog(CustomActionController.getIvLog());
    }



}
