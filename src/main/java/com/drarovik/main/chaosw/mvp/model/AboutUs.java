/*
 * Carries an about text and contact text, with getters and no setters.
 */
package com.drarovik.main.chaosw.mvp.model;

public class AboutUs {
    private String about;
    private String contact;

    public String getAbout() {
        return about;
    }

    public String getContact() {
        return contact;
    }
}
