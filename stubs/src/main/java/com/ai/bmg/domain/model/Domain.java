/*
 * Stand-in for BMG's Domain (com.ai.bmg.domain.model), written from this project's callers:
 * a business domain, the owner of domain services.
 */
package com.ai.bmg.domain.model;

import java.util.Date;

public class Domain {
    private String code;
    private String description;
    private String dataStatus;
    private Date createDate;
    private Date doneDate;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getDataStatus() { return dataStatus; }
    public void setDataStatus(String dataStatus) { this.dataStatus = dataStatus; }
    public Date getCreateDate() { return createDate; }
    public void setCreateDate(Date createDate) { this.createDate = createDate; }
    public Date getDoneDate() { return doneDate; }
    public void setDoneDate(Date doneDate) { this.doneDate = doneDate; }
}
