package com.drarovik.main.chaosw.mvp.model;

public class Share {
    /**
     * The field name must match the reply's img key.
     */
    private String img;

    public String getImg() {
        return img;
    }
}
