package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;

/**
 * Serializable because CourseHome, which holds a list of these, is.
 */
public class BannerBean implements Serializable {
    /**
     * Any added field must be Serializable too, or serializing CourseHome fails.
     */
    private String link;

    public String getLink() {
        return link;
    }
}
