/*
 * Binds exam papers into a RecyclerView with two layouts picked by buy: owned papers show scores
 * plus test, retest and result buttons, or just a download icon when the public download flag is
 * set; other papers show a test button if free and a lock otherwise. Locally stored papers are
 * read once in the constructor and decide the icon and whether a download tap acts. A download tap
 * asks for storage permission through DownloadPermissionListener; download() fetches detail and
 * topics together, saves them via PaperDaoHelper and reports to DownloadObserver on the main
 * thread. Buttons write shared TopicClient singleton state before the next screen opens.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.PermissionUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.db.PaperDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.PaperDetailActivity;
import com.drarovik.main.chaosw.mvp.model.PaperBean;
import com.drarovik.main.chaosw.net.Api;
import com.drarovik.main.chaosw.net.HttpClient;
import com.drarovik.main.chaosw.topic.TopicActivity;
import com.drarovik.main.chaosw.topic.TopicBean;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.ObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * explain:试卷表adapter
 */
@SuppressWarnings("all")
public class PaperTableAdapter extends BaseCommonAdapter<PaperBean> {
    /**
     * Chooses the branch in convert: true renders the owned-paper row, false the free or locked
     * row.
     */
    private boolean buy;
    private int type;
    /**
     * Read only when buy is true, where it switches owned rows into download mode and hides the
     * result and retest buttons; convert reads it on every bind, so a change shows only on rows
     * that are bound again.
     */
    public boolean download;
    /**
     * Stored papers used for membership tests with contains, so a row counts as downloaded only
     * when PaperBean equality matches a stored entry.
     */
    List<PaperBean> localData;

    public PaperTableAdapter(Context context, boolean bu, List<PaperBean> list, int type) {

        super(context, R.layout.paper_item, list);
        this.buy = bu;
        this.type = type;
        localData = PaperDaoHelper.getInstance().query();
    }

