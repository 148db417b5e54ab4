/*
 * Serializable per-point tally of items and correct answers, filled by Gson, from which accuracy
 * and mastery text are derived.
 */
package com.drarovik.main.chaosw.topic;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 考点正确率
 */
public class SiteBean implements Serializable {
    public String name;
    public int item_num;
    /**
     * Gson fills this field from the JSON key right_num.
     */
    @SerializedName("right_num")
    public int correct;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getItem_num() {
        return item_num;
    }

    public void setItem_num(int item_num) {
        this.item_num = item_num;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    @Override
    public boolean equals(Object obj) {
        // Two beans are equal when their names match under TextUtils.equals, which includes both
        // names being null. The counts are ignored.
        if (this == obj) {
            return true;
        }

        if (obj == null || SiteBean.class != obj.getClass()) {
            return false;
        }
        SiteBean siteBean = (SiteBean) obj;
        return TextUtils.equals(name, siteBean.name);

    }

    /**
     * 获取正确率
     *
     * @return
     */
    public String getAccuracy() {
        return TopicUtil.getPercent(correct, item_num);
    }

    /**
     * 考点掌握情况
     */
    public String getMasteryDegree() {
        // Multiplying by 1.0 forces floating division: 6 of 10 gives 60.0 and counts as mastered,
        // while integer 6 / 10 would give 0. Zero items yields 0, so an empty point is never
        // mastered.
        double total = item_num == 0 ? 0 : (correct * 1.0 / item_num) * 100;
        return total >= 60 ? "考点掌握情况：已掌握" : "考点掌握情况：未掌握";
    }
}
