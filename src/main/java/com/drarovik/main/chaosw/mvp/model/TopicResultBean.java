/*
 * Carries the result of a practice or assessment round, as Api returns it from submit,
 * getEvaluationDetail and getRecordStatistics: a completion summary, header info, the topic items,
 * recommended products and sites. Plain fields are read back unchanged. Numeric scores, however,
 * are stored as strings and parsed to int inside their getters, on every call. A string that
 * Double.valueOf cannot parse is therefore accepted by its setter and only throws
 * NumberFormatException later, when the getter runs.
 */
package com.drarovik.main.chaosw.mvp.model;

import android.text.TextUtils;

import com.drarovik.main.chaosw.topic.SiteBean;
import com.drarovik.main.chaosw.topic.TopicBean;

import java.io.Serializable;
import java.util.List;

public class TopicResultBean implements Serializable {

    private CompleteBean complete;
    private InfoBean info;
    private List<TopicBean> items;
    private List<RecommendBean> recommend;
    private List<SiteBean> site;

    public CompleteBean getComplete() {
        return complete;
    }

    public InfoBean getInfo() {
        return info;
    }

    public List<TopicBean> getItems() {
        return items;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public List<SiteBean> getSite() {
        return site;
    }

    public void setComplete(CompleteBean complete) {
        this.complete = complete;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setItems(List<TopicBean> items) {
        this.items = items;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public void setSite(List<SiteBean> site) {
        this.site = site;
    }

    /**
     * The counts default to 0 when never set. score and u_score keep the raw text, and their two
     * getters treat a missing value differently, one giving 100 and the other 0.
     */
    public static class CompleteBean implements Serializable {

        private int error_num;
        private int item_num;
        private int right_num;
        private String score;
        private int time;
        private String u_score;

        public int getError_num() {
            return error_num;
        }

        public int getItem_num() {
            return item_num;
        }

        public int getRight_num() {
            return right_num;
        }

        // 没有总分或总分为 0 时按 100 分计
        public int getScore() {
            // isEmpty is tested first, so a null score never reaches Double.valueOf. The parsed
            // Double is unboxed for the == 0 test, so "0", "0.0" and "-0" all take this branch.
            if (TextUtils.isEmpty(score) || Double.valueOf(score) == 0) {
                return 100;
            }
            // The string is parsed a second time and cast, which truncates toward zero: "87.9"
            // gives 87, and "0.4" gives 0 rather than 100, because 0.4 passed the zero test above.
            return (int) Double.valueOf(score).doubleValue();
        }

        public int getTime() {
            return time;
        }

        public void setError_num(int error_num) {
            this.error_num = error_num;
        }

        public void setItem_num(int item_num) {
            this.item_num = item_num;
        }

        public void setRight_num(int right_num) {
            this.right_num = right_num;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setU_score(String u_score) {
            this.u_score = u_score;
        }

        /**
         * Null or an empty string maps to 0.
         * Values are truncated, e.g. "59.6" gives 59.
         */
        public int getU_score() {
            // Unlike getScore there is no zero check, so "0" stays 0, and a non-numeric string
            // throws NumberFormatException.
            if (TextUtils.isEmpty(u_score)) {
                return 0;
            }
            return (int) Double.valueOf(u_score).doubleValue();
        }
    }

    public static class InfoBean implements Serializable {
        private int count_num;
        private int down;
        private String max_score;
        private String title;


        public int getCount_num() {
            return count_num;
        }

        public int getDown() {
            return down;
        }

        /**
         * Same conversion as getU_score: null or "" gives 0, otherwise the parsed value is
         * truncated, so "120.5" gives 120 and "-3.7" gives -3.
         */
        public int getMax_score() {
            if (TextUtils.isEmpty(max_score)) {
                return 0;
            } else {
                return (int) Double.valueOf(max_score).doubleValue();
            }
        }

        public String getTitle() {
            return title;
        }

        public void setCount_num(int count_num) {
            this.count_num = count_num;
        }

        public void setDown(int down) {
            this.down = down;
        }

        public void setMax_score(String max_score) {
            this.max_score = max_score;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class RecommendBean implements Serializable {
        private String id;
        private String img;
        private String name;
        private String price;
        /**
         * Typed Object, so the value is kept in whatever form it was set and getRating returns it
         * uncast; callers check its runtime type before use.
         */
        private Object rating;
        private String subject_id;
        private String target_type;
        private String target_type_name;
        private String uuid;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public Object getRating() {
            return rating;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getTarget_type() {
            return target_type;
        }

        public String getTarget_type_name() {
            return target_type_name;
        }

        public String getUuid() {
            return uuid;
        }

        /**
         * Only the exact, case-sensitive string "class" counts as not a package; null, "" and
         * "Class" all return true.
         */
        public boolean isPackage() {
            return !"class".equals(target_type);
        }

        /**
         * Only id gets a non-null default; every other field stays null until its setter runs.
         */
        public RecommendBean() {
            id = "";
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRating(Object rating) {
            this.rating = rating;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public void setTarget_type_name(String target_type_name) {
            this.target_type_name = target_type_name;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
