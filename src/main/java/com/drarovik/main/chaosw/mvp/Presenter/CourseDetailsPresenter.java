/*
 * Loads and shows a course or package detail page. The constructor reads the type, id and image
 * from the launching intent. request sends them along with any chosen teacher or class, and
 * seTeacherId and seClassId change that choice and reload. setUi pushes a loaded detail onto the
 * view, refreshes the class and teacher lists and writes back the selected teacher and class ids
 * so later requests keep them. skip hands the detail to the confirm order screen.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.activity.ConfirmOrderActivity;
import com.drarovik.main.chaosw.mvp.View.iview.ICourseDetailsView;
import com.drarovik.main.chaosw.mvp.model.CourseDetails;
import com.drarovik.main.chaosw.util.AppToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseDetailsPresenter extends BasePresenter<ICourseDetailsView> {
    public CourseDetails courseDetails;//详情数据
    public String type = "";
    public String id = "";
    public String imageview = "";
    public String teacherId = "";//选择老师的Id
    public String classId = "";//选择科目的Id
    public ArrayList<CourseDetails.ClassesBean> popwTest = new ArrayList<>();//科目数据
    public List<Object> teacherData = new ArrayList<>();


    public CourseDetailsPresenter(ICourseDetailsView mvpView) {
        super(mvpView);
        // The view's context must be an Activity; the extras are read under "type", "ID" and
        // "IMAGEVIEW".
        type = ((Activity) mvpView.getContext()).getIntent().getStringExtra("type");
        id = ((Activity) mvpView.getContext()).getIntent().getStringExtra("ID");
        imageview = ((Activity) mvpView.getContext()).getIntent().getStringExtra("IMAGEVIEW");
    }


    /*1详情*/
    @Override
    public void request() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // Type "1" is requested as "package" and any other value, null included, as "class".
        // classId is sent only for packages.
        map.put("type", "1".equals(type) ? "package" : "class");
        if (!teacherId.isEmpty()) {
            map.put("teacherId", teacherId);
        }
        if (!classId.isEmpty() && "1".equals(type)) {
            map.put("classId", classId);
        }
        addSubscribe(api.courseDetails(map), new CourseDetailsObserver(this, mvpView, true));
    }

    /*选择老师*/
    public void seTeacherId(String teacherId) {
        this.teacherId = teacherId;
        request();
    }

    /*选择科目*/
    public void seClassId(String classId) {
        this.classId = classId;
        // Clearing the teacher keeps the reload from sending a teacher picked under the previous
        // class.
        this.teacherId = "";
        request();
    }

    /**
     * The detail's video_url must not be null; a non-empty url starts playback at position 0.
     */
    public void setUi(CourseDetails courseDetails) {
        //播放地址
        if (!courseDetails.getVideo_url().isEmpty()) {
            mvpView.oneStatePlaying(courseDetails.getVideo_url(), 0L);
        }
        //标题
        mvpView.tv_title(courseDetails.getTitle());
        //价格
        mvpView.tv_price(courseDetails.getPrice() + "元");
        mvpView.tv_line(View.VISIBLE);
        if ("0".equals(type)) {
            mvpView.packageType(View.GONE);
        } else if ("1".equals(type)) {
            mvpView.packageType(View.VISIBLE);
            mvpView.ivMagPop(imageview);
            mvpView.tvTitlePop(courseDetails.getTitle());
            mvpView.tvPricePop(courseDetails.getPrice());
        }

        //科目集合
        popwTest.clear();
        popwTest.addAll(courseDetails.getClasses());

        //老师集合
        if (courseDetails.getTeachers() == null || courseDetails.getTeachers().size() == 0 || courseDetails.getTeachers().size() == 1) {
            // The teacher row shows only with two or more teachers; for type "0" the divider line
            // is also hidden in that case.
            mvpView.ll_teacher(View.GONE);
            if ("0".equals(type)) {
                mvpView.tv_line(View.GONE);
            }

        } else {
            mvpView.ll_teacher(View.VISIBLE);
        }

        //选择老师的数据
        teacherData.clear();
        if (courseDetails.getTeachers() != null) {
            teacherData.addAll(courseDetails.getTeachers());
        }

        //如果老师适配器不为空，同步当前选中的老师Id
        if (mvpView.getChobxTeacherAdapter() != null) {
            // The selection is synced only once the teacher adapter exists, and the id is kept so
            // later requests send it.
            teacherId = courseDetails.getTeacher_id() + "";
            mvpView.getChobxTeacherAdapter().setSelectionPosition(courseDetails.getTeacher_id());
        }

        // Kept so that the next request for a package sends the current class.
        classId = courseDetails.getClass_id();
        mvpView.tv_sujiect(courseDetails.getClass_name());
    }

    /*立即订学习*/
    public void skip() {
        // If no detail has loaded yet, an empty one carries just the id to ConfirmOrderActivity,
        // whose presenter reads it under "courseDetails".
        if (courseDetails == null) {
            courseDetails = new CourseDetails();
        }
        courseDetails.setId(id);
        Intent intent = new Intent(mvpView.getContext(), ConfirmOrderActivity.class);
        intent.putExtra("courseDetails", courseDetails);
        mvpView.getContext().startActivity(intent);
    }


    /*试看*/
    public void getPayUrl(int video_id, int lookTimes) {
        com.blankj.utilcode.util.LogUtils.d("课时id" + video_id + "\n" + "已经播放时间" + lookTimes);
        // lookTimes is only logged; only video_id is sent.
        addSubscribe(api.getPlayUrl("" + video_id), new PlayUrlObserver3(this, mvpView, true));
    }

    /*分享*/
    public void share(String type) {
        // Without a loaded detail, or with an empty class id, a failure toast is shown instead of
        // a request.
        if (this.courseDetails != null && !this.courseDetails.getClass_id().isEmpty()) {
            addSubscribe(api.share("" + this.courseDetails.getClass_id()), new ShareObserver(this, mvpView, true, type));
        } else {
            AppToast.showToast("分享失败");
        }
    }
}
