/*
 * Stand-in for BMG's EnumValue (com.ai.bmg.domain.model), written from this project's callers:
 * a value of an enum extension; isDefault is 1 for the default value.
 */
package com.ai.bmg.domain.model;

public class EnumValue {
    private String code;
    private int isDefault;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public int getIsDefault() { return isDefault; }
    public void setIsDefault(int isDefault) { this.isDefault = isDefault; }
}
