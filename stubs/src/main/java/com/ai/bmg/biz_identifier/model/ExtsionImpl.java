/*
 * Stand-in for BMG's extension implementation model (com.ai.bmg.biz_identifier.model.ExtsionImpl), written from
 * this project's callers: the abstract base of the four kinds of implementation; its JSON carries the kind's
 * simple class name as "implType", so that a read gives back the subclass.
 */
package com.ai.bmg.biz_identifier.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "implType")
@JsonSubTypes({@JsonSubTypes.Type(EnumExtImpl.class), @JsonSubTypes.Type(TextExtImpl.class),
        @JsonSubTypes.Type(ScriptExtImpl.class), @JsonSubTypes.Type(ClassExtImpl.class)})
public abstract class ExtsionImpl {
    private Long extensionId;
    private String implDesc;

    public Long getExtensionId() { return extensionId; }
    public void setExtensionId(Long extensionId) { this.extensionId = extensionId; }
    public String getImplDesc() { return implDesc; }
    public void setImplDesc(String implDesc) { this.implDesc = implDesc; }
}
