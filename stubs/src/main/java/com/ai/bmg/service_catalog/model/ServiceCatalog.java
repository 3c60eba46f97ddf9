/*
 * Stand-in for BMG's ServiceCatalog (com.ai.bmg.service_catalog.model), written from this project's callers:
 * a catalog of domain services.
 */
package com.ai.bmg.service_catalog.model;

import java.util.Date;

public class ServiceCatalog {
    private Long serviceCatalogId;
    private String code;
    private String name;
    private String dataStatus;
    private Date createDate;
    private Date doneDate;

    public Long getServiceCatalogId() { return serviceCatalogId; }
    public void setServiceCatalogId(Long serviceCatalogId) { this.serviceCatalogId = serviceCatalogId; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDataStatus() { return dataStatus; }
    public void setDataStatus(String dataStatus) { this.dataStatus = dataStatus; }
    public Date getCreateDate() { return createDate; }
    public void setCreateDate(Date createDate) { this.createDate = createDate; }
    public Date getDoneDate() { return doneDate; }
    public void setDoneDate(Date doneDate) { this.doneDate = doneDate; }
}
