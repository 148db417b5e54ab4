package com.drarovik.main.chaosw.annotation;

/**
 * Called once the exam list has loaded.
 */
public interface onExamSuccess {
    /**
     * Takes no arguments, so nothing about the loaded list is passed along.
     */
    void onSuccess();
}
