package com.drarovik.main.chaosw.event;

import com.drarovik.main.chaosw.mvp.model.LessonsBean;

/**
 * A live lesson to show on the play screen.
 */
public class LiveEvent {
    public LessonsBean bean;

    /**
     * Keeps the given bean by reference, so receivers see later changes to it.
     */
    public LiveEvent(LessonsBean bean) {
        this.bean = bean;
    }
}
