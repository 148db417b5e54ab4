/*
 * Holds a user's chosen exam as three public strings. equals and hashCode look only at user_id, so
 * two beans for one user with different exams count as equal and take a single slot in a set or as
 * a map key.
 */
package com.drarovik.main.chaosw.mvp.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 用户选择的考试信息
 */
public class UserExamInfoBean implements Serializable {

    public String user_id = "";
    public String exam_id = "";
    public String exam_name = "";

    public UserExamInfoBean(String userId, String examId, String examName) {
        this.user_id = userId;
        this.exam_id = examId;
        this.exam_name = examName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof makes any subclass instance unequal to
        // this class.
        if (o == null || UserExamInfoBean.class != o.getClass()) {
            return false;
        }

        UserExamInfoBean bean = (UserExamInfoBean) o;
        return TextUtils.equals(user_id, bean.user_id);
    }

    @Override
    public int hashCode() {
        return user_id.hashCode();
    }
}
