package com.drarovik.main.chaosw.db.entity;

/**
 * A user seen before; two beans are equal when their ids are.
 */
public class HistoryUserBean {
    private String id;

    public HistoryUserBean(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // String.valueOf turns a null id into "null", so two null ids are equal and neither method
        // throws.
        return o instanceof HistoryUserBean && String.valueOf(id).equals(String.valueOf(((HistoryUserBean) o).id));
    }

    @Override
    public int hashCode() {
        return String.valueOf(id).hashCode();
    }
}
