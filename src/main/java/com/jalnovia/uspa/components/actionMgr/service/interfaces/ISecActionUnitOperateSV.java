/*
 * Contract for adding, changing or deleting one action from an input map.
 */
package com.jalnovia.uspa.components.actionMgr.service.interfaces;

import java.util.Map;

public abstract interface ISecActionUnitOperateSV {
	
	public Map manageAction(Map input) throws Exception;
}
