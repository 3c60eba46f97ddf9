/*
 * Reads message destination configuration records through BoMsgConfigDestinationEngine. One method
 * returns a page of rows and the other the matching total, both filtered on an optional
 * destination code and name.
 */
package com.ai.aif.comframe.console.dao.impl;

import com.ai.aif.comframe.console.bo.BoMsgConfigDestinationEngine;
import com.ai.aif.comframe.console.dao.interfaces.IMsgDAO;
import com.ai.aif.comframe.console.ivalues.IBoMsgConfigDestinationValue;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MsgDAOImpl implements IMsgDAO{

	@Override
	public IBoMsgConfigDestinationValue[] getMsgConfigDests(
			Map<String,String> map,int startNum,int endNum) throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		// A fresh map holds only the bind values actually used, so unrelated keys in the caller's
		// map are never passed to the engine.
		HashMap<String, String> params = new HashMap<String, String>();

		String DESTINATION_CODE = map.get("DESTINATION_CODE");
		String DESTINATION_NAME = map.get("DESTINATION_NAME");

		if(StringUtils.isNotBlank(DESTINATION_CODE)) {
			condition.append(" and ").append("DESTINATION_CODE").append(" like :DESTINATION_CODE");
			// The value is wrapped for a contains match, so a code of "AB" binds "%AB%". Blank or
			// null input adds no clause and so matches all rows.
			params.put("DESTINATION_CODE", "%" + DESTINATION_CODE + "%");
		}
        if(StringUtils.isNotBlank(DESTINATION_NAME)) {
    		condition.append(" and ").append("DESTINATION_NAME").append(" like :DESTINATION_NAME");
			params.put("DESTINATION_NAME", "%" + DESTINATION_NAME + "%");
        }
		return BoMsgConfigDestinationEngine.getBeans(null, condition.toString(), params,startNum,endNum,false);
	}

	@Override
	public int getMsgConfigDestsCount(Map<String,String> map) throws Exception {
		// Builds exactly the same condition as getMsgConfigDests so that the count agrees with the
		// paged rows; change both together.
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String, String> params = new HashMap<String, String>();

		String DESTINATION_CODE = map.get("DESTINATION_CODE");
		String DESTINATION_NAME = map.get("DESTINATION_NAME");

		if(StringUtils.isNotBlank(DESTINATION_CODE)) {
			condition.append(" and ").append("DESTINATION_CODE").append(" like :DESTINATION_CODE");
			params.put("DESTINATION_CODE", "%" + DESTINATION_CODE + "%");
		}
        if(StringUtils.isNotBlank(DESTINATION_NAME)) {
    		condition.append(" and ").append("DESTINATION_NAME").append(" like :DESTINATION_NAME");
			params.put("DESTINATION_NAME", "%" + DESTINATION_NAME + "%");
        }
		return BoMsgConfigDestinationEngine.getBeansCount(condition.toString(), params);
	}

}
