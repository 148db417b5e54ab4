package com.drarovik.main.chaosw.mvp.model;

import java.util.List;

/**
 * A subject with the knowledge points that can be picked for a phase assessment.
 */
public class EvaluationSectionBean {
    private int subject_id;
    private String title;
    /**
     * Each point carries its own selection flag, so a reload gives fresh objects with nothing
     * selected.
     */
    private List<KnowledgeBean> knowledge;

    public int getSubject_id() {
        return subject_id;
    }

    public String getTitle() {
        return title;
    }

    public List<KnowledgeBean> getKnowledge() {
        return knowledge;
    }

    public static class KnowledgeBean {
        private int id;
        private String title;
        /**
         * Not a response key; the UI selection flag.
         */
        private boolean isCheck;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * The only setter; everything else stays as received.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
