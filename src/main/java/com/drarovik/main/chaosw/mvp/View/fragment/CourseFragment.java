/*
 * Shows the course home screen: a banner, a two-column grid of combo courses, a horizontal row of
 * subject classifications and a two-column grid of good courses, all inside a SmartRefreshLayout.
 * CoursePresenter holds the lists comboCouser, subjectCouser and goodCouser, and the adapters are
 * built on those same fields, so the view redraws them through refreshAdapter. A pull or
 * autoRefresh calls request(true, false), and loading more calls request(false, false). Two popups
 * open below llTest: one lists exams from the host MainActivity's presenter, the other shows the
 * subject list in a flow layout. A SwitchExamEvent arriving over EventBus stores the chosen exam
 * and starts a fresh refresh.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseEmptyAdapter;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.event.SwitchExamEvent;
import com.drarovik.main.chaosw.mvp.Presenter.CoursePresenter;
import com.drarovik.main.chaosw.mvp.Presenter.MainPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.ComboActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.ClassifyCouserAdapter;
import com.drarovik.main.chaosw.mvp.View.adapter.ClassifyPopupWindowAdapter;
import com.drarovik.main.chaosw.mvp.View.adapter.ComboCouserAdapter;
import com.drarovik.main.chaosw.mvp.View.adapter.GoodCouserAdapter;
import com.drarovik.main.chaosw.mvp.View.adapter.SuperTestAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.ICourseView;
import com.drarovik.main.chaosw.util.CustomPopWindow;
import com.drarovik.main.chaosw.util.GlideImageLoader;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.FlowLayoutManager;
import com.drarovik.main.chaosw.widget.MyGridLayoutManager;
import com.drarovik.main.chaosw.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程
 */
public class CourseFragment extends MvpFragment<CoursePresenter> implements ICourseView, OnRefreshLoadMoreListener, OnBannerListener {
    /**
     * The fields from ivLog through rl_classify are filled by CourseFragment_ViewBinding from
     * fragment_course and set back to null on unbind, so they are only valid between binding and
     * unbind.
     */
    ImageView ivLog;
    TextView tvTest;
    LinearLayout llTest;
    Banner banner;
    RecyclerView rvCombo;
    RelativeLayout rl;
    RecyclerView rvClassify;
    RecyclerView rvGood;
    SmartRefreshLayout srRefresh;
    TextView tv_gd;
    ImageView iv_classify;
    RelativeLayout rl_classify;
    /**
     * Content of the exam popup, built once in intPopupWindow and given to the popup on its first
     * show.
     */
    private ViewGroup view;
    /**
     * Null until the first showPopupWindow builds it; after that the same popup is reused.
     */
    private CustomPopWindow popupWindow;
    /**
     * Wraps the exam list with empty_rootview as its empty view; it is redrawn after a reload.
     */
    private BaseEmptyAdapter popupAdapter;
    /**
     * Empty view of the exam popup; its tip text also acts as a reload button, wired in intEvent.
     */
    private View empty_rootview;
    //适配器
    private ComboCouserAdapter comboCouserAdapter;
    private ClassifyCouserAdapter classifyCouserAdapter;
    private GoodCouserAdapter goodCouserAdapter;


