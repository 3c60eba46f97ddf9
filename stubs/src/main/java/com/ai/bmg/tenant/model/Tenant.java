/*
 * Stand-in for BMG's tenant model (com.ai.bmg.tenant.model.Tenant), written from this project's callers:
 * a plain JSON bean of a BP tenant (table BP_TENANT).
 */
package com.ai.bmg.tenant.model;

import java.util.Date;

public class Tenant {
    private Long tenantId;
    private String code;
    private String name;
    private String description;
    private String dataStatus;
    private Long orgId;
    private String opId;
    private Date createDate;
    private Date doneDate;

    public Long getTenantId() { return tenantId; }
    public void setTenantId(Long tenantId) { this.tenantId = tenantId; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getDataStatus() { return dataStatus; }
    public void setDataStatus(String dataStatus) { this.dataStatus = dataStatus; }
    public Long getOrgId() { return orgId; }
    public void setOrgId(Long orgId) { this.orgId = orgId; }
    public String getOpId() { return opId; }
    public void setOpId(String opId) { this.opId = opId; }
    public Date getCreateDate() { return createDate; }
    public void setCreateDate(Date createDate) { this.createDate = createDate; }
    public Date getDoneDate() { return doneDate; }
    public void setDoneDate(Date doneDate) { this.doneDate = doneDate; }
}
