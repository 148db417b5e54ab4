/*
 * Text watcher for the registration screen that recolours and enables or disables the activity's
 * code button after each text change, depending on whether the whole text is a mobile number.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.RegexUtils;
import com.drarovik.main.chaosw.R;

class RegistCodeTextWatcher implements TextWatcher {
  final RegistActivity activity;

  RegistCodeTextWatcher(RegistActivity activity){
    this.activity = activity;
  }
    
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    // isMobileExact tests the entire text, so a number with a digit missing or added falls to the
    // else branch. Because this runs on every change, deleting one digit from a valid number
    // disables the button again. setUseShape comes after the colour so that the new solid colour
    // is applied to the button's shape.
    if (RegexUtils.isMobileExact(text)){
      activity.btnCode.setShapeSolidColor(ContextCompat.getColor(activity.mContext, R.color.colorPrimary)).setUseShape();
      activity.btnCode.setEnabled(true);
    }else{
      activity.btnCode.setShapeSolidColor(ContextCompat.getColor(activity.mContext, R.color.white4)).setUseShape();
      activity.btnCode.setEnabled(false);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