    /**
     * These wrap the combo and good adapters so emptyview2 shows when a list is empty. Notify the
     * wrappers, not the inner adapters, so they can switch between the empty view and the items.
     */
    private com.zhy.adapter.recyclerview.wrapper.EmptyWrapper mEmptyWrapper1;
    private com.zhy.adapter.recyclerview.wrapper.EmptyWrapper mEmptyWrapper2;
    public static final String TYPE = "type";
    public static final String IMAGEVIEW = "IMAGEVIEW";
    public static final String ID = "ID";
    /**
     * Content of the classify popup, holding rl_gb and the flow-laid subject list.
     */
    private ViewGroup view2;
    /**
     * Found inside view2, not in the fragment layout; tapping it closes the classify popup.
     */
    private RelativeLayout rl_gb;
    private ClassifyPopupWindowAdapter classifyPopupWindowAdapter;
    private CustomPopWindow classifyPopupWindow;

    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_course;
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh starts the refresh animation and calls onRefresh, which asks the presenter
        // for a fresh load.
        srRefresh.autoRefresh();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View view) {

        // Order matters. intEvent reads empty_rootview, classifyCouserAdapter and
        // classifyPopupWindowAdapter, and intClassifyPopupWindow passes classifyCouserAdapter on.
        // inintAdapter and both popup builders must therefore run first, or those calls hit null.
        inintBanner();
        intRecyclerView();
        inintAdapter();
        intPopupWindow();
        intClassifyPopupWindow();
        intEvent();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    private void inintAdapter() {

        // Each adapter gets one of the presenter's list fields (comboCouser, subjectCouser,
        // goodCouser), and that field is where its displayed data comes from.
        comboCouserAdapter = new ComboCouserAdapter(getContext(), R.layout.couse_iten2, getMvpPresenter().comboCouser);

        classifyCouserAdapter = new ClassifyCouserAdapter(getContext(), R.layout.text_iten2, getMvpPresenter().subjectCouser);

        goodCouserAdapter = new GoodCouserAdapter(getContext(), R.layout.couse_iten2, getMvpPresenter().goodCouser);


        mEmptyWrapper1 = new com.zhy.adapter.recyclerview.wrapper.EmptyWrapper(comboCouserAdapter);
        mEmptyWrapper2 = new com.zhy.adapter.recyclerview.wrapper.EmptyWrapper(goodCouserAdapter);

        // Each empty view is inflated against its own RecyclerView with attachToRoot false, so it
        // takes that list's layout params without being added to it.
        mEmptyWrapper1.setEmptyView(LayoutInflater.from(getContext())
                .inflate(R.layout.emptyview2, rvCombo, false));
        mEmptyWrapper2.setEmptyView(LayoutInflater.from(getContext())
                .inflate(R.layout.emptyview2, rvGood, false));

        rvCombo.setAdapter(mEmptyWrapper1);
        // The classify row is not wrapped, so an empty subject list shows nothing at all.
        rvClassify.setAdapter(classifyCouserAdapter);
        rvGood.setAdapter(mEmptyWrapper2);


    }

    @Override
    public ClassifyCouserAdapter getClassifyCouserAdapter() {
        return classifyCouserAdapter;
    }

    /**
     * 初始化点击事件
     */
    private void intEvent() {

        // Tapping the exam selector toggles the exam popup: it is dismissed if it has been built
        // and is showing, and shown otherwise.
        llTest.setOnClickListener(view -> {
            if (!ObjectUtil.isNullOrEmpty(popupWindow) &&
                    popupWindow.getPopupWindow().isShowing()) {
                popupWindow.dissmiss();
            } else {
                showPopupWindow();
            }
        });

        tv_gd.setOnClickListener(view -> {

            startActivity(getContext(), ComboActivity.class);
        });

        rl_classify.setOnClickListener(view -> {
            if (!ObjectUtil.isNullOrEmpty(classifyPopupWindow) &&
                    classifyPopupWindow.getPopupWindow().isShowing()) {
                classifyPopupWindow.dissmiss();
            } else {
                showClassifyPopupWindow();
                // The popup adapter is redrawn after showing because it reads subjectCouser, which
                // the horizontal row's adapter also uses.
                classifyPopupWindowAdapter.notifyDataSetChanged();
            }

        });

        rl_gb.setOnClickListener(view -> {
            if (!ObjectUtil.isNullOrEmpty(classifyPopupWindow) &&
                    classifyPopupWindow.getPopupWindow().isShowing()) {
                classifyPopupWindow.dissmiss();
            }
        });
        // The reload tip is in the exam popup's empty view. Tapping it asks the host's presenter
        // to run forTest, whose callback redraws popupAdapter. mActivity must be a MainActivity,
        // or the cast throws.
        View loading_fail=empty_rootview.findViewById(R.id.tv_empty_tip);
        loading_fail.setOnClickListener(view -> {
            ((MainActivity)mActivity).getMvpPresenter().forTest(() -> {
                if (popupAdapter != null)

                    popupAdapter.notifyDataSetChanged();
            });

        });

        // Choosing a subject in either list hands its id to the presenter as a string, so id 12
        // becomes "12". The popup version also closes the classify popup.
        classifyCouserAdapter.setChooseClassify(bean -> getMvpPresenter().setSubject_id(bean.getId()+""));

        classifyPopupWindowAdapter.setChooseClassify(bean -> {

                getMvpPresenter().setSubject_id(bean.getId()+"");
                if (!ObjectUtil.isNullOrEmpty(classifyPopupWindow) &&
                        classifyPopupWindow.getPopupWindow().isShowing()) {
                    classifyPopupWindow.dissmiss();
                }
        });


    }


    private void inintBanner() {
        // The fragment itself receives banner clicks, and GlideImageLoader loads the banner
        // images.
        banner.setOnBannerListener(this);
        banner.setImageLoader(new GlideImageLoader());
    }

    @Override
    public void OnBannerClick(int position) {
        // The presenter decides what a click at this banner position does.
        getMvpPresenter().setbanner(position);
    }

    /**
     * 初始化下拉选考弹框
     */
    private void intPopupWindow() {
        // Inflated with a null parent because it becomes popup content, not part of the fragment's
        // view tree.
        view = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.layout_popw_type, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_popw);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        empty_rootview = LayoutInflater.from(mActivity).inflate(R.layout.empty_layout, null);
        TextView loading_fail=empty_rootview.findViewById(R.id.tv_empty_tip);
        loading_fail.setText("重新加载");
        // -1 is MATCH_PARENT, so the empty view fills the popup list.
        empty_rootview.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        // SuperTestAdapter lists MainPresenter's exams and marks the exam id stored by
        // UserDaoHelper. The cast requires the host presenter to be a MainPresenter.
        popupAdapter = new BaseEmptyAdapter(new SuperTestAdapter(
                mActivity,
                ((MainPresenter) ((MainActivity) mActivity).getMvpPresenter()).getExams(),
                UserDaoHelper.getExamId(),
                true, recyclerView), empty_rootview);


        recyclerView.setAdapter(popupAdapter);
    }

    private void intClassifyPopupWindow() {
        view2 = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.layout_popw_type1, null);
        RecyclerView recyclerView = view2.findViewById(R.id.rv_popw1);
        rl_gb = view2.findViewById(R.id.rl_gb);
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        // Spacing is 10 dp converted to pixels for the current screen, so on a density-3 screen it
        // is 30 px.
        recyclerView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10)));
        recyclerView.setLayoutManager(layoutManager);


        // Uses the same subjectCouser list as the horizontal row and also receives
        // classifyCouserAdapter.
        classifyPopupWindowAdapter = new ClassifyPopupWindowAdapter(getContext(), R.layout.popw_iten4, getMvpPresenter().subjectCouser, classifyCouserAdapter);

        recyclerView.setAdapter(classifyPopupWindowAdapter);
    }

    private void intRecyclerView() {
        // The fragment handles both pull-to-refresh and load-more.
        srRefresh.setOnRefreshLoadMoreListener(this);
        // Combo and good courses use two-column grids, and both have setScrollEnabled(false)
        // called on them; the classify row is a horizontal list.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mActivity, 2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        MyGridLayoutManager goodlayoutManager = new MyGridLayoutManager(mActivity, 2);

        rvCombo.setLayoutManager(gridLayoutManager);
        rvClassify.setLayoutManager(linearLayoutManager);
        rvGood.setLayoutManager(goodlayoutManager);
        goodlayoutManager.setScrollEnabled(false);
        gridLayoutManager.setScrollEnabled(false);

    }


    private void showPopupWindow() {
        //显示PopupWindow
        if (popupWindow != null) {
            // The popup is built once; later calls reuse it and only show it again under llTest.
            popupWindow.showAsDropDown(llTest);
            return;
        }
        // size(-1, -1) asks for MATCH_PARENT in both directions, and background dimming is off.
        popupWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(view)
                .size(-1, -1)//宽高
                .enableBackgroundDark(false)
                .create()
                .showAsDropDown(llTest);
    }

    private void showClassifyPopupWindow() {
        //显示PopupWindow
        if (classifyPopupWindow != null) {
            // Anchored under llTest like the exam popup, not under rl_classify.
            classifyPopupWindow.showAsDropDown(llTest);
            return;
        }
        classifyPopupWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(view2)
                .size(-1, -1)//宽高
                .enableBackgroundDark(false)
                .create()
                .showAsDropDown(llTest);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false as the first argument marks a load-more; onRefresh passes true for a fresh load.
        getMvpPresenter().request(false, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getMvpPresenter().request(true, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // banner is null after unbind, hence the check. Autoplay stops while the fragment is not
        // visible.
        if (banner != null)
            banner.stopAutoPlay();
    }

    /**
     * The isRegistered check guards against registering twice, which EventBus rejects.
     * Unregistering happens in onDestroyView, so initView registers again when the view is rebuilt
     * without a new onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it updates views. It stores the chosen exam's id and
     * name through UserDaoHelper, shows the name, closes the exam popup and reloads the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(SwitchExamEvent event) {
        UserDaoHelper.savaExam(event.commonBean.getId(), event.commonBean.getName());
        tvTest.setText(event.commonBean.getName());
        if (popupWindow != null && popupWindow.getPopupWindow().isShowing())
            popupWindow.dissmiss();
        srRefresh.autoRefresh();

    }

    /**
     * Exposes the banner through ICourseView.
     */
    @Override
    public Banner getBanner() {
        return banner;
    }

    @Override
    public void refreshAdapter() {
        // The combo and good lists are notified through their wrappers so the empty view is
        // checked again.
        mEmptyWrapper1.notifyDataSetChanged();
        classifyCouserAdapter.notifyDataSetChanged();
        // Scrolls the classify row to getmClickPosition so the chosen subject stays in view after
        // a reload.
        rvClassify.scrollToPosition(classifyCouserAdapter.getmClickPosition());
        mEmptyWrapper2.notifyDataSetChanged();
        // Both finish calls are made because this method ends either a refresh or a load-more.
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srRefresh;
    }

    @Override
    public void setTvTest(String name) {
       tvTest.setText(name);
    }



}
