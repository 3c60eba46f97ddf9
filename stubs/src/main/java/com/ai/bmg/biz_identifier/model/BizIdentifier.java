/*
 * Stand-in for BMG's biz identifier model (com.ai.bmg.biz_identifier.model.BizIdentifier), written from this
 * project's callers: a tenant's application (业务标识) of an ability, with its extension implementations.
 */
package com.ai.bmg.biz_identifier.model;

import java.util.Date;
import java.util.List;

public class BizIdentifier {
    private String code;
    private String name;
    private String description;
    private Long tenantId;
    private Long bizAbilityId;
    private String dataStatus;
    private Date createDate;
    private Date doneDate;
    private List<ExtsionImpl> extsionImplList;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Long getTenantId() { return tenantId; }
    public void setTenantId(Long tenantId) { this.tenantId = tenantId; }
    public Long getBizAbilityId() { return bizAbilityId; }
    public void setBizAbilityId(Long bizAbilityId) { this.bizAbilityId = bizAbilityId; }
    public String getDataStatus() { return dataStatus; }
    public void setDataStatus(String dataStatus) { this.dataStatus = dataStatus; }
    public Date getCreateDate() { return createDate; }
    public void setCreateDate(Date createDate) { this.createDate = createDate; }
    public Date getDoneDate() { return doneDate; }
    public void setDoneDate(Date doneDate) { this.doneDate = doneDate; }
    public List<ExtsionImpl> getExtsionImplList() { return extsionImplList; }
    public void setExtsionImplList(List<ExtsionImpl> extsionImplList) { this.extsionImplList = extsionImplList; }
}
