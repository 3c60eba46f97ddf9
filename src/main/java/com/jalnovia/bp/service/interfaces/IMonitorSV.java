/*
 * Service contract for a single monitoring lookup that takes and returns a loosely typed map.
 */
package com.jalnovia.bp.service.interfaces;

import java.util.Map;

public interface IMonitorSV {
	/** Called by MonitorAction.listAbilityMonitorInfoByScenarioId */
	public Map listAbilityMonitorInfoByScenarioId(Map input) throws Exception;
}
