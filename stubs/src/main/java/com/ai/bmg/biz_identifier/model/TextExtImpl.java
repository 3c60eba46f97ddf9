/*
 * Stand-in for BMG's TextExtImpl (com.ai.bmg.biz_identifier.model), written from this project's callers:
 * an implementation that gives the text of a text extension.
 */
package com.ai.bmg.biz_identifier.model;

public class TextExtImpl extends ExtsionImpl {
    private String textContent;

    public String getTextContent() { return textContent; }
    public void setTextContent(String textContent) { this.textContent = textContent; }
}
