/*
 * Serializable result record: counters, identifiers and status are ints, while score and
 * create_time are Strings. Most accessors pass values through. getScore normalises the stored
 * score text to a decimal string, and isComplete and is_paper turn int codes into flags.
 */
package com.drarovik.main.chaosw.mvp.model;

import android.text.TextUtils;

import java.io.Serializable;

public class TopicRecordBean implements Serializable {

    private int id;
    private String name;
    private int type;
    private boolean is_check;
    private int subject_id;
    private int record_id;
    /**
     * Kept as a String although setScore takes an int; getScore is the only reader and reformats
     * it.
     */
    private String score;
    private int done_num;
    private int item_num;
    private int status;
    private String create_time;
    private int right_num;

    public String getCreate_time() {
        return create_time;
    }

    public int getDone_num() {
        return done_num;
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

    /**
     * Parses the text with Double.valueOf and prints it back, so "85" becomes "85.0" and "7.50"
     * becomes "7.5". Surrounding spaces are trimmed by the parse. Null, empty or unparsable text
     * gives "0".
     */
    public String getScore() {
        if (TextUtils.isEmpty(score)) {
            return "0";
        }
        try {
            return String.valueOf(Double.valueOf(score));
        } catch (Exception ex) {
            return "0";
        }
    }

    public int getSubject_id() {
        return subject_id;
    }

    public int getType() {
        return type;
    }

    /**
     * Only status 1 counts as complete.
     */
    public boolean isComplete() {
        return status == 1;
    }

    public boolean is_check() {
        return is_check;
    }

    /**
     * Any non-zero type counts as a paper, including negative values; only 0 does not.
     */
    public boolean is_paper() {
        return type != 0;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDone_num(int done_num) {
        this.done_num = done_num;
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

    /**
     * Stores the int as text, so setScore(90) makes getScore return "90.0".
     */
    public void setScore(int score) {
        this.score = String.valueOf(score);
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The lower-case c breaks the usual setter naming. It writes is_check, which is read back
     * through is_check().
     */
    public void setcheck(boolean check) {
        is_check = check;
    }

}
