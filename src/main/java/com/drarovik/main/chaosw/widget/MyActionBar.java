/*
 * Builds a title bar by inflating a layout into this RelativeLayout, with a title plus a left and
 * a right slot that each show either a text button or an image button. The two-argument
 * constructor copies styled attributes into fields and recycles the TypedArray before initView
 * applies them. The one-argument constructor applies the fields' defaults, so colours are 0 and
 * both slots take the image branch. Clicks on any of the four slot views go to one listener of
 * this class's own OnClickListener type.
 */
package com.drarovik.main.chaosw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;

public class MyActionBar extends RelativeLayout implements View.OnClickListener {
    private TextView mTvTile;
    private View mRl;
    private Button mTvBackLeft, mTvBackRight;
    private ImageButton mIvBackLeft;
    private ImageView mIvBackRight;
    private TypedArray mTypedArray;
    private String mTitleString, mLeftStrin, mRightStrin;
    private int mRlColor, mTitleColor, mLeftResourceId, mRightResourceId;
    private View mInflate;

    public MyActionBar(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout and returns the bar itself, so every
        // child lookup below searches the bar's own views.
        mInflate = LayoutInflater.from(context).inflate(R.layout.myactionbar, this);
        mTvTile = mInflate.findViewById(R.id.tv_top_name);
        mRl = mInflate.findViewById(R.id.rl);
        mTvBackLeft = mInflate.findViewById(R.id.tv_back_left);
        mTvBackRight = mInflate.findViewById(R.id.tv_back_right);
        mIvBackLeft = mInflate.findViewById(R.id.iv_back_left);
        mIvBackRight = mInflate.findViewById(R.id.iv_back_right);
        mTvTile.setText(mTitleString);
        mTvBackLeft.setTextColor(mTitleColor);
        mTvBackRight.setTextColor(mTitleColor);
        mTvTile.setTextColor(mTitleColor);
        mRl.setBackgroundColor(mRlColor);
        // Text is chosen only when no image resource was given and the text is non-empty;
        // otherwise the image branch runs, even with resource 0. Example: resource id 0 and the
        // text "Back" show the text button and hide the image button with GONE.
        if (mLeftResourceId == 0 && !TextUtils.isEmpty(mLeftStrin)) {
            mTvBackLeft.setVisibility(VISIBLE);
            mIvBackLeft.setVisibility(GONE);
            mTvBackLeft.setText(mLeftStrin);
        } else {
            mIvBackLeft.setVisibility(VISIBLE);
            mTvBackLeft.setVisibility(GONE);
            mIvBackLeft.setImageResource(mLeftResourceId);
        }
        if (mRightResourceId == 0 && !TextUtils.isEmpty(mRightStrin)) {
            mTvBackRight.setVisibility(VISIBLE);
            mIvBackRight.setVisibility(GONE);
            mTvBackRight.setText(mRightStrin);
        } else {
            mIvBackRight.setVisibility(VISIBLE);
            mTvBackRight.setVisibility(GONE);
            mIvBackRight.setImageResource(mRightResourceId);
        }

        mTvBackLeft.setOnClickListener(this);
        mTvBackRight.setOnClickListener(this);
        mIvBackLeft.setOnClickListener(this);
        mIvBackRight.setOnClickListener(this);

    }

    public String getTvRight() {
        return mTvBackRight.getText().toString();
    }

    @Override
    public void onClick(View view) {
        // Each of the four slot ids passes the tapped view on unchanged, so the listener tells the
        // slots apart by view.getId(); any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_back_left:
                if (onClickListener != null) {
                    onClickListener.clickListener(view);
                }
                break;
            case R.id.iv_back_right:
                if (onClickListener != null) {
                    onClickListener.clickListener(view);
                }
                break;
            case R.id.tv_back_left:
                if (onClickListener != null) {
                    onClickListener.clickListener(view);
                }
                break;
            case R.id.tv_back_right:
                if (onClickListener != null) {
                    onClickListener.clickListener(view);
                }
                break;
        }
    }


    private OnClickListener onClickListener;

    /**
     * Inside this class OnClickListener means the nested interface, so this overloads rather than
     * overrides View.setOnClickListener; a View.OnClickListener passed from outside still goes to
     * the bar as a whole.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickListener(View view);
    }

    /**
     * Empty or null titles are ignored here, unlike setTitleStrin, which stores and shows any
     * value.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTvTile.setText(title);
        }
    }

    public void setTitleStrin(String titleStrin) {
        this.mTitleString = titleStrin;
        mTvTile.setText(mTitleString);
    }

    /**
     * Changes only the text; when the right slot is in image mode, the text button stays GONE.
     */
    public void setTvRight(String tvRight) {
        this.mRightStrin = tvRight;
        mTvBackRight.setText(mRightStrin);
    }

    /**
     * 根据id判断当前控件的显示与隐藏
     *
     * @param id           传入控件id
     * @param isVisibility true表示显示，false表示隐藏
     */
    public void setVisibility(int id, boolean isVisibility) {
        // Looks the id up only within the bar's own views; an unknown id does nothing, and hiding
        // uses GONE so the view gives up its space.
        View view = mInflate.findViewById(id);
        if (view != null) {
            view.setVisibility(isVisibility ? VISIBLE : GONE);
        }
    }

    public MyActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by their position in the styleable array; indices 0 and 1 are each
        // read twice, once as a resource id and once as text.
        mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.navigation);
        //设置appbar文本
        mTitleString = mTypedArray.getString(3);
        //设置appbar背景,默认为app主题色
        mRlColor = mTypedArray.getColor(2, ContextCompat.getColor(context,R.color.colorPrimary));
        //设置appbar文本颜色 .默认为白色
        mTitleColor = mTypedArray.getColor(4, ContextCompat.getColor(context,R.color.white));
        //设置左侧图片资源id , 若左侧需为文本，此处不用设置,设置默认资源为0
        mLeftResourceId = mTypedArray.getResourceId(0, 0);
        //设置左侧文本
        mLeftStrin = mTypedArray.getString(0);
        //设置右侧图片资源id
        mRightResourceId = mTypedArray.getResourceId(1, 0);
        //设置右侧文本
        mRightStrin = mTypedArray.getString(1);
        //释放掉TypedArray
        mTypedArray.recycle();
        // Runs only after the fields are filled, because initView applies those fields to the
        // views.
        initView(context);

    }
}
