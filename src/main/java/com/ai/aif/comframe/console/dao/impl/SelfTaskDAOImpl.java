/*
 * Saves and lists self-task records through BoVmSelfTaskEngine, with the list filtered by optional
 * group and task fields and sorted.
 */
package com.ai.aif.comframe.console.dao.impl;

import com.ai.aif.comframe.console.bo.BoVmSelfTaskBean;
import com.ai.aif.comframe.console.bo.BoVmSelfTaskEngine;
import com.ai.aif.comframe.console.dao.interfaces.ISelfTaskDAO;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SelfTaskDAOImpl implements ISelfTaskDAO {


	@Override
	public void saveSelfTask(BoVmSelfTaskBean[] aBeans) throws Exception {
		BoVmSelfTaskEngine.save(aBeans);
	}

	@Override
	public BoVmSelfTaskBean[] querySelfTask(Map<String, String> parameter) throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		// Each filter is added only when its key is non-blank. The caller's values are bound as
		// given, so they need their own % wildcards for a partial match.
		if (StringUtils.isNotBlank(parameter.get("groupTitle")))
			condition.append(" and ").append("GROUP_TITLE").append(" like :groupTitle");
	    if (StringUtils.isNotBlank(parameter.get("groupType")))
			condition.append(" and ").append("GROUP_TYPE").append(" like :groupType");
	    if (StringUtils.isNotBlank(parameter.get("taskTitle")))
	          condition.append(" and ").append("TASK_TITLE").append(" like :taskTitle");
	    if (StringUtils.isNotBlank(parameter.get("taskType")))
	          condition.append(" and ").append("TASK_TYPE").append(" like :taskType");
	    // The ORDER BY is appended to the condition itself, so it must stay after every filter
	    // clause.
	    condition.append(" order by " + "GROUP_TITLE" + " asc,"
	    				 + "TASK_TITLE" + " asc");
		return BoVmSelfTaskEngine.getBeans(condition.toString(), parameter);
	}

}
