/*
 * Searches action records by optional name and code fragments and returns one page of them with
 * the total match count. It builds a named-parameter condition and counts with it. Only when the
 * count is above zero does it append a sort order and fetch the rows between startNum and endNum.
 * The result map holds RESULT_CODE '1', a message, TOTAL and DATAS.
 */
package com.jalnovia.uspa.components.actionMgr.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecActionQuerySV;
import com.jalnovia.uspa.components.actionMgr.service.interfaces.ISecActionUnitQuerySV;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class SecActionUnitQuerySVImpl implements ISecActionUnitQuerySV{
	
	@Override
	public Map getActionsByCondition(Map input) throws Exception {

		ISecActionQuerySV secActionQuerySV = (ISecActionQuerySV) ServiceFactory
			.getService(ISecActionQuerySV.class);
		
		String actionName = ObjectUtils.getStringByObj(input.get("ACTION_NAME"));
		String actionCode = ObjectUtils.getStringByObj(input.get("ACTION_CODE"));
		// Both page bounds must be integer text, or Integer.parseInt throws NumberFormatException.
		int startNum = Integer.parseInt(ObjectUtils.getStringByObj(input.get("startNum")));
		int endNum = Integer.parseInt(ObjectUtils.getStringByObj(input.get("endNum")));
		
		int total = 0;
		// Starting with ' 1 = 1 ' lets each filter begin with AND; with no fragment given, no
		// filter is added.
		StringBuilder condition = new StringBuilder(" 1 = 1 ");
		Map parameter = new HashMap();
		
		// With both fragments given, a row matches if either one does, e.g. name 'user' and code
		// 'U01' give ACTION_NAME like '%user%' OR ACTION_CODE like '%U01%'.
		if( StringUtil.isNotEmpty(actionName) && StringUtil.isNotEmpty(actionCode) ){
		
			condition.append(" AND (");
			condition.append("ACTION_NAME") .append(" like:").append("ACTION_NAME");
			condition.append(" OR ");
			condition.append("ACTION_CODE") .append(" like:").append("ACTION_CODE");
			condition.append(")");
			
			parameter.put("ACTION_CODE","%"+actionCode+"%");
			parameter.put("ACTION_NAME","%"+actionName+"%");
		
		}else if(StringUtil.isNotEmpty(actionName)){
			condition.append(" AND ")
			.append("ACTION_NAME") .append(" like:").append("ACTION_NAME");
			parameter.put("ACTION_NAME","%"+actionName+"%");
			
		}else if(StringUtil.isNotEmpty(actionCode)){
			condition.append(" AND ")
			.append("ACTION_CODE") .append(" like:").append("ACTION_CODE");
			parameter.put("ACTION_CODE","%"+actionCode+"%");
		}
		
		total = secActionQuerySV.getSecActionCount(condition.toString(), parameter);
		
		IBOSecActionValue[] actions = null;
		if(total > 0 ){
			// The ORDER BY is appended only after counting, so the count runs on the plain filter;
			// rows sort by UPDATE_TIME, newest first, and then by CREATE_TIME, newest first.
			condition.append(" order by ") .append("UPDATE_TIME").append(" desc,");
			condition.append("case when ").append("UPDATE_TIME").append(" is null then 1 else 0 end").append(" asc,");
			condition.append("CREATE_TIME").append(" desc");
			actions = secActionQuerySV.getSecActionInfos(null, condition.toString(), parameter, startNum, endNum);
		}
		
		Map rtn = new HashMap();
		rtn.put("RESULT_CODE", "1");
		rtn.put("RESULT_MSG", "操作成功！");
		rtn.put("TOTAL", total);
		// When total is 0, actions stays null, and that null is what is passed to PartTool.
		rtn.put("DATAS", PartTool.getMapsByContainers(actions));
		
		return rtn;
	}
	

}
