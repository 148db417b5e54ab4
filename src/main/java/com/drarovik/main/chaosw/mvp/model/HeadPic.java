/*
 * Carries one file URL, with a getter and no setter.
 */
package com.drarovik.main.chaosw.mvp.model;

public class HeadPic {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
