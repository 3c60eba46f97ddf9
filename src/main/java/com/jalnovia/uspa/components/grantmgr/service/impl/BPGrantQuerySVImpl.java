/*
 * Serves a role-permission grant screen: each method reads its filters from an input map and
 * returns a map carrying DATAS, RESULT_CODE "1" and RESULT_MSG. Role listing pages active roles
 * filtered by type and by a substring of code or name. Menu listing splits active functions into
 * those linked to a role through ENTITY_TYPE 'F' authorizations and the rest, each arranged as a
 * tree. Action listing makes the same split for ENTITY_TYPE 'A' authorizations, but pages both
 * halves and counts them separately. Services come from ServiceFactory on each call, and no state
 * is kept between calls.
 */
package com.jalnovia.uspa.components.grantmgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.common.service.interfaces.ISqlExecSV;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.service.interfaces.ISecActionQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecAuthorQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecFunctionQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecRoleQuerySV;
import com.jalnovia.uspa.components.grantmgr.service.interfaces.IBPGrantQuerySV;
import com.jalnovia.uspa.utils.TreeUtils;
import com.jalnovia.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BPGrantQuerySVImpl implements IBPGrantQuerySV {

	
	public Map getRoleList(Map input) throws Exception {
		DataContainerInterface[] result = null;
	    Map resultMap = new HashMap();
	    // setPageInfo is called on the input before X_START and X_END are read from it below.
	    ObjectUtils.setPageInfo(input);
	    /**
	     * 参数
	     */
	    String rolecode = ObjectUtils.getStringByObj(input.get("ROLE_CODE"));
	    String roleType = ObjectUtils.getStringByObj(input.get("ROLE_TYPE"));
		//是否分页标识
	    int  startNum = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(input.get("X_START")));
	    int  endNum = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(input.get("X_END")));
	    int total =0;
	    /**
	     * 条件变量作为空where子句来查询
	     */
	    StringBuilder condition = new StringBuilder(" 1 = 1 ");
	    /**
	     * 参数集合
	     */
	    Map parameter = new HashMap();
	    /**
	     * 默认条件为直接添加字段属性名称
	     */
	    
	    condition.append(" AND ").append("STATE").append(" ='U' " );
		// The condition starts as " 1 = 1 " so that every filter, including the first, can be
		// appended with " AND ".
		if (StringUtil.isNotEmpty(roleType)) {
			condition.append(" AND ").append("ROLE_TYPE").append(" = :").append("ROLE_TYPE");
			parameter.put("ROLE_TYPE", roleType );
		}
		if (StringUtil.isNotEmpty(rolecode)) {
			// The trimmed text is wrapped in % on both sides and bound to both names, so "adm"
			// matches any role whose code or name contains "adm".
			rolecode = rolecode.trim();
			condition.append(" AND (").append("ROLE_CODE").append(" like :").append("ROLE_CODE");
			condition.append(" or ").append("ROLE_NAME").append(" like :").append("ROLE_NAME").append(" )");
			parameter.put("ROLE_CODE", "%" + rolecode + "%");
			parameter.put("ROLE_NAME", "%" + rolecode + "%");
		}
		ISecRoleQuerySV secRoleQuerySV = (ISecRoleQuerySV) ServiceFactory.getService(ISecRoleQuerySV.class);
		// The count and the page query use the same condition and parameters, so TOTAL counts
		// exactly the rows the paging walks through.
		total = secRoleQuerySV.getSecRoleCount(condition.toString(), parameter);
		result = secRoleQuerySV.getSecRoleInfos(null, condition.toString(),parameter, startNum, endNum);
		resultMap.put("DATAS", PartTool.getMapsByContainers(result));
	    resultMap.put("TOTAL", total);
	    resultMap.put("RESULT_CODE", "1");
	    resultMap.put("RESULT_MSG", "\u6267\u884c\u5b8c\u6210");
	    return resultMap;
	}

	public Map getMenuList(Map input) throws Exception {
		DataContainerInterface[] result = null;
		DataContainerInterface[] associatedDatas = null;
		DataContainerInterface[] notAssociatedDatas = null;
		ISqlExecSV sqlExecSV = (ISqlExecSV) ServiceFactory.getService(ISqlExecSV.class);
		ISecFunctionQuerySV secFunctionQuerySV = (ISecFunctionQuerySV)ServiceFactory.getService(ISecFunctionQuerySV.class);
		ISecAuthorQuerySV secAuthorQuerySV = (ISecAuthorQuerySV)ServiceFactory.getService(ISecAuthorQuerySV.class);
		Map resultMap = new HashMap();
		/**
	     * 参数
	     */
	    String roleId = ObjectUtils.getStringByObj(input.get("ROLE_ID"));
	    /**
	     * 查询已关联的权限
	     */
	    StringBuilder condition1 = new StringBuilder(" 1 = 1 ");
	    /**
	     * 参数集合
	     */
	    Map parameter1 = new HashMap();
	    /**
	     * 默认条件为直接添加字段属性名称
	     */
	    condition1.append(" AND ").append("STATE").append(" ='U' " );
	    condition1.append(" AND ").append("ENTITY_TYPE").append(" ='F' " );
	    if (StringUtil.isNotEmpty(roleId)) {
	    	condition1.append(" AND ").append("ROLE_ID").append(" = :").append("ROLE_ID");
	    	parameter1.put("ROLE_ID", roleId );
	    }
	    // All of the role's active function authorizations are fetched, with -1 passed for both
	    // bounds.
	    result = secAuthorQuerySV.getSecAuthorInfos(null, condition1.toString(),parameter1,-1,-1);
	    String funId1 = "";//所有已关联的功能权限
	    
	    // The array keeps every linked function ID as a lookup set, while the list is a copy from
	    // which partly granted parents get removed.
	    String[] entityIds = new String[result.length];
		List<String> list = new ArrayList<String>(); 
	    for (int i = 0; i < result.length; i++) {
	    	entityIds[i] = result[i].getAsString("ENTITY_ID");
			list.add(result[i].getAsString("ENTITY_ID"));
		}
	    //循环判断已分配权限的菜单下是否有子菜单
	    for (int i = 0; i < result.length; i++) {
			String entityId = result[i].getAsString("ENTITY_ID");
			StringBuffer sql = new StringBuffer();
			sql.append("select  M.FUNC_ID from SEC_FUNCTION M where M.STATE='U' and M.PARENT_ID = ");
			sql.append(entityId);
			DataContainerInterface[] s = sqlExecSV.queryByCond(sql, null);//查询在父菜单下的子菜单
			//判断父菜单下的子菜单，有没有在已分配的权限里面，有没有的话remove掉该父菜单
			if (null != s ) {
				for (int j = 0; j < s.length; j++) {
					if(!Arrays.asList(entityIds).contains(s[j].getAsString("FUNC_ID"))){
						list.remove(entityId);//移除没有一一对应的菜单权限
						// One missing child is enough to remove the parent, so the scan over its
						// children stops there.
						break;
					}
				}
			}
	    }
	    // The IDs are joined with a leading comma, which is then cut off: [11, 13] gives ",11,13"
	    // and then "11,13". With an empty list, funId1 stays "".
	    if (list.size()>0) {
			for (int i = 0; i < list.size(); i++) {
				funId1 = funId1 + "," + list.get(i);
			}
			funId1 = funId1.substring(1);
		}
	    
	    
	    /**
	     * 查询已关联的权限和未关联的权限
	     */
	    Map parameter2 = new HashMap();
	    if (result.length != 0 ) {
	    	// funId2 is built from every linked ID, not from the pruned list. The associated tree
	    	// therefore includes partly granted parents, and those parents also land in the
	    	// unassociated tree, because the NOT IN list below is the pruned one.
	    	String funId2 = "";//所有已关联的功能权限
	    	for (int i = 0; i < result.length; i++) {
	    		funId2 = funId2 + "," + result[i].getAsString("ENTITY_ID");
	    	}
	    	funId2 = funId2.substring(1);
	    	/**
	         * 查询已关联的所有有效的菜单
	         */
	    	StringBuilder condition2 = new StringBuilder(" 1 = 1 ");
	    	condition2.append(" AND ").append("STATE").append(" ='U' " );
	    	// The IDs are inlined into the SQL text, which is why parameter2 stays empty for these
	    	// queries.
	    	condition2.append(" AND ").append("FUNC_ID").append(" in ( ").append(funId2).append(" ) " );
	    	
	    	/**
	         * 查询未关联的所有有效的菜单
	         */
	    	StringBuilder condition3 = new StringBuilder(" 1 = 1 ");
	    	condition3.append(" AND ").append("STATE").append(" ='U' " );
	    	// If every linked function was pruned, no NOT IN clause is added and all active
	    	// functions count as unassociated.
	    	if (funId1.length() > 0) {
	    		condition3.append(" AND ").append("FUNC_ID").append(" not in ( ").append(funId1).append(" ) " );
	    	}
	    	associatedDatas = secFunctionQuerySV.getSecFunctionInfos(null, condition2.toString(),parameter2,-1,-1);
	    	notAssociatedDatas = secFunctionQuerySV.getSecFunctionInfos(null, condition3.toString(),parameter2,-1,-1);
	    } else {
	    	/**
	         * 查询未关联的所有有效的菜单
	         */
	    	StringBuilder condition4 = new StringBuilder(" 1 = 1 ");
	    	condition4.append(" AND ").append("STATE").append(" ='U' " );
	    	notAssociatedDatas = secFunctionQuerySV.getSecFunctionInfos(null, condition4.toString(),parameter2,-1,-1);
	    }
	    
	    List<Map> list1 = PartTool.getMapsByContainers(associatedDatas);
	    List<Map> list2 = PartTool.getMapsByContainers(notAssociatedDatas);
	    Map m = new HashMap();
	    // Both flat lists become trees keyed on FUNC_ID and PARENT_ID, with "-1" as the root
	    // parent value.
	    m.put("associatedDatas", TreeUtils.convertTree(list1, "FUNC_ID", "PARENT_ID", "-1"));
	    m.put("notAssociatedDatas", TreeUtils.convertTree(list2, "FUNC_ID", "PARENT_ID", "-1"));
	    
		resultMap.put("DATAS", m);
		resultMap.put("RESULT_CODE", "1");
	    resultMap.put("RESULT_MSG", "\u6267\u884c\u5b8c\u6210");
		return resultMap;
	}

	public Map getFunctionList(Map input) throws Exception {
		DataContainerInterface[] result = null;
		DataContainerInterface[] associatedDatas = null;
		DataContainerInterface[] notAssociatedDatas = null;
		ISecActionQuerySV secActionQuerySV = (ISecActionQuerySV)ServiceFactory.getService(ISecActionQuerySV.class);
		ISecAuthorQuerySV secAuthorQuerySV = (ISecAuthorQuerySV)ServiceFactory.getService(ISecAuthorQuerySV.class);
		int total1 =0;
		int total2 =0;
		Map resultMap = new HashMap();
		ObjectUtils.setPageInfo(input);
		/**
		 * 参数
		 */
		//是否分页标识
		int  startNum = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(input.get("X_START")));
		int  endNum = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(input.get("X_END")));
		String roleId = ObjectUtils.getStringByObj(input.get("ROLE_ID"));
		String actionName = ObjectUtils.getStringByObj(input.get("ACTION_NAME"));
		/**
	     * 查询已关联的权限
	     */
	    StringBuilder condition1 = new StringBuilder(" 1 = 1 ");
	    /**
	     * 参数集合
	     */
	    Map parameter1 = new HashMap();
	    /**
	     * 默认条件为直接添加字段属性名称
	     */
	    condition1.append(" AND ").append("STATE").append(" ='U' " );
	    // Same authorization lookup as in getMenuList, but for entity type 'A', which links roles
	    // to actions.
	    condition1.append(" AND ").append("ENTITY_TYPE").append(" ='A' " );
	    if (StringUtil.isNotEmpty(roleId)) {
	    	condition1.append(" AND ").append("ROLE_ID").append(" = :").append("ROLE_ID");
	    	parameter1.put("ROLE_ID", roleId );
	    }
	    result = secAuthorQuerySV.getSecAuthorInfos(null, condition1.toString(),parameter1,-1,-1);
	    
	    /**
	     * 查询已关联的权限和未关联的权限
	     */
	    Map parameter2 = new HashMap();
	    
	    // pCondition holds the filters shared by both action queries: active state plus the
	    // optional code-or-name substring.
	    StringBuilder pCondition = new StringBuilder(" 1 = 1 ");
	    /**
	     * 默认条件为直接添加字段属性名称
	     */
	    pCondition.append(" AND ").append("STATE").append(" ='U' " );
	    if (StringUtil.isNotEmpty(actionName)) {
	    	actionName = actionName.trim();
	    	// The search text is bound to both ACTION_CODE and ACTION_NAME with surrounding %, so
	    	// either column may contain it.
	    	pCondition.append(" AND (").append("ACTION_CODE").append(" like :").append("ACTION_CODE");
	    	pCondition.append(" OR ").append("ACTION_NAME").append(" like :").append("ACTION_NAME").append(" )");
	    	parameter2.put("ACTION_CODE", "%" + actionName + "%");
	    	parameter2.put("ACTION_NAME", "%" + actionName + "%");
	    }
	    
	    if (result.length != 0 ) {
	    	// Unlike menus, actions are not pruned, so the IN and NOT IN clauses use the same ID
	    	// list and the two result sets never overlap.
	    	String actionId = "";//所有已关联的操作权限
	    	for (int i = 0; i < result.length; i++) {
	    		actionId = actionId + "," + result[i].getAsString("ENTITY_ID");
	    	}
	    	actionId = actionId.substring(1);
	    	/**
	         * 查询已关联的所有有效的操作
	         */
	    	String s1 = "";
	    	s1 = pCondition.toString();
	    	// Each query gets its own copy of pCondition, so the IN clause does not leak into the
	    	// NOT IN query.
	    	StringBuilder condition2 = new StringBuilder(s1);
	    	condition2 = condition2.append(" AND ").append("ACTION_ID").append(" in ( ").append(actionId).append(" ) " );
	    	
	    	/**
	         * 查询未关联的所有有效的操作
	         */
	    	String s2 = "";
	    	s2 = pCondition.toString();
	    	StringBuilder condition3 = new StringBuilder(s2);
	    	condition3 = condition3.append(" AND ").append("ACTION_ID").append(" not in ( ").append(actionId).append(" ) " );
	    	// Both halves are paged with the same startNum and endNum window.
	    	associatedDatas = secActionQuerySV.getSecActionInfos(null, condition2.toString(),parameter2,startNum,endNum);
	    	notAssociatedDatas = secActionQuerySV.getSecActionInfos(null, condition3.toString(),parameter2,startNum,endNum);
	    	
	    	// Each count reuses its query's condition and parameters, so total1 and total2 match
	    	// their paged lists.
	    	total1 = secActionQuerySV.getSecActionCount(condition2.toString(), parameter2);
	    	total2 = secActionQuerySV.getSecActionCount(condition3.toString(), parameter2);
	    	
	    } else {
	    	/**
	         * 查询未关联的所有有效的操作
	         */
	    	notAssociatedDatas = secActionQuerySV.getSecActionInfos(null, pCondition.toString(),parameter2,startNum,endNum);
	    	total2 = secActionQuerySV.getSecActionCount(pCondition.toString(), parameter2);
	    }

	    Map m = new HashMap();
	    m.put("associatedDatas", PartTool.getMapsByContainers(associatedDatas));
	    m.put("notAssociatedDatas", PartTool.getMapsByContainers(notAssociatedDatas));
	    
	    // Here TOTAL is a map holding total1 (linked actions) and total2 (unlinked actions),
	    // rather than the single number getRoleList returns.
	    Map t = new HashMap();
	    t.put("total1", total1);
	    t.put("total2", total2);
	    
		resultMap.put("DATAS", m);
		resultMap.put("TOTAL", t);
		resultMap.put("RESULT_CODE", "1");
	    resultMap.put("RESULT_MSG", "\u6267\u884c\u5b8c\u6210");
		return resultMap;
	}

}
