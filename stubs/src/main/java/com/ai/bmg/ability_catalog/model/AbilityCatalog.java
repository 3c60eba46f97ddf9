/*
 * Stand-in for BMG's ability catalog model (com.ai.bmg.ability_catalog.model.AbilityCatalog), written from this
 * project's callers: a plain JSON bean; the server fills catalogAbilitiesList with the abilities of the catalog.
 */
package com.ai.bmg.ability_catalog.model;

import java.util.Date;
import java.util.List;

public class AbilityCatalog {
    private Long abilityCatalogId;
    private String code;
    private String name;
    private String icon;
    private Long parentCatalogId;
    private String dataStatus;
    private Date createDate;
    private Date doneDate;
    private List<CatalogAbilities> catalogAbilitiesList;

    public Long getAbilityCatalogId() { return abilityCatalogId; }
    public void setAbilityCatalogId(Long abilityCatalogId) { this.abilityCatalogId = abilityCatalogId; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Long getParentCatalogId() { return parentCatalogId; }
    public void setParentCatalogId(Long parentCatalogId) { this.parentCatalogId = parentCatalogId; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getDataStatus() { return dataStatus; }
    public void setDataStatus(String dataStatus) { this.dataStatus = dataStatus; }
    public Date getCreateDate() { return createDate; }
    public void setCreateDate(Date createDate) { this.createDate = createDate; }
    public Date getDoneDate() { return doneDate; }
    public void setDoneDate(Date doneDate) { this.doneDate = doneDate; }
    public List<CatalogAbilities> getCatalogAbilitiesList() { return catalogAbilitiesList; }
    public void setCatalogAbilitiesList(List<CatalogAbilities> catalogAbilitiesList) { this.catalogAbilitiesList = catalogAbilitiesList; }
}
