/*
 * Contract for a paged, filtered search of actions from an input map.
 */
package com.jalnovia.uspa.components.actionMgr.service.interfaces;

import java.util.Map;

public abstract interface ISecActionUnitQuerySV {
	
	public Map getActionsByCondition(Map input) throws Exception;

}
