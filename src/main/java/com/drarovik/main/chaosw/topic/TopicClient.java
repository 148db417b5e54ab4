/*
 * Keeps the state of one answering session in a process-wide instance: the question list, current
 * index, mode and type, record id, timer and flags. Callers configure it with chained setters that
 * each return the same instance, and other code reads it back through getInstance. clear empties
 * only the question list; every other setting stays until it is set again.
 */
package com.drarovik.main.chaosw.topic;

import com.drarovik.main.chaosw.util.ObjectUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 题库
 */

public class TopicClient implements Serializable {
    //是否连贯作答
    private boolean mContinue;
    //是否是规律作答
    private boolean isRord;
    //实际类型（模考 章节 专项）
    private int mRealType;
    //当前作答模式（练习/考试）
    private int mMode;
    //总分 练习---0 考试---试卷总分
    private int mScore;
    //记录id
    private String mRecordId = "";
    //试题列表
    private List<TopicBean> mTopic = new ArrayList<>();
    //做完的试题列表  模考有第n模块之分  当实际类型是模考时使用
    private List<TopicBean> mBehindTopic = new ArrayList<>();
    //当前试题索引
    private int currentIndex = 0;
    //试卷ID
    private String mSubjectId = "";
    //是否开启计时器 0--关闭 其他---开启
    private long mTimer = 0;
    //栏目名称和ID
    private String mCnID = "";
    private String mCnName = "";
    //章节练习--时候自动下一题
    private boolean isPracticeMode;
    //考试或模考时用，true---显示每道题的结果 false---传给后台再返回结果
    private boolean isOldShowAnswer;
    //考试、模考、专项使用，交互中的数据
    private Map<String, Object> pam;
    //弹序对话页面使用
    private boolean isDialog;
    //课件传值
    private String url;
    //练习/模拟题跳转使用
    private String submit_url;

    //是否从场景背诵跳转使用
    private boolean isLocation;

    /**
     * Public and static, so any code can read or replace the shared instance directly. Static
     * fields are not written by Java serialization, so a deserialized TopicClient is a separate
     * object, not this one.
     */
    public static TopicClient holder;
    
    /**
     * Creates the instance on first use. The second check runs inside a lock on the class, so two
     * threads racing here do not both create one.
     */
    public static TopicClient getInstance() {
        if (holder == null) {
            synchronized (TopicClient.class) {
                if (holder == null)
                    holder = new TopicClient();
            }
        }
        return holder;
    }

    /**
     * Empties the list in place, so any reference obtained from getTopic or passed to setmTopic is
     * emptied too. mBehindTopic, currentIndex, mode and record id keep their values.
     */
    public TopicClient clear() {
        if (null != mTopic)
            mTopic.clear();
        return this;
    }

    public List<TopicBean> getBehindTopic() {
        return mBehindTopic;
    }

    public String getCnID() {
        return mCnID;
    }

    public String getCnName() {
        return mCnName;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getMode() {
        return mMode;
    }

    public Map<String, Object> getPam() {
        return pam;
    }

    public int getRealType() {
        return mRealType;
    }

    public String getRecordId() {
        // An id that ObjectUtil.isNullOrEmpty reports as empty reads as "0".
        return ObjectUtil.isNullOrEmpty(mRecordId) ? "0" : mRecordId;
    }

    public int getScore() {
        return mScore;
    }

    public String getSubjectId() {
        return mSubjectId;
    }

    public String getSubmit_url() {
        return submit_url;
    }

    public Long getTimer() {
        // The long field is boxed into a Long on return.
        return mTimer;
    }

    public List<TopicBean> getTopic() {
        // setmTopic can store null, and this replaces it with a new empty list; getBehindTopic has
        // no such guard and returns null as stored.
        if (mTopic == null)
            mTopic = new ArrayList<>();
        return mTopic;
    }

    public String getUrl() {
        return url;
    }

    public boolean isContinue() {
        return mContinue;
    }

    public boolean isDialog() {
        return isDialog;
    }

    public boolean isLocation() {
        return isLocation;
    }

    public boolean isOldShowAnswer() {
        return isOldShowAnswer;
    }

    public boolean isPracticeMode() {
        return isPracticeMode;
    }

    public boolean isRord() {
        return isRord;
    }

    /**
     * Defaults to 0 until setIsUnified is called, and its getter returns the int as stored.
     */
    private int isUnified;

    public int isUnified() {
        return isUnified;
    }

    public TopicClient setBehindTopic(List<TopicBean> behindTopic) {
        this.mBehindTopic = behindTopic;
        return this;
    }

    public TopicClient setCnID(String cnID) {
        this.mCnID = cnID;
        return this;
    }

    public TopicClient setCnName(String cnName) {
        this.mCnName = cnName;
        return this;
    }

    public TopicClient setContinue(boolean aContinue) {
        mContinue = aContinue;
        return this;
    }

    public TopicClient setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    public TopicClient setDialog(boolean dialog) {
        this.isDialog = dialog;
        return this;
    }

    public TopicClient setIsUnified(int isUnified) {
        this.isUnified = isUnified;
        return this;
    }

    public TopicClient setLocation(boolean location) {
        isLocation = location;
        return this;
    }

    public TopicClient setMode(int mode) {
        mMode = mode;
        return this;
    }

    public TopicClient setOldShowAnswer(boolean oldShowAnswer) {
        isOldShowAnswer = oldShowAnswer;
        return this;
    }

    public TopicClient setPam(Map<String, Object> pam) {
        this.pam = pam;
        return this;
    }

    public TopicClient setPracticeMode(boolean practiceMode) {
        isPracticeMode = practiceMode;
        return this;
    }

    public TopicClient setRealType(int realType) {
        mRealType = realType;
        return this;
    }

    public TopicClient setRecordId(String recordId) {
        this.mRecordId = recordId;
        return this;
    }

    public TopicClient setRord(boolean rord) {
        isRord = rord;
        return this;
    }

    public TopicClient setScore(int score) {
        this.mScore = score;
        return this;
    }

    public TopicClient setSubjectId(String subjectId) {
        this.mSubjectId = subjectId;
        return this;
    }

    public TopicClient setSubmit_url(String submit_url) {
        this.submit_url = submit_url;
        return this;
    }

    public TopicClient setTimer(long timer) {
        // Values under 10000 become 0, which the field comment treats as timer off: 9999 or any
        // negative value stores 0, while 10000 stores 10000.
        this.mTimer = timer < 10000 ? 0 : timer;
        return this;
    }

    public TopicClient setUrl(String url) {
        this.url = url;
        return this;
    }

    public TopicClient setmTopic(List<TopicBean> topic) {
        // Stores the caller's list itself rather than a copy, so later changes through either
        // reference are shared.
        mTopic = topic;
        return this;
    }
}
