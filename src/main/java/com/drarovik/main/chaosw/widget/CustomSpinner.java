/*
 * Shows a list of items in a popup window, backed by a caller-supplied adapter whose list is
 * changed through add, addAll, replaceAll and clear. Those edits only change the adapter's list
 * and set a dirty flag. show() reads that flag, refreshes the adapter and scrolls back to the top,
 * then places the popup under the anchor. Tapping a row passes the item at that position in the
 * adapter's list to the registered listener and closes the popup.
 */
package com.drarovik.main.chaosw.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonLVAdapter;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.List;

public class CustomSpinner extends PopupWindow {
    private boolean mIsDirty;
    private int popupGravity = Gravity.LEFT | Gravity.TOP;
    /**
     * Reused buffer that getLocationOnScreen fills in show(): index 0 holds the anchor's screen x
     * and index 1 its screen y.
     */
    private final int[] mLocation = new int[2];
    private ListView mListView;
    View mDepend;
    private Context mContext;
    private View contenteView;
    BaseCommonLVAdapter mBaseAdapter;

    public CustomSpinner(Context context, BaseCommonLVAdapter adapter) {
        this.mContext = context;
        this.mBaseAdapter = adapter;

        // Focusable plus outside-touchable lets a tap outside the popup close it; the WRAP_CONTENT
        // size set here is replaced by show(), or only the height by the showAsDropDown overrides
        // on API 24 and up.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());// 这样设置才能点击屏幕外dismiss窗口
        //加载popupWindow的布局样式
        contenteView = LayoutInflater.from(mContext).inflate(R.layout.title_popup, null);
        setContentView(contenteView);
        setAnimationStyle(R.style.AnimHead);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        initUI();
    }
    private void initUI() {

        mListView = (ListView) getContentView().findViewById(R.id.title_list);
        mListView.setAdapter(mBaseAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mItemOnClickListener != null) {
                    Object o = mBaseAdapter.getAll().get(position);
                    mItemOnClickListener.onItemClick(o, position);
                }
                // Dismisses on every row tap, whether or not a listener is registered.
                dismiss();
            }
        });
    }
    /**
     * Clears the dirty flag, then redraws the rows and scrolls back to the first row, so a
     * reopened popup starts at the top.
     */
    private void populateActions() {
        mIsDirty = false;
        mBaseAdapter.notifyDataSetChanged();
        mListView.smoothScrollToPosition(0);
    }
    /**
     * A null item is ignored and leaves the dirty flag unchanged.
     */
    public <T> void add(T t) {
        if (t == null) {
            return;
        }
        mBaseAdapter.getAll().add(t);
        mIsDirty = true;
    }

    public <T> void addAll(List<T> l) {
        if (!ObjectUtil.isNullOrEmpty(l)) {
            mBaseAdapter.getAll().addAll(l);
            mIsDirty = true;
        }
    }

    public void clear() {
        if (!ObjectUtil.isNullOrEmpty(mBaseAdapter)) {
            mBaseAdapter.getAll().clear();
            mIsDirty = true;
        }
    }

    public View getDependView() {
        return mDepend;
    }

    public int size() {
        if (!ObjectUtil.isNullOrEmpty(mBaseAdapter)) {
            return mBaseAdapter.getSize();
        }
        return 0;
    }

    /**
     * Always clears and marks dirty, so passing null leaves the popup empty on the next show().
     */
    public <T> void replaceAll(List<T> l) {
        mBaseAdapter.getAll().clear();
        if (l != null) {
            mBaseAdapter.getAll().addAll(l);
        }
        mIsDirty = true;
    }
    OnItemOnClickListener mItemOnClickListener;

    public void setItemOnClickListener(OnItemOnClickListener l) {
        mItemOnClickListener = l;
    }

    public interface OnItemOnClickListener {
        <T> void onItemClick(T t, int position);
    }

    /**
     * 以给定宽高显示在 anchor 的左下方。
     */
    public void show(View anchor, int width, int height) {
        // Example: an anchor at screen (40, 200) that is 48 px tall puts the popup's top-left
        // corner at (40, 248), because gravity is LEFT|TOP and the offsets are screen coordinates.
        this.mDepend = anchor;
        mDepend.getLocationOnScreen(mLocation);
        if (mIsDirty) {
            populateActions();
        }
        setWidth(width);
        setHeight(height);
        showAtLocation(anchor, popupGravity, mLocation[0], mLocation[1] + anchor.getHeight());
    }
    @Override
    public void showAsDropDown(View anchor) {
        // Only on API 24 and up, the height becomes the space from the anchor's visible bottom to
        // the bottom of the display, e.g. 1920 − 300 = 1620 px; these overrides do not read
        // mIsDirty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //设置PopupWindow的可用高度
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //设置PopupWindow的可用高度
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
