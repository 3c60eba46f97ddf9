/*
 * Stand-in for BMG's TextExtension (com.ai.bmg.domain.model), written from this project's callers:
 * an extension point whose implementations give a text; it has a default text.
 */
package com.ai.bmg.domain.model;

public class TextExtension extends Extension {
    private String defaultText;

    public String getDefaultText() { return defaultText; }
    public void setDefaultText(String defaultText) { this.defaultText = defaultText; }
}
