/*
 * Holds a question's kind and wording, and the user's answer in one of three slots chosen by type.
 * setValue also raises hasNumericValue, and getText and getOptions never return null, so an answer
 * can be read without null checks whatever the type.
 */
package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A survey question. A text question is answered with text, a numeric one with value and a
 * choice one with option, the chosen entry of options.
 */
public class Question {

    /**
     * A type outside 1 to 3, including the default 0, makes all three isType checks false.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_NUMERIC = 2;
    public static final int TYPE_CHOICE = 3;

    long id;
    int type;
    String title;
    String text;
    int value;
    boolean hasNumericValue;
    /**
     * Defaults to 0 and is not checked against the size of options.
     */
    int option;
    List<String> options;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public boolean hasTitle() {
        return title != null && title.length() > 0;
    }

    /**
     * Never null, since the answers go out as form fields.
     */
    public String getText() {
        return text != null ? text : "";
    }

    public void setValue(int value) {
        this.value = value;
        // This is the only place the flag becomes true, and it is never cleared, so a later
        // setValue(0) still counts as answered.
        this.hasNumericValue = true;
    }

    /**
     * True once a value has been set, so an answered 0 still counts.
     */
    public boolean hasNumericValue() {
        return hasNumericValue;
    }

    /**
     * Never returns null.
     */
    public List<String> getOptions() {
        if (options == null)
            options = new ArrayList<>();
        return options;
    }

    public boolean isTypeText() {
        return type == TYPE_TEXT;
    }

    public boolean isTypeNumeric() {
        return type == TYPE_NUMERIC;
    }

    public boolean isTypeChoice() {
        return type == TYPE_CHOICE;
    }
}
