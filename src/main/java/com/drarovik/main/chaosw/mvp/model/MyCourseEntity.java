/*
 * Holds a product id string and a list of class entries, each carrying only a TCID string.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.util.List;

/**
 * A course directory group; ids are numeric strings.
 */
public class MyCourseEntity {
    private String JG_ProID;
    /**
     * Capitalized field names are kept as they stand.
     */
    private List<ClasssBean> Classs;

    public String getJG_ProID() {
        return JG_ProID;
    }

    public List<ClasssBean> getClasss() {
        return Classs;
    }

    public static class ClasssBean {
        private String TCID;

        public String getTCID() {
            return TCID;
        }
    }
}
