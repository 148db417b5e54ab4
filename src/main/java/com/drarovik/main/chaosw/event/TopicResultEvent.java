package com.drarovik.main.chaosw.event;

import com.drarovik.main.chaosw.mvp.model.TopicResultBean;
import com.drarovik.main.chaosw.topic.SiteBean;

import java.io.Serializable;
import java.util.List;

/**
 * The result of a finished set of questions, shown by TopicResultActivity. Serializable because
 * that screen keeps it in its saved state. Setters return this so they can be chained.
 */
public class TopicResultEvent implements Serializable {
    public boolean is_paper;
    /**
     * Seconds used; 0 or less means untimed.
     */
    public int user_time;
    /**
     * Answered questions, and the wrong ones among them.
     */
    private int total;
    private int error;
    private int score;
    private double user_score;
    private int status;
    /**
     * The submit request body.
     */
    private String data;
    /**
     * info, courses and the list elements must also be Serializable, or saving this event in the
     * screen state fails.
     */
    private TopicResultBean.InfoBean info;
    private List<TopicResultBean.RecommendBean> courses;
    private List<SiteBean> siteBeans;

    public TopicResultEvent setIs_paper(boolean is_paper) {
        this.is_paper = is_paper;
        return this;
    }

    public int getUser_time() {
        return user_time;
    }

    /**
     * Takes a long but stores an int. A value above Integer.MAX_VALUE wraps, possibly to a
     * negative, which reads as untimed.
     */
    public TopicResultEvent setUser_time(long user_time) {
        this.user_time = (int) user_time;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public TopicResultEvent setTotal(int total) {
        this.total = total;
        return this;
    }

    public int getError() {
        return error;
    }

    public TopicResultEvent setError(int error) {
        this.error = error;
        return this;
    }

    /**
     * Derived, not stored. For example, total 20 and error 3 give 17.
     */
    public int getCorrect() {
        return total - error;
    }

    public int getScore() {
        return score;
    }

    public TopicResultEvent setScore(int score) {
        this.score = score;
        return this;
    }

    public double getUser_score() {
        return user_score;
    }

    public TopicResultEvent setUser_score(double user_score) {
        this.user_score = user_score;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public TopicResultEvent setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getData() {
        return data;
    }

    public TopicResultEvent setData(String data) {
        this.data = data;
        return this;
    }

    /**
     * False when no ranking info was set; the three ranking getters then return 0.
     */
    public boolean isHasInfo() {
        return info != null;
    }

    public TopicResultEvent setInfo(TopicResultBean.InfoBean info) {
        this.info = info;
        return this;
    }

    /**
     * The ranking figures come from info: the best score, the user's place and the number ranked.
     */
    public int getTop_score() {
        return info == null ? 0 : info.getMax_score();
    }

    public int getMy_ranking() {
        return info == null ? 0 : info.getDown();
    }

    public int getTotal_ranking() {
        return info == null ? 0 : info.getCount_num();
    }

    public List<TopicResultBean.RecommendBean> getCourses() {
        return courses;
    }

    public TopicResultEvent setCourses(List<TopicResultBean.RecommendBean> courses) {
        this.courses = courses;
        return this;
    }

    public List<SiteBean> getSiteBeans() {
        return siteBeans;
    }

    public TopicResultEvent setSiteBeans(List<SiteBean> siteBeans) {
        this.siteBeans = siteBeans;
        return this;
    }
}
