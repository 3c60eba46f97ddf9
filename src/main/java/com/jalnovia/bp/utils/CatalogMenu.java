/*
 * Plain mutable bean for a recursive catalog tree. Each node holds string identifiers and a name
 * and nests nodes of its own type in children, so a tree is built by calling setChildren on each
 * parent.
 */
package com.jalnovia.bp.utils;

import java.util.List;

/**
 * 目录树节点 (ICatalogSV.getCatalogInfos 的 DATAS): 顶层为安全租户, children 为其下的租户;
 * catalogId 带一位类型前缀 (如 "T123"). 序列化为 JSON 时键名即属性名
 */
public class CatalogMenu {

    private String catalogId;

    private String catalogCode;

    private String catalogName;

    private String secTenantId;

    /**
     * Nothing here initialises the list, so a node built without setChildren returns null rather
     * than an empty list.
     */
    private List<CatalogMenu> children;

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogCode() {
        return catalogCode;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getSecTenantId() {
        return secTenantId;
    }

    public void setSecTenantId(String secTenantId) {
        this.secTenantId = secTenantId;
    }

    public List<CatalogMenu> getChildren() {
        return children;
    }

    public void setChildren(List<CatalogMenu> children) {
        this.children = children;
    }
}
