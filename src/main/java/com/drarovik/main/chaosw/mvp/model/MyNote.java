package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's lesson notes.
 */
public class MyNote {
    private int page_total;
    private List<ListBean> list;

    public int getPage_total() {
        return page_total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable because a note is passed whole to the edit screen.
     */
    public static class ListBean implements Serializable {
        /**
         * Not a response key; the UI selection flag.
         */
        public boolean isCheck;
        private int id;
        private int lesson_id;
        private String content;
        /**
         * Seconds into the lesson where the note was taken.
         */
        private int duration;
        private String create_time;
        /**
         * Kept apart from create_time, so an edited note shows both.
         */
        private String update_time;
        private LessonBean lesson;

        public int getId() {
            return id;
        }

        public int getLesson_id() {
            return lesson_id;
        }

        public String getContent() {
            return content;
        }

        public int getDuration() {
            return duration;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public LessonBean getLesson() {
            return lesson;
        }

        /**
         * Must stay Serializable with ListBean, or passing a note fails.
         */
        public static class LessonBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
