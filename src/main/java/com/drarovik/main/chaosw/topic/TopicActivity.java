/*
 * Shows a set of questions held in the TopicClient singleton as pages of a ViewPager, with a
 * header, a counter and a bottom action bar whose buttons depend on TopicClient's mode. onCreate
 * registers for EventBus events and copies the URL and back-dialog flag from TopicClient. It then
 * hooks up layout measurement and page listening, and either asks the presenter to load the
 * questions or builds the adapter from the list already held. The presenter reports results
 * through the TopicView callbacks (refreshAdapter, collect, cancalCollect, delWrong,
 * submitcomplete), which update the UI or remove the current page. An optional countdown keeps the
 * remaining time in `time`, and every submit path passes that value to TopicUtil.forTopic.
 */
package com.drarovik.main.chaosw.topic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.event.IndexEvent;
import com.drarovik.main.chaosw.event.TopicEvent;
import com.drarovik.main.chaosw.event.TopicResultEvent;
import com.drarovik.main.chaosw.mvp.View.activity.ErrorCorrectionActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MeasurementActivity;
import com.drarovik.main.chaosw.mvp.View.activity.TopicSheetActivity;
import com.drarovik.main.chaosw.util.ActivityManager;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.util.TimeUtils;
import com.drarovik.main.chaosw.widget.CustomViewPager;
import com.drarovik.main.chaosw.widget.Dialog.CommonDialog;
import com.drarovik.main.chaosw.widget.Dialog.IDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

