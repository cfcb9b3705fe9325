package com.melnovex.waqt_al_salaah.models;

/**
 * One question and answer of the FAQ list, and whether its answer is shown.
 */
public class FaqModel {

    private String question;
    private String answer;
    private boolean expanded;

    public FaqModel(String question, String answer, boolean expanded) {
        this.question = question;
        this.answer = answer;
        this.expanded = expanded;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
