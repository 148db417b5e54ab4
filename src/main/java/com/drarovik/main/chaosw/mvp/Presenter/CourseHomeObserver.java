/*
 * Applies the course home response to a CoursePresenter's shared lists and banner, and steps its
 * page counter back when a plain load-more fails. Two flags pick the action. With refresh set and
 * no subject chosen yet, every section is filled. Without refresh, the selected classes are
 * appended and the last page is checked. With resetGood, only the selected classes are replaced.
 * onFinish redraws the view from those lists.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.CourseHome;
import com.drarovik.main.chaosw.net.BaseObserver;

class CourseHomeObserver extends BaseObserver<CourseHome> {
    final boolean refresh;
    final boolean resetGood;
    final CoursePresenter presenter;

    CourseHomeObserver(CoursePresenter presenter, BaseView baseview, boolean showLoading, boolean cancelable, boolean showError, boolean refresh, boolean resetGood) {
        super(baseview, showLoading, cancelable, showError);
        this.presenter = presenter;
        this.refresh = refresh;
        this.resetGood = resetGood;
    }

    protected void onFailure(String s) {
        // Only a plain load-more advanced the page, so only its failure gives the page back.
        if (!refresh && !resetGood) {
            presenter.page--;
        }
        // The view calls run in a try block whose catch drops any exception. The banner falls back
        // to presenter.mImages so that it still shows images after a failure.
        try {
            presenter.mvpView.getBanner().setImages(presenter.mImages);
            presenter.mvpView.getBanner().start();
            presenter.mvpView.Toast(s);
        }
        catch (Exception exception) { }
    }

    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }

    protected void onSuccees(CourseHome coursehome) {
        // The full reset runs only while subject_id is empty, and it then sets subject_id to the
        // first subject's id. A later refresh skips this block for as long as subject_id stays
        // set.
        if (presenter.subject_id.isEmpty() && refresh) {
	        // Logs the size of each section, counting a null list as 0. getClassX() itself is used
	        // without a null check here and below, so it must be non-null.
	        String str = "轮播图数量:" + (coursehome.getBanner() == null ? 0 : coursehome.getBanner().size()) + "\n" + "套餐:" + (coursehome.getPackageX() == null ? 0 : coursehome.getPackageX().size()) + "\n" + "科目数量:" + (coursehome.getSubject() == null ? 0 : coursehome.getSubject().size()) + "\n" + "精选班级数量:"
			        + (coursehome.getClassX().getList() == null ? 0 : coursehome.getClassX().getList().size());
            LogUtils.d(str);
            presenter.comboCouser.clear();
            presenter.subjectCouser.clear();
            presenter.goodCouser.clear();
            presenter.banner.clear();
            if (coursehome.getBanner() != null)
                presenter.banner.addAll(coursehome.getBanner());
            // A null or empty banner list falls back to presenter.mImages.
            presenter.mvpView.getBanner().setImages(coursehome.getBanner() != null && coursehome.getBanner().size() > 0 ? coursehome.getBanner() : presenter.mImages);
            presenter.mvpView.getBanner().start();
            // A null section is skipped because addAll on null would throw.
            if (coursehome.getPackageX() != null)
                presenter.comboCouser.addAll(coursehome.getPackageX());
            if (coursehome.getSubject() != null)
                presenter.subjectCouser.addAll(coursehome.getSubject());
            if (coursehome.getClassX().getList() != null)
                presenter.goodCouser.addAll(coursehome.getClassX().getList());
            if (coursehome.getSubject() != null && coursehome.getSubject().size() > 0) {
                presenter.subject_id = "" + coursehome.getSubject().get(0).getId();
            }
        }
        // For load-more, e.g. page 3 with page_total 3 marks the layout as having no more data,
        // which stops further load-more.
        if (!refresh) {
            if (coursehome.getClassX().getList() != null)
                presenter.goodCouser.addAll(coursehome.getClassX().getList());
            if (presenter.page >= coursehome.getClassX().getPage_total()) {
                presenter.mvpView.getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        }
        // resetGood replaces the selected classes rather than appending to them. If the full reset
        // also ran, the clear and refill leave the same list.
        if (resetGood) {
            presenter.goodCouser.clear();
            if (coursehome.getClassX().getList() != null)
                presenter.goodCouser.addAll(coursehome.getClassX().getList());
        }
    }
}