public class TopicActivity extends MvpActivity<TopicPresenter> implements TopicView {
    @BindView(R.id.iv_top_left)
    ImageButton ivTopLeft;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.tv_opt_type)
    TextView tvOptType;
    @BindView(R.id.pcontent)
    RichText tvPcontent;
    @BindView(R.id.ll_share_stem)
    LinearLayout llShareStem;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.v_divide)
    View vDivide;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_sheet)
    TextView tvSheet;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.ib_left)
    ImageButton ibLeft;
    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.sbtn_error_correction)
    SuperButton sbtnErrorCorrection;

    /**
     * Public because its maxHeight field and resetHeight method are driven from this activity;
     * maxHeight is recomputed in initEvent on every layout pass.
     */
    @BindView(R.id.pager)
    public CustomViewPager pager;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_sheet)
    LinearLayout llSheet;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_analysis)
    LinearLayout llAnalysis;
    @BindView(R.id.ll_del)
    LinearLayout llDel;

    /**
     * Created only in refreshAdapter when the list is non-empty, so it stays null for an empty
     * list; the analysis click branch checks for that.
     */
    private TopicPagerAdapter mAdapter;
    /**
     * Kept as a field so setCurrentItem can call onPageSelected directly when the target page is
     * already current.
     */
    private PageChangeListener mOnPageChangeListener;
    /**
     * Created in initEvent and used to delay the move to the next question; onDestroy clears its
     * pending posts.
     */
    private Handler handler;
    /**
     * Delay in milliseconds between receiving a TopicEvent and turning to the next page.
     */
    private int delayTime = 300;
    /**
     * Filled by getLocationOnScreen, so index 1 holds the y coordinate that the pager height
     * calculation uses.
     */
    private int[] mBottomPos = new int[2];//试卷底部横纵坐标
    private int[] mTopPos = new int[2];//试卷顶部横纵坐标
    /**
     * Taken from TopicClient; topics are fetched from it only when it is non-empty and the list is
     * still empty.
     */
    private String url;//答题的URL
    /**
     * When true, back shows the submit dialog instead of leaving; refreshAdapter clears it when
     * there are no questions.
     */
    private boolean isDialog;
    /**
     * Created in switchView only when TopicClient holds a positive timer value, so it can be null
     * in onDestroy.
     */
    TopicTimer timer;
    /**
     * Remaining time in milliseconds; it starts at TopicClient's timer and drops by 1000 on each
     * tick, so a 600000 start reads 597000 after three ticks.
     */
    private long time = 0;

    @Override
    protected TopicPresenter createPresenter() {
        // The presenter keeps this activity as its TopicView so it can call the result methods
        // below.
        return new TopicPresenter(this);
    }

    /**
     * Left empty; all setup runs in onCreate after super.onCreate.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_topic;
    }

    /**
     * Each action works on pager.getCurrentItem() as an index into TopicClient's topic list, so
     * the adapter and that list must stay the same length.
     */
    @OnClick({R.id.iv_top_left, R.id.ib_left, R.id.ib_right, R.id.sbtn_error_correction, R.id.ll_del, R.id.ll_submit, R.id.ll_sheet, R.id.ll_collection, R.id.ll_analysis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_left:
                onBackPressed();
                break;
            case R.id.ib_left:
                // No earlier page at index 0.
                if (pager.getCurrentItem() == 0) return;
                setCurrentItem(pager.getCurrentItem() - 1);
                break;
            case R.id.ib_right:
                // Stops at the last index of TopicClient's list; for 10 questions, index 9 does
                // nothing.
                if (pager.getCurrentItem() == TopicClient.getInstance().getTopic().size() - 1) return;
                setCurrentItem(pager.getCurrentItem() + 1);
                break;
            case R.id.sbtn_error_correction:
                // The receiving screen gets only the index, not the question itself.
                ErrorCorrectionActivity.startAction(pager.getCurrentItem(), mContext);
                break;
            case R.id.ll_submit:
                showTopicDialog(1);
                break;
            case R.id.ll_sheet:
                TopicSheetActivity.startAction(pager.getCurrentItem(), mContext);
                break;
            case R.id.ll_collection:
                // The current favorite flag picks the request; the outcome comes back through
                // collect or cancalCollect.
                if (TopicClient.getInstance().getTopic().get(pager.getCurrentItem()).getFavorite())
                    mvpPresenter.cancalCollect(pager.getCurrentItem());
                 else
                    mvpPresenter.collect(pager.getCurrentItem());
                break;
            case R.id.ll_analysis:
                if(mAdapter != null && mAdapter.getCount()>0){
                    // Analysis is opened only when a current fragment exists and this question's
                    // analysis is not already shown, so repeated taps do nothing.
                    if(mAdapter.getCurrentFragment() != null && !TopicClient.getInstance().getTopic().get(pager.getCurrentItem()).is_show_Analysis())
                        mAdapter.getCurrentFragment().showAnalysis();
                }
                break;
            case R.id.ll_del:
                // The outcome arrives in delWrong, which removes the page only on success.
                mvpPresenter.delWrong(pager.getCurrentItem());
                break;
        }
    }


    /**
     * Jumps straight to the index carried by the event, without smooth scrolling.
     */
    @Subscribe
    public void chooseIndex(IndexEvent event) {
        setCurrentItem(event.getIndex(), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration and the unregister in onDestroy both use mContext, so both calls must refer
        // to the same object.
        if(!EventBus.getDefault().isRegistered(mContext))
            EventBus.getDefault().register(mContext);
        // initIntent must run before the check below because it sets url. initEvent must run
        // before refreshAdapter, so setCurrentItem can reach the page listener when the pager is
        // already on the wanted index.
        initIntent();
        initEvent();
        // Loads from the network only when nothing is held yet and there is a URL. Otherwise the
        // held list is shown, and an empty list gives the empty state.
        if (TopicClient.getInstance().getTopic().size() <= 0 && !TextUtils.isEmpty(url))
            initData();
        else
            refreshAdapter();
    }

    private void initData() {
        mvpPresenter.getTopic(url, TopicClient.getInstance().getPam());
    }

    private void initEvent() {
        // Posted so the bottom bar's position is read after it has been laid out.
        llBottom.post(() -> {
            llBottom.getLocationOnScreen(mBottomPos);
            Log.i("DEBUGTAG", "activity底部横坐标" + mBottomPos[0] + "纵坐标" + mBottomPos[1]);
        });

        // Runs on every layout pass and is never removed, so maxHeight follows layout changes.
        // Example: bottom y 1800 and divider y 400 give maxHeight 1400.
        vDivide.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            vDivide.getLocationOnScreen(mTopPos);
            Log.i("DEBUGTAG", "activity顶部横坐标" + mTopPos[0] + "纵坐标" + mTopPos[1]);
            // If the posted read of the bottom bar has not run yet, its y is still 0, and
            // maxHeight is set to 0 rather than a negative height.
            if (mBottomPos[1] == 0) pager.maxHeight = 0;
            else pager.maxHeight = (mBottomPos[1] - mTopPos[1]);
            Log.i("DEBUGTAG", "pager可用最大高度" + pager.maxHeight);
        });
        // Every page selection, whether by swipe or programmatic, goes through setUi via this
        // listener.
        mOnPageChangeListener = new PageChangeListener();
        pager.addOnPageChangeListener(mOnPageChangeListener);
        handler = new Handler();
    }

    private void initIntent() {
        // Both values come from the TopicClient singleton rather than from the launching Intent.
        url = TopicClient.getInstance().getUrl();
        isDialog = TopicClient.getInstance().isDialog();
    }

    @Override
    public void onBackPressed() {
        // Type 3 is the back-key dialog; its buttons either submit or leave, depending on mode.
        if (isDialog)
            showTopicDialog(3);

        else
            super.onBackPressed();
    }

    /**
     * Removes the current page and picks the page to show next.
     */
    private void removeCurrentItem() {
        int currentItem = pager.getCurrentItem();
        // Worked out before remove, because removal changes the count.
        boolean last = currentItem == mAdapter.getCount() - 1;
        mAdapter.remove(currentItem);
        // Removing the only page shows the empty state. Removing the last of several steps back
        // one, for example from index 4 of 5 to 3. Otherwise the index stays the same and now
        // shows the following question, which setCurrentItem refreshes through the listener.
        if (currentItem == 0 && last) {
            tvOptType.setText("暂无试题！");
            tvNumber.setText("0" + " / " + 0);
            llBottom.setVisibility(View.GONE);
        } else if (currentItem > 0 && last) {
            setCurrentItem(currentItem - 1);
        } else {
            setCurrentItem(currentItem);
        }
    }

    /**
     * ViewPager does not report a selection when asked for the page it already shows, so in that
     * case the listener is called directly to refresh the header and buttons.
     */
    private void setCurrentItem(int item) {
        if (pager.getCurrentItem() == item) {
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageSelected(item);
            }
        } else {
            pager.setCurrentItem(item);
        }

    }

    @SuppressLint("SetTextI18n")
    private void setUi(int position) {
        TopicBean bean = TopicClient.getInstance().getTopic().get(position);
        tvOptType.setText(bean.getType_name());
        // The shared stem panel appears only when the question has one. Otherwise it is hidden and
        // the scroll view goes back to the top.
        if (!TextUtils.isEmpty(bean.getShare_stem())) {
            llShareStem.setVisibility(View.VISIBLE);
            tvPcontent.setVisibility(View.VISIBLE);
            tvPcontent.setRichText(bean.getShare_stem());
        }else {
            llShareStem.setVisibility(View.GONE);
            svContent.scrollTo(0, 0);
        }
        // Counter is one-based: position 2 of 10 questions reads "3 / 10".
        tvNumber.setText((position + 1) + " / " + TopicClient.getInstance().getTopic().size());
        ivCollection.setImageResource(bean.getFavorite() ? R.drawable.yishoucan : R.drawable.weishouzang);
        tvCollection.setText(bean.getFavorite() ? "已收藏" : "未收藏");
        // With zero or one question both arrows use the disabled image. Otherwise each arrow is
        // enabled only when a neighbour exists on that side.
        if (TopicClient.getInstance().getTopic().size() <= 1) {
            ibLeft.setImageResource(R.drawable.zuojiantou_unenable);
            ibRight.setImageResource(R.drawable.youjiantou_unenable);
        } else {
            ibLeft.setImageResource(position > 0 ? R.drawable.zuojiantou_enable : R.drawable.zuojiantou_unenable);
            ibRight.setImageResource(position < TopicClient.getInstance().getTopic().size() - 1 ? R.drawable.youjiantou_enable : R.drawable.youjiantou_unenable);
        }
        
        // Lets the pager fit the height to the page at this position.
        pager.resetHeight(position);
    }

    /**
     * 监听页面切换
     */
    private final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            setUi(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any delayed next-page post so it cannot run after destruction. The handler is
        // non-null because onCreate always calls initEvent.
        handler.removeCallbacksAndMessages(null);
        if (timer != null)
            timer.cancel();
        EventBus.getDefault().unregister(mContext);
        super.onDestroy();
    }

    @Override
    public void cancalCollect(boolean isSuccess) {
        if (isSuccess) {
            if (TopicClient.getInstance().getMode() == 5) {
                removeCurrentItem();
            } else {
                setUi(pager.getCurrentItem());
            }
        }
    }

    @Override
    public void collect(boolean isSuccess) {
        if (isSuccess) {
            setUi(pager.getCurrentItem());
        }
    }

    @Override
    public void delWrong(boolean isSuccess) {
        if (isSuccess) {
            removeCurrentItem();
        }
    }

    @Subscribe
    public void nextIndex(TopicEvent event) {
        if (pager.getCurrentItem() == TopicClient.getInstance().getTopic().size() - 1)
            return;
        handler.postDelayed(() ->
                setCurrentItem(pager.getCurrentItem() + 1), delayTime);
    }

    /**
     * Same rule as the one-argument version, but passes the smooth-scroll choice to the pager.
     */
    private void setCurrentItem(int item, boolean smoothScroll) {
        if (pager.getCurrentItem() == item) {
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageSelected(item);
            }
        } else {
            pager.setCurrentItem(item, smoothScroll);
        }
    }

    @Override
    public void refreshAdapter() {
        switchView();
        // The empty state hides the bottom bar that switchView just made visible, and turns off
        // the back dialog.
        if (TopicClient.getInstance().getTopic().size() <= 0) {
            tvOptType.setText("暂无试题！");
            tvNumber.setText("0" + " / " + 0);
            isDialog = false;
            llBottom.setVisibility(View.GONE);
            sbtnErrorCorrection.setVisibility(View.GONE);
        } else {
            // The adapter is built on TopicClient's current list each time this runs.
            mAdapter = new TopicPagerAdapter(getSupportFragmentManager(), TopicClient.getInstance().getTopic());
            pager.setAdapter(mAdapter);
            llBottom.setVisibility(View.VISIBLE);
            sbtnErrorCorrection.setVisibility(View.VISIBLE);
            // Opens at TopicClient's stored index; if that equals the pager's current page, the
            // direct listener call still fills the UI.
            setCurrentItem(TopicClient.getInstance().getCurrentIndex());
        }
    }

    private void switchView() {
        // Sets up the countdown or fixed title, then shows or hides the bottom buttons by
        // TopicClient's mode.
        llBottom.setVisibility(View.VISIBLE);
        //设置倒计时时间跟显示模式
        if (TopicClient.getInstance().getTimer() > 0) {
            time = TopicClient.getInstance().getTimer();
            // Ticks every 1000 ms, matching the fixed 1000 that onTick subtracts from time.
            timer = new TopicTimer(time, 1000);
            timer.start();
        } else {
            // Without a positive timer the stored value is reset to 0, and the title shows a fixed
            // label instead of a clock; mode 4 gets its own label.
            TopicClient.getInstance().setTimer(0);
            if(TopicClient.getInstance().getMode() == 4)
                tvTopName.setText("错题详情");
            else
                tvTopName.setText("试卷详情");
        }

        //设置底部模式
        switch (TopicClient.getInstance().getMode()) {
            case 0:
                llSheet.setVisibility(View.VISIBLE);
                llCollection.setVisibility(View.VISIBLE);
                llAnalysis.setVisibility(View.VISIBLE);
                llSubmit.setVisibility(ObjectUtil.isNullOrEmpty(TopicClient.getInstance().getSubmit_url()) ? View.GONE : View.VISIBLE);
                llDel.setVisibility(View.GONE);
                break;
            case 1:
                // In mode 1, only practice mode shows the analysis button.
                if (TopicClient.getInstance().isPracticeMode()) {
                    llSheet.setVisibility(View.VISIBLE);
                    llCollection.setVisibility(View.VISIBLE);
                    llAnalysis.setVisibility(View.VISIBLE);
                    llSubmit.setVisibility(ObjectUtil.isNullOrEmpty(TopicClient.getInstance().getSubmit_url()) ? View.GONE : View.VISIBLE);
                    llDel.setVisibility(View.GONE);
                } else {
                    llSheet.setVisibility(View.VISIBLE);
                    llCollection.setVisibility(View.VISIBLE);
                    llSubmit.setVisibility(ObjectUtil.isNullOrEmpty(TopicClient.getInstance().getSubmit_url()) ? View.GONE : View.VISIBLE);
                    llAnalysis.setVisibility(View.GONE);
                    llDel.setVisibility(View.GONE);
                }
                break;
            case 4://错题练习
                llSheet.setVisibility(View.VISIBLE);
                llCollection.setVisibility(View.VISIBLE);
                llDel.setVisibility(View.VISIBLE);
                llAnalysis.setVisibility(View.GONE);
                llSubmit.setVisibility(View.GONE);
                break;
            case 5://收藏练习
            case 13:
                llSheet.setVisibility(View.VISIBLE);
                llCollection.setVisibility(View.VISIBLE);
                llDel.setVisibility(View.GONE);
                llAnalysis.setVisibility(View.GONE);
                llSubmit.setVisibility(View.GONE);
                break;
            case 10://模拟测评
                llSheet.setVisibility(View.VISIBLE);
                llCollection.setVisibility(View.VISIBLE);
                llSubmit.setVisibility(ObjectUtil.isNullOrEmpty(TopicClient.getInstance().getSubmit_url()) ? View.GONE : View.VISIBLE);
                llAnalysis.setVisibility(View.GONE);
                llDel.setVisibility(View.GONE);
                // The measurement screen is closed only once questions have been loaded.
                if(TopicClient.getInstance().getTopic().size() > 0)
                    ActivityManager.getInstance().finishActivity(MeasurementActivity.class);
                break;
            case 11:
            case 12:
                llSheet.setVisibility(View.VISIBLE);
                llCollection.setVisibility(View.VISIBLE);
                llSubmit.setVisibility(ObjectUtil.isNullOrEmpty(TopicClient.getInstance().getSubmit_url()) ? View.GONE : View.VISIBLE);
                llAnalysis.setVisibility(View.GONE);
                llDel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void submitcomplete(TopicResultEvent event) {
        // TopicUtil handles the result before the result screen opens with the same event.
        TopicUtil.handleTopicResult(event);
        TopicResultActivity.startAction(event, this, true);
    }

    /**
     * Type 1 is a manual submit, type 2 is the end of the countdown and type 3 is the back key;
     * any other value shows nothing.
     */
    private void showTopicDialog(int type) {
        switch (type) {
            case 1://手动提交
                if (TopicClient.getInstance().getMode() == 0) {
                    // Count of unanswered questions; it chooses the message and, in mode 0, the
                    // negative button's label and action.
                    int forNone = TopicUtil.forNoDone();
                    new CommonDialog.Builder(mContext)
                            .setTitle("确定提交")
                            .setContent(forNone == 0 ? "答题已完成请确认提交。" : "下次继续会保存当前练习记录，确认提交则不保存.")
                            .setPositiveButton("确认提交", (iDialog) -> {
                                // Builds the result from the remaining time and sends it to
                                // TopicClient's submit URL.
                                TopicResultEvent event = TopicUtil.forTopic(time);
                                iDialog.dismiss();
                                mvpPresenter.submit(TopicClient.getInstance().getSubmit_url(), event);
                            })
                            .setNegativeButton(forNone != 0 ? "下次继续" : "取消", (iDialog) -> {
                                // With everything answered the negative button only closes.
                                // Otherwise it submits a result built with the extra 0 argument.
                                if (forNone == 0) {
                                    iDialog.dismiss();
                                    return;
                                }
                                TopicResultEvent event = TopicUtil.forTopic(time, 0);
                                iDialog.dismiss();
                                mvpPresenter.submit(TopicClient.getInstance().getSubmit_url(), event);
                            })
                            .setCancelableOutSide(true)
                            .setCancelable(true)
                            .show();
                } else {
                    // Outside mode 0 the unanswered count appears in the text, for example 3 open
                    // questions give a message that mentions 3, and the negative button only
                    // closes.
                    int forNone = TopicUtil.forNoDone();
                    new CommonDialog.Builder(mContext)
                            .setTitle("确定提交")
                            .setContent(forNone == 0 ? "答题已完成,确认提交？" : "还有" + forNone + "题未完成,确认提交？")
                            .setPositiveButton("确认提交", (iDialog) -> {
                                TopicResultEvent event = TopicUtil.forTopic(time);
                                iDialog.dismiss();
                                mvpPresenter.submit(TopicClient.getInstance().getSubmit_url(), event);
                            })
                            .setNegativeButton("取消", IDialog::dismiss)
                            .setCancelableOutSide(true)
                            .setCancelable(true)
                            .show();
                }
                break;
            case 2://倒计时结束
                // Cannot be dismissed by back or an outside tap, and both buttons submit, so the
                // user must send the answers.
                new CommonDialog.Builder(mContext)
                        .setTitle("确定提交")
                        .setContent("您的考试时间结束,是否提交试卷?")
                        .setPositiveButton("确认提交", (iDialog) -> {
                            TopicResultEvent event = TopicUtil.forTopic(time);
                            iDialog.dismiss();
                            mvpPresenter.submit(TopicClient.getInstance().getSubmit_url(), event);
                        })
                        .setNegativeButton("查看报告", (iDialog) -> {
                            TopicResultEvent event = TopicUtil.forTopic(time);
                            iDialog.dismiss();
                            mvpPresenter.submit(TopicClient.getInstance().getSubmit_url(), event);
                        })
                        .setCancelable(false)
                        .setCancelableOutSide(false)
                        .show();
                break;
            case 3://按下返回键提示框
                // In mode 10 cancelling just closes the dialog; in other modes the negative button
                // closes the activity without submitting.
                if (TopicClient.getInstance().getMode() == 10) {
                    new CommonDialog.Builder(mContext)
                            .setTitle("确定提交")
                            .setContent("您确定要提前提交本次答题吗？")
                            .setPositiveButton("确认提交", (iDialog) -> {
                                iDialog.dismiss();
                                TopicResultEvent event = TopicUtil.forTopic(time);
                                mvpPresenter.submit(TopicClient.getInstance().getSubmit_url(), event);
                            })
                            .setNegativeButton("取消", (iDialog) -> {
                                iDialog.dismiss();
                            })
                            .setCancelableOutSide(true)
                            .setCancelable(true)
                            .show();
                } else {
                    new CommonDialog.Builder(mContext)
                            .setTitle("确定提交")
                            .setContent("您确定要提前提交本次答题吗？")
                            .setPositiveButton("提交", (iDialog) -> {
                                iDialog.dismiss();
                                TopicResultEvent event = TopicUtil.forTopic(time);
                                mvpPresenter.submit(TopicClient.getInstance().getSubmit_url(), event);
                            })
                            .setNegativeButton("退出", (iDialog) -> {
                                iDialog.dismiss();
                                ((Activity) mContext).finish();
                            })
                            .setCancelableOutSide(true)
                            .setCancelable(true)
                            .show();
                }

                break;
        }
    }

    /**
     * Declared as an inner class so it can update the activity's time and title and open the
     * timeout dialog.
     */
    public class TopicTimer extends CountDownTimer {
        public TopicTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Stops the countdown once the activity is finishing, so no further text updates are
            // made.
            if (isFinishing() && timer != null) {
                timer.cancel();
                return;
            }
            // Subtracts a fixed 1000 instead of reading millisUntilFinished, so time is what later
            // gets submitted; TimeUtils.getTime formats it for the title.
            time -=  1000;
            if (tvTopName != null)
                tvTopName.setText(TimeUtils.getTime(time));
        }

        @Override
        public void onFinish() {
            // The zero display and the timeout dialog are skipped when the activity is already
            // finishing.
            if (!isFinishing()) {
                if (tvTopName != null)
                    tvTopName.setText("00:00:00");
                showTopicDialog(2);
            }
        }
    }
}
