/*
 * Serializable record of one paper: scores, counts, flags and two child lists, one of PatternBean
 * sections and one of TopicBean questions. The constructor creates both lists empty, so a new
 * instance has non-null lists until a setter replaces them. equals rests only on the id string,
 * read through getId so that a flagged id compares as "". Several int fields are exposed as
 * booleans or boxed Integers by their accessors.
 */
package com.drarovik.main.chaosw.mvp.model;

import com.drarovik.main.chaosw.topic.TopicBean;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaperBean implements Serializable{

    private int status;
    private int score;
    private String name;
    private String id;
    /**
     * Gson reads this field from the JSON key item_num instead of the field name num.
     */
    @SerializedName(value = "item_num")
    private int num;
    private String record_id;
    /**
     * Public and without accessors, so code reads and writes it directly. It takes no part in
     * equals.
     */
    public int right_num;
    private int user_score;
    private int user_num;
    private int free;
    private int type;
    private String year;
    private int time;
    private int error_num;
    private String type_name;

    /**
     * Not part of equals, so two papers with the same id compare equal whatever their check state.
     */
    private boolean check;
    private List<PatternBean> type_introduction;
    private List<TopicBean> topics;

    /**
     * Creating the lists here lets getTopics and getType_introduction return an empty list rather
     * than null on a fresh instance.
     */
    public PaperBean() {
        type_introduction = new ArrayList<>();
        topics = new ArrayList<>();
    }


    /**
     * Requires the exact class PaperBean, so a subclass instance never equals a PaperBean. After
     * that only ids are compared, so any two ids that getId turns into "" compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // 传进来的对象非空，同时和调用equals方法的对象所属的类一致
        if (obj != null && obj.getClass() == PaperBean.class) {
            PaperBean tempUser = (PaperBean) obj;
            if (this.getId().equals(tempUser.getId())) {
                return true;
            }
        }
        return false;
    }

    public int getError_num() {
        return error_num;
    }

    /**
     * Converts the stored int to a flag. Only 1 gives true, so 0, 2 or -1 all read as not free.
     */
    public boolean getFree() {
        return free == 1;
    }

    /**
     * Returns "" whenever ObjectUtil.isNullOrEmpty flags the id, which keeps equals from calling
     * equals on a null reference.
     */
    public String getId() {
        return ObjectUtil.isNullOrEmpty(id) ? "" : id;
    }

    public String getName() {
        return name;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getNum() {
        return num;
    }

    public String getRecord_id() {
        return record_id;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public List<TopicBean> getTopics() {
        return topics;
    }

    public int getType() {
        return type;
    }

    public List<PatternBean> getType_introduction() {
        return type_introduction;
    }

    public String getType_name() {
        return type_name;
    }

    public int getUser_num() {
        return user_num;
    }

    /**
     * Boxes the int field, so it never returns null even when no score was set.
     */
    public Integer getUser_score() {
        return user_score;
    }

    public String getYear() {
        return year;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setError_num(int error_num) {
        this.error_num = error_num;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException. Any int is stored as
     * given, and only 1 reads as free through getFree.
     */
    public void setFree(Integer free) {
        this.free = free;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTopics(List<TopicBean> topics) {
        this.topics = topics;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_introduction(List<PatternBean> type_introduction) {
        this.type_introduction = type_introduction;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    /**
     * Unboxes into the int field, so a null argument throws NullPointerException.
     */
    public void setUser_score(Integer user_score) {
        this.user_score = user_score;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Overload of the Integer setNum. A call with a plain int picks this version, while the
     * Integer one unboxes and throws on null.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public static class PatternBean implements Serializable {

        private String description;
        private String title;

        /**
         * Replaces a null description with "" and keeps it, so this getter mutates the bean and
         * later reads and serialisation see the empty string.
         */
        public String getDescription() {
            if (description == null) {
                description = "";
            }
            return description;
        }

        /**
         * Same lazy replacement as getDescription: a null title is stored back as "" on first
         * read.
         */
        public String getTitle() {
            if (title == null) {
                title = "";
            }
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
