/*
 * Contract: the presenter sets an image string and passes four ints to isEmpty.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface ILearningView extends BaseView {
    void setIvLog(String s);

    void isEmpty(int n, int n1, int n2, int n3);
}
