/*
 * Binds the user's question-correction feedback into rows showing the feedback text, date, a
 * processing status, a fixed reply and the feedback type, using SpannableString for colour and
 * bold. A tap on the item content opens TopicActivity on that single question after the shared
 * TopicClient singleton has been set up. The spannableString and colorSpan fields only hold
 * scratch values that are reassigned on every bind.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.FeedBackResultBean;
import com.drarovik.main.chaosw.topic.TopicActivity;
import com.drarovik.main.chaosw.topic.TopicBean;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.topic.TopicUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedBackResultAdapter extends BaseCommonAdapter<FeedBackResultBean> {

    private SpannableString spannableString;
    private ForegroundColorSpan colorSpan;
    /**
     * One bold span instance is reused for every label, while colour spans are created anew each
     * time.
     */
    private StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

    public FeedBackResultAdapter(Context context, List<FeedBackResultBean> datas) {
        super(context, R.layout.feedback_result_item, datas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(ViewHolder holder, FeedBackResultBean bean, int position) {
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);//反馈内容
        TextView tvPressResult = (TextView) holder.getView(R.id.tv_press_result);//处理结果
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);//反馈时间
        TextView tvReply = (TextView) holder.getView(R.id.tv_reply);//回复
        TextView tvFeedbackType = (TextView) holder.getView(R.id.tv_feedback_type);//反馈类型

        spannableString = new SpannableString("反馈内容：" + bean.feedbackcontent);
        colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black));
        // The span from 0 to 4 covers the four-character label 反馈内容, leaving the colon and the
        // content unstyled.
        spannableString.setSpan(colorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(styleSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(spannableString);
        tvDate.setText(bean.date);
        // Both status strings are ten characters long, and the span from 7 to the length covers
        // their last three: 已处理 in red or 处理中 in grey.
        if (bean.isprocess()) {
            spannableString = new SpannableString("试题纠错反馈-已处理");
            colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red));
            spannableString.setSpan(colorSpan, 7, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPressResult.setText(spannableString);

            spannableString = new SpannableString("处理回复：感谢您的反馈，经过我们的排查，现已纠正，祝您学习愉快");
            colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black));
            // Again the first four characters, the label 处理回复, are black and bold.
            spannableString.setSpan(colorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(styleSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvReply.setText(spannableString);
        } else {
            spannableString = new SpannableString("试题纠错反馈-处理中");
            colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ash_gray_font));
            spannableString.setSpan(colorSpan, 7, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPressResult.setText(spannableString);

            spannableString = new SpannableString("处理回复：感谢您的反馈，我们正在努力排查中，请耐心等候");
            colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black));
            spannableString.setSpan(colorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(styleSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvReply.setText(spannableString);
        }
        // Bolding the first four characters needs a type name at least four characters long,
        // because setSpan rejects an end past the text length.
        spannableString = new SpannableString(bean.getFeedbacktypename());
        colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black));
        spannableString.setSpan(colorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(styleSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvFeedbackType.setText(spannableString);
        //点击查看
        holder.getView(R.id.tv_item_content).setOnClickListener(v -> {
            startTopicAction(bean);
        });
    }

    private void startTopicAction(FeedBackResultBean bean){
        List<TopicBean> beans = new ArrayList<>();
        beans.add(bean.item);
        // Configures the TopicClient singleton before the question is handed over: URL,
        // parameters, submit URL, subject and record ids are all cleared and the timer is set to
        // zero.
        TopicClient.getInstance()
                .setMode(13)
                .setIsUnified(1)
                .setContinue(true)
                .setUrl(null)
                .setPam(null)
                .setSubmit_url(null)
                .setTimer(0L)
                .setDialog(false)
                .setSubjectId(null)
                .setRecordId(null);
        // The single question is loaded into the client first, and only then is the index set to
        // 0.
        TopicUtil.handleTopic(TopicClient.getInstance(),beans);
        TopicClient.getInstance().setCurrentIndex(0);
        // The Intent carries no extras; the only data prepared for the activity is the state just
        // placed on TopicClient.
        mContext.startActivity(new Intent(mContext, TopicActivity.class));
    }
}
