/*
 * Declares a single query for queue configuration beans from a caller-supplied condition and bind
 * map.
 */
package com.ai.aif.comframe.console.dao.interfaces;

import com.ai.aif.comframe.console.bo.BOVmQueueConfigBean;

import java.util.Map;

public interface IVmQueryDAO {
	
	BOVmQueueConfigBean[] queryVmQueueConfigValues(String condition, Map params) throws Exception;
	
}
