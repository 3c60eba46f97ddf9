package com.jalnovia.bp.service.interfaces;

import java.util.Map;

/**
 * 运营统计 (OperationAction 使用)
 */
public interface IOperationSV {

	public Map getMyOperationInfo(Map inMap) throws Exception;

	public Map getMyTenantRelExtensionInfo(Map inMap) throws Exception;

	public Map getDomainApplyInfo(Map inMap) throws Exception;

	public Map getExtensionImplInfo(Map inMap) throws Exception;

	public Map getAbilityOwnerOperationInfo() throws Exception;

	public Map getCustomizedAbilityRatio() throws Exception;

	public Map getAbilityClassifyInfo() throws Exception;

	public Map getEachAbilityClassifyInfo() throws Exception;

	public Map getExtensionAndImpl() throws Exception;

	public Map getOperationInfo() throws Exception;

	public Map getTenantUseAbilityAnalyse() throws Exception;

	public Map getDomainServiceCustomizedAnalyse() throws Exception;
}
