/*
 * Holds one page of questions as page_total plus a list. Each question nests its lesson name,
 * image paths and answers in small nested types, all of them Serializable.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of questions asked about lessons, each with its images and answers.
 */
public class MyAskanswer {
    /**
     * An int count that travels with each page, separate from the size of list.
     */
    private int page_total;
    private List<ListBean> list;

    public int getPage_total() {
        return page_total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable because a question is passed whole to its detail screen.
     */
    public static class ListBean implements Serializable {
        private String content;
        private String create_time;
        private LessonBean lesson;
        private List<ImagesBean> images;
        private List<AnswersBean> answers;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public LessonBean getLesson() {
            return lesson;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<AnswersBean> getAnswers() {
            return answers;
        }

        /**
         * Serializing a ListBean also writes its lesson, images and answers. Every nested type
         * must be Serializable, or writing the question fails with NotSerializableException.
         */
        public static class LessonBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Holds only a path string. Each image of a question is one entry.
         */
        public static class ImagesBean implements Serializable {
            private String path;

            public String getPath() {
                return path;
            }
        }

        /**
         * Answers keep their own create_time string, separate from the question's.
         */
        public static class AnswersBean implements Serializable {
            private String sub_content;
            private String create_time;

            public String getSub_content() {
                return sub_content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
