/*
 * Content, date and question are public fields read directly. The type name and processed flag
 * have getters only.
 */
package com.drarovik.main.chaosw.mvp.model;

import com.drarovik.main.chaosw.topic.TopicBean;

/**
 * One question-correction feedback with the question it is about.
 */
public class FeedBackResultBean {
    public String feedbackcontent;
    public String date;
    public TopicBean item;
    private String feedbacktypename;
    private boolean isprocess;

    public String getFeedbacktypename() {
        return feedbacktypename;
    }

    public boolean isprocess() {
        return isprocess;
    }
}
