/*
 * Holds a survey's texts, image data and questions, together with the flags the answering user
 * sets; backend values arrive through the setters first. getQuestions creates the list lazily, the
 * has* checks treat null and empty text alike, and the image size counts only when both sides are
 * positive. The image address is built from id alone.
 */
package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A survey of one app (parentId is that app's id) with its questions. termsAccepted and
 * consentGivenByTheUser are the answering user's choices, sent with the answers.
 */
public class Survey {

    long id;
    long parentId;
    String title;
    String description;
    String imagePath;
    int width;
    int height;
    List<Question> questions;
    boolean replied;
    /**
     * Both flags start false, so a survey goes out with the terms unaccepted and no consent unless
     * the user sets them.
     */
    boolean termsAccepted;
    boolean consentGivenByTheUser;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public void setReplied(boolean replied) {
        this.replied = replied;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    public boolean isConsentGivenByTheUser() {
        return consentGivenByTheUser;
    }

    public void setConsentGivenByTheUser(boolean consentGivenByTheUser) {
        this.consentGivenByTheUser = consentGivenByTheUser;
    }

    public boolean hasTitle() {
        return title != null && title.length() > 0;
    }

    public boolean hasDescription() {
        return description != null && description.length() > 0;
    }

    /**
     * Never returns null.
     */
    public List<Question> getQuestions() {
        // The created list is stored, so the same list comes back on every call and questions
        // added to it stay with this survey.
        if (questions == null)
            questions = new ArrayList<>();
        return questions;
    }

    public boolean hasTermsAccepted() {
        return termsAccepted;
    }

    public boolean hasImage() {
        return imagePath != null && imagePath.length() > 0;
    }

    public boolean hasImageDimensions() {
        // A width or height of 0 returns false, so a survey with an image path but no size still
        // fails this check.
        return width > 0 && height > 0;
    }

    /**
     * Built from id only; check hasImage first.
     */
    public String getRemoteUrl() {
        // Survey 7 gets an address ending in /7/, and imagePath plays no part in building it.
        return String.format("%sget-image-encuesta/%d/", "http://admin.appmaker.example/peticiones/", id);
    }
}
