package com.jalnovia.bp.components.operationstatistics.service.interfaces;

import java.util.Map;

public interface IBPOperationStatisticsUnitQuerySV {
	/**
	 * 根据抽象能力ID获取相关信息
	 * @param inMap
	 * @return
	 * @throws Exception
	 */
	public Map getAbilitiesRelated(Map inMap) throws Exception;
	
	/**
	 * 获取抽象能力的分类信息
	 * @param inMap
	 * @return
	 * @throws Exception
	 */
	public Map getAbilitiesClassifications(Map inMap) throws Exception;
	
	/**
	 * 获取抽象能力扩展点数量和实现数量
	 * @param inMap
	 * @return
	 * @throws Exception
	 */
	public Map getAbilitiesExtensionInfo(Map inMap) throws Exception;
	
	/**
	 * 根据租户编码获取租户用户信息
	 * @param inMap
	 * @return
	 * @throws Exception
	 */
	public Map getTenantUserInfo(Map inMap) throws Exception;
	
	/**
	 * 运营统计概览
	 * @param inMap
	 * @return
	 * @throws Exception
	 */
	public Map getOperationInfo(Map inMap) throws Exception;
	
	/**
	 * 根据租户信息关联表查询扩展点与实现信息
	 * @param inMap
	 * @return
	 * @throws Exception
	 */
	public Map getTenantRelExtensionInfo(Map inMap) throws Exception;

	/**
	 * 根据租户信息关联表查询抽象能力与扩展点、实现信息
	 * @param inMap
	 * @return
	 * @throws Exception
	 */
	public Map getTenantRelAbilityInfo(Map inMap) throws Exception;
	
	/**
	 * 运营统计统计分析
	 * @param inMap
	 * @return
	 * @throws Exception
	 */
	public Map getMyOperationInfo(Map inMap) throws Exception;
	
	/**
	 * 制定扩展方案查询租户关联表中的扩展点与实现信息
	 * @param inMap
	 * @return
	 * @throws Exception
	 */
	public Map getMyTenantRelExtensionInfo(Map inMap) throws Exception;
	
	/**
	 * 制定扩展方案查询域服务申请的个数
	 * @param inMap
	 * @return
	 * @throws Exception
	 */
	public Map getDomainApplyInfo(Map inMap) throws Exception;
	
	/**
	 * 运营概览
	 * @return
	 * @throws Exception
	 */
	public Map getExtensionImplInfo(Map map) throws Exception;
	
	/**
	 * 资源统计  增加发布的能力数量，开发中、开发完成、待审批 的个数
	 * @return
	 * @throws Exception
	 */
	public Map getAbilityOwnerOperationInfo() throws Exception;
	
	/**
	 * 抽象能力 定制化比例
	 * @return map
	 */
	public Map getCustomizedAbilityRatio() throws Exception;
	
	/**
	 * 能力分类演示
	 * @return map
	 */
	public Map getAbilityClassifyInfo() throws Exception;
	
	/**
	 * 计算承载量
	 * @return map
	 */
	public Map getEachAbilityClassifyInfo() throws Exception;
	
	/**
	 * 扩展方案及实现查询
	 * @return map
	 */
	public Map getExtensionAndImpl() throws Exception;
	
	/**
	 * 运营统计概览
	 * @return map
	 */
	public Map getOperationInfo() throws Exception;
	
	/**
	 * 能力使用分析 使用该能力方案的租户
	 * @return map
	 */
	public Map getTenantUseAbilityAnalyse() throws Exception;
	
	/**
	 *  域服务订制化分析
	 * @return
	 */
	public Map getDomainServiceCustomizedAnalyse() throws Exception;
}
