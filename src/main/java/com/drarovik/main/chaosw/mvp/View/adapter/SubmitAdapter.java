/*
 * Shows the user's submitted questions in one of two layouts chosen by mParam1. In the unanswered
 * layout a row shows the question, lesson name, time and an image strip. The answered layout also
 * shows the first answer's rich text and time, plus a second image strip. Each bound row opens
 * SubmitDealtsActivity with the status and its item when tapped. Any other mParam1 value leaves
 * rows unbound.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.View.activity.SubmitDealtsActivity;
import com.drarovik.main.chaosw.mvp.model.MyAskanswer;
import com.drarovik.main.chaosw.topic.RichText;
import com.drarovik.main.chaosw.util.LogUtil;

import java.util.List;

/**
 * 我的提交适配器
 */
public class SubmitAdapter extends BaseCommonAdapter<MyAskanswer.ListBean> {
    /**
     * Selects the branch in convert, compared with equals against the two literal status strings.
     */
    public String mParam1;
    public SubmitAdapter.ImageViewsetOnClickListener imageViewsetOnClickListener;

    /**
     * The caller's layout must contain every view id that convert looks up.
     */
    public SubmitAdapter(Context context, int layoutId, List<MyAskanswer.ListBean> datas, String mParam1) {
        super(context, layoutId, datas);
        this.mParam1 = mParam1;
    }

    /**
     * 提供点击回调
     */
    public void setImageViewsetOnClickListener(ImageViewsetOnClickListener imageViewsetOnClickListener) {
        this.imageViewsetOnClickListener = imageViewsetOnClickListener;

    }

    /**
     * Uses the answers_iten1 layout by default.
     */
    public SubmitAdapter(Context context, List<MyAskanswer.ListBean> datas, String mParam1) {
        super(context, R.layout.answers_iten1, datas);
        this.mParam1 = mParam1;
    }


    @Override
    protected void convert(ViewHolder holder, MyAskanswer.ListBean item, int position) {
        // The answer block yd_ll is hidden and the divider v_line shown, the reverse of the
        // answered branch.
        if ("未答复".equals(mParam1)) {
            holder.getView(R.id.yd_ll).setVisibility(View.GONE);
            holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
            // Appending "" shows a null content as the text "null" rather than passing null.
            holder.setText(R.id.tv_wd_query, item.getContent() + "");
            holder.setText(R.id.tv_wd_query_title, item.getLesson().getName() + "");
            holder.setText(R.id.tv_yd_time_answer, item.getCreate_time());


            //设置图片
            RecyclerView mRecyclerView = holder.getView(R.id.rc);
            // A new horizontal layout manager and ImageViewAdapter are built on every bind, so a
            // recycled row's inner list never keeps another item's images.
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(manager);
            ImageViewAdapter adapter = new ImageViewAdapter(mContext, R.layout.imageview_iten, item.getImages());
            mRecyclerView.setAdapter(adapter);

            // The listener is set on every bind so it captures this row's item, not one from an
            // earlier bind.
            holder.itemView.setOnClickListener(v -> SubmitDealtsActivity.StartSubmitDealtsActivity(mContext, mParam1, item));

        } else if ("已答复".equals(mParam1)) {
            // The answer block is shown and the divider hidden.
            holder.getView(R.id.yd_ll).setVisibility(View.VISIBLE);
            holder.getView(R.id.v_line).setVisibility(View.GONE);
            holder.setText(R.id.tv_wd_query, item.getContent() + "");
            holder.setText(R.id.tv_wd_query_title, item.getLesson().getName());
            holder.setText(R.id.tv_yd_time_answer, item.getCreate_time());

            //设置图片
            RecyclerView mRecyclerView = holder.getView(R.id.rc);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(manager);
            ImageViewAdapter adapter = new ImageViewAdapter(mContext, R.layout.imageview_iten, item.getImages());
            mRecyclerView.setAdapter(adapter);

            // Only the first answer is shown. An empty answer list is logged and leaves the answer
            // text and time views as they were.
            try{
                RichText tv_answer = holder.getView(R.id.tv_answer);

                tv_answer.setRichText(item.getAnswers().get(0).getSub_content() + "");
                holder.setText(R.id.tv_answer_time, item.getAnswers().get(0).getCreate_time());
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
                LogUtil.d("数组越界，返回回答为空");
            }


            //设置图片
            RecyclerView mRecyclerView2 = holder.getView(R.id.rc2);
            LinearLayoutManager manager2 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView2.setLayoutManager(manager2);
            ImageViewAdapter adapter2 = new ImageViewAdapter(mContext, R.layout.imageview_iten, item.getImages());
            mRecyclerView2.setAdapter(adapter2);

            holder.itemView.setOnClickListener(v -> SubmitDealtsActivity.StartSubmitDealtsActivity(mContext, mParam1, item));

        }
    }

    //定义接口对象
    public interface ImageViewsetOnClickListener {
        void setImageViewsetOnClickListener(ImageView imageView);
    }

}
