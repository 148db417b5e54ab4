/*
 * Base activity for MVP screens. init sets the layout, colors the status bar, binds views with
 * ButterKnife, creates the presenter once, then calls initView, so subclasses can use bound views
 * and the presenter there. onDestroy detaches the presenter, which drops its view and disposes its
 * requests, then unbinds the views. setEmptyView builds a placeholder view that can be handed to
 * BaseEmptyAdapter.
 */
package com.drarovik.main.chaosw.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.util.statusbar.StatusBarCompat;
import com.drarovik.main.chaosw.widget.MyActionBar;

public abstract class MvpActivity<T extends BasePresenter> extends BaseActivity implements MyActionBar.OnClickListener {

    public T mvpPresenter;
    private Unbinder mUnkinder;

    //初始化控件
    protected abstract void initView(@Nullable Bundle savedInstanceState);

    //加载布局
    protected abstract int setLayout();

    //创建presenter
    protected abstract T createPresenter();


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(setLayout());
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
        //绑定BufferKnife
        if (mUnkinder == null)
            mUnkinder = ButterKnife.bind(this);
        if (mvpPresenter == null)
            mvpPresenter = createPresenter();
        initView(savedInstanceState);
    }

    /**
     * Creates the presenter on demand; after onDestroy has set it to null, a call here builds a
     * new one.
     */
    public T getMvpPresenter() {
        if (mvpPresenter != null)
            return mvpPresenter;
        return mvpPresenter = createPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
            mvpPresenter = null;
        }
        if (mUnkinder != null)
            mUnkinder.unbind();
    }

    @Override
    public void clickListener(View v) {
        // Only the action bar's back icon is handled, and it closes the activity.
        if (v.getId() == R.id.iv_back_left)
            finish();
    }

    /**
     * Inflates empty_layout, fills in its icon and tip text, and gives it match-parent size so it
     * fills the space it is placed in, such as the placeholder row of BaseEmptyAdapter.
     */
    public View setEmptyView(String mTip, int imageRes) {
        View empView = View.inflate(mContext, R.layout.empty_layout, null);
        ImageView mEmptyIcon = (ImageView) empView.findViewById(R.id.iv_empty_icon);
        mEmptyIcon.setImageResource(imageRes);
        TextView mEmptyTip = (TextView) empView.findViewById(R.id.tv_empty_tip);
        mEmptyTip.setText(mTip);
        empView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return empView;
    }

}
