/*
 * Loads the question-bank home screen in pages and keeps its banner and question lists. gettiku
 * asks for page 1 or the page after the current one, and a QuestionHomeObserver built with this
 * presenter and the refresh flag receives the response. setData replaces the lists on refresh, or
 * appends to them and advances page on load-more. setbanner opens the link of a tapped banner
 * entry in a web page.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.custom.CustomParamController;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.WebActivity;
import com.drarovik.main.chaosw.mvp.View.iview.IQuestionView;
import com.drarovik.main.chaosw.mvp.model.BannerBean;
import com.drarovik.main.chaosw.mvp.model.ProductInfoBean;
import com.drarovik.main.chaosw.mvp.model.QuestionHome;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷题Presenter
 */
public class QuestionPresenter extends BasePresenter<IQuestionView> {

    private List<BannerBean> banner;

    public List<ProductInfoBean> question;

    /**
     * Fallback banner images holding one placeholder drawable, shown when a refresh returns no
     * banner entries.
     */
    public List<Integer> mImages;

    /**
     * Last page loaded. Only setData changes it, so a load-more whose response never reaches
     * setData leaves it unchanged, and the next attempt asks for the same page.
     */
    public int page;

    public QuestionPresenter(IQuestionView view) {
        super(view);
        mvpView.setTvTest(UserDaoHelper.getExamName());
        mImages = new ArrayList<>();
        mImages.add(R.drawable.placeholder_figure);
        banner = new ArrayList<>();
        question = new ArrayList<>();
        page = 1;
    }

    public void gettiku(boolean refresh) {
        // Refresh restarts at page 1; otherwise the next page is requested, e.g. page 4 after page 3.
        int target = refresh ? 1 : page + 1;
        addSubscribe(api.gettiku(true,CustomParamController.getHomeQuestionMap(target)),  new QuestionHomeObserver(this,mvpView, false,true,false,refresh));
    }

    public void setData(boolean refresh,QuestionHome bean) {
        // On refresh both lists are cleared before the null check, so a null response leaves both
        // lists empty and the banner widget untouched.
        if (refresh) {
            page = 1;
            banner.clear();
            question.clear();

            if (bean != null) {
                mvpView.getSmartRefreshLayout().resetNoMoreData();
                //轮播
                if ((bean.getBanner() != null)) {
                    banner.addAll(bean.getBanner());
                }
                // Shows the server banners when there is at least one, otherwise the placeholder
                // list. The banner field is filled only from the server list, so a tap on the
                // placeholder finds nothing to open.
                mvpView.getBanner().setImages((bean.getBanner() != null && bean.getBanner().size() > 0) ? bean.getBanner() : mImages);
                mvpView.getBanner().start();
                question.addAll(bean.getList());
            }
        } else {
            if (bean != null) {
                page++;
                // Example: page 2 becomes 3, and with page_total 3, 3 >= 3 tells the refresh
                // layout there is no more data to load.
                if (page >= bean.getPage_total()) {
                    mvpView.getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
                question.addAll(bean.getList());
            }
        }
    }

    //点击轮播图跳转
    public void setbanner(int selectposition) {
        // Only the entry at selectposition is used. A position outside the list matches no index,
        // and an entry with a null or empty link opens nothing.
        if (banner == null || banner.size() == 0) return;
        for (int i = 0; i < banner.size(); i++) {
            if (i == selectposition) {
                if (!ObjectUtil.isNullOrEmpty(banner.get(i).getLink())) {
                    WebActivity.startAction(mvpView.getActivity(), banner.get(i).getLink(), "轮播图");
                }

            }
        }
    }
}
