/*
 * Stand-in for BMG's ability model (com.ai.bmg.ability.model.Ability), written from this project's callers:
 * a plain bean sent to and read from the BMG server as JSON. Source and Status travel as their codes.
 */
package com.ai.bmg.ability.model;

import java.util.Date;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public class Ability {
    /** Where an ability comes from, by its code; Vob is the one this program names. Any code read back is kept. */
    public static final class Source {
        public static final Source Vob = new Source("vob");

        private final String code;

        private Source(String code) {
            this.code = code;
        }

        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        public static Source of(String code) {
            return new Source(code);
        }

        @JsonValue
        public String getCode() {
            return code;
        }
    }

    /** Status codes as the BMG server keeps them: "1" is online (上线); any other code read back is kept. */
    public static final class Status {
        public static final Status Active = new Status("1");

        private final String code;

        private Status(String code) {
            this.code = code;
        }

        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        public static Status of(String code) {
            return new Status(code);
        }

        @JsonValue
        public String getCode() {
            return code;
        }
    }

    private Long abilityId;
    private String code;
    private String name;
    private String description;
    private Source source;
    private Status status;
    private String version;
    private String dataStatus;
    private String opId;
    private Date createDate;
    private Date doneDate;

    public Long getAbilityId() { return abilityId; }
    public void setAbilityId(Long abilityId) { this.abilityId = abilityId; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Source getSource() { return source; }
    public void setSource(Source source) { this.source = source; }
    public Status getStatus() { return status; }
    public void setStatus(Status status) { this.status = status; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getDataStatus() { return dataStatus; }
    public void setDataStatus(String dataStatus) { this.dataStatus = dataStatus; }
    public String getOpId() { return opId; }
    public void setOpId(String opId) { this.opId = opId; }
    public Date getCreateDate() { return createDate; }
    public void setCreateDate(Date createDate) { this.createDate = createDate; }
    public Date getDoneDate() { return doneDate; }
    public void setDoneDate(Date doneDate) { this.doneDate = doneDate; }

    @Override
    public String toString() {
        return "Ability[" + abilityId + ", " + code + ", " + name + "]";
    }
}
