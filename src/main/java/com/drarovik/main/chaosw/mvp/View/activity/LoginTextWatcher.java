/*
 * Text watcher on the login screen that shows the cbShowPwd checkbox while etPosLogin holds at
 * least one character and hides it with GONE once that field is empty.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LoginTextWatcher implements TextWatcher {
  final LoginActivity activity;

  LoginTextWatcher(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // This reads etPosLogin's current text, not the s argument, so the result follows that field
    // whichever field this watcher is attached to.
    if (activity.etPosLogin.getText().toString().length() > 0) {
      activity.cbShowPwd.setVisibility(View.VISIBLE);
    } else {
      activity.cbShowPwd.setVisibility(View.GONE);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
