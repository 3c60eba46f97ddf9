/*
 * Reads roles, user-role links and static code data and shapes each result as a map with DATAS (a
 * list of row maps), TOTAL, RESULT_CODE and RESULT_MSG. Filters are built as SQL condition text
 * with named parameters such as :ROLE_NAME, whose values go into a separate parameter map. The
 * paged queries first count all matching rows, and they fetch the requested page only when that
 * count is above zero. Methods keep no state and look up their services from ServiceFactory on
 * each call.
 */
package com.jalnovia.uspa.components.rolemgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.ivalues.IBOSecStaticDataValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecRoleQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecStaticDataQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserRoleRelaQuerySV;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.components.rolemgr.service.interfaces.ISECRoleQuerySV;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 角色管理 查询 相关的接口实现
 */

public class SECRoleQuerySVImpl implements ISECRoleQuerySV {

	/**
	 * 添加角色入参分页，角色入参查询
	 * @param map
	 * @return
	 * @throws Exception
	 */
	@Override
	public Map getSecRoleInfos(Map map) throws Exception {
		final String XSTRAT = "X_START";					//分页信息查询入参
		final String XEND = "X_END";
		String roleType = PartTool.getString(map, "ROLE_TYPE", ""); 		//查询入参
		String roleName = PartTool.getString(map, "ROLE_NAME", "");
		String roleCode = PartTool.getString(map, "ROLE_CODE", "");
		// The start and end row numbers are read from X_START and X_END only after setPageInfo has
		// been applied to the map.
		ObjectUtils.setPageInfo(map);
		int startNum = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(map.get(XSTRAT)));
		int endNum = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(map.get(XEND)));
		int total = 0;
		// " 1 = 1 " lets every optional filter be appended with a leading AND, whether or not an
		// earlier filter was added.
		StringBuilder condition = new StringBuilder(" 1 = 1 ");		//sql和对应参数
		Map parameter = new HashMap();
		if(StringUtil.isNotEmpty(roleType)){
			condition.append(" AND ").append("ROLE_TYPE").append("  = :").append("ROLE_TYPE");
			parameter.put("ROLE_TYPE",roleType);
		}
		if(StringUtil.isNotEmpty(roleName)){
			// Name and code filters are substring matches: ROLE_NAME "adm" yields " 1 = 1  AND
			// ROLE_NAME  like :ROLE_NAME" with the value "%adm%". ROLE_TYPE is matched exactly.
			condition.append(" AND ").append("ROLE_NAME").append("  like :").append("ROLE_NAME");
			parameter.put("ROLE_NAME", "%" + roleName + "%");
		}
		if(StringUtil.isNotEmpty(roleCode)){
			condition.append(" AND ").append("ROLE_CODE").append("  like :").append("ROLE_CODE");
			parameter.put("ROLE_CODE","%" + roleCode + "%");
		}
		ISecRoleQuerySV secRoleQuerySV = (ISecRoleQuerySV) ServiceFactory.getService(ISecRoleQuerySV.class);
		// TOTAL is the count of all matching roles, not the size of the returned page.
		total = secRoleQuerySV.getSecRoleCount(condition.toString(),parameter);
		DataContainerInterface[] result = null;
		// With no matches the page query is skipped and DATAS is built from null.
		if(total>0){
			result = secRoleQuerySV.getSecRoleInfos(null, condition.toString(), parameter,startNum,endNum);
		}
		Map retMap = new HashMap();
		retMap.put("DATAS", PartTool.getMapsByContainers(result));
		retMap.put("TOTAL",total);
		retMap.put("RESULT_CODE","1");
		retMap.put("RESULT_MSG","执行完成");
		return retMap;
	}


	/**
	 * 获取用户角色关联信息
	 * @param map
	 * @return
	 * @throws Exception
	 */
	@Override
	public Map getUserRoles(Map map) throws Exception {
		Map retMap = new HashMap();
		String userId = PartTool.getString(map,"USER_ID","");
		if(StringUtil.isNotEmpty(userId)){
			StringBuilder condition = new StringBuilder(" 1 = 1 ");		//sql和对应参数
			Map parameter = new HashMap();
			condition.append(" AND ").append("USER_ID").append(" =:").append("USER_ID");
			// Only links in state "U" are returned; TOTAL is the number of such links.
			condition.append(" AND ").append("STATE").append(" = '").append("U").append("'");
			parameter.put("USER_ID",userId);
			ISecUserRoleRelaQuerySV secUserRoleRelaQuerySV = (ISecUserRoleRelaQuerySV) ServiceFactory.getService(ISecUserRoleRelaQuerySV.class);
			IBOSecUserRoleRelaValue[] secUserRoleRelaValue = secUserRoleRelaQuerySV.getSecUserRoleRelaInfos(null,condition.toString(),parameter,-1,-1);
			retMap.put("DATAS",PartTool.getMapsByContainers(secUserRoleRelaValue));
			retMap.put("TOTAL",secUserRoleRelaValue.length);
			retMap.put("RESULT_CODE","1");
			retMap.put("RESULT_MSG","执行完成");
		} else {
			// A missing USER_ID returns RESULT_CODE "0" without querying.
			retMap.put("RESULT_CODE","0");
			retMap.put("RESULT_MSG","参数为空");
		}
		return retMap;
	}

	/**
	 * 角色查询方法
	 * @param roleCode  查询角色编码
	 * @param roleName  查询角色名称
	 * @param roleType  查询角色类型
	 * @param relatedUserId  要绑定的用户Id
	 * @param isRelated  是否查询已关联角色 Y：已关联,N：未关联
	 * @param start
	 * @param end
	 * @return
	 * @throws Exception
	 */
	@Override
	public Map getRolesByCondition(String roleCode, String roleName, String roleType, String relatedUserId, String isRelated,int start, int end) throws Exception {

		if(StringUtil.isEmpty(relatedUserId)){
			throw new Exception("请输入用户ID");
		}
		DataContainerInterface[] roles = null;
		Map param = new HashMap();
		StringBuffer sql = new StringBuffer();
		// Only "Y" selects roles linked to the user; "N", null or any other value selects roles
		// not linked to the user.
		if("Y".equals(isRelated)){
			sql.append("select a.ROLE_ID,a.ROLE_CODE,a.ROLE_NAME,a.ROLE_TYPE from SEC_ROLE a,SEC_USER_ROLE_RELA b ");
			sql.append(" where 1=1 ");
			sql.append(" and a.ROLE_ID = b.ROLE_ID");
			sql.append(" and b.USER_ID = :USER_ID");
			param.put("USER_ID", relatedUserId);
			sql.append(" and b.STATE = 'U'");
		}else{
			sql.append("select a.ROLE_ID,a.ROLE_CODE,a.ROLE_NAME,a.ROLE_TYPE from SEC_ROLE a ");
			sql.append(" where 1=1 ");
			//排除已关联角色
			StringBuffer relSql = new StringBuffer("select a.ROLE_ID from SEC_USER_ROLE_RELA a where a.USER_ID = :USER_ID");
			Map relParam = new HashMap();
			relParam.put("USER_ID", relatedUserId);
			DataContainerInterface[] relRoles = UspaExecSqlUtil.getQueryDCs(relSql, relParam);
			if (relRoles!=null && relRoles.length>0){
				String exceptRoles = "";
				for (DataContainerInterface role:relRoles){
					exceptRoles += ","+role.getAsString("ROLE_ID");
				}
				// For linked roles 3 and 7 the loop builds ",3,7", and substring(1) drops the
				// leading comma to give " and a.ROLE_ID not in (3,7)". With no links the clause is
				// left out.
				sql.append(" and a.ROLE_ID not in ("+exceptRoles.substring(1)+")");
			}
		}
		// The code and name filter applies only when both are given, and it then matches roles
		// whose code or whose name contains the text. A single value on its own filters nothing.
		if(StringUtil.isNotEmpty(roleCode) && StringUtil.isNotEmpty(roleName)){
			sql.append(" and (a.ROLE_CODE like :ROLE_CODE");
			sql.append(" or a.ROLE_NAME like :ROLE_NAME )");
			param.put("ROLE_CODE","%"+roleCode+"%");
			param.put("ROLE_NAME","%"+roleName+"%");
		}
		if(StringUtil.isNotEmpty(roleType)){
			sql.append(" and a.ROLE_TYPE = :ROLE_TYPE");
			param.put("ROLE_TYPE",roleType);
		}
		sql.append(" and a.STATE = 'U'");

		// The full query runs first to count the matches for TOTAL. The same SQL and parameters
		// are then rerun with start and end to fetch only the requested page.
		roles = UspaExecSqlUtil.getQueryDCs(sql, param);

		DataContainerInterface[] pageroles = null;
		if(roles!=null && roles.length>0) {
		   pageroles = UspaExecSqlUtil.query(sql.toString(), param,start, end);
		}

		Map rtn = new HashMap();
		rtn.put("RESULT_CODE","1");
		rtn.put("RESULT_MSG","操作成功！");
		rtn.put("TOTAL",roles!=null?roles.length:0);
		rtn.put("DATAS",PartTool.getMapsByContainers(pageroles));
		return rtn;

	}

	/**
	 * 根据SEC_STATIC_DATA表的 CODE_TYPE 查询其下所有的 KEY-VALUE信息
	 * @param codeType 要查询的角色类型
	 * @return
	 * @throws Exception
	 */
	@Override
	public Map getSecStaticData(String codeType) throws Exception {

		ISecStaticDataQuerySV secStaticDataQuerySV = (ISecStaticDataQuerySV)ServiceFactory.getService(ISecStaticDataQuerySV.class);

		Criteria staticQrySql = new Criteria();
		staticQrySql.addEqual("CODE_TYPE",codeType);
		// All rows whose CODE_TYPE equals the argument are returned unpaged, with TOTAL equal to
		// the number of rows.
		IBOSecStaticDataValue[] secStaticDataValues = secStaticDataQuerySV.getSecStaticDataByCriteria(staticQrySql,-1,-1);

		Map rtn = new HashMap();
		rtn.put("RESULT_CODE","1");
		rtn.put("RESULT_MSG","操作成功！");
		rtn.put("TOTAL",secStaticDataValues.length);
		rtn.put("DATAS",PartTool.getMapsByContainers(secStaticDataValues));
		return rtn;

	}
}
