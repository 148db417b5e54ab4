/*
 * Holds one question with its options, the user's answer and the scoring state, and turns it into
 * JSON for sending back. Getters fill in defaults for empty values: "0" for difficulty, "1" for
 * unit score and "0.0" for user score. The HTML fields pass through TextViewUtil on every read, so
 * what is read can differ from what was set. There are two answer/score pairs: the u_ fields are
 * returned raw, while the user_ fields and is_correct feed the three toJson variants.
 */
package com.drarovik.main.chaosw.topic;

import android.text.TextUtils;

import com.drarovik.main.chaosw.net.HttpClient;
import com.drarovik.main.chaosw.util.TextViewUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicBean implements Serializable {
    private String id;
    private int pid;
    private String time;
    private int type;
    private int stru_id;
    private String subject_Id;
    private String score = "";//分数
    private String min = "";//难度
    private String content = "";//内容
    private String type_name = "";//试题的题型名称
    private String answer = "";//答案
    private String analysis = "";//解析
    private String share_stem = "";
    /**
     * Starts non-null, but setOptions can store null; getOptions replaces a null list with an
     * empty one.
     */
    private List<TopicOption> options = new ArrayList<>();
    private String u_answer = "";//用户答案
    private String u_score = "";//用户分数
    private int u_correct;//用户是否答对
    private boolean favorite;//是否做过标记
    private String knowledge_name = "";//知识点
    private int paper_id;
    private String paper_name;
    private String record_id;
    private String paper_score;
    private int error_id;
    /**
     * Public and without a getter; toJson3 reads it directly as know_id.
     */
    public int knowledge_id;
    public int paper_type;
    public int paper_time;

    /**
     * Separate from u_answer and u_score, and these are the values every toJson method writes.
     */
    private String user_answer = "";//用户答案
    private String user_score = "";//用户分数
    private boolean is_correct = false;//作答后的对错
    private boolean is_show_Analysis = false;//是否查看解析
    private boolean is_readHis = false;//是否是历史记录

    public String getAnalysis() {
        // The stored text is left unchanged and TextViewUtil.outHtml is applied on each read, so
        // setAnalysis followed by getAnalysis need not return the same string.
        return TextViewUtil.outHtml(analysis);
    }

    public String getAnswer() {
        return TextViewUtil.outHtml(answer);
    }

    public String getContent() {
        return TextViewUtil.outHtml(content);
    }

    public int getError_id() {
        return error_id;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public String getId() {
        return id;
    }

    public String getKnowledge_name() {
        // Null becomes "", so callers can concatenate or compare without a null check; an empty
        // string is returned as is.
        return knowledge_name == null ? "" : knowledge_name;
    }

    public String getMin() {
        // TextUtils.isEmpty is true for both null and "", so either reads as "0".
        return TextUtils.isEmpty(min) ? "0" : min;
    }

    public List<TopicOption> getOptions() {
        if (options == null)
            options = new ArrayList<>();
        return options;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public int getPaper_score() {
        // Parses the value as a double and truncates toward zero: "87.5" gives 87, "-2.5" gives -2
        // and null gives 0. An empty or non-numeric string throws NumberFormatException instead of
        // defaulting.
        return paper_score == null ? 0 : (int) Double.valueOf(paper_score).doubleValue();
    }

    public int getPid() {
        return pid;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getScore() {
        // Null or empty reads as "1", which toJson3 then sends as unit_score.
        return TextUtils.isEmpty(score) ? "1" : score;
    }

    public String getShare_stem() {
        return TextViewUtil.outHtml(share_stem);
    }

    public int getStru_id() {
        return stru_id;
    }

    public String getSubject_Id() {
        return subject_Id;
    }

    public String getTextContent() {
        // Reads the same content field as getContent, but through TextViewUtil.outText instead of
        // outHtml.
        return TextViewUtil.outText(content);
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getU_answer() {
        return u_answer;
    }

    public int getU_correct() {
        return u_correct;
    }

    public String getU_score() {
        return u_score;
    }

    public String getUser_answer() {
        // Null becomes "", so Gson in the toJson methods writes "" rather than null.
        return TextUtils.isEmpty(user_answer) ? "" : user_answer;
    }

    public String getUser_score() {
        // Null or empty reads as "0.0", which is the value toJson2 and toJson3 send when no score
        // was set.
        return TextUtils.isEmpty(user_score) ? "0.0" : user_score;
    }

    public boolean isCorrect() {
        return is_correct;
    }

    public boolean is_readHis() {
        return is_readHis;
    }

    public boolean is_show_Analysis() {
        return is_show_Analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCorrect(boolean correct) {
        is_correct = correct;
    }

    public void setError_id(int error_id) {
        this.error_id = error_id;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_readHis(boolean is_readHis) {
        this.is_readHis = is_readHis;
    }

    public void setIs_show_Analysis(boolean is_show_Analysis) {
        this.is_show_Analysis = is_show_Analysis;
    }

    public void setKnowledge_name(String knowledge_name) {
        this.knowledge_name = knowledge_name;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setOptions(List<TopicOption> options) {
        this.options = options;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public void setPaper_score(String paper_score) {
        this.paper_score = paper_score;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShare_stem(String share_stem) {
        this.share_stem = share_stem;
    }

    public void setStru_id(int stru_id) {
        this.stru_id = stru_id;
    }

    public void setSubject_Id(String subject_Id) {
        this.subject_Id = subject_Id;

    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setU_answer(String u_answer) {
        this.u_answer = u_answer;
    }

    public void setU_correct(int u_correct) {
        this.u_correct = u_correct;
    }

    public void setU_score(String u_score) {
        this.u_score = u_score;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }

    /**
     * Hand-built JSON. Every value, numbers and the 0/1 correct flag included, is written as a
     * quoted string. Gson quotes and escapes the user's answer; the other values are inserted as is.
     * A null id becomes the text null inside quotes.
     */
    public String toJson1() {
        // Example: user answer A, correct true, pid 3, id "12" and type 1 give
        // {"answer":"A","correct":"1","pid":"3","item_id":"12","type":"1"}.
        return "{" +
                "\"answer\"" + ":" + HttpClient.mGson.toJson(getUser_answer()) + "," +//用户答案
                "\"correct\"" + ":" + "\"" + (isCorrect() ? 1 : 0) + "\"" + "," +//用户是否答对
                "\"pid\"" + ":" + "\"" + getPid() + "\"" + "," +
                "\"item_id\"" + ":" + "\"" + getId() + "\"" + "," +//试题ID
                "\"type\"" + ":" + "\"" + getType() + "\"" +//试题类型
                "}";
    }

    /**
     * Same form as toJson1 with the user's score and stru_id added; with user_score unset, score
     * is written as "0.0".
     */
    public String toJson2() {
        return "{" +
                "\"answer\"" + ":" + HttpClient.mGson.toJson(getUser_answer()) + "," +//用户答案
                "\"correct\"" + ":" + "\"" + (isCorrect() ? 1 : 0) + "\"" + "," +//用户是否答对
                "\"score\"" + ":" + "\"" + getUser_score() + "\"" + "," +//本题得分
                "\"pid\"" + ":" + "\"" + getPid() + "\"" + "," +
                "\"item_id\"" + ":" + "\"" + getId() + "\"" + "," +//试题ID
                "\"stru_id\"" + ":" + "\"" + getStru_id() + "\"" + "," +//试题结构ID
                "\"type\"" + ":" + "\"" + getType() + "\"" +//试题类型
                "}";
    }

    /**
     * Unlike the other two, this drops pid and adds know_id from the public knowledge_id field and
     * unit_score from getScore. An unset score therefore sends "1", and an unset knowledge_id
     * sends "0".
     */
    public String toJson3() {
        return "{" +
                "\"answer\"" + ":" + HttpClient.mGson.toJson(getUser_answer()) + "," +//用户答案
                "\"correct\"" + ":" + "\"" + (isCorrect() ? 1 : 0) + "\"" + "," +//用户是否答对
                "\"score\"" + ":" + "\"" + getUser_score() + "\"" + "," +//本题得分
                "\"item_id\"" + ":" + "\"" + getId() + "\"" + "," +//试题ID
                "\"type\"" + ":" + "\"" + getType() + "\"" + "," +//试题类型
                "\"know_id\"" + ":" + "\"" + knowledge_id + "\"" + "," +//知识点ID

                "\"unit_score\"" + ":" + "\"" + getScore() + "\"" + "," +//单题分数
                "\"stru_id\"" + ":" + "\"" + getStru_id() + "\"" +//试题题型ID
                "}";
    }

}
