/*
 * Hides an EditText's hint while it has focus by saving the hint in the view's tag, then restores
 * it from that tag when focus leaves.
 */
package com.drarovik.main.chaosw.util;

import android.view.View;
import android.widget.EditText;

/**
 * 提示焦点监听
 */
final class HintFocusListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EditText editText = (EditText) view;
        if (hasFocus) {
            editText.setTag(editText.getHint().toString());
            editText.setHint("");
        } else {
            editText.setHint(editText.getTag().toString());
        }
    }
}
