/*
 * Holds one entry of the list that Api.getErrorTypes returns: a name, an int type and an int error
 * count, where the ints default to 0 and name stays null until set.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;

public class WrongRecordBean implements Serializable {

    private int error_count;
    private String name;
    private int type;

    public int getError_count() {
        return error_count;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setError_count(int error_count) {
        this.error_count = error_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
