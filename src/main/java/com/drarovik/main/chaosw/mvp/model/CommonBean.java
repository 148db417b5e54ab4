package com.drarovik.main.chaosw.mvp.model;

import java.util.List;

/**
 * An exam or subject; an exam's children are its subjects.
 */
public class CommonBean {
    private String id;
    private String name;
    private String icon_link;
    /**
     * Same type at each level. Stays null when the reply has no children key, so check before
     * walking it.
     */
    private List<CommonBean> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon_link() {
        return icon_link;
    }

    public List<CommonBean> getChildren() {
        return children;
    }
}
