/*
 * Stand-in for BMG's ScriptExtImpl (com.ai.bmg.biz_identifier.model), written from this project's callers:
 * an implementation given as a script.
 */
package com.ai.bmg.biz_identifier.model;

public class ScriptExtImpl extends ExtsionImpl {
    private String scriptContent;

    public String getScriptContent() { return scriptContent; }
    public void setScriptContent(String scriptContent) { this.scriptContent = scriptContent; }
}
