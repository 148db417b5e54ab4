/*
 * Combines a learner's course records and tiku records in one object: course holds ClassRecord
 * items and tiku holds TikuBean items. Both lists are returned exactly as set, so either can be
 * null. TikuBean adds one derived check, isPaper, on top of plain field accessors.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.util.List;

public class Learning {
    private List<ClassRecord> course;
    private List<TikuBean> tiku;

    public List<ClassRecord> getCourse() {
        return course;
    }

    public List<TikuBean> getTiku() {
        return tiku;
    }

    public void setCourse(List<ClassRecord> course) {
        this.course = course;
    }

    public void setTiku(List<TikuBean> tiku) {
        this.tiku = tiku;
    }

    /**
     * One tiku entry: item_num and right_num counts, a score String, its record and subject ids,
     * its type and the source name it came from.
     */
    public static class TikuBean {
        private String create_time;
        private int id;
        /**
         * item_num and right_num are stored separately; nothing here checks right_num against
         * item_num or derives a rate from them.
         */
        private int item_num;
        private String name;
        private int record_id;
        private int right_num;
        private String score;
        private String source_name;
        private int subject_id;
        private int type;

        public String getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public int getItem_num() {
            return item_num;
        }

        public String getName() {
            return name;
        }

        public int getRecord_id() {
            return record_id;
        }

        public int getRight_num() {
            return right_num;
        }

        public String getScore() {
            return score;
        }

        public String getSource_name() {
            return source_name;
        }

        /**
         * The constant comes first in equals, so a null source_name gives false instead of
         * throwing. The match is exact and case-sensitive, so "Paper" returns false.
         */
        public boolean isPaper(){
           return "paper".equals(source_name);
        }

        public int getSubject_id() {
            return subject_id;
        }

        public int getType() {
            return type;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItem_num(int item_num) {
            this.item_num = item_num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public void setRight_num(int right_num) {
            this.right_num = right_num;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
