/*
 * Mutable two-field option bean; both fields are null until set and appear as the properties text
 * and value.
 */
package com.ai.aif.comframe.console.helper;

/**
 * 下拉选择项 {text, value}
 */
public class SelectModel {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
