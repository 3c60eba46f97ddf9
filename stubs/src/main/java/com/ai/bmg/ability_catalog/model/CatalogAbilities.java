/*
 * Stand-in for BMG's catalog-ability link model (com.ai.bmg.ability_catalog.model.CatalogAbilities), written from
 * this project's callers: a plain JSON bean linking an ability to an ability catalog.
 */
package com.ai.bmg.ability_catalog.model;

import java.util.Date;

public class CatalogAbilities {
    public enum Status {
        Active
    }

    private Long catalogAbilitiesId;
    private Long abilityCatalogId;
    private Long abilityId;
    private Status status;
    private String dataStatus;
    private Date createDate;
    private Date doneDate;

    public Long getCatalogAbilitiesId() { return catalogAbilitiesId; }
    public void setCatalogAbilitiesId(Long catalogAbilitiesId) { this.catalogAbilitiesId = catalogAbilitiesId; }
    public Long getAbilityCatalogId() { return abilityCatalogId; }
    public void setAbilityCatalogId(Long abilityCatalogId) { this.abilityCatalogId = abilityCatalogId; }
    public Long getAbilityId() { return abilityId; }
    public void setAbilityId(Long abilityId) { this.abilityId = abilityId; }
    public Status getStatus() { return status; }
    public void setStatus(Status status) { this.status = status; }
    public String getDataStatus() { return dataStatus; }
    public void setDataStatus(String dataStatus) { this.dataStatus = dataStatus; }
    public Date getCreateDate() { return createDate; }
    public void setCreateDate(Date createDate) { this.createDate = createDate; }
    public Date getDoneDate() { return doneDate; }
    public void setDoneDate(Date doneDate) { this.doneDate = doneDate; }
}
