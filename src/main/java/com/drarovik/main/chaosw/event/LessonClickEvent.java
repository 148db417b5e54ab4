package com.drarovik.main.chaosw.event;

import com.drarovik.main.chaosw.mvp.model.LessonsBean;

/**
 * A lesson tapped in a directory, with its position in the list.
 */
public class LessonClickEvent {
    public LessonsBean bean;
    public int index;

    /**
     * Leaves index at 0, which receivers cannot tell apart from a tap on the first item.
     */
    public LessonClickEvent(LessonsBean bean) {
        this.bean = bean;
    }

    public LessonClickEvent(LessonsBean bean, int index) {
        this.bean = bean;
        this.index = index;
    }
}
