/*
 * Synchronises records between a remote model service, reached through RestTemplateClient, and an
 * external system whose address is the "vob.url" property. Inbound, unifyAbilityAndActivities
 * builds or updates an Ability by code, and addVobAbility saves it and links it to an ability
 * catalog whose code is "vob". Also inbound, insertOrUpdateAppInfo runs each app entry through
 * checkAppInfo, and dealBizIdentifier then turns its extension entries into implementations and
 * saves a BizIdentifier. Outbound, syncAppInfoFromBmg reads BizIdentifiers by code, flattens them
 * with their ability, tenant and extension data, and posts the result as JSON to the configured
 * URL. The class has no fields, so all persistent state lives in the remote service.
 */
package com.jalnovia.bp.components.UnifyInfosFromVOB.service.impl;

import com.ai.bmg.ability.model.Ability;
import com.ai.bmg.ability_catalog.model.AbilityCatalog;
import com.ai.bmg.ability_catalog.model.CatalogAbilities;
import com.ai.bmg.biz_identifier.model.BizIdentifier;
import com.ai.bmg.biz_identifier.model.ClassExtImpl;
import com.ai.bmg.biz_identifier.model.ClassImplMethod;
import com.ai.bmg.biz_identifier.model.EnumExtImpl;
import com.ai.bmg.biz_identifier.model.ExtsionImpl;
import com.ai.bmg.biz_identifier.model.ImplMethod;
import com.ai.bmg.biz_identifier.model.ScriptExtImpl;
import com.ai.bmg.biz_identifier.model.TextExtImpl;
import com.ai.bmg.domain.model.Domain;
import com.ai.bmg.domain.model.DomainService;
import com.ai.bmg.domain.model.Extension;
import com.ai.bmg.service_catalog.model.CatalogServices;
import com.ai.bmg.service_catalog.model.ServiceCatalog;
import com.ai.bmg.tenant.model.Tenant;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.components.UnifyInfosFromVOB.service.interfaces.IUnifyInfosFromVOBSV;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.HttpClientUtils;
import com.jalnovia.bp.utils.NumberUtil;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.uspa.common.utils.USPAConfUtil;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Stateless implementation: every read and write goes through static RestTemplateClient calls, so
 * one instance can serve any number of callers without setup.
 */
public class UnifyInfosFromVOBSVImpl implements IUnifyInfosFromVOBSV {

