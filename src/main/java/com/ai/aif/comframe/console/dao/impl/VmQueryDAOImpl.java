/*
 * Passes a caller-built condition and its bind map straight to BOVmQueueConfigEngine and returns
 * the queue configuration beans it finds.
 */
package com.ai.aif.comframe.console.dao.impl;

import com.ai.aif.comframe.console.bo.BOVmQueueConfigBean;
import com.ai.aif.comframe.console.bo.BOVmQueueConfigEngine;
import com.ai.aif.comframe.console.dao.interfaces.IVmQueryDAO;

import java.util.Map;

public class VmQueryDAOImpl implements IVmQueryDAO {
	
	@Override
	public BOVmQueueConfigBean[] queryVmQueueConfigValues(String condition, Map params) throws Exception
    {
		return BOVmQueueConfigEngine.getBeans(condition, params);
    }

}
