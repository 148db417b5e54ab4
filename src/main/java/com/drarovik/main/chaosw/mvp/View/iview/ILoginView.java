/*
 * Login contract: the presenter reads account and password strings and reports failure text
 * through LoginFail.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface ILoginView extends BaseView {

    String getAccount();

    String getPassword();

    void LoginFail(String string);
}
