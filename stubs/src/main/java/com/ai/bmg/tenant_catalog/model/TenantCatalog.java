/*
 * Stand-in for BMG's tenant catalog model (com.ai.bmg.tenant_catalog.model.TenantCatalog), written from this
 * project's callers: a node of a security tenant's catalog tree of BP tenants (table BP_TENANT_CATALOG); the
 * server fills children and catalogTenantsList when it answers the root of a tree.
 */
package com.ai.bmg.tenant_catalog.model;

import java.util.Date;
import java.util.List;

public class TenantCatalog {
    private Long tenantCatalogId;
    private String code;
    private String name;
    private Long parentCatalogId;
    private Long secTenantId;
    private String opId;
    private String dataStatus;
    private Date createDate;
    private Date doneDate;
    private List<TenantCatalog> children;
    private List<CatalogTenants> catalogTenantsList;

    public Long getTenantCatalogId() { return tenantCatalogId; }
    public void setTenantCatalogId(Long tenantCatalogId) { this.tenantCatalogId = tenantCatalogId; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Long getParentCatalogId() { return parentCatalogId; }
    public void setParentCatalogId(Long parentCatalogId) { this.parentCatalogId = parentCatalogId; }
    public Long getSecTenantId() { return secTenantId; }
    public void setSecTenantId(Long secTenantId) { this.secTenantId = secTenantId; }
    public String getOpId() { return opId; }
    public void setOpId(String opId) { this.opId = opId; }
    public String getDataStatus() { return dataStatus; }
    public void setDataStatus(String dataStatus) { this.dataStatus = dataStatus; }
    public Date getCreateDate() { return createDate; }
    public void setCreateDate(Date createDate) { this.createDate = createDate; }
    public Date getDoneDate() { return doneDate; }
    public void setDoneDate(Date doneDate) { this.doneDate = doneDate; }
    public List<TenantCatalog> getChildren() { return children; }
    public void setChildren(List<TenantCatalog> children) { this.children = children; }
    public List<CatalogTenants> getCatalogTenantsList() { return catalogTenantsList; }
    public void setCatalogTenantsList(List<CatalogTenants> catalogTenantsList) { this.catalogTenantsList = catalogTenantsList; }
}