	/**
	 * 新增商业能力
	 */
	public Long addVobAbility(Ability ability) throws Exception {
		// Returns the id of the ability-to-catalog link, not the ability id; callers treat any
		// positive value as success.
		Map<String, Object> map = new HashMap<String, Object>();
		String retIdStr = null;
		Long retId = 0L;
		Long abilityId = 0L;

		// The ability is saved whether the caller fetched it or built it new. The reply string is
		// parsed as the ability id, so a non-numeric reply throws NumberFormatException before the
		// positive-id check runs.
		retIdStr = RestTemplateClient.mod(BmgControllerEnum.ability, "saveAbility", ability);
		abilityId = Long.valueOf(retIdStr);
		if(abilityId<=0){
			throw new Exception("保存商业能力："+ability+"失败！请确认！");
		}
		Long vobCatalogId = 0L;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("code","vob");
		// The shared "vob" catalog is looked up by code and created only when the lookup returns
		// null, so later calls reuse the same catalog id.
		AbilityCatalog vobCatalog = (AbilityCatalog) RestTemplateClient.getOne(BmgControllerEnum.abilityCatalog, "findAbilityCatalogByCode", param, AbilityCatalog.class);
		if(vobCatalog!=null){//非空 表示商业能力目录中已存在Code为vob的目录值
			vobCatalogId = vobCatalog.getAbilityCatalogId();
		}else {
			vobCatalog = new AbilityCatalog();
			vobCatalog.setDataStatus("1");
			vobCatalog.setCreateDate(DateUtils.getDefaultSysDate());
			vobCatalog.setDoneDate(DateUtils.getDefaultSysDate());
			vobCatalog.setCode("vob");vobCatalog.setIcon("vob");vobCatalog.setName("vob");
			retIdStr = RestTemplateClient.mod(BmgControllerEnum.abilityCatalog, "saveAbilityCatalog", vobCatalog);
			// The create reply must be an integer string; the check runs before Long.valueOf so a
			// failed save raises this message and not a parse error.
			if(!NumberUtil.isInteger(retIdStr)){
				throw new Exception("vob能力目录不存在时，新增vob能力目录失败！请确认！");
			}
			vobCatalogId = Long.valueOf(retIdStr);
		}

		// The same map is reused for the next lookup, and clearing it keeps the "code" key out of
		// the link query.
		param.clear();
		param.put("abilityId",abilityId);
		param.put("abilityCatalogId",vobCatalogId);
		// An existing link for this ability and catalog pair is returned without saving. For
		// example, if ability 12 is already linked to catalog 3, repeated syncs of ability 12
		// return that link's id and add no new link.
		CatalogAbilities catalogAbilities = (CatalogAbilities) RestTemplateClient.getOne(BmgControllerEnum.abilityCatalog, "findByAbilityIdAndAbilityCatalogId", param, CatalogAbilities.class);
		if(catalogAbilities!=null){
			return catalogAbilities.getCatalogAbilitiesId();
		}else {
			catalogAbilities = new CatalogAbilities();
			catalogAbilities.setAbilityCatalogId(vobCatalogId);
			catalogAbilities.setAbilityId(abilityId);
			catalogAbilities.setDataStatus("1");
			catalogAbilities.setStatus(CatalogAbilities.Status.Active);
			catalogAbilities.setCreateDate(DateUtils.getDefaultSysDate());
			catalogAbilities.setDoneDate(DateUtils.getDefaultSysDate());
			// The new link is marked active with data status "1", and its saved id must parse to a
			// positive number, otherwise the call fails with the ability in the message.
			retIdStr = RestTemplateClient.mod(BmgControllerEnum.abilityCatalog, "saveCatalogAbilities", catalogAbilities);
			retId = Long.valueOf(retIdStr);
			if(retId<=0){
				throw new Exception("保存能力："+ability+"与vob目录关联失败！请确认！");
			}
		}
		return retId;
	}

	/**
	 * Links a domain service to the service catalog with code "vob", creating that catalog first
	 * when the lookup returns null. No lookup for an existing link is made before the save, and
	 * the save must answer the literal "ok" rather than an id.
	 */
	public Long addVobDomainService(Long domainServiceId) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		String retIdStr = null;
		Long retId = 0L;

		Long vobCatalogId = 0L;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("code","vob");
		// Same lookup-or-create pattern as the ability catalog in addVobAbility, but against the
		// service catalog endpoints.
		ServiceCatalog vobCatalog = (ServiceCatalog) RestTemplateClient.getOne(BmgControllerEnum.serviceCatalog, "findCatalogServiceByCode", param, ServiceCatalog.class);
		if(vobCatalog!=null){//非空 表示领域服务目录中已存在Code为vob的目录值
			vobCatalogId = vobCatalog.getServiceCatalogId();
		}else {
			vobCatalog = new ServiceCatalog();
			vobCatalog.setDataStatus("1");
			vobCatalog.setCreateDate(DateUtils.getDefaultSysDate());
			vobCatalog.setDoneDate(DateUtils.getDefaultSysDate());
			vobCatalog.setCode("vob");vobCatalog.setName("vob");
			retIdStr = RestTemplateClient.mod(BmgControllerEnum.serviceCatalog, "saveServiceCatalog", vobCatalog);
			// A non-integer reply from the catalog save stops the method before any link is
			// attempted.
			if(!NumberUtil.isInteger(retIdStr)){
				throw new Exception("vob领域服务目录不存在时，新增vob领域服务目录失败！请确认！");
			}
			vobCatalogId = Long.valueOf(retIdStr);
		}

