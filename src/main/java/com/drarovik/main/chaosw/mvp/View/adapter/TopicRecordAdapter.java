/*
 * Lists practice records, both exam papers and knowledge-point practice, for rerunning, viewing
 * results through TopicRecordClickListener, or bulk deletion. convert binds each row; its action
 * button configures the shared TopicClient singleton, then opens PaperDetailActivity for papers or
 * TopicActivity for practice. The del flag, switched only by reset, enables delete mode. In that
 * mode row taps go through toggle, which flips a record's check flag and tells onAllCheckListener
 * whether every record is now checked.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.View.activity.PaperDetailActivity;
import com.drarovik.main.chaosw.mvp.model.TopicRecordBean;
import com.drarovik.main.chaosw.net.HttpClient;
import com.drarovik.main.chaosw.topic.TopicActivity;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.topic.TopicUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicRecordAdapter extends BaseCommonAdapter<TopicRecordBean> {
    /**
     * Optional observer, notified after each delete-mode toggle; when null, nobody is notified.
     */
    private onAllCheckListener mOnAllCheckListener;

    public interface onAllCheckListener {
        void isAllCheck(boolean isAllCheck);
    }

    public TopicRecordAdapter(Context context) {
        super(context, R.layout.topic_record_item, new ArrayList<>());
    }


    /**
     * 更新做题统计数据
     *
     */
    final void getRecordStatistics(TopicRecordBean topicRecordBean,View btn_topic ) {
        btn_topic.setEnabled(false);
        // The button is disabled before the request so repeated taps cannot send duplicates. The
        // type is sent as "paper" or "knowledge" with the record id; the call runs on an IO
        // thread, and the result reaches TopicRecordResultObserver on the main thread together
        // with the button.
        HttpClient.getRxRestService().getRecordStatistics(topicRecordBean.is_paper() ? "paper" : "knowledge", topicRecordBean.getRecord_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TopicRecordResultObserver(this, topicRecordBean, btn_topic));
    }

    public TopicRecordAdapter(Context context, List<TopicRecordBean> topicRecordBeans) {
        super(context, R.layout.topic_record_item, topicRecordBeans);
    }

    /**
     * Delete mode: controls whether check icons show and whether taps change selection.
     */
    private boolean del = false;// 是否处于删除模式

    @Override
    protected void convert(final ViewHolder holder1, final TopicRecordBean recordBean, final int position) {
        // Both values are set on every bind because holders are recycled and would otherwise keep
        // a previous row's check state.
        holder1.setVisible(R.id.iv_check, del);
        holder1.setChecked(R.id.iv_check, recordBean.is_check());

        holder1.setText(R.id.tv_name, recordBean.getName());
        holder1.setText(R.id.tv_num, "总题数:" + recordBean.getItem_num());
        holder1.setText(R.id.tv_correct_num, "对题数:" + recordBean.getRight_num());
        if (recordBean.is_paper()) {
            holder1.setText(R.id.tv_progress_score, "分数:" + recordBean.getScore());
        } else {
            // Practice records show progress computed from done_num against item_num by
            // TopicUtil.getPercent, instead of a score.
            holder1.setText(R.id.tv_progress_score, "进度:" + TopicUtil.getPercent(recordBean.getDone_num(), recordBean.getItem_num()));
        }

        holder1.setText(R.id.tv_time, recordBean.getCreate_time());
        Button btn = holder1.getView(R.id.btn_topic);
        btn.setText(recordBean.is_paper() ? "重测" : "练习");
        holder1.setOnClickListener(R.id.btn_check_parse, new TopicRecordClickListener(this, recordBean));
        holder1.setOnClickListener(R.id.btn_topic, T -> {
            if (recordBean.is_paper()) {
                // setmTopic(null) clears any topic left from an earlier session before this
                // paper's name, id and type are set with mode 1.
                TopicClient.getInstance()
                        .setmTopic(null)//每次开始做题都要置为空
                        .setCnName(recordBean.getName())
                        .setCnID(recordBean.getId() + "")
                        .setRealType(recordBean.getType())
                        .setMode(1);
                PaperDetailActivity.startAction(recordBean.getId() + "", mContext);
            } else {

                // The params always carry the id. A completed record adds isRedo=1 and gets a null
                // record id; an unfinished one passes its record_id.
                HashMap<String, Object> pams = new HashMap<>();
                pams.put("id", recordBean.getId());
                if (recordBean.isComplete()) {
                    pams.put("isRedo", 1);
                }
                TopicClient.getInstance()
                        .setmTopic(null)//每次开始做题都要置为空
                        .setIsUnified(0)
                        .setCurrentIndex(0)
                        .setCnID(String.valueOf(recordBean.getId()))
                        .setCnName(recordBean.getName())
                        .setUrl("chapter/get_list")
                        .setPam(pams)
                        .setSubmit_url("chapter/submit")
                        .setMode(0)
                        .setPracticeMode(true)
                        .setContinue(true)
                        .setTimer(0)
                        .setOldShowAnswer(false)
                        .setRord(false)
                        .setLocation(true)
                        .setDialog(true)
                        .setSubjectId(null)
                        .setRealType(recordBean.getType())
                        .setRecordId(recordBean.isComplete() ? null : String.valueOf(recordBean.getRecord_id()));
                Context mContext = this.mContext;
                mContext.startActivity(new Intent(mContext, TopicActivity.class));
            }
        });

        // Both the row and the check icon route to toggle, which does nothing outside delete mode.
        holder1.itemView.setOnClickListener(v -> toggle(recordBean, holder1));
        holder1.setOnClickListener(R.id.iv_check, v -> toggle(recordBean, holder1));
    }

    /**
     * 选中与不选中
     */
    private void toggle(TopicRecordBean recordBean, ViewHolder holder) {
        // Example: with three records and two checked, tapping the third in delete mode checks it,
        // and the listener receives true; tapping it again sends false.
        if (del) {
            recordBean.setcheck(!recordBean.is_check());
            holder.setChecked(R.id.iv_check, recordBean.is_check());
            if (mOnAllCheckListener != null) {
                mOnAllCheckListener.isAllCheck(isAllCheck());
            }
        }
    }

    /**
     * 判断是否全部选择
     */
    private boolean isAllCheck() {
        // An empty list counts as all checked, because the loop never runs. The scan stops at the
        // first unchecked record.
        boolean isAllCheck = true;
        for (int i = 0; i < getAll().size(); i++) {
            if (!get(i).is_check()) {
                isAllCheck = false;
                break;
            }
        }
        return isAllCheck;
    }


    /**
     * 全选
     */
    public void allCheck(boolean ischeck) {
        // Sets every flag to the same value and rebinds all rows. It neither notifies
        // onAllCheckListener nor checks delete mode.
        for (int i = 0; i < getAll().size(); i++) {
            get(i).setcheck(ischeck);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除选中
     */
    public void del() {
        // Checked records are collected first and then dropped in one removeAll call, so indexes
        // do not shift during the loop.
        if (!del) return;
        List<TopicRecordBean> data = new ArrayList<>();
        for (int i = 0; i < getAll().size(); i++) {
            if (getAll().get(i).is_check()) {
                data.add(getAll().get(i));
            }
        }
        getAll().removeAll(data);
        notifyDataSetChanged();
    }

    public List<TopicRecordBean> getCheck(){
        // Returns a new list of the checked records in display order; changing that list leaves
        // the adapter's data as it is.
        List<TopicRecordBean> data = new ArrayList<>();
        for (int i = 0; i < getAll().size(); i++) {
            if (getAll().get(i).is_check()) {
                data.add(getAll().get(i));
            }
        }
        return data;
    }

    /**
     * 是否有选择的
     */
    public boolean hasCheckDel() {
        // Stops at the first checked record; an empty list returns false.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).is_check()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 重置删除列表
     */
    public void reset(boolean del) {
        this.del = del;
        // Leaving delete mode clears every check flag so old selections do not come back; entering
        // it keeps the current flags. Either way, all rows are rebound to show or hide the icons.
        if (!del) {
            for (int i = 0; i < getAll().size(); i++) {
                get(i).setcheck(false);
            }
        }
        notifyDataSetChanged();
    }


    public void setOnAllCheckListener(onAllCheckListener onAllCheckListener) {
        mOnAllCheckListener = onAllCheckListener;
    }
}
