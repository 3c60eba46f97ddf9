/*
 * Handles role maintenance requests passed as untyped maps. One entry point adds, modifies or
 * deletes a role record. The other creates or removes links between one user and a set of roles.
 * Each call looks up the query and operate services it needs from ServiceFactory at call time, so
 * the class keeps no state between requests. Role edits report business failures as RESULT_CODE
 * "0" with a RESULT_MSG instead of throwing, while the binding method throws an Exception on bad
 * input; success is RESULT_CODE "1".
 */
package com.jalnovia.uspa.components.rolemgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.bo.BOSecRoleBean;
import com.jalnovia.uspa.atom.bo.BOSecUserRoleRelaBean;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecRoleOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecRoleQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserRoleRelaOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserRoleRelaQuerySV;
import com.jalnovia.uspa.components.rolemgr.service.interfaces.ISECRoleOperateSV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 角色管理 操作需要的功能实现
 */
public class SECRoleOperateSVImpl implements ISECRoleOperateSV {

	/**
	 * 角色的新增 修改 删除等
	 * @param map
	 * @return
	 * @throws Exception
	 */
	@Override
	public Map operateSecRoleInfo(Map map) throws Exception {
		Map retMap = new HashMap();
		// OPER_TYPE selects the branch: ADD, MOD or DEL. Any other value, including a missing one,
		// gets the error reply in the final else.
		String operType = ObjectUtils.getStringByObj(map.get("OPER_TYPE"));
		String roleName = ObjectUtils.getStringByObj(map.get("ROLE_NAME"));
		String roleCode = ObjectUtils.getStringByObj(map.get("ROLE_CODE"));
		String roleType = ObjectUtils.getStringByObj(map.get("ROLE_TYPE"));
		String roleId = ObjectUtils.getStringByObj(map.get("ROLE_ID"));
		ISecRoleQuerySV secRoleQuerySv = (ISecRoleQuerySV) ServiceFactory.getService(ISecRoleQuerySV.class);
		ISecRoleOperateSV secRoleOperateSv = (ISecRoleOperateSV) ServiceFactory.getService(ISecRoleOperateSV.class);
		ISecUserRoleRelaQuerySV secUserRoleRelaQuerySV = (ISecUserRoleRelaQuerySV) ServiceFactory.getService(ISecUserRoleRelaQuerySV.class);
		List<IBOSecUserRoleRelaValue> secUserRoleRelaValueLists = new ArrayList<IBOSecUserRoleRelaValue>();
		IBOSecRoleValue secRoleValue = new BOSecRoleBean();
		if("ADD".equals(operType)) {
			Criteria secRoleCri = new Criteria();
			// Role codes must be unique: a lookup by ROLE_CODE runs before any id is drawn, and a
			// hit returns "0" without saving.
			secRoleCri.addEqual("ROLE_CODE", roleCode);
			IBOSecRoleValue[] secRoleValues = secRoleQuerySv.getSecRoleByCriteria(secRoleCri,-1,-1);
			if(!ArrayUtils.isEmpty(secRoleValues)) {
				retMap.put("RESULT_CODE","0");
				retMap.put("RESULT_MSG","角色"+roleCode+"已存在，不予新增!");
				return retMap;
			}
			// The new id comes from the query service, and the bean gets state "U" and the current
			// time; saving happens in the shared saveValue call after the branches.
			long newRoleId = secRoleQuerySv.getNewId();
			// 设置角色ID
			secRoleValue.setRoleId(newRoleId);
			secRoleValue.setRoleCode(roleCode);
			secRoleValue.setRoleName(roleName);
			secRoleValue.setRoleType(roleType);
			secRoleValue.setState("U");
			secRoleValue.setCreateTime(DateUtils.getDefaultSysDate());
		}else if("MOD".equals(operType)) {
			Criteria secRoleCri = new Criteria();
			secRoleCri.addEqual("ROLE_ID", roleId);
			IBOSecRoleValue[] secRoleValues = secRoleQuerySv.getSecRoleByCriteria(secRoleCri,-1,-1);
			if(!ArrayUtils.isEmpty(secRoleValues)) {
				secRoleValue.setStsToOld();
				// The first matching row replaces the fresh bean, so the shared save below
				// receives the loaded record rather than a new one.
				secRoleValue = secRoleValues[0];
				// Only non-blank inputs overwrite fields. For example, a request with ROLE_ID=5
				// and only ROLE_NAME=Auditor keeps the stored code and type and just refreshes the
				// update time.
				if (!StringUtils.isBlank(roleCode)) {
					secRoleValue.setRoleCode(roleCode);
				}
				if (!StringUtils.isBlank(roleName)) {
					secRoleValue.setRoleName(roleName);
				}
				if (!StringUtils.isBlank(roleType)) {
					secRoleValue.setRoleType(roleType);
				}
				secRoleValue.setUpdateTime(DateUtils.getDefaultSysDate());
			} else {
				retMap.put("RESULT_CODE","0");
				retMap.put("RESULT_MSG","未找到对应数据");
				return retMap;
			}
		}else if("DEL".equals(operType)) {
			Criteria secRoleCri = new Criteria();
			secRoleCri.addEqual("ROLE_ID", roleId);
			IBOSecRoleValue[] secRoleValues = secRoleQuerySv.getSecRoleByCriteria(secRoleCri,-1,-1);
			ISecRoleOperateSV secRoleOperate = (ISecRoleOperateSV) ServiceFactory.getService(ISecRoleOperateSV.class);
			if(!ArrayUtils.isEmpty(secRoleValues)) {
				// The same ROLE_ID criteria is reused against the user-role relation table, and
				// any existing relation blocks the delete.
				IBOSecUserRoleRelaValue[] secUserRoleRelaValues = secUserRoleRelaQuerySV.getSecUserRoleRelaByCriteria(secRoleCri, -1, -1);
				if (!ArrayUtils.isEmpty(secUserRoleRelaValues)) {
					retMap.put("RESULT_CODE","0");
					retMap.put("RESULT_MSG","该角色被用户关联，不能删除！");
					return retMap;
				}
				// DEL skips the shared save path: it marks the row with delete(), hands it to
				// deleteValue and returns at once.
				secRoleValues[0].delete();
				secRoleOperate.deleteValue(secRoleValues[0]);
				retMap.put("RESULT_CODE","1");
				retMap.put("RESULT_MSG","执行完成");
				return retMap;
			} else {
				retMap.put("RESULT_CODE","0");
				retMap.put("RESULT_MSG","未找到对应数据");
				return retMap;
			}
		} else {
			retMap.put("RESULT_CODE","0");
			retMap.put("RESULT_MSG","操作类型不能为空，请检查 {OPER_TYPE} 字段！");
			return retMap;
		}
		// Reached only by ADD and MOD, since every other branch has already returned.
		secRoleOperateSv.saveValue(secRoleValue);
		retMap.put("DATAS", PartTool.getMapsByContainers(secUserRoleRelaValueLists.toArray(new DataContainerInterface[]{})));
		retMap.put("RESULT_CODE","1");
		retMap.put("RESULT_MSG","SUCCESS");
		return retMap;
	}

