/*
 * Each edit of the answer field is copied into the fragment's current question data, and then the
 * fragment is asked to save it; only afterTextChanged does any work.
 */
package com.drarovik.main.chaosw.topic;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps an essay answer in the question as it is typed.
 */
class RespondenceTextWatcher implements TextWatcher {
    final TopicFragment fragment;

    RespondenceTextWatcher(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The answer is trimmed, so leading and trailing spaces never reach the stored answer,
        // though the field itself keeps them.
        fragment.mData.setUser_answer(s.toString().trim());
        fragment.saveQuestion();
    }
}
