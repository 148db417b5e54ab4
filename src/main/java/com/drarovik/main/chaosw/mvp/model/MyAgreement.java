/*
 * Wraps a list of agreement entries. Each entry has an id, image, title, deadline and three int
 * status codes, all read through getters.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.util.List;

public class MyAgreement {
    /**
     * Null until the object is filled. getList returns this field itself, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * is_sign 1 is signed; is_relearn 0 to 3 are none, under review, approved and rejected.
     */
    public static class ListBean {
        private int id;
        private String img;
        private String title;
        private String deadline;
        /**
         * An int code, not a boolean, so compare it with 1 as the ListBean doc states.
         */
        private int is_sign;
        private int is_relearn_qualification;
        private int is_relearn;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getDeadline() {
            return deadline;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public int getIs_relearn_qualification() {
            return is_relearn_qualification;
        }

        public int getIs_relearn() {
            return is_relearn;
        }
    }
}
