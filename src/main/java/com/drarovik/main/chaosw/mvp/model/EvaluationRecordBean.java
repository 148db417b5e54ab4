/*
 * Describes one evaluation record of a paper: its id, paper id and type, name, creation time,
 * error count, score and right rate. Accessors only copy fields; no value is derived from another.
 */
package com.drarovik.main.chaosw.mvp.model;

public class EvaluationRecordBean {
    private String create_time;
    private int error_num;
    private int id;
    private String name;
    private int paper_id;
    private int paper_type;
    /**
     * right_rate and score are Strings kept as given, so sorting or averaging them needs a parse
     * first; error_num is an int that is not checked against either.
     */
    private String right_rate;
    private String score;

    public String getCreate_time() {
        return create_time;
    }

    public int getError_num() {
        return error_num;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public int getPaper_type() {
        return paper_type;
    }

    public String getRight_rate() {
        return right_rate;
    }

    public String getScore() {
        return score;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setError_num(int error_num) {
        this.error_num = error_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }

    public void setRight_rate(String right_rate) {
        this.right_rate = right_rate;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
