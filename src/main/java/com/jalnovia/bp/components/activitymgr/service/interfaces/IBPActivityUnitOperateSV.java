/*
 * Service contract for operating on activities and updating activity information; each method
 * takes and returns a parameter map.
 */
package com.jalnovia.bp.components.activitymgr.service.interfaces;

import java.util.Map;

public interface IBPActivityUnitOperateSV {
	/** Called by ActivityAction.oprateActivity */
	public Map oprateActivity(Map input) throws Exception;

	/** Called by ActivityAction.updateActivityInfo */
	public Map updateActivityInfo(Map input) throws Exception;
}
