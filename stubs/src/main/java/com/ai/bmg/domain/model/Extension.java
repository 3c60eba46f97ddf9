/*
 * Stand-in for BMG's extension model (com.ai.bmg.domain.model.Extension), written from this project's callers:
 * an extension point of a domain service. Its JSON carries the kind's simple class name as "extensionType";
 * an enum or text extension is read back as EnumExtension or TextExtension, any other kind as Extension.
 */
package com.ai.bmg.domain.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "extensionType", defaultImpl = Extension.class)
@JsonSubTypes({@JsonSubTypes.Type(EnumExtension.class), @JsonSubTypes.Type(TextExtension.class)})
public class Extension {
    private Long extensionId;
    private String code;

    public Long getExtensionId() { return extensionId; }
    public void setExtensionId(Long extensionId) { this.extensionId = extensionId; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
