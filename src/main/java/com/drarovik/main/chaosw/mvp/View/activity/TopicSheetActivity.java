/*
 * Answer-sheet grid of six columns. The mode read from TopicClient's shared instance selects
 * between a right/wrong legend and a current/done legend, and the same mode flag goes to the
 * adapter. The launching screen passes a current index through the intent. Tapping a cell posts an
 * IndexEvent with that position on the default EventBus and closes the sheet, so whichever screen
 * is subscribed receives the chosen index.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.event.IndexEvent;
import com.drarovik.main.chaosw.topic.SheetViewAdapter;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.widget.MyActionBar;

import org.greenrobot.eventbus.EventBus;

public class TopicSheetActivity extends MvpActivity implements MultiItemTypeAdapter.OnItemClickListener {

    ImageView ivBack;
    RecyclerView rvSheet;
    MyActionBar actionBar;
    TextView tvOne;
    TextView tvTwo;
    TextView tvThree;

    private SheetViewAdapter mAdapter;
    boolean isCorrectMode;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Becomes -1 when the screen is started without the current extra, since startAction
        // always supplies one.
        int current = getIntent().getIntExtra("current", -1);
        // these modes mark answers as right or wrong instead of current or done
        switch (TopicClient.getInstance().getMode()) {
            // Modes 0 and 1 and any unlisted mode leave isCorrectMode false. For example, mode 7
            // sets it true and mode 2 falls to default.
            case 0:
            case 1:
                isCorrectMode = false;
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 13:
                isCorrectMode = true;
                break;
            default:
                isCorrectMode = false;
                break;
        }
        // Only the first two legend labels depend on the mode, and tvThree keeps its layout text.
        if (isCorrectMode) {
            tvOne.setText("\u6b63\u786e");
            tvTwo.setText("\u9519\u8bef");
        } else {
            tvOne.setText("\u5f53\u524d");
            tvTwo.setText("\u5df2\u505a");
        }

        // The adapter receives the mode flag and the current index read above.
        mAdapter = new SheetViewAdapter(mContext, isCorrectMode, current);
        // Six cells per row, so adapter position 13 falls in the third row, second column.
        rvSheet.setLayoutManager(new GridLayoutManager(mContext, 6, GridLayoutManager.VERTICAL, false));
        rvSheet.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_topic_sheet;
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the index under the same current key that initView reads.
     */
    public static void startAction(int curent, Context context) {
        Intent intent = new Intent(context, TopicSheetActivity.class);
        intent.putExtra("current", curent);
        context.startActivity(intent);
    }

    /**
     * Posts the tapped adapter position wrapped in an IndexEvent and then finishes.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        EventBus.getDefault().post(new IndexEvent(position));
        finish();
    }

    /**
     * Returning false leaves long clicks unconsumed.
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
