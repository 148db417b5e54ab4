package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

/**
 * 主窗体
 */
public interface IMainView extends BaseView {
}
