/*
 * Stand-in for BMG's EnumExtImpl (com.ai.bmg.biz_identifier.model), written from this project's callers:
 * an implementation that picks one value code of an enum extension.
 */
package com.ai.bmg.biz_identifier.model;

public class EnumExtImpl extends ExtsionImpl {
    private String enumCode;

    public String getEnumCode() { return enumCode; }
    public void setEnumCode(String enumCode) { this.enumCode = enumCode; }
}
