/*
 * Names of BMG controllers; RestTemplateClient puts each constant's name() into the request URL
 * path.
 */
package com.jalnovia.bp.client;

/**
 * BMG 服务端的控制器; 常量名即其路径: {bmg.url}/{控制器}/{方法}
 */
public enum BmgControllerEnum {
	ability, abilityCatalog, bizIdentifier, catalogController, domain, monitorController, serviceCatalog, tenant
}
