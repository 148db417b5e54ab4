package com.drarovik.main.chaosw.event;

import com.drarovik.main.chaosw.mvp.model.CommonBean;

/**
 * The exam the user switched to.
 */
public class SwitchExamEvent {
    public CommonBean commonBean;

    /**
     * Keeps the given bean by reference, so receivers see later changes to it.
     */
    public SwitchExamEvent(CommonBean commonBean) {
        this.commonBean = commonBean;
    }
}
