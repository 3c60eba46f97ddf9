/*
 * Fetches service-info rows through BOCsfSrvServiceInfoEngine.getBeans. They are filtered by
 * STATUS when a non-blank status is given and unfiltered otherwise, using a condition rooted at
 * "1=1" and a named-parameter map.
 */
package com.ai.aif.comframe.console.dao.impl;

import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoEngine;
import com.ai.aif.comframe.console.dao.interfaces.ICsfServiceInfoDAO;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class CsfServiceInfoDAOImpl implements ICsfServiceInfoDAO {

	@Override
	public BOCsfSrvServiceInfoBean[] getCsfSrvServiceByStatus(String status)
			throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String,String> para = new HashMap<String,String>();
		if(StringUtils.isNotBlank(status)) {
			condition.append(" and ").append("STATUS").append(" = :status");
			para.put("status", status);
		}
		return BOCsfSrvServiceInfoEngine.getBeans(condition.toString(), para);
	}
}
