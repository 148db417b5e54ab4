/*
 * Binds each question entry to a list row. A row shows the question text, the lesson name and
 * time, the question's images in a horizontal strip, and, when answers exist, the first answer's
 * rich text and time. Recycled holders keep earlier state, so each visibility set here overwrites
 * what the previous row left.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.MyAskanswer;
import com.drarovik.main.chaosw.topic.RichText;

import java.util.List;

public class AnswersAdapter extends BaseCommonAdapter<MyAskanswer.ListBean>{
    public AnswersAdapter(Context context, int layoutId, List<MyAskanswer.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MyAskanswer.ListBean bean, int position) {
        // Rows without answers hide the answer block; rows with answers show it again.
        if(bean.getAnswers().size()==0){
            holder.getView(R.id.yd_ll).setVisibility(View.GONE);
            // Only this branch touches wd_ll; the answered branch does not set it.
            holder.getView(R.id.wd_ll).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.yd_ll).setVisibility(View.VISIBLE);
        }
        // The divider is hidden on every row, whatever its data.
        holder.getView(R.id.v_line).setVisibility(View.GONE);
        holder.setText(R.id.tv_wd_query, bean.getContent() + "");
        holder.setText(R.id.tv_wd_query_title, bean.getLesson().getName());
        holder.setText(R.id.tv_yd_time_answer, bean.getCreate_time());
        RecyclerView rc = holder.getView(R.id.rc);
        rc.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new LinearLayoutManager and image adapter are created on every bind rather than reused
        // from the holder.
        rc.setAdapter(new ImageViewAdapter(mContext, R.layout.imageview_iten, bean.getImages()));

        RichText tv_answer = holder.getView(R.id.tv_answer);
        // Only the first answer is shown. With no answers the text is empty, and appending ""
        // turns a null sub_content into the text "null".
        String content = bean.getAnswers().size() == 0 ? "" : bean.getAnswers().get(0).getSub_content();
        tv_answer.setRichText(content + "");
        // answerName holds the first answer's create time, or an empty string when there are none.
        String answerName = bean.getAnswers().size() == 0 ? "" : bean.getAnswers().get(0).getCreate_time();
        holder.setText(R.id.tv_answer_time, answerName);

        // rc2 gets its own layout manager and adapter here.
        RecyclerView rc2 = holder.getView(R.id.rc2);
        rc2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // rc2 is fed the same question image list as rc.
        rc2.setAdapter(new ImageViewAdapter(mContext, R.layout.imageview_iten, bean.getImages()));

    }
}
