/*
 * Marks a list item as a package or a class through itemType, and carries a public type_stat flag
 * with accessors.
 */
package com.drarovik.main.chaosw.mvp.model;

public class CourseItenEntity {

    public static final int TYPE_PACKAGE = 0;
    public static final int TYPE_CLASS = 1;
    /**
     * Defaults to 0, which equals TYPE_PACKAGE, so an item whose type is never set counts as a
     * package.
     */
    private int itemType;
    public boolean type_stat = false;


    public int getItemType() {
        return itemType;
    }

    public boolean isType_stat() {
        return type_stat;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setType_stat(boolean type_stat) {
        this.type_stat = type_stat;
    }
}
