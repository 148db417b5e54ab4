/*
 * Login-screen handler that runs once the RepeatedlyClickListener base reports a repeated click,
 * and stores a logging flag in shared preferences.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.view.View;

import com.drarovik.main.chaosw.config.Configuration;
import com.drarovik.main.chaosw.util.SharedPrefUtil;
import com.drarovik.main.chaosw.widget.RepeatedlyClickListener;

class LoginRepeatClickListener extends RepeatedlyClickListener {
  final LoginActivity activity;

  LoginRepeatClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void onRepeatedlyClick(View v) {
    // The value written is the negation of Configuration.LOGCAT, not of the stored preference, so
    // repeating the gesture writes the same value unless LOGCAT itself changes.
    SharedPrefUtil.getInstance().putBool("ISOPENLOGKEY", !Configuration.LOGCAT);
  }
}
