/*
 * Shows a course's description as rich text: setDatas stores the CourseDetails and initView
 * renders its desc into rt.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.mvp.model.CourseDetails;
import com.drarovik.main.chaosw.topic.RichText;

public class DetailsFragment extends MvpFragment {
    RichText rt;
    public CourseDetails courseDetails;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_details;
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View view) {
        // The text is rendered only here, so setDatas must run before the view is built. Details
        // set later are not shown until initView runs again.
        if (courseDetails != null) {
           LogUtils.a("DetailsFragment设置课程详情数据："+courseDetails.getDesc());
            rt.setRichText(courseDetails.getDesc());
        }
    }

    public void setDatas(CourseDetails courseDetails) {
        // courseDetails must not be null, because this log line reads getDesc before the value is
        // stored.
        LogUtils.a("DetailsFragment获得课程详情数据："+courseDetails.getDesc());
        this.courseDetails=courseDetails;

    }
}
