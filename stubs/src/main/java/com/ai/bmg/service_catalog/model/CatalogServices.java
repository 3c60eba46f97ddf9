/*
 * Stand-in for BMG's CatalogServices (com.ai.bmg.service_catalog.model), written from this project's callers:
 * a domain service placed in a service catalog.
 */
package com.ai.bmg.service_catalog.model;

import java.util.Date;

public class CatalogServices {
    public enum Status {
        Active
    }

    private Long serviceCatalogId;
    private Long domainServiceId;
    private Status status;
    private Date createDate;
    private Date doneDate;

    public Long getServiceCatalogId() { return serviceCatalogId; }
    public void setServiceCatalogId(Long serviceCatalogId) { this.serviceCatalogId = serviceCatalogId; }
    public Long getDomainServiceId() { return domainServiceId; }
    public void setDomainServiceId(Long domainServiceId) { this.domainServiceId = domainServiceId; }
    public Status getStatus() { return status; }
    public void setStatus(Status status) { this.status = status; }
    public Date getCreateDate() { return createDate; }
    public void setCreateDate(Date createDate) { this.createDate = createDate; }
    public Date getDoneDate() { return doneDate; }
    public void setDoneDate(Date doneDate) { this.doneDate = doneDate; }
}