	/**
	 * 角色绑定到用户或从用户解绑
	 * @param map
	 * @return
	 * @throws Exception
	 */
	@Override
	public Map userRoleBindUnbind(Map map) throws Exception {
		// 解析入参
		String userId = ObjectUtils.getStringByObj(map.get("USER_ID"));
		// Both role lists are comma-separated id strings, and at least one must be non-empty.
		// USER_ID must be present and must parse as a long, or Long.parseLong throws during the
		// bind step.
		String bindRoles = ObjectUtils.getStringByObj(map.get("BIND_ROLES_ID"));
		String unBindRoles = ObjectUtils.getStringByObj(map.get("UNBIND_ROLES_ID"));

		// 参数校验
		if(StringUtils.isEmpty(userId)){
			throw new Exception("用户角色绑定解绑，用户ID不能为空！");
		}
		if(StringUtils.isEmpty(bindRoles) && StringUtils.isEmpty(unBindRoles)){
			throw new Exception("用户角色绑定解绑，请选择绑定或者要解绑的角色！");
		}

		// 创建服务对象
		ISecUserRoleRelaOperateSV secUserRoleRelaOperateSV = (ISecUserRoleRelaOperateSV) ServiceFactory.getService(ISecUserRoleRelaOperateSV.class);
		ISecRoleQuerySV secRoleQuerySV = (ISecRoleQuerySV) ServiceFactory.getService(ISecRoleQuerySV.class);
		ISecUserRoleRelaQuerySV secUserRoleRelaQuerySV = (ISecUserRoleRelaQuerySV) ServiceFactory.getService(ISecUserRoleRelaQuerySV.class);

		// 绑定
		if(StringUtils.isNotEmpty(bindRoles)){
			// 过滤角色
			String[] bindRolesAry = bindRoles.trim().split(",");
			Criteria sql = new Criteria();
			// Ids are matched against the role table with an IN filter, so unknown ids are dropped
			// without notice. For "101,102,999" with 999 absent, two relations are built; the
			// exception fires only when no id matches.
			sql.addIn("ROLE_ID", new ArrayList<String>(Arrays.asList(bindRolesAry)));
			IBOSecRoleValue[] existRoles = secRoleQuerySV.getSecRoleByCriteria(sql, -1, -1);
			if(existRoles == null || existRoles.length <1){
				throw new Exception("待绑定的角色id在角色表中不存在");
			}

			// 建立关联关系
			IBOSecUserRoleRelaValue[] userRoles = new BOSecUserRoleRelaBean[existRoles.length];
			for(int i=0; i < existRoles.length; i++){
				IBOSecUserRoleRelaValue userRole = new BOSecUserRoleRelaBean();
				userRole.setCreateTime(DateUtils.getDefaultSysDate());
				userRole.setRelaId(secUserRoleRelaQuerySV.getNewId());
				userRole.setUserId(Long.parseLong(userId));
				userRole.setRoleId(existRoles[i].getRoleId());
				userRole.setState("U");
				userRoles[i] = userRole;
			}

			// 入库
			secUserRoleRelaOperateSV.saveBatchValues(userRoles);

		}

		// 解绑
		if(StringUtils.isNotEmpty(unBindRoles)){
			// 3、过滤角色
			String[] unbindRolesAry = unBindRoles.trim().split(",");
			Criteria sql = new Criteria();
			// Unbinding only touches relations of this USER_ID whose ROLE_ID is in the list. If
			// none exist the call throws, even after a bind batch in the same request has already
			// been passed to saveBatchValues.
			sql.addEqual("USER_ID", userId);
			sql.addIn("ROLE_ID", new ArrayList<String>(Arrays.asList(unbindRolesAry)));
			IBOSecUserRoleRelaValue[] existRelas = secUserRoleRelaQuerySV.getSecUserRoleRelaByCriteria(sql, -1, -1);
			if(existRelas == null || existRelas.length <1){
				throw new Exception("待解绑的角色id在角色表中不存在");
			}

			// 4、解除关系(删除记录)
			for(IBOSecUserRoleRelaValue rela : existRelas){
				// Each matched relation is marked with delete(), and the whole array then goes
				// through saveBatchValues, the same batch call used for inserts.
				rela.delete();
			}
			secUserRoleRelaOperateSV.saveBatchValues(existRelas);

		}

		// 返回
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE","1");
		retMap.put("RESULT_MSG","SUCCESS");
		return retMap;
	}

}
