/*
 * Renders each tree node of section data as a list row with an optional icon, the title, a
 * done/total count, a progress bar, and either a practice button or a lock icon. The superclass
 * calls getConvertView for each visible node, which inflates or reuses a row, fetches its cached
 * SectionViewHolder from the view tag and binds the node. The buy flag is fixed at construction
 * and passed to every bind. Tapping the practice button fills the shared TopicClient singleton
 * with chapter-practice settings and then starts TopicActivity.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.model.SectionBean;
import com.drarovik.main.chaosw.topic.TopicActivity;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.tree.Node;
import com.drarovik.main.chaosw.widget.tree.TreeListViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SectionTreeAdapter<T> extends TreeListViewAdapter<T> {
    /**
     * When true, every section with an empty child list shows the practice button, whatever its
     * free flag says.
     */
    private boolean buy;

    /**
     * Takes the caller's data list. The checked exceptions are the ones declared by the superclass
     * constructor.
     */
    public SectionTreeAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel, boolean buy) throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel);
        this.buy = buy;

    }

    @Override
    public View getConvertView(Node node, int position, View convertView, ViewGroup parent) {
        // A view is inflated only when the list offers none to recycle. Passing parent with
        // attachToRoot false applies the parent's layout params without adding the view twice.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_section_group_item, parent, false);
        }

        // The holder is stored in the row's tag, so the findViewById lookups run once per row
        // view, not once per bind.
        SectionViewHolder viewHolder = SectionViewHolder.from(mContext, convertView);
        viewHolder.bind(buy, node);
        return convertView;
    }

    /**
     * Same as the other constructor, but the tree starts from a new empty list instead of caller
     * data.
     */
    public SectionTreeAdapter(ListView mTree, Context context, int defaultExpandLevel, boolean buy) throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, new ArrayList<>(), defaultExpandLevel);
        this.buy = buy;
    }


    /**
     * Caches the row's child views. The context is kept only to start TopicActivity from the click
     * handler.
     */
    private static class SectionViewHolder {
        public final View rootView;
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView numberView;
        public final ProgressBar progressBar;
        public final ImageView lockIcon;
        public final SuperButton practiceButton;
        private Context context;

        public SectionViewHolder(Context context, View rootView) {
            this.rootView = rootView;
            this.context = context;
            iconView = (ImageView) rootView.findViewById(R.id.iv_icon);
            nameView = (TextView) rootView.findViewById(R.id.tv_name);
            numberView = (TextView) rootView.findViewById(R.id.tv_number);
            progressBar = (ProgressBar) rootView.findViewById(R.id.progress);

            lockIcon = (ImageView) rootView.findViewById(R.id.iv_suo);

            practiceButton = (SuperButton) rootView.findViewById(R.id.btn_practice);
        }

        /**
         * Any non-null tag is cast to SectionViewHolder, so nothing else may be stored in the row
         * root's tag. The first call builds a holder and stores it there.
         */
        public static SectionViewHolder from(Context context, View convertView) {
            Object tag = convertView.getTag();
            if (tag != null) {
                return (SectionViewHolder) tag;
            }

            SectionViewHolder viewHolder = new SectionViewHolder(context, convertView);
            convertView.setTag(viewHolder);

            return viewHolder;
        }

        /**
         * node.getBean() must be a SectionBean, or the cast throws ClassCastException.
         */
        public void bind(boolean buy, Node node) {

            SectionBean sectionBean = (SectionBean) node.getBean();

            // An icon value of -1 means no icon. INVISIBLE keeps its space so titles stay aligned
            // with the rows that have icons.
            if (node.getIcon() == -1) {
                iconView.setVisibility(View.INVISIBLE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(node.getIcon());
            }
            nameView.setText(sectionBean.getTitle());
            // For example, 3 done of 10 items shows "3/10" followed by the 题 suffix.
            numberView.setText(sectionBean.getDone_num() + "/" + sectionBean.getItem_num() + "题");

            // The max is set before the progress because ProgressBar clamps progress to the
            // current max. A recycled bar left at max 5 would show 5 instead of 8 for an 8/10
            // section if the order were reversed.
            progressBar.setMax(sectionBean.getItem_num());
            progressBar.setProgress(sectionBean.getDone_num());

            // There are three cases. A section with children shows neither control, and its lock
            // stays INVISIBLE so it keeps its space. A bought or free section shows the practice
            // button. Any other section shows only the lock.
            if (!ObjectUtil.isNullOrEmpty(sectionBean.getList())) {
                practiceButton.setVisibility(View.GONE);
                lockIcon.setVisibility(View.INVISIBLE);
            } else if (buy || sectionBean.getIs_free()) {
                practiceButton.setVisibility(View.VISIBLE);
                lockIcon.setVisibility(View.GONE);
            } else {
                practiceButton.setVisibility(View.GONE);
                lockIcon.setVisibility(View.VISIBLE);
            }

            // The listener is replaced on every bind, so a recycled row never opens a previously
            // shown section. The visibility check ignores clicks that reach the button while it is
            // hidden.
            practiceButton.setOnClickListener(v -> {
                if (practiceButton.getVisibility() == View.VISIBLE) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("id", sectionBean.getId());
                    // isRedo=1 is sent only when every question is done, so 10/10 adds it and 7/10
                    // sends just the id.
                    if (sectionBean.getDone_num() >= sectionBean.getItem_num()) param.put("isRedo", 1);

                    // Every field of the singleton is overwritten here, so values left by an
                    // earlier session do not carry over. All of this is done before startActivity,
                    // so the singleton already holds this chapter when the activity starts.
                    TopicClient.getInstance().setmTopic(null).setBehindTopic(null).setIsUnified(0).setCurrentIndex(0)
                            .setCnID(String.valueOf(sectionBean.getId())).setCnName(sectionBean.getTitle()).setUrl("chapter/get_list")
                            .setPam(param).setSubmit_url("chapter/submit").setMode(0).setPracticeMode(true)
                            .setContinue(true).setTimer(0L).setOldShowAnswer(false).setRord(false).setLocation(true)
                            .setDialog(true).setSubjectId(null).setScore(0).setRealType(0).setRecordId(null);

                    context.startActivity(new Intent(context, TopicActivity.class));
                }
            });

        }
    }
}
