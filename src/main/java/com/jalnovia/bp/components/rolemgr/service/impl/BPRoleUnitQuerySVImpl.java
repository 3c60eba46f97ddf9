/*
 * Lists active roles one page at a time. It builds a WHERE fragment with named parameters, asks
 * the role query service for a count, and fetches rows only when that count is positive. It
 * returns the rows, the total and a status in one map.
 */
package com.jalnovia.bp.components.rolemgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.atom.role.service.interfaces.IBPRoleQuerySV;
import com.jalnovia.bp.components.rolemgr.service.interfaces.IBPRoleUnitQuerySV;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class BPRoleUnitQuerySVImpl implements IBPRoleUnitQuerySV {

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Map getRoleInfos(Map paramMap) throws Exception {
		DataContainerInterface[] containers = null; 
		Map resultMap = new HashMap();
		ObjectUtils.setPageInfo(paramMap);
		String ROLE_NAME = ObjectUtils.getStringByObj(paramMap.get("ROLE_NAME"));
		int x_start = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(paramMap.get("X_START")));
		int x_end = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(paramMap.get("X_END")));
		IBPRoleQuerySV bpRoleQuerySV = (IBPRoleQuerySV) ServiceFactory.getService(IBPRoleQuerySV.class);
		int total = 0;
		// " 1 = 1 " lets every later clause start with " AND ". With ROLE_NAME "adm" the text
		// becomes " 1 = 1  AND ROLE_NAME LIKE :ROLE_NAME AND DATA_STATUS = :DATA_STATUS", and the
		// bound value "%adm%" matches any name containing "adm".
		StringBuilder condition = new StringBuilder(" 1 = 1 ");
		HashMap parameter = new HashMap();
		if(!StringUtils.isEmpty(ROLE_NAME)){
			condition.append(" AND ").append("ROLE_NAME").append(" LIKE :").append("ROLE_NAME");
			parameter.put("ROLE_NAME", "%"+ROLE_NAME+"%");
		}
		condition.append(" AND ").append("DATA_STATUS").append(" = :").append("DATA_STATUS");
		parameter.put("DATA_STATUS", "1");
		
		total = bpRoleQuerySV.getBPRoleCount(condition.toString(), parameter);
		// When nothing matches, no row query runs and containers stays null for the conversion
		// below.
		if(total > 0){
			containers = (DataContainerInterface[]) bpRoleQuerySV.getBPRoleInfos(null, condition.toString(), parameter, x_start, x_end);
		}
		
		resultMap.put("DATAS", PartTool.getMapsByContainers(containers));
		resultMap.put("TOTAL", total);
		resultMap.put("RESULT_CODE", "1");
		resultMap.put("RESULT_MSG", "执行完成");
		return resultMap;
	}

	
}