		CatalogServices catalogServices = new CatalogServices();
		catalogServices.setServiceCatalogId(vobCatalogId);
		catalogServices.setDomainServiceId(domainServiceId);
		catalogServices.setStatus(CatalogServices.Status.Active);
		catalogServices.setCreateDate(DateUtils.getDefaultSysDate());
		catalogServices.setDoneDate(DateUtils.getDefaultSysDate());
		// Anything other than "ok" throws, and the message carries the domain service id.
		retIdStr = RestTemplateClient.mod(BmgControllerEnum.serviceCatalog, "saveCatalogService", catalogServices);
		if(!"ok".equals(retIdStr)){
			throw new Exception("保存领域服务Id："+domainServiceId+"与vob领域服务目录关联失败！请确认！");
		}
		return retId;
	}

	/**
	 * Returns the id of the first domain service with the given code when one exists. Otherwise it
	 * creates a Domain with that code, adds a domain service with the same code under it, and
	 * returns 0L.
	 */
	private Long addDomainExtToActExt(String serviceCode,List<Map> extensionList) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("code", serviceCode);
		List<DomainService> domainServices = (List<DomainService>)RestTemplateClient.getList(BmgControllerEnum.domain, "findByCodeOfDomainService", params, DomainService.class);
		// When several domain services share the code, only the first in the returned list is
		// used.
		if(CollectionUtils.isNotEmpty(domainServices)){
			return domainServices.get(0).getDomainServiceId();
		}

		String retIdStr = null;
		Long retId = 0L;

		Domain domain = new Domain();
		domain.setCode(serviceCode);domain.setDescription("从vob同步");
		domain.setCreateDate(DateUtils.getDefaultSysDate());domain.setDoneDate(DateUtils.getDefaultSysDate());domain.setDataStatus("1");

		// The description written on both new records means "synced from vob", which marks where
		// they came from.
		retIdStr = RestTemplateClient.mod(BmgControllerEnum.domain, "saveDomain", domain);
		retId = Long.valueOf(retIdStr);
		// The domain service is added only when the domain save returns a positive id. A
		// non-numeric reply has already thrown NumberFormatException at the parse above.
		if(retId>0){//此domain需要新增领域服务
			JSONObject domainService = new JSONObject();
			domainService.put("code",serviceCode);
			domainService.put("createDate", DateUtils.getDefaultSysDate());domainService.put("doneDate", DateUtils.getDefaultSysDate());domainService.put("dataStatus", "1");domainService.put("description", "从vob同步");

			// The new domain's id travels in the request path, and the service body is sent as a
			// fastjson JSONObject.
			retIdStr = RestTemplateClient.mod(BmgControllerEnum.domain, "addDomainService/"+retId,domainService);

			if("ok".equals(retIdStr)){
				Domain retDomain = (Domain)RestTemplateClient.getOne(BmgControllerEnum.domain, "findDomain/"+retId,null,Domain.class);
			}
		}
		return 0L;
	}

	/**
	 * Reads "code", "name", "desc" and "activityList" from the input. Every exception is caught,
	 * so the caller always gets a map: RESULT_CODE "000000" on success, or "0" with the exception
	 * message. If addVobAbility returns a non-positive id without throwing, the map comes back
	 * empty.
	 */
	@Override
	public Map unifyAbilityAndActivities(Map input) throws Exception {
		Map resultMap = new HashMap();
		String abilityCode = ObjectUtils.getStringByObj(input.get("code"));
		String abilityName = ObjectUtils.getStringByObj(input.get("name"));
		String abilityDesc = ObjectUtils.getStringByObj(input.get("desc"));

		List<Map> activityListMap = ObjectUtils.getMapsByObj(input.get("activityList"));

		try {
			// The ability code is placed in the request path; a null result means no ability has
			// that code yet.
			Ability ability = (Ability)RestTemplateClient.getOne(BmgControllerEnum.ability, "findAbilityByCode/"+abilityCode,null,Ability.class);
			long countVersion = 0L;
			Long abilityId = null;

			if (null != ability) {//非空 编码对应的业务能力已经存在
				abilityId = ability.getAbilityId();
				// The version is stored as a string and raised by one on each resync, so "3"
				// becomes "4". A non-numeric stored version throws NumberFormatException, which
				// the catch below turns into RESULT_CODE "0".
				countVersion = Long.parseLong(ability.getVersion())+1L;
				// A blank incoming name keeps the stored name, but the description is always
				// replaced, even by an empty value.
				if (!StringUtils.isBlank(abilityName)) {
					ability.setName(abilityName);
				}
				ability.setSource(Ability.Source.Vob);
				ability.setVersion(countVersion+"");
				ability.setStatus(Ability.Status.Active);
				ability.setDoneDate(DateUtils.getDefaultSysDate());
				ability.setDescription(abilityDesc);
				if(CollectionUtils.isNotEmpty(activityListMap)){
					//todo 处理 远程调用抽象能力目录和领域服务目录 并维护它们关联关系
				}
			} else {//流程【新增商业能力】开始
				// A new ability starts at version "0" with active status and data status "1".
				ability = new Ability();
				ability.setCode(abilityCode);
				ability.setName(abilityName);
				ability.setSource(Ability.Source.Vob);
				ability.setVersion("0");
				ability.setStatus(Ability.Status.Active);
				ability.setDataStatus("1");
				ability.setDescription(abilityDesc);
				ability.setCreateDate(DateUtils.getDefaultSysDate());
				ability.setDoneDate(DateUtils.getDefaultSysDate());
				if(CollectionUtils.isNotEmpty(activityListMap)){
					//todo 处理 远程调用抽象能力目录和领域服务目录 并维护它们关联关系
				}
			}
			///////保存商业能力
			Long retId = addVobAbility(ability);
			// Any positive link id counts as success. Failures normally arrive as exceptions from
			// addVobAbility.
			if(retId>0){
				resultMap.put("RESULT_CODE", "000000");resultMap.put("RESULT_MSG", "同步成功！");
			}
		}catch (Exception e){
			// The exception message becomes the response message, so remote or parse failures
			// reach the caller as text.
			resultMap.put("RESULT_CODE", "0");resultMap.put("RESULT_MSG", e.getMessage());
		}
		return resultMap;
	}

	/**
	 * Result "1" means the ability code is empty or no ability has it, and the caller aborts.
	 * Result "2" means the entry is skipped. When there is no "result" key, every check passed and
	 * "abilityId" and "tenantId" are filled. Strings are passed by value, so the updated
	 * notInTenant list goes back through the "notInTenant" key.
	 */
	private Map checkAppInfo(String abilityCode,String tenantCode,String busiIdeCode,String notInTenant) throws Exception {
		Map result = new HashMap();
		if(StringUtils.isEmpty(abilityCode)){///1、校验是否存在商业能力
			result.put("result", "1");
			return result;
		}
		if(StringUtils.isEmpty(tenantCode)){//2、校验是否存在租户
			// Tenant codes are appended with a leading comma, so "" becomes ",T1" and then
			// ",T1,T2". The caller strips the first character when it builds its message.
			notInTenant = notInTenant+","+tenantCode;
			result.put("result", "2");
			result.put("notInTenant",notInTenant);
			return result;
		}
		if(StringUtils.isEmpty(busiIdeCode)){///3、校验是否存在业务模块
			result.put("result", "2");
			return result;
		}
		// The empty-field checks above come first, so remote lookups run only for complete
		// entries.
		Ability ability = (Ability)RestTemplateClient.getOne(BmgControllerEnum.ability, "findAbilityByCode/"+abilityCode,null,Ability.class);
		Long abilityId = null;
		if (null == ability) {//编码对应的业务能力不存在
			result.put("result", "1");
			return result;
		}else {
			abilityId = ability.getAbilityId();//业务能力id
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("code", tenantCode);
		// Only the first tenant matching the code is used. An unknown tenant code is added to the
		// notInTenant list instead of stopping the batch.
		List<Tenant> tenants = (List<Tenant>)RestTemplateClient.getList(BmgControllerEnum.tenant, "findByCodeOfTenant", params, Tenant.class);
		Long tenantId = null;
		if(CollectionUtils.isEmpty(tenants)){
			notInTenant = notInTenant+","+tenantCode;
			result.put("result", "2");
			result.put("notInTenant",notInTenant);
			return result;
		}else {
			tenantId = tenants.get(0).getTenantId();//租户id
		}

		//同一租户、同一业务能力下、没有业务标识
		params.clear();
		params.put("tenantId", tenantId);
		params.put("abilityId", abilityId);
		// A tenant may hold only one business identifier per ability, so any existing one makes
		// this entry be skipped.
		List<BizIdentifier> bizIdentifiers = (List<BizIdentifier>)RestTemplateClient.getList(BmgControllerEnum.bizIdentifier, "findByTenantIdAndBizAbilityIdOfBizIdentifier", params, BizIdentifier.class);
		if(CollectionUtils.isNotEmpty(bizIdentifiers)){
			result.put("result", "2");
			return result;
		}
		//其它租户中是否已存在该业务标识
		params.clear();
		params.put("code", busiIdeCode);
		// The business identifier code must be unused across all tenants, not just this one.
		bizIdentifiers = (List<BizIdentifier>)RestTemplateClient.getList(BmgControllerEnum.bizIdentifier, "findByCode", params, BizIdentifier.class);
		if(CollectionUtils.isNotEmpty(bizIdentifiers)){// 其它租户中已存在该业务标识
			result.put("result", "2");
			return result;
		}

		// Leaving out the "result" key is what sends the caller into its normal insert branch.
		result.put("abilityId",abilityId);
		result.put("tenantId",tenantId);
		return result;

	}

	/**
	 * Converts each tenant extension map into an implementation object chosen by "extType", then
	 * saves the business identifier with all of them. An unknown "extCode" returns "000002" before
	 * the save, so nothing from this entry is stored. An unrecognised "extType" adds nothing for
	 * that entry.
	 */
	private Map dealBizIdentifier(BizIdentifier bizIdentifier,List<Map> tenantExtInfos) throws Exception {
		Map retMap = new HashMap();

		List<ExtsionImpl> extsionImplList = new ArrayList<ExtsionImpl>();
		for(Map tenantExt : tenantExtInfos){
			String extCode = ObjectUtils.getStringByObj(tenantExt.get("extCode"));
			String extType = ObjectUtils.getStringByObj(tenantExt.get("extType"));
			String extContent = ObjectUtils.getStringByObj(tenantExt.get("content"));
			String extImplClass = ObjectUtils.getStringByObj(tenantExt.get("extImplClass"));
			String beforeMethodName = ObjectUtils.getStringByObj(tenantExt.get("beforeMethodName"));
			String afterMethodName = ObjectUtils.getStringByObj(tenantExt.get("afterMethodName"));
			String replaceMethodName = ObjectUtils.getStringByObj(tenantExt.get("replaceMethodName"));
			String reflectMethodName = ObjectUtils.getStringByObj(tenantExt.get("reflectMethodName"));
			String exceptionMethodName = ObjectUtils.getStringByObj(tenantExt.get("exceptionMethodName"));
			String extEnumCode = ObjectUtils.getStringByObj(tenantExt.get("extEnumCode"));
			String extDocumentContent = ObjectUtils.getStringByObj(tenantExt.get("extDocumentContent"));
			String extScriptContent = ObjectUtils.getStringByObj(tenantExt.get("extScriptContent"));
			//根据 定制点/扩展点 code 获取定制点id、在租户扩展表中存储拼装数据存库
			Map<String, Object> param = new HashMap<String, Object>();
			// A fresh parameter map per entry holds only the extension code for the lookup.
			param.put("code",extCode);
			Extension extension = (Extension)RestTemplateClient.getOne(BmgControllerEnum.domain, "findByCodeOfExtension",param,Extension.class);
			if(extension!=null){
				//根据 定制点/扩展点 code 获取定制点id、在租户扩展表中存储拼装数据存库
				Long extensionId = extension.getExtensionId();
				// "content" becomes the implementation description in every branch, and the other
				// fields are used only by the type that needs them.
				if("ClassExtImpl".equals(extType)){
					ClassExtImpl impl = new ClassExtImpl();
					impl.setClassFullName(extImplClass);impl.setImplDesc(extContent);
					impl.setExtensionId(extensionId);

					// Each non-empty method name adds one ClassImplMethod, in the order Before,
					// After, Replace, Reflect, Exception. For example, only a before name and a
					// replace name give a list of two.
					List<ClassImplMethod> implMethods = new ArrayList<ClassImplMethod>();
					ClassImplMethod implMethod = null;
					if(StringUtils.isNotEmpty(beforeMethodName)){
						implMethod = new ClassImplMethod();
						implMethod.setMethodImplType(ImplMethod.MethodImplType.Before);
						implMethod.setName(beforeMethodName);
						implMethods.add(implMethod);
					}
					if(StringUtils.isNotEmpty(afterMethodName)){
						implMethod = new ClassImplMethod();
						implMethod.setMethodImplType(ImplMethod.MethodImplType.After);
						implMethod.setName(afterMethodName);
						implMethods.add(implMethod);
					}
					if(StringUtils.isNotEmpty(replaceMethodName)){
						implMethod = new ClassImplMethod();
						implMethod.setMethodImplType(ImplMethod.MethodImplType.Replace);
						implMethod.setName(replaceMethodName);
						implMethods.add(implMethod);
					}
					if(StringUtils.isNotEmpty(reflectMethodName)){
						implMethod = new ClassImplMethod();
						implMethod.setMethodImplType(ImplMethod.MethodImplType.Reflect);
						implMethod.setName(reflectMethodName);
						implMethods.add(implMethod);
					}
					if(StringUtils.isNotEmpty(exceptionMethodName)){
						implMethod = new ClassImplMethod();
						implMethod.setMethodImplType(ImplMethod.MethodImplType.Exception);
						implMethod.setName(exceptionMethodName);
						implMethods.add(implMethod);
					}

					impl.setImplMethodList(implMethods);
					extsionImplList.add(impl);

				}else if("EnumExtImpl".equals(extType)){
					EnumExtImpl impl = new EnumExtImpl();
					impl.setEnumCode(extEnumCode);impl.setImplDesc(extContent);
					impl.setExtensionId(extensionId);
					extsionImplList.add(impl);
				}else if("ScriptExtImpl".equals(extType)){
					ScriptExtImpl impl = new ScriptExtImpl();
					impl.setScriptContent(extScriptContent);impl.setImplDesc(extContent);
					impl.setExtensionId(extensionId);
					extsionImplList.add(impl);
				}else if("TextExtImpl".equals(extType)){//文本类定制点
					TextExtImpl impl = new TextExtImpl();
					impl.setTextContent(extDocumentContent);impl.setImplDesc(extContent);
					impl.setExtensionId(extensionId);
					extsionImplList.add(impl);
				}
			}else {
				// The whole entry is rejected on the first unknown extension code, and the message
				// names that code.
				retMap.put("resultCode", "000002");
				retMap.put("resultMessage","该定制点编码："+extCode+"不存在，请确认！");
				return retMap;
			}
		}
		bizIdentifier.setExtsionImplList(extsionImplList);
		// The identifier and its implementation list go out in one save. The reply is parsed as an
		// id, and a non-positive id is reported as "000002".
		String bizIdentifierIdStr = RestTemplateClient.mod(BmgControllerEnum.bizIdentifier, "saveBizIdentifier",bizIdentifier);
		Long bizIdentifierId = Long.valueOf(bizIdentifierIdStr);
		if(bizIdentifierId <= 0){
			retMap.put("resultCode", "000002");
			retMap.put("resultMessage", " 保存商业能力和租户关系数据失败!");
			return retMap;
		}

		retMap.put("resultCode", "000000");
		retMap.put("resultMessage", " 同步成功！");
		return retMap;
	}

	/**
	 * Processes the "appInfoMap" entries in order. A "1" check result aborts the whole call with
	 * "000001", while entries saved before it stay saved. A "2" result records missing tenants and
	 * moves on. Any other result saves a new business identifier, and a non-"000000" outcome from
	 * that save is returned at once.
	 */
	@Override
	public Map insertOrUpdateAppInfo(Map input) throws Exception {
		Map retMap = new HashMap();

		List<Map> appInfoList = (List<Map>)input.get("appInfoMap");
		// Holds the comma-prefixed list of missing tenant codes. Each check receives it and hands
		// back the updated value.
		String notInTenant = "";
		if(CollectionUtils.isNotEmpty(appInfoList)){
			for(int i =0; i<appInfoList.size();i++){
				String abilityCode = ObjectUtils.getStringByObj(appInfoList.get(i).get("abilityCode"));
				String busiIdeCode = ObjectUtils.getStringByObj(appInfoList.get(i).get("busiIdeCode"));
				String tenantCode = ObjectUtils.getStringByObj(appInfoList.get(i).get("tenantCode"));
				List<Map> tenantExtInfos = ObjectUtils.getMapsByObj(appInfoList.get(i).get("tenantExtInfoList"));
				Map checkResult = checkAppInfo(abilityCode,tenantCode,busiIdeCode,notInTenant);
				if("1".equals(ObjectUtils.getStringByObj(checkResult.get("result")))){
					retMap.put("resultCode", "000001");
					retMap.put("resultMessage", " 商业能力不存在");
					return retMap;

				}else if("2".equals(ObjectUtils.getStringByObj(checkResult.get("result")))){
					notInTenant = ObjectUtils.getStringByObj(checkResult.get("notInTenant"));
				}else {//正常新增流程
					long abilityId = ObjectUtils.getLongByObj(checkResult.get("abilityId"));
					long tenantId = ObjectUtils.getLongByObj(checkResult.get("tenantId"));

					BizIdentifier bizIdentifier = new BizIdentifier();
					bizIdentifier.setCode(busiIdeCode);
					bizIdentifier.setTenantId(tenantId);
					bizIdentifier.setBizAbilityId(abilityId);
					bizIdentifier.setDataStatus("1");
					bizIdentifier.setDescription("从vob同步应用");
					bizIdentifier.setCreateDate(DateUtils.getDefaultSysDate());
					bizIdentifier.setDoneDate(DateUtils.getDefaultSysDate());

					// retMap is replaced by each save's result, so after the loop it holds the
					// last successful save's "000000" map, or stays empty if nothing was saved.
					retMap = dealBizIdentifier(bizIdentifier,tenantExtInfos);
					if(!"000000".equals(ObjectUtils.getStringByObj(retMap.get("resultCode")))){
						return retMap;
					}
				}

			}
		}
		// The final answer is always "000000". Missing tenants take priority: ",T1,T2" becomes the
		// message for "T1,T2", stripped of its leading comma. With no missing tenants and no save,
		// the message says the tenant is already linked to the ability.
		if(retMap.isEmpty() || StringUtils.isNotEmpty(notInTenant)){
			if(StringUtils.isNotEmpty(notInTenant)){
				retMap.put("resultMessage", "租户:"+notInTenant.substring(1,notInTenant.length())+"不存在");
			}else {
				retMap.put("resultMessage", "该租户已经关联该商业能力信息已存在！");
			}
			retMap.put("resultCode", "000000");
		}
		return retMap;
	}

	@Override
	public JSONObject syncAppInfoFromBmg(Map input) throws Exception {
		Map retMap = new HashMap();

		Map appInfoMap = new HashMap();
		String code = input.get("appCode").toString();
		Map<String, Object> appParam = new HashMap<String, Object>();//业务标识参数
		appParam.put("code", code);
		List<BizIdentifier> bizIdentifierList = (List<BizIdentifier>)RestTemplateClient.getList(BmgControllerEnum.bizIdentifier, "findByCode", appParam, BizIdentifier.class);
		if(CollectionUtils.isNotEmpty(bizIdentifierList)){
			for(BizIdentifier bizIdentifier : bizIdentifierList){
				List tenantExtList = new ArrayList();
				// The ability and the tenant are fetched by id for each identifier, so their codes
				// can stand in for the internal ids in the outbound payload.
				Ability ability = (Ability)RestTemplateClient.getOne(BmgControllerEnum.ability, "findAbility/"+bizIdentifier.getBizAbilityId(),null,Ability.class);
				appInfoMap.put("abilityCode",ability.getCode());
				Tenant tenant = (Tenant)RestTemplateClient.getOne(BmgControllerEnum.tenant, "findTenant/"+bizIdentifier.getTenantId(),null,Tenant.class);
				appInfoMap.put("tenantCode",tenant.getCode());
				appInfoMap.put("busiIdeCode",bizIdentifier.getCode());
				//查询扩展定制点

				List<ExtsionImpl> extsionImplList = bizIdentifier.getExtsionImplList();
				if(CollectionUtils.isNotEmpty(extsionImplList)){
					for(ExtsionImpl extsionImpl : extsionImplList){
						Map tenantExtMap = new HashMap();
						// The extType names match those dealBizIdentifier reads, but the class
						// name and description go out under "extensionImplClass" and
						// "extensionContent" instead of "extImplClass" and "content".
						if(extsionImpl instanceof EnumExtImpl){
							EnumExtImpl enumEnumExtImpl = (EnumExtImpl)extsionImpl;
							tenantExtMap.put("extType", "EnumExtImpl");
							tenantExtMap.put("extEnumCode", enumEnumExtImpl.getEnumCode());
						}else if(extsionImpl instanceof ClassExtImpl){
							ClassExtImpl classExtImpl = (ClassExtImpl) extsionImpl;
							tenantExtMap.put("extType", "ClassExtImpl");
							tenantExtMap.put("extensionImplClass", classExtImpl.getClassFullName());
							List<ClassImplMethod> implMethodList = classExtImpl.getImplMethodList();
							if(CollectionUtils.isNotEmpty(implMethodList)){
								for(ClassImplMethod classImplMethod : implMethodList){
									// Methods are sorted by their type code, one key per type. A
									// second method of the same type overwrites the first.
									if("Before".equals(classImplMethod.getMethodImplType().getCode())){
										tenantExtMap.put("beforeMethodName", classImplMethod.getName());
									}else if("After".equals(classImplMethod.getMethodImplType().getCode())){
										tenantExtMap.put("afterMethodName", classImplMethod.getName());
									}else if("Replace".equals(classImplMethod.getMethodImplType().getCode())){
										tenantExtMap.put("replaceMethodName", classImplMethod.getName());
									}else if("Reflect".equals(classImplMethod.getMethodImplType().getCode())){
										tenantExtMap.put("reflectMethodName", classImplMethod.getName());
									}else if("Exception".equals(classImplMethod.getMethodImplType().getCode())){
										tenantExtMap.put("exceptionMethodName", classImplMethod.getName());
									}
								}
							}
						}else if(extsionImpl instanceof TextExtImpl){
							TextExtImpl textExtImpl = (TextExtImpl)extsionImpl;
							tenantExtMap.put("extType", "TextExtImpl");
							tenantExtMap.put("extDocumentContent", textExtImpl.getTextContent());

						}else if(extsionImpl instanceof ScriptExtImpl){
							ScriptExtImpl scriptExtImpl = (ScriptExtImpl)extsionImpl;
							tenantExtMap.put("extType", "ScriptExtImpl");
							tenantExtMap.put("extScriptContent", scriptExtImpl.getScriptContent());
						}
						// "extCode" is written only when the extension id still resolves to an
						// Extension.
						Extension extension = (Extension) RestTemplateClient.getOne(BmgControllerEnum.domain, "findExtension/"+extsionImpl.getExtensionId(),null,Extension.class);
						if(extension!=null){
							tenantExtMap.put("extCode", extension.getCode());
						}
						tenantExtMap.put("extensionContent", extsionImpl.getImplDesc());

						tenantExtList.add(tenantExtMap);
					}
				}
				appInfoMap.put("tenantExtInfoList",tenantExtList);
			}
			retMap.put("appInfo", appInfoMap);

		}else {
			// With no identifier for the code, the payload carries "000001" instead of "appInfo",
			// and it is still posted below.
			retMap.put("resultCode","000001");
			retMap.put("resultMessage", "同步失败！");
		}

		/* 调用vob系统接口同步 */
		ObjectMapper mapper = new ObjectMapper();
		// Jackson serialises the map, the post goes to the "vob.url" property, and fastjson parses
		// the reply string into the returned object.
		String json = mapper.writeValueAsString(retMap);
		String vobUrl = USPAConfUtil.getProperty("vob.url");
		String vobRetString =  HttpClientUtils.doPost(vobUrl, json);
		JSONObject vobRetJson = JSONObject.parseObject(vobRetString);
		return vobRetJson;
	}
}
