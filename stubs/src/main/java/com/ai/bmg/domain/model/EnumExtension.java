/*
 * Stand-in for BMG's EnumExtension (com.ai.bmg.domain.model), written from this project's callers:
 * an extension point whose implementations pick one of its values; one value is the default.
 */
package com.ai.bmg.domain.model;

import java.util.List;

public class EnumExtension extends Extension {
    private List<EnumValue> enumValueList;

    public List<EnumValue> getEnumValueList() { return enumValueList; }
    public void setEnumValueList(List<EnumValue> enumValueList) { this.enumValueList = enumValueList; }
}
