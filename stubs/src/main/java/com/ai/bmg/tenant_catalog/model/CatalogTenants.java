/*
 * Stand-in for BMG's CatalogTenants (com.ai.bmg.tenant_catalog.model), written from this project's callers:
 * a BP tenant placed in a tenant catalog (table BP_CATALOG_TENANTS).
 */
package com.ai.bmg.tenant_catalog.model;

public class CatalogTenants {
    private Long catalogTenantsId;
    private Long tenantCatalogId;
    private Long tenantId;

    public Long getCatalogTenantsId() { return catalogTenantsId; }
    public void setCatalogTenantsId(Long catalogTenantsId) { this.catalogTenantsId = catalogTenantsId; }
    public Long getTenantCatalogId() { return tenantCatalogId; }
    public void setTenantCatalogId(Long tenantCatalogId) { this.tenantCatalogId = tenantCatalogId; }
    public Long getTenantId() { return tenantId; }
    public void setTenantId(Long tenantId) { this.tenantId = tenantId; }
}
