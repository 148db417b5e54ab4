/*
 * Flat record of one owned course: id, name, image, a progress rate string, a lesson id, name and
 * duration, a live flag and an optional nested agreement, all read through getters.
 */
package com.drarovik.main.chaosw.mvp.model;

/**
 * A class or package the user owns; type is "class" or "package".
 */
public class MyCourse {
    private int id;
    private String name;
    private String img;
    private String type;
    private String deadline;
    /**
     * Kept as a string, so it is shown or parsed as given.
     */
    private String rate;
    /**
     * An int here, unlike the string lesson_id in MyPackageCourses.ClassListBean.
     */
    private int lesson_id;
    private String lesson_name;
    private int duration;
    private boolean liveStatus;
    /**
     * Null when the reply has no agreement, so check it before reading its states.
     */
    private AgreementBean agreement;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getRate() {
        return rate;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isLiveStatus() {
        return liveStatus;
    }

    public AgreementBean getAgreement() {
        return agreement;
    }

    /**
     * Same states as MyAgreement.ListBean.
     */
    public static class AgreementBean {
        /**
         * An agreement log id, separate from the course id above.
         */
        private int agreement_log_id;
        private String title;
        private int is_sign;
        private int is_relearn_qualification;
        private int is_relearn;

        public int getAgreement_log_id() {
            return agreement_log_id;
        }

        public String getTitle() {
            return title;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public int getIs_relearn_qualification() {
            return is_relearn_qualification;
        }

        public int getIs_relearn() {
            return is_relearn;
        }
    }
}
