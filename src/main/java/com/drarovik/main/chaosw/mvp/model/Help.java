/*
 * Carries one question text, with a getter and no setter.
 */
package com.drarovik.main.chaosw.mvp.model;

public class Help {
    private String question;

    public String getQuestion() {
        return question;
    }
}
