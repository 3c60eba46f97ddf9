/*
 * Manages security tenants and their user bindings. Each method reads its arguments from an input
 * Map and answers with a Map whose RESULT_CODE is "1" on success and "0" with a RESULT_MSG on
 * rejection. Adding, updating and deleting a tenant keep the local tenant row and a top-level
 * catalog node in a remote catalog controller in step. The local row is written through
 * ISecTenantOperateSV and the catalog through RestTemplateClient. Name and code uniqueness is
 * checked before any write, using a condition string plus a named-parameter map. Services are
 * fetched from ServiceFactory inside each method, so the class keeps no state between calls.
 */
package com.jalnovia.uspa.components.tenantMgr.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.ai.bmg.tenant_catalog.model.CatalogTenants;
import com.ai.bmg.tenant_catalog.model.TenantCatalog;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.bo.BOSecTenantBean;
import com.jalnovia.uspa.atom.bo.BOSecTenantUserRelaBean;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecTenantOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecTenantQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecTenantUserRelaOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecTenantUserRelaQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserQuerySV;
import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantOperateSV;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SECTenantOperateSVImpl implements ISECTenantOperateSV
{


	/**
	 * Creates a tenant only when name and code are non-empty, the name is not used by any state
	 * "U" row, and the code is not used by any row at all. It then saves the tenant and a root
	 * catalog node, and reports success only if the catalog save returns an id above zero.
	 */
	@Override
	public Map addSecTenant(Map input) throws Exception
	{
		Map retMap = new HashMap();
		
		String tenantName = PartTool.getString(input, "TENANT_NAME", "");
		String tenantCode = PartTool.getString(input, "TENANT_CODE", "");
		
		//校验必传参数
		if(StringUtil.isEmpty(tenantName)||StringUtil.isEmpty(tenantCode)){
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "权限租户编码或名称不能为空");
			return retMap;
		}
	
		ISecTenantQuerySV secTenantQuerySV = 
			(ISecTenantQuerySV) ServiceFactory.getService(ISecTenantQuerySV.class);
		
		
		//校验 租户名称 是否已经存在
		StringBuilder condition = new StringBuilder(" 1 = 1 ");
		//有效状态
		condition.append(" AND STATE").append("='").append("U").append("'");
		
		Map parameter = new HashMap();
		if (StringUtil.isNotEmpty(tenantName))
		{
			// The name is bound as the :TENANT_NAME parameter rather than concatenated; the guard
			// always holds here because empty names already returned.
			condition.append(" AND ").append("TENANT_NAME").append("  =:").append("TENANT_NAME");
			parameter.put("TENANT_NAME" ,tenantName);
		}
		
		int total = secTenantQuerySV.getSecTenantCount(condition.toString(), parameter);
		if (total > 0)
		{
			retMap.put("TOTAL", total);
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "权限租户名称已存在");
			return retMap;
		}
		
		//校验  租户编码    是否已经存在
		condition.delete(0, condition.length());
		// The builder and map are reset so the code query carries no name filter; this second
		// condition has no STATE clause, so rows of any state block a reused code.
		condition.append(" 1 = 1 ");
		parameter.clear();
		total = 0;
		if (StringUtil.isNotEmpty(tenantCode))
		{
			condition.append(" AND ").append("TENANT_CODE").append("  =:").append("TENANT_CODE");
			parameter.put("TENANT_CODE" ,tenantCode);
		}
		
		total = secTenantQuerySV.getSecTenantCount(condition.toString(), parameter);
		if (total > 0)
		{
			retMap.put("TOTAL", total);
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "权限租户编码已存在");
			return retMap;
		}
		

		// The session user supplies the creator id for the tenant row and the operator id for the
		// catalog node.
		UserInfoInterface user = WebAppSessionManager.getUser();
		//新增系统租户
		IBOSecTenantValue bpsecTenantValue = new BOSecTenantBean();
		bpsecTenantValue.setTenantCode(tenantCode);//租户编码
		bpsecTenantValue.setTenantName(tenantName);//租户名称
		// The id is drawn before saving so the same value can link the catalog node through
		// setSecTenantId.
		long secTenantId = secTenantQuerySV.getNewId();
		bpsecTenantValue.setTenantId(secTenantId);//系统租户ID
		bpsecTenantValue.setCreateUser(user.getUserId());//当前登录人ID
		bpsecTenantValue.setCreateTime(DateUtils.getDefaultSysDate());//当前时间
		bpsecTenantValue.setUpdateTime(DateUtils.getDefaultSysDate());//当前时间
		bpsecTenantValue.setState("U");
		
		ISecTenantOperateSV secTenantOperateSV = 
				(ISecTenantOperateSV) ServiceFactory.getService(ISecTenantOperateSV.class);
		// The tenant row is saved before the catalog request, and only the catalog result decides
		// RESULT_CODE.
		secTenantOperateSV.saveValue(bpsecTenantValue);
		
		//同时在tenant_catalog表存上数据
		//在tenant_catalog表增加顶级目录分类信息
		TenantCatalog tenantCatalog = new TenantCatalog();
		tenantCatalog.setCode(tenantCode);//租户编码
		tenantCatalog.setName(tenantName);//租户名称
		// A null parent makes this the tenant's top-level node, which update and delete later find
		// through findBySecTenantIdAndParentCatalogIdIsNull.
		tenantCatalog.setParentCatalogId(null);
		tenantCatalog.setSecTenantId(secTenantId);
		tenantCatalog.setOpId(String.valueOf(user.getUserId()));
		tenantCatalog.setDataStatus("1");//配置状态1.配置中,null
		tenantCatalog.setCreateDate(DateUtils.getDefaultSysDate());
		tenantCatalog.setDoneDate(DateUtils.getDefaultSysDate());
		
		String retIdStr = null;
		Long retId = 0L;
		retIdStr = RestTemplateClient.mod(BmgControllerEnum.catalogController, "saveTenantCatalog", tenantCatalog);
		// Long.valueOf throws NumberFormatException if the controller replies with a null or
		// non-numeric body.
		retId = Long.valueOf(retIdStr);
		if (retId > 0l) {
			retMap.put("RESULT_CODE", "1");
			retMap.put("RESULT_MSG", "执行成功");
		} else {
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "执行失败");
		}
		return retMap;
	
	}

	/**
	 * Requires a non-zero TENANT_ID (0 when absent) plus a non-empty name and code. It loads
	 * exactly one tenant by id and re-checks uniqueness only for the fields that changed. It then
	 * saves the tenant and renames its root catalog node.
	 */
	@Override
	public Map updateSecTenant(Map input) throws Exception
	{
		Map retMap = new HashMap();
		
		String tenantName = PartTool.getString(input, "TENANT_NAME", "");
		String tenantCode = PartTool.getString(input, "TENANT_CODE", "");
		long tenantId = PartTool.getLong(input, "TENANT_ID", 0L);
		
		ISecTenantQuerySV secTenantQuerySV = 
			(ISecTenantQuerySV) ServiceFactory.getService(ISecTenantQuerySV.class);
		ISecTenantOperateSV secTenantOperateSV = 
			(ISecTenantOperateSV) ServiceFactory.getService(ISecTenantOperateSV.class);

			
		if(tenantId != 0&&StringUtil.isNotEmpty(tenantCode)&&StringUtil.isNotEmpty(tenantName)){
			StringBuilder condition = new StringBuilder(" 1 = 1 ");
			
			Map parameter = new HashMap();
			//校验 系统租户ID 的有效性
			condition.append(" AND ").append("TENANT_ID").append("  =:").append("TENANT_ID");
			parameter.put("TENANT_ID", tenantId);
				
			// The id lookup has no STATE filter, and any count other than one rejects the request.
			IBOSecTenantValue[] secTenantInfos = secTenantQuerySV.getSecTenantInfos(null, condition.toString(), parameter, -1, -1);
			if(secTenantInfos.length != 1){
				retMap.put("RESULT_CODE", "0");
				retMap.put("RESULT_MSG", "未找到对应系统租户数据");
				return retMap;
			}
			
			//校验  租户编码    是否已经存在
			if(!secTenantInfos[0].getTenantCode().equals(tenantCode)){
				condition.delete(0, condition.length());
				parameter.clear();
				condition.append(" 1 = 1 ");
				//有效状态
				condition.append(" AND STATE").append("='").append("U").append("'");
				// Both strings are known to be non-empty here, so the TENANT_CODE filter is always
				// added.
				if (StringUtil.isNotEmpty(tenantName))
				{
					condition.append(" AND ").append("TENANT_CODE").append("  =:").append("TENANT_CODE");
					parameter.put("TENANT_CODE" ,tenantCode);
				}
				
				IBOSecTenantValue[] secTenantInfosBycode = secTenantQuerySV.getSecTenantInfos(null, condition.toString(), parameter, -1, -1);
				
				// More than one active match is a conflict outright; a single match passes only
				// when its id is the tenant being updated.
				if (secTenantInfosBycode.length > 1)
				{
					retMap.put("RESULT_CODE", "0");
					retMap.put("RESULT_MSG", "权限租户编码已存在");
					return retMap;
				}else if(secTenantInfosBycode.length == 1&&secTenantInfosBycode[0].getTenantId() != tenantId){
					retMap.put("RESULT_CODE", "0");
					retMap.put("RESULT_MSG", "权限租户编码已存在");
					return retMap;
				}
			}
			//校验 租户名称 是否已经存在
			if(!secTenantInfos[0].getTenantName().equals(tenantName)){
				condition.delete(0, condition.length());
				parameter.clear();
				condition.append(" 1 = 1 ");
				//有效状态
				condition.append(" AND STATE").append("='").append("U").append("'");
				if (StringUtil.isNotEmpty(tenantName))
				{
					condition.append(" AND ").append("TENANT_NAME").append("  =:").append("TENANT_NAME");
					parameter.put("TENANT_NAME" ,tenantName);
				}
				
				IBOSecTenantValue[] secTenantInfosByName = secTenantQuerySV.getSecTenantInfos(null, condition.toString(), parameter, -1, -1);

				if (secTenantInfosByName.length > 1)
				{
					retMap.put("RESULT_CODE", "0");
					retMap.put("RESULT_MSG", "权限租户名称已存在");
					return retMap;
				}else if(secTenantInfosByName.length == 1&&secTenantInfosByName[0].getTenantId() != tenantId){
					retMap.put("RESULT_CODE", "0");
					retMap.put("RESULT_MSG", "权限租户名称已存在");
					return retMap;
				}
				
			}
			
			//更新系统租户
			secTenantInfos[0].setTenantName(tenantName);
			secTenantInfos[0].setTenantCode(tenantCode);
			secTenantInfos[0].setUpdateTime(DateUtils.getDefaultSysDate());
			// The tenant is saved before the catalog node is fetched, so a missing catalog reports
			// "0" after saveValue has already been called.
			secTenantOperateSV.saveValue(secTenantInfos[0]);
			
			// The root node is fetched by tenant id in the path; a null reply means the tenant has
			// no catalog tree.
			TenantCatalog parentCatalog = (TenantCatalog) RestTemplateClient.getOne(BmgControllerEnum.catalogController,
					"findBySecTenantIdAndParentCatalogIdIsNull/" + tenantId, null, TenantCatalog.class);
			//判断此系统租户是否存在目录树
	        if (parentCatalog == null)
	        {
	        	retMap.put("RESULT_CODE", "0");
	        	retMap.put("RESULT_MSG", "未找到对应系统租户目录分类数据");
	        	return retMap;
	        }
	        
	      //更新目录分类
	        parentCatalog.setCode(tenantCode);
	        parentCatalog.setName(tenantName);
	        parentCatalog.setDoneDate(DateUtils.getDefaultSysDate());
	        
	        String retIdStr = null;
			Long retId = 0L;
			retIdStr = RestTemplateClient.mod(BmgControllerEnum.catalogController, "saveTenantCatalog", parentCatalog);
			retId = Long.valueOf(retIdStr);
			if (retId > 0l) {
				retMap.put("RESULT_CODE", "1");
				retMap.put("RESULT_MSG", "执行成功");
			}
		}else{
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "入参参数不能为空");
		}

		return retMap;
	}

	/**
	 * Deletes a tenant only when no active user relation references it and its root catalog node,
	 * if any, has neither children nor attached application tenants. It then deletes the active
	 * tenant row and the catalog node. A TENANT_ID of -1, the default when absent, is rejected.
	 */
	@Override
	public Map deleteSecTenant(Map input) throws Exception
	{
		Map retMap = new HashMap();
		
		long tenantId = PartTool.getLong(input, "TENANT_ID", -1L);
	
		ISecTenantUserRelaQuerySV secTenantUserRelaQuerySV = 
			(ISecTenantUserRelaQuerySV) ServiceFactory.getService(ISecTenantUserRelaQuerySV.class);
		
		//校验必传参数  表存在数据则不删除
		if(tenantId != -1){
			//校验 表是否存在数据
			StringBuilder condition = new StringBuilder(" 1 = 1 ");
			
			Map parameter = new HashMap();
			// The relation table's column is SEC_TENANT_ID, but the named parameter reuses the
			// TENANT_ID key.
			condition.append(" AND ").append("SEC_TENANT_ID").append("  =:").append("TENANT_ID");
			parameter.put("TENANT_ID", tenantId);
			//有效状态
			condition.append(" AND ").append("STATE").append("='").append("U").append("'");
			
			int count = secTenantUserRelaQuerySV.getSecTenantUserRelaCount(condition.toString(), parameter);
			
			if(count > 0){
				retMap.put("RESULT_CODE", "0");
				retMap.put("RESULT_MSG", "该系统租户被用户关联，不能被删除");
				return retMap;
			}
			//表中无数据可删除
			else {
				// 在tenant_catalog表中查找顶级目录是否存在
				TenantCatalog parentCatalog = (TenantCatalog) RestTemplateClient.getOne(BmgControllerEnum.catalogController,
						"findBySecTenantIdAndParentCatalogIdIsNull/" + tenantId, null, TenantCatalog.class);
				// 顶级目录存在
				if (parentCatalog != null) {
					// 若存在子目录
					List<TenantCatalog> childrenList = parentCatalog.getChildren();
					if (null != childrenList && childrenList.size() > 0) {
						retMap.put("RESULT_CODE", "0");
						retMap.put("RESULT_MSG", "该系统租户目录存在子目录分类，不能被删除");
						return retMap;
					}

					// 若未存在子目录,则查看目录下是否存在应用租户
					List<CatalogTenants> catalogTenantsList = parentCatalog.getCatalogTenantsList();
					if (null != catalogTenantsList && catalogTenantsList.size() > 0) {
						retMap.put("RESULT_CODE", "0");
						retMap.put("RESULT_MSG", "该系统租户目录下存在应用租户，不能被删除");
						return retMap;
					}
					
				}
				//更新过程
				condition.delete(0, condition.length());
				parameter.clear();
				condition.append(" 1=1");
				//系统ID
				condition.append(" AND ").append("TENANT_ID").append("=:").append("TENANT_ID");
				//有效状态
				condition.append(" AND ").append("STATE").append("= '").append("U").append("'");
				
				parameter.put("TENANT_ID" ,tenantId);
				
				ISecTenantQuerySV secTenantQuerySV = 
					(ISecTenantQuerySV) ServiceFactory.getService(ISecTenantQuerySV.class);
				ISecTenantOperateSV secTenantOperateSV = 
					(ISecTenantOperateSV) ServiceFactory.getService(ISecTenantOperateSV.class);
				
				IBOSecTenantValue[] secTenantValues = secTenantQuerySV.getSecTenantInfos(null, condition.toString(), parameter, -1, -1);
				// Exactly one active row is required; zero or several both report the tenant as
				// not found.
				if(secTenantValues.length == 1){
					//删除系统租户数据
					secTenantValues[0].setUpdateTime(DateUtils.getDefaultSysDate());
					// delete() is followed by saveValue below, and the remote catalog delete is
					// issued between the two.
					secTenantValues[0].delete();
					
					// 删除对应的目录分类数据
					if (parentCatalog != null) {
						RestTemplateClient.del(BmgControllerEnum.catalogController,
								"deleteTenantCatalog/" + parentCatalog.getTenantCatalogId(), null);
					}
					
					//同步数据库数据
					secTenantOperateSV.saveValue(secTenantValues[0]);
					
					retMap.put("RESULT_CODE", "1");
					retMap.put("RESULT_MSG", "执行成功");
				}else{
					retMap.put("RESULT_CODE", "0");
					retMap.put("RESULT_MSG", "未找到对应系统租户数据");
					return retMap;
				}
			}
		}else{
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "入参参数不能为空");
			return retMap;
		}

		return retMap;
	}

	/**
	 * Binds a user to the one tenant id in BIND_TENANT_ID, with TENANT_TYPE choosing the column:
	 * "tenant" sets SEC_TENANT_ID and "bpTenant" sets TENANT_ID. The user's own type must equal
	 * TENANT_TYPE. An existing relation row for the user is overwritten in place; otherwise a new
	 * active row is created.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map userTenantBindUnbind(Map input) throws Exception {

		Map retMap = new java.util.HashMap();
		// All three inputs are read as strings, and each empty one is rejected with its own
		// message before any service lookup.
		String userId = ObjectUtils.getStringByObj(input.get("USER_ID"));
		String bindTenants = ObjectUtils.getStringByObj(input.get("BIND_TENANT_ID"));
		String tenantType = ObjectUtils.getStringByObj(input.get("TENANT_TYPE"));
		if (StringUtils.isEmpty(userId)) {
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG","用户与系统租户绑定，用户ID不能为空！");
			return retMap;
		}
		if (StringUtils.isEmpty(bindTenants)) {
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG","用户与系统租户绑定，请选择绑定或者要解绑的租户！");
			return retMap;
		}
		if (StringUtils.isEmpty(tenantType)) {
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "用户与系统租户绑定，租户类型不能为空！");
			return retMap;
		}
		
		ISecTenantUserRelaQuerySV iSecTenantUserRelaQuerySV = (ISecTenantUserRelaQuerySV) ServiceFactory.getService(ISecTenantUserRelaQuerySV.class); 
		ISecTenantUserRelaOperateSV iSecTenantUserRelaOperateSV = (ISecTenantUserRelaOperateSV) ServiceFactory.getService(ISecTenantUserRelaOperateSV.class); 
		ISecUserQuerySV secUserQuerySV =(ISecUserQuerySV)ServiceFactory.getService(ISecUserQuerySV.class);   
		
		Criteria sql = new Criteria();
		// Long.parseLong throws NumberFormatException for a non-numeric USER_ID.
		sql.addEqual("USER_ID",Long.parseLong(userId));
		IBOSecUserValue[] userValues = secUserQuerySV.getSecUserByCriteria(sql,-1,-1);	
		String userType  = userValues[0].getUserType();
		// The string compare is exact, so a user of type "tenant" cannot bind with TENANT_TYPE
		// "bpTenant".
		if(!userType.equals(tenantType)){
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "用户类型需与绑定的租户类型匹配！");
			return retMap;
		}
		
		sql.clear();
		sql.addEqual("USER_ID",Long.valueOf(userId).longValue());
		// The relation lookup is by user id only, with no STATE filter, so a row of any state is
		// reused.
		IBOSecTenantUserRelaValue[] relaValues = iSecTenantUserRelaQuerySV.getSecTenantUserRelaByCriteria(sql, -1, -1);
		if(relaValues!=null && relaValues.length >0){
			// Only the first relation is changed when several exist; a type other than the two
			// known values only refreshes the update time.
			IBOSecTenantUserRelaValue tenantUserRelaValue = relaValues[0];
			// For example, type "tenant" with BIND_TENANT_ID "15" sets SEC_TENANT_ID to 15, while
			// the row's TENANT_ID keeps its stored value.
			if("tenant".equals(tenantType)){
				tenantUserRelaValue.setSecTenantId(Long.parseLong(bindTenants));
			}else if("bpTenant".equals(tenantType)){
				tenantUserRelaValue.setTenantId(Long.parseLong(bindTenants));
			}		
			tenantUserRelaValue.setUpdateTime(DateUtils.getDefaultSysDate());
			iSecTenantUserRelaOperateSV.saveValue(tenantUserRelaValue);
		}else{
			IBOSecTenantUserRelaValue tenantUserRelaValue = new BOSecTenantUserRelaBean();
			tenantUserRelaValue.setUserId(Long.parseLong(userId));
			// New relation ids come from the relation query service, and state "U" matches the
			// active filter in deleteSecTenant's reference count.
			tenantUserRelaValue.setRelaId(iSecTenantUserRelaQuerySV.getNewId());
			if("tenant".equals(tenantType)){
				tenantUserRelaValue.setSecTenantId(Long.parseLong(bindTenants));
			}else if("bpTenant".equals(tenantType)){
				tenantUserRelaValue.setTenantId(Long.parseLong(bindTenants));
			}		
			tenantUserRelaValue.setUpdateTime(DateUtils.getDefaultSysDate());
			tenantUserRelaValue.setCreateTime(DateUtils.getDefaultSysDate());
			tenantUserRelaValue.setState("U");
			iSecTenantUserRelaOperateSV.saveValue(tenantUserRelaValue);
		}
		
		// Success is reported after either branch saves.
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "SUCCESS");
		return retMap;
	}

}
