/*
 * Saves and reads method records through BoVmMethodEngine and reads service-info records through
 * BoServiceInfoEngine. Each method builds a SQL condition or statement from a string map and hands
 * it to the engine. queryServiceInfoCount and queryServiceInfos build the same filter, so a pager
 * should pass one map to both.
 */
package com.ai.aif.comframe.console.dao.impl;

import com.ai.aif.comframe.console.bo.BoServiceInfoEngine;
import com.ai.aif.comframe.console.bo.BoVmMethodBean;
import com.ai.aif.comframe.console.bo.BoVmMethodEngine;
import com.ai.aif.comframe.console.dao.interfaces.IMethodDAO;
import com.ai.aif.comframe.console.ivalues.IBoServiceInfoValue;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MethodDAOImpl implements IMethodDAO {


	@Override
	public void saveMethod(BoVmMethodBean[] aBeans) throws Exception {
		BoVmMethodEngine.save(aBeans);
	}


	@Override
	public long getNewId() throws Exception {
		return BoVmMethodEngine.getNewId().longValue();
	}


	@Override
	public BoVmMethodBean[] queryMethod(Map<String, String> parameter) throws Exception {
		String interfaceIds = parameter.get("interfaceIds");
		// No ids means no query: the method returns null rather than an empty array, so callers
		// must check for null.
		if(StringUtils.isBlank(interfaceIds)) {
			return null;
		}
		// Works on a copy, so the generated interfaceId_N keys never leak into the caller's map.
		Map<String, String> params = new HashMap<String, String>(parameter);
		StringBuilder placeholders = new StringBuilder();
		// Each id gets its own named bind variable. For "12, 34" the loop yields
		// ":interfaceId_0,:interfaceId_1", bound to "12" and "34" after trimming.
		String[] ids = StringUtils.split(interfaceIds, ',');
		for (int i = 0; i < ids.length; i++) {
			String key = "interfaceId_" + i;
			if (i > 0) {
				placeholders.append(",");
			}
			placeholders.append(":").append(key);
			params.put(key, ids[i].trim());
		}
		String sql = "select t.* from " + BoVmMethodBean.getObjectTypeStatic().getMapingEnty() + " t" +
					 " where t.interface_id in (" + placeholders.toString() + ")";
		return BoVmMethodEngine.getBeansFromSql(sql, params);
	}


	@Override
	public int queryServiceInfoCount(Map<String, String> reqMap) throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		// The map values are bound unchanged, so any % wildcards for these LIKE filters must
		// already be in them. The same clauses appear in queryServiceInfos and must be kept in
		// step.
		if (StringUtils.isNotBlank(reqMap.get("interfaceName")))
			condition.append(" and ").append("INTERFACE_NAME").append(" like :interfaceName");
		if (StringUtils.isNotBlank(reqMap.get("methodName")))
			condition.append(" and ").append("METHOD_NAME").append(" like :methodName");
		return BoServiceInfoEngine.getBeansCount(condition.toString(), reqMap);
	}

	@Override
	public IBoServiceInfoValue[] queryServiceInfos(Map<String, String> reqMap, int startIndex, int endIndex) throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		if (StringUtils.isNotBlank(reqMap.get("interfaceName")))
			condition.append(" and ").append("INTERFACE_NAME").append(" like :interfaceName");
		if (StringUtils.isNotBlank(reqMap.get("methodName")))
			condition.append(" and ").append("METHOD_NAME").append(" like :methodName");
		return BoServiceInfoEngine.getBeans(null, condition.toString(), reqMap, startIndex, endIndex, false);
	}
}
