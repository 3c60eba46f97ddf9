/*
 * Declares a paged query and a matching count for message destination configuration, both filtered
 * by the same map.
 */
package com.ai.aif.comframe.console.dao.interfaces;

import com.ai.aif.comframe.console.ivalues.IBoMsgConfigDestinationValue;

import java.util.Map;

public interface IMsgDAO {
	IBoMsgConfigDestinationValue[] getMsgConfigDests(Map<String,String> map,int startNum,int endNum)
	 throws Exception;

	int getMsgConfigDestsCount(Map<String,String> map)
		 throws Exception;
}
