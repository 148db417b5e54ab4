/*
 * Base fragment that inflates a subclass layout, binds views with ButterKnife, creates a presenter
 * and runs lazyLoad only once the view exists and the fragment has been made visible. onCreateView
 * and setUserVisibleHint each set one flag and call isCanLoadData, which fires lazyLoad when both
 * flags are set and then clears them. onDestroyView detaches and drops the presenter, unbinds the
 * views and clears both flags, so a rebuilt view must be made visible again before it loads.
 */
package com.drarovik.main.chaosw.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarovik.main.chaosw.R;

public abstract class MvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView{
    private boolean isInitView=false;
    private boolean isVisible=false;
    protected View rootView;
    private    Unbinder mUnkinder;
    public   T mvpPresenter;
    public T getMvpPresenter(){
        return mvpPresenter;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(setLayout(), container, false);
        mActivity=getActivity();
        Log.i("onCreateView","");
        // onDestroyView nulls the binder, so a recreated view is bound afresh rather than keeping
        // the old binding.
        if (mUnkinder==null){
            mUnkinder = ButterKnife.bind(this, rootView);
        }
        // A presenter supplied earlier through setMvpPresenter is kept; otherwise one is created
        // here, including again after onDestroyView cleared it.
        if (mvpPresenter==null){
           mvpPresenter=createPresenter();
        }

        //初始化界面传递参数
        initView(savedInstanceState, rootView);

        isInitView=true;
        isCanLoadData();//试图加载完成，加载数据
        return rootView;
    }


    /**
     * 如果只希望fragment可见时才加载数据，可做此判断，刚进入false,statue改变为true
     * @param isVisibleToUser true可见，false不可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
           if (isVisibleToUser){
            //可见
               isVisible=true;
            isCanLoadData();
        }else{
               isVisible=false;
           }
    }


    private void isCanLoadData(){
        //所以条件是view初始化完成，并且页面可见
        if (isInitView&&isVisible){
            lazyLoad();
            // Clearing both flags makes the load one-shot: a later setUserVisibleHint(true) alone
            // finds isInitView false and does not reload until the view is rebuilt.
            isInitView=false;
            isVisible=false;
        }
    }


    protected abstract  void lazyLoad();



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("onDestroyView","");
        //不要忘记销毁
        if (mvpPresenter!=null){
            mvpPresenter.detachView();
            mvpPresenter=null;
        }
        if (mUnkinder!=null){
            mUnkinder.unbind();
            mUnkinder=null;
        }
        isInitView=false;
        isVisible=false;
    }


    protected abstract void initView(@Nullable Bundle savedInstanceState, View rootView);
    protected abstract int setLayout();
    protected abstract T createPresenter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i("onViewCreated","");
    }
    /**
     * Builds a separate full-size empty-state view with the given icon resource and text; it is
     * returned, not attached to rootView.
     */
    public View setEmptyView(String  content,int icon) {
        View   mSucessContentView = View.inflate(getContext(),R.layout.empty_layout,null);
        ImageView   mEmptyIcon = mSucessContentView.findViewById(R.id.iv_empty_icon);
        mEmptyIcon.setImageResource(icon);
        TextView   mContentEmpty = mSucessContentView.findViewById(R.id.tv_empty_tip);
        mContentEmpty.setText(content);
        mSucessContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return mSucessContentView;
    }
    public void setMvpPresenter(T mvpPresenter) {
        this.mvpPresenter = mvpPresenter;
    }
}