    @SuppressLint("CheckResult")
    final void download(PaperBean p, View v) {
        // Disabled at once so repeated taps cannot start parallel downloads of the same paper; the
        // view is handed to DownloadObserver along with the paper.
        v.setEnabled(false);
        Api service = HttpClient.getRxRestService();
        Map<String, Object> map = new HashMap<>();
        map.put("paperId", p.getId());
        // zip emits only after both the detail and the topic request succeed, and if either fails
        // the whole download fails with that error; the combiner runs before observeOn, so the
        // database write stays off the main thread.
        Observable.zip(service.getPaperDetail(p.getId()), service.getTopic("paper/getInfo", map), (httpResult, httpResult2) -> {
            PaperBean paperDetailBean = httpResult.getResult();
            // The list item's id overrides the detail's id so the saved record lines up with the
            // row that started it.
            paperDetailBean.setId(p.getId());
            // Assumes at least one topic; an empty list throws inside the combiner and RxJava
            // routes that to the observer's error path.
            TopicBean bean = httpResult2.getResult().get(0);
            bean.setRecord_id("0");
            paperDetailBean.setTopics(httpResult2.getResult());
            // Whatever add returns is the value DownloadObserver receives.
            return PaperDaoHelper.getInstance().add(paperDetailBean, false);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DownloadObserver(this, p, v));
    }

    private void getRecordStatistics(PaperBean p, View v) {
        v.setEnabled(false);
        // The record id must parse as an int, otherwise Integer.valueOf throws here, after the
        // button was disabled and before any request is sent; the btn_parse handler is reachable
        // only on rows whose record id is non-empty.
        HttpClient.getRxRestService().getRecordStatistics("paper", Integer.valueOf(p.getRecord_id())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TopicResultObserver(this, v));
    }

    @SuppressLint("WrongConstant")
    private void judgeWritePermission(PaperBean paperBean, View v) {
        PermissionUtils permissionUtils = PermissionUtils.permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        permissionUtils.callback(new DownloadPermissionListener(this, paperBean, v));
        // Whenever a rationale would be shown, the request is simply retried without any
        // explanation.
        permissionUtils.rationale((PermissionUtils.OnRationaleListener) (activity, shouldRequest) -> shouldRequest.again(true));
        // Called after callback and rationale are registered so both are in place when the answer
        // arrives.
        permissionUtils.request();
    }

    @Override
    protected void convert(ViewHolder viewHolder, PaperBean item, int position) {
        // Each branch sets the visibility of every button because a recycled holder keeps whatever
        // the previous row left.
        if (buy == true) {
            viewHolder.setText(R.id.tv_name, item.getName());
            viewHolder.setText(R.id.tv_num, "共" + item.getNum() + "题");
            viewHolder.setText(R.id.tv_correct_num, "做对" + item.right_num + "题");
            String text = "得分：<font color='#FF0000'>" + item.getUser_score() + "</font>分";
            ((TextView) viewHolder.getView(R.id.tv_section_num)).setText(Html.fromHtml(text));
            if (download == true) {
                viewHolder.setVisible(R.id.btn_parse, false);
                viewHolder.setVisible(R.id.btn_redo, false);
                viewHolder.setVisible(R.id.iv_download, true);
                // Downloaded papers show a folder icon, others a download icon.
                if (localData.contains(item)) {
                    viewHolder.setImageResource(R.id.iv_download, R.drawable.folder);
                } else {
                    viewHolder.setImageResource(R.id.iv_download, R.drawable.xiazai);
                }
            } else {
                viewHolder.setVisible(R.id.iv_download, false);
                viewHolder.setVisible(R.id.btn_redo, true);
                // A non-empty record id means the paper was taken before: the result button
                // appears and the redo button reads 重测; otherwise the result button hides and redo
                // reads 测试.
                if (!ObjectUtil.isNullOrEmpty(item.getRecord_id())) {
                    viewHolder.setVisible(R.id.btn_parse, true);
                    ((SuperButton)viewHolder.getView(R.id.btn_redo)).setText("重测");
                } else {
                    viewHolder.setVisible(R.id.btn_parse, false);
                    ((SuperButton)viewHolder.getView(R.id.btn_redo)).setText("测试");
                }
            }
            viewHolder.setOnClickListener(R.id.btn_parse, v -> {
                // Configures the shared TopicClient singleton before the result screen opens, so any
                // later setup overwrites these values.
                TopicClient.getInstance().setIsUnified(1).setCurrentIndex(0).setCnID(item.getId()).setCnName(item.getName()).setUrl(null).setPam(null).setSubmit_url(null).
                        setMode(1).
                        setPracticeMode(true).
                        setContinue(true).
                        setTimer(0L).
                        setRord(false).
                        setLocation(false).
                        setDialog(false).
                        setSubjectId(null).
                        setRealType(item.getType()).
                        setRecordId(item.getRecord_id());
                // The reply arrives through TopicResultObserver, which opens the result screen.
                getRecordStatistics(item, v);
            });
            // Only name, id and mode are set, so every other TopicClient value, including the real
            // type, keeps what an earlier screen left there.
            viewHolder.setOnClickListener(R.id.btn_redo, v -> {
                TopicClient.getInstance().setCnName(item.getName()).setCnID(item.getId()).setMode(1);
                PaperDetailActivity.startAction(item.getId(), mContext);
            });
            viewHolder.setOnClickListener(R.id.iv_download, v -> {
                // Already stored papers ignore the tap, so no permission prompt or request
                // follows.
                if (localData.contains(item)) return;
                judgeWritePermission(item, v);
            });

        } else {
            viewHolder.setText(R.id.tv_name, item.getName());
            viewHolder.setText(R.id.tv_num, "共" + item.getNum() + "题");
            viewHolder.setVisible(R.id.tv_correct_num, false);
            String text = "得分：<font color='#FF0000'>" + item.getUser_score() + "</font>分";
            ((TextView)viewHolder.getView(R.id.tv_section_num)).setText(Html.fromHtml(text));
            viewHolder.setVisible(R.id.btn_parse, false);
            // Free papers can be tested without buying; paid ones show a lock icon whose tap only
            // shows a toast.
            if (item.getFree()) {//免费
                viewHolder.setVisible(R.id.btn_redo, true);
                viewHolder.setVisible(R.id.iv_download, false);
                ((SuperButton)viewHolder.getView(R.id.btn_redo)).setText("测试");
            } else {
                viewHolder.setVisible(R.id.btn_redo, false);
                viewHolder.setVisible(R.id.iv_download, true);
                ((ImageView)viewHolder.getView(R.id.iv_download)).setImageResource(R.drawable.suo);
            }
            viewHolder.setOnClickListener(R.id.btn_redo, v -> {
                // Unlike the owned-row redo handler, this one also sets the real type.
                TopicClient.getInstance().setCnName(item.getName()).setCnID(item.getId()).setMode(1).setRealType(item.getType());
                PaperDetailActivity.startAction(item.getId(), mContext);
            });
            viewHolder.setOnClickListener(R.id.iv_download, v -> AppToast.showToast("请先购买"));

        }

    }
}
