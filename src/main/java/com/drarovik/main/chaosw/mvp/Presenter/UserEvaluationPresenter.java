/*
 * Runs the course evaluation screen in one of two modes chosen by an intent extra. The constructor
 * reads the cover image, lesson id, class id, class name and mode from the launching intent.
 * setTpye then shows the cover and class name. It either hides the input and fetches the saved
 * evaluation for read-only details, or shows the input and submit button. submit validates the
 * text and both ratings before request posts them.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IUserEvaluationView;

import java.util.HashMap;

public class UserEvaluationPresenter extends BasePresenter<IUserEvaluationView> {
    private String picture="";//图片
    private String lesson_id="";//课时ID
    private String class_name="";//课程名字
    private String class_id="";
    /**
     * Mode string from the intent. A value other than the two checked in setTpye leaves both
     * layouts untouched.
     */
    private String type;
    public UserEvaluationPresenter(IUserEvaluationView mvpView) {
        super(mvpView);
        picture=mvpView.getActivity().getIntent().getStringExtra("IMAGEVIEW");
        lesson_id=mvpView.getActivity().getIntent().getStringExtra("lesson_id");
        class_id=mvpView.getActivity().getIntent().getStringExtra("class_id");
        class_name=mvpView.getActivity().getIntent().getStringExtra("classname");
        // getStringExtra returns null when the extra is missing, and equals then matches neither
        // mode.
        type=mvpView.getActivity().getIntent().getStringExtra("评价");
        setTpye();
    }

    private void setTpye(){
        mvpView.setIv(picture);
        mvpView.setClass(class_name);
        if ("评价详情".equals(type)){
            mvpView.setRelativeLayout(View.GONE);
            mvpView.setTextViewDetails(View.VISIBLE);
            mvpView.setButton(View.GONE);
            getEvaluationDetails();
        }
        if ("评价提交".equals(type)){
            mvpView.setRelativeLayout(View.VISIBLE);
            mvpView.setTextViewDetails(View.GONE);
            mvpView.setButton(View.VISIBLE);
        }
    }

    /**
     * @function: 获取评价详情
     */
    public void getEvaluationDetails(){
        // The details are fetched by class id, not by lesson id.
        addSubscribe(api.evaluationDetails(class_id),new EvaluationDetailsObserver(this,mvpView,true));
    }

    @Override
    public void request() {
        // Appending an empty string turns the star-bar values into strings before they are posted.
        HashMap hashMap=new HashMap<>();
        hashMap.put("lessonId",lesson_id);
        hashMap.put("courseRating",mvpView.getStarBar1()+"");
        hashMap.put("teacherRating",mvpView.getStarBar2()+"");
        hashMap.put("content",mvpView.getEvaluation());

        addSubscribe(api.addEvaluation(hashMap),new AddEvaluationObserver(this,mvpView,true));
    }

    /**
     * @function: 提交按钮
     */
    public void submit(){
        // Checks run in order: text, course rating, teacher rating. The first one that fails shows
        // its message and returns before any request is made. A rating of 0 counts as not given.
        if (mvpView.getEvaluation().length()==0){
            mvpView.Fail("请输入评价");
            return;
        }

        if (mvpView.getStarBar1()==0){
            mvpView.Fail("请为我们的课程给个好评吧！");
            return;
        }

        if (mvpView.getStarBar2()==0){
            mvpView.Fail("请为我们的老师给个好评吧！");
            return;
        }

        request();
    }
}
