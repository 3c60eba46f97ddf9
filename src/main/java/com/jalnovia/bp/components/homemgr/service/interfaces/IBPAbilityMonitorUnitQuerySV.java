package com.jalnovia.bp.components.homemgr.service.interfaces;

import java.util.Map;

public interface IBPAbilityMonitorUnitQuerySV {
	/**
	 * 监控统计-用户统计
	 * 
	 * @return
	 * @throws Exception
	 */
	public Map abilitiyUserInfo(Map input) throws Exception;

	/**
	 * 监控统计-在线统计
	 * 
	 * @return
	 * @throws Exception
	 */
	public Map abilitiyOnlineInfo() throws Exception;

	/**
	 * 扩展定制申请数据
	 * 
	 * @return
	 * @throws Exception
	 */
	public Map extentionApplyInfo() throws Exception;

	/**
	 * 能力编排实时统计数据
	 * 
	 * @return
	 * @throws Exception
	 */
	public Map abilitiyRealTimeInfo(Map input) throws Exception;

}
