/*
 * Colors numbered answer-sheet cells, one per topic in the TopicClient list taken at construction.
 * In showCorrect mode a cell is neutral when unanswered, and correct- or wrong-colored otherwise.
 * In the other mode a cell is neutral or answered-colored, and the cell at current gets its own
 * color on top.
 */
package com.drarovik.main.chaosw.topic;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.CircleTextImageView;

/**
 * 答题纸adapter
 */
public class SheetViewAdapter extends BaseCommonAdapter<TopicBean> {
    private boolean showCorrect;
    /**
     * -1 matches no position, so no cell is highlighted until a current index is given.
     */
    private int current = -1;

    public SheetViewAdapter(Context context, boolean showCorrect) {
        super(context, R.layout.sheet_child_item, TopicClient.getInstance().getTopic());
        this.showCorrect = showCorrect;
    }

    public SheetViewAdapter(Context context, boolean showCorrect, int current) {
        super(context, R.layout.sheet_child_item, TopicClient.getInstance().getTopic());
        this.showCorrect = showCorrect;
        this.current = current;

    }

    /**
     * Cells are labelled from 1, so position 0 shows "1". The fill color is then chosen from the
     * answer state.
     */
    @Override
    protected void convert(ViewHolder holder, TopicBean bean, int position) {
        ((CircleTextImageView) holder.getView(R.id.tv_index)).setText("" + (position + 1));

        if (showCorrect) {
            // ObjectUtil.isNullOrEmpty treats a missing answer as unanswered, whatever isCorrect
            // returns.
            if (ObjectUtil.isNullOrEmpty(bean.getUser_answer())) {
                ((CircleTextImageView) holder.getView(R.id.tv_index)).setFillColorResource(R.color.normal_bg);
            } else {
                if (bean.isCorrect()) {
                    ((CircleTextImageView) holder.getView(R.id.tv_index)).setFillColorResource(R.color.correct_bg);
                } else {
                    ((CircleTextImageView) holder.getView(R.id.tv_index)).setFillColorResource(R.color.wrong_bg);
                }
            }
        } else {
            if (ObjectUtil.isNullOrEmpty(bean.getUser_answer())) {
                ((CircleTextImageView) holder.getView(R.id.tv_index)).setFillColorResource(R.color.normal_bg);
            } else {
                ((CircleTextImageView) holder.getView(R.id.tv_index)).setFillColorResource(R.color.finish_bg);
            }
            // This check runs last, so it overrides the answered or unanswered color. It never
            // runs in showCorrect mode.
            if (current == position) {
                ((CircleTextImageView) holder.getView(R.id.tv_index)).setFillColorResource(R.color.current_bg);
            }
        }
    }

    public int getCurrent() {
        return current;
    }

    /**
     * Only stores the index. The caller must refresh the adapter before the new highlight appears.
     */
    public void setCurrent(int current) {
        this.current = current;
    }
}
