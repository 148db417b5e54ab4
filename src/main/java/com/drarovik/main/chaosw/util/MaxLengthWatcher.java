/*
 * Keeps an EditText within maxLength, as counted by DialogUtils.calculateLength. beforeTextChanged
 * keeps the text, and afterTextChanged measures it; when it is too long, one character is dropped
 * and the text is written back.
 */
package com.drarovik.main.chaosw.util;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 最大长度监听
 */
final class MaxLengthWatcher implements TextWatcher {
    /**
     * Text captured in beforeTextChanged; afterTextChanged measures this rather than its own
     * argument.
     */
    private CharSequence temp;
    private boolean resetText;
    // 上下文
    final Context context;
    // 编辑视图
    final EditText editText;
    // 最大长度
    final int maxLength;

    MaxLengthWatcher(Context context, EditText editText, int maxLength) {
        this.context = context;
        this.editText = editText;
        this.maxLength = maxLength;
        resetText = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // resetText is false only while an over-limit edit is being trimmed,
        // so the changes made by the trim show the toast.
        if (!resetText) {
            Toast.makeText(context, "输入的字数超过限制", Toast.LENGTH_SHORT).show();
            Editable editable = editText.getText();
            // Places the cursor at the end of the rewritten text.
            Selection.setSelection(editable, editable.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (DialogUtils.calculateLength(temp) > maxLength) {
            resetText = false;
            Toast.makeText(context, "输入的字数超过限制", Toast.LENGTH_SHORT).show();
            // Removes only the final character: with maxLength 10 and a length of 11 it deletes
            // index 10, wherever the typing happened.
            s.delete(temp.length() - 1, temp.length());
            editText.setText(s);
            // Restored so that ordinary typing skips the toast branch in onTextChanged.
            resetText = true;
        }
    }
}
