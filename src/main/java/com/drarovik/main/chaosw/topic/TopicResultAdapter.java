/*
 * Renders a result as a plain RecyclerView of two or three rows: a score row, an optional
 * site-mastery or ranking row, and an answer-sheet row. The constructor reduces the
 * TopicResultEvent to a status code. getItemCount and getItemViewType read that code to pick the
 * rows. onCreateViewHolder and onBindViewHolder then dispatch on the resulting view type to one of
 * four nested holders. Each holder binds its views through ButterKnife in its constructor; all
 * holders but the sheet holder read from the event.
 */
package com.drarovik.main.chaosw.topic;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.event.TopicResultEvent;
import com.drarovik.main.chaosw.mvp.View.adapter.TestCentreViewAdapter;
import com.drarovik.main.chaosw.util.ObjectUtil;

public class TopicResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    public static final int STAT = 0;
    public static final int TESTCENTRE = 1;
    public static final int RANKING = 2;
    public static final int SHEET = 3;
    /**
     * Last type computed by getItemViewType; it is returned again for positions that have no case.
     */
    public int currentType = STAT;

    /**
     * 0 means not a paper and no sites; 1, not a paper with sites; 2, a paper without info; 3, a
     * paper with info. It is set once, in the constructor.
     */
    private int status = 0;

    private final LayoutInflater mLayoutInflater;
    private Context mContext;
    private TopicResultEvent TopicResultEvent;

    public TopicResultAdapter(Context context, TopicResultEvent event) {
        this.mContext = context;
        this.TopicResultEvent = event;
        mLayoutInflater = LayoutInflater.from(context);
        // Example: a paper with hasInfo gives status 3, so the rows are score, ranking and sheet.
        // A non-paper with sites gives status 1: score, sites and sheet.
        if (event.is_paper) {
            if (event.isHasInfo()) {
                status = 3;
            }else {
                status = 2;
            }
        }else {
            if (!ObjectUtil.isNullOrEmpty(event.getSiteBeans())){
                status = 1;
            }else {
                status = 0;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Statuses 0 and 2 have no middle row, so a paper without info shows only the score and
        // sheet rows.
        if (status == 0 || status == 2) {
            return 2;
        }else return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the score row for every status.
        if (position == 0) {
            currentType = STAT;
            return currentType;
        } else if (position == 1) {
            // The second row is the site list for status 1 and the ranking for status 3. For
            // statuses 0 and 2 it is already the sheet, because those lists have only two rows.
            switch (status) {
                case 0:
                    currentType = SHEET;
                    break;
                case 1:
                    currentType = TESTCENTRE;
                    break;
                case 2:
                    currentType = SHEET;
                    break;
                case 3:
                    currentType = RANKING;
                    break;
            }
            return currentType;
        } else if (position == 2) {
            // A third row exists only for statuses 1 and 3, and in both it is the sheet.
            switch (status) {
                case 1:
                    currentType = SHEET;
                    break;
                case 3:
                    currentType = SHEET;
                    break;
            }
            return currentType;
        }
        return currentType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed for each test; it depends only on position and status, so
        // every call gives the same answer.
        if (getItemViewType(position) == STAT) {
            ((StatViewHolder) holder).bindStats(TopicResultEvent);
        } else if (getItemViewType(position) == TESTCENTRE) {
            ((TestCentreViewHolder) holder).bindSites(TopicResultEvent);
        } else if (getItemViewType(position) == RANKING) {
            ((RankingViewHolder) holder).bindRanking(TopicResultEvent);
        } else if (getItemViewType(position) == SHEET) {
            ((SheetViewHolder) holder).bindSheet();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each type inflates its own layout; a type other than the four ids yields null.
        if (viewType == STAT) {
            return new StatViewHolder(mLayoutInflater.inflate(R.layout.stat_item, null), mContext);
        }
        if (viewType == TESTCENTRE) {
            return new TestCentreViewHolder(mLayoutInflater.inflate(R.layout.testcentre_item, null), mContext);
        }
        if (viewType == RANKING) {
            return new RankingViewHolder(mLayoutInflater.inflate(R.layout.ranking_item, null), mContext);
        }
        if (viewType == SHEET) {
            return new SheetViewHolder(mLayoutInflater.inflate(R.layout.sheet_item, null), mContext);
        }


        return null;
    }

    class StatViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progress;
        TextView tvTotal;
        TextView tvCorrect;
        TextView tvWorng;
        TextView tvTime;
        public Context context;

        public StatViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        public void bindStats(TopicResultEvent event) {

            // For a paper, the bar shows the user's score cut to an int. Otherwise it shows the
            // correct count; for example, total 10 and error 3 gives 7.
            if (event.is_paper) {
                progress.setProgress((int) event.getUser_score());
            } else {
                progress.setProgress(event.getTotal() - event.getError());
            }

            tvTotal.setText("总计" + event.getTotal() + "题");
            // The correct count is derived as total minus error, not read from the event.
            tvCorrect.setText("总计" + (event.getTotal() - event.getError()) + "题");
            tvWorng.setText("总计" + event.getError() + "题");
        }
    }

    class TestCentreViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvTestcentre;
        public Context context;

        public TestCentreViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        public void bindSites(TopicResultEvent event) {
            // A new layout manager and a new TestCentreViewAdapter over the event's site list are
            // created on every bind.
            rvTestcentre.setLayoutManager(new LinearLayoutManager(context));
            TestCentreViewAdapter adapter = new TestCentreViewAdapter(context, event.getSiteBeans());
            rvTestcentre.setAdapter(adapter);
        }
    }

    class RankingViewHolder extends RecyclerView.ViewHolder {
        TextView tvRankingMax;
        TextView tvRankingList;
        public Context context;

        public RankingViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        public void bindRanking(TopicResultEvent event) {
            // Shows, for example, "95分" for the top score and "12/300" for my_ranking over
            // total_ranking.
            tvRankingMax.setText(event.getTop_score() + "分");
            tvRankingList.setText(event.getMy_ranking() + "/" + event.getTotal_ranking());
        }
    }

    class SheetViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvSheet;
        public Context context;

        public SheetViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        public void bindSheet() {
            // Five-column vertical grid; a new SheetViewAdapter is set on each bind.
            rvSheet.setLayoutManager(new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
            SheetViewAdapter adapter = new SheetViewAdapter(context, true);
            rvSheet.setAdapter(adapter);
        }
    }
}
