/*
 * Drives a paged list of reviews for one course or package. The constructor reads the target id
 * and type from the launching activity's intent, request loads a page through ReviewListObserver,
 * and GetReview sends a request about one review through ReviewDiggObserver. setEvaluation shows
 * the course and teacher ratings.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IEvaluationView;
import com.drarovik.main.chaosw.mvp.model.CourseDetails;
import com.drarovik.main.chaosw.mvp.model.GetReview;

import java.util.ArrayList;
import java.util.List;

public class EvaluationPresenter extends BasePresenter<IEvaluationView> {

    public int page;
    public List<GetReview> list;
    public String type = "";
    public String id = "";

    public EvaluationPresenter(IEvaluationView iEvaluationView) {
        super(iEvaluationView);
        // The view's context must be an Activity started with "type" and "ID" extras; a missing
        // extra leaves the field null.
        type = ((Activity) (iEvaluationView.getContext())).getIntent().getStringExtra("type");
        id = ((Activity) (iEvaluationView.getContext())).getIntent().getStringExtra("ID");
        page = 1;
        list = new ArrayList<>();
    }

    public void GetReview(GetReview data) {
        addSubscribe(api.GetReview(data.getId() + ""), new ReviewDiggObserver(this, mvpView, false, data));
    }

    public void request(boolean refresh) {
        if (!refresh) {
            page++;
        } else {
            page = 1;
        }
        // Type "1" queries "package" reviews, and anything else, null included, queries "class".
        // Example: a refresh resets page to 1, then two load-mores send pages 2 and 3.
        addSubscribe(api.getReview(id, page + "", "1".equals(type) ? "package" : "class"), new ReviewListObserver(this, mvpView, false, refresh));
    }

    public void setEvaluation(CourseDetails data) {
        if (data == null) return;
        LogUtils.d(("设置评价分数数据：" + data.getCourseRating()) + "\n" + data.getTeacherRating());
        mvpView.tv_course_high_praise(data.getCourseRating());
        mvpView.tv_the_teachers_praised(data.getTeacherRating());
    }
}
