/*
 * Serves the course home list. request works out the page from its two flags, resets the refresh
 * layout's no-more-data state when starting over, and sends the subject id and page to CourseHome.
 * setSubject_id stores a subject and reloads from page 1. The list fields start empty, mImages
 * starts with one placeholder image, and setbanner opens a tapped banner's link in WebActivity.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.custom.CustomParamController;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.WebActivity;
import com.drarovik.main.chaosw.mvp.View.iview.ICourseView;
import com.drarovik.main.chaosw.mvp.model.BannerBean;
import com.drarovik.main.chaosw.mvp.model.CommonBean;
import com.drarovik.main.chaosw.mvp.model.CourseHome;
import com.drarovik.main.chaosw.mvp.model.PackageCoursBean;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class CoursePresenter extends BasePresenter<ICourseView> {
    public String subject_id = "";//科目id
    public int page = 1;
    //轮播图集合
    List<BannerBean> banner;
    public List<Integer> mImages;

    public List<PackageCoursBean> comboCouser;//课程列表科目下的数据
    public List<CommonBean> popwTest;//课程列表弹窗数据
    public List<CourseHome.SubjectBean> subjectCouser;//科目chipylist集合
    public List<CourseHome.ClassBean.ListBean> goodCouser;//精品课程key:class数据

    public CoursePresenter(ICourseView mvpView) {
        super(mvpView);
        mvpView.setTvTest(UserDaoHelper.getExamName());
        banner = new ArrayList<>();
        mImages = new ArrayList<>();
        mImages.add(R.drawable.placeholder_figure);
        comboCouser = new ArrayList<>();
        subjectCouser = new ArrayList<>();
        goodCouser = new ArrayList<>();
        popwTest = new ArrayList<>();

    }

    /**
     * @param hasChangeSubject true 科目发生变化
     * @param isLoadMore       true 刷新(重置页码)
     */
    public void request(boolean hasChangeSubject, boolean isLoadMore) {
        //首次加载和下拉刷新
        if (isLoadMore) {
            // isLoadMore takes priority over hasChangeSubject, and both flags are still passed to
            // the observer.
            mvpView.getSmartRefreshLayout().resetNoMoreData();
            page = 1;//重置页码
        }
        //分组科目发生变化
        else if (hasChangeSubject) {
            //设置科目默认选中状态
            mvpView.getClassifyCouserAdapter().setmClickPosition(0);
            // A subject change selects the first chip and clears the subject id, which stands for
            // all subjects.
            subject_id = "";//全部科目的科目Id为空
            page = 1;//重置页码
            mvpView.getSmartRefreshLayout().resetNoMoreData();
        }
        //上拉加载更多
        else {
            // Plain load more advances the page before the request, for example from 2 to 3.
            page += 1;
        }
        addSubscribe(api.CourseHome(true, CustomParamController.getHomeCourseMap(subject_id, page)),
                new CourseHomeObserver(this, mvpView, false, true, false, hasChangeSubject, isLoadMore));
    }

    /*传递subject_id*/
    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
        //选择科目
        request(false, true);
    }

    /*跳转轮播图*/
    public void setbanner(int position) {
        // Opens a page only when the position is inside the list and that banner's link is neither
        // null nor empty.
        if (banner != null && banner.size() != 0) {
            for (int i = 0; i < banner.size(); i++) {
                if (i == position) {
                    if (!ObjectUtil.isNullOrEmpty(banner.get(i).getLink())) {
                        WebActivity.startAction(mvpView.getActivity(), banner.get(i).getLink(), "轮播图");
                    }
                }
            }
        }

    }
}
