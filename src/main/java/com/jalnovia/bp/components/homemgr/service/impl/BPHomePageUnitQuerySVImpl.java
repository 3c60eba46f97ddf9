/*
 * Builds the data behind a home page dashboard: totals, per-tenant and per-catalog counts, chart
 * series and short lists, each returned as a map with RESULT_CODE "1" and RESULT_MSG set once the
 * work completes. Most figures come from remote list and single-record calls made through
 * RestTemplateClient against several controllers, while user-specific figures come from SQL run
 * through ISqlExecSV. Several user-scoped methods start from queryTenantIds, which walks user,
 * security tenant, tenant catalog and catalog tenant in turn to find the tenant ids a user can
 * reach. The class holds no fields, so each call builds its own parameter maps and methods can be
 * called in any order.
 */
package com.jalnovia.bp.components.homemgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.ai.bmg.ability.model.Ability;
import com.ai.bmg.ability_catalog.model.AbilityCatalog;
import com.ai.bmg.ability_catalog.model.CatalogAbilities;
import com.ai.bmg.biz_identifier.model.BizIdentifier;
import com.ai.bmg.domain.model.Extension;
import com.ai.bmg.tenant.model.Tenant;
import com.ai.bmg.tenant_catalog.model.CatalogTenants;
import com.ai.bmg.tenant_catalog.model.TenantCatalog;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.common.service.interfaces.ISqlExecSV;
import com.jalnovia.bp.components.homemgr.service.interfaces.IBPHomePageUnitQuerySV;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserQuerySV;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.ArrayUtils;

public class BPHomePageUnitQuerySVImpl implements IBPHomePageUnitQuerySV{

	/**
	 * Counts records with data status 1 in three remote collections; a null list from the client
	 * counts as zero, so the map always holds all three count keys.
	 */
	@Override
	public Map systemOverviewInfos() throws Exception {
		
		Map retMap = new HashMap();
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("dataStatus", "1");
		List<Tenant> tenantList = RestTemplateClient.getList(BmgControllerEnum.tenant, "findByDataStatusOfTenant", param, Tenant.class);
		List<Ability> abilityList =  RestTemplateClient.getList(BmgControllerEnum.ability, "findByDataStatusOfAbility", param, Ability.class);
		List<Extension> extensionList =  RestTemplateClient.getList(BmgControllerEnum.domain, "findByDataStatusOfExtension", param, Extension.class);
		
		retMap.put("TENANTCOUNT", tenantList==null?0:tenantList.size());   
		retMap.put("ABILITYCOUNT", abilityList==null?0:abilityList.size());  //能力
		retMap.put("EXTENSIONCOUNT", extensionList==null?0:extensionList.size());  //扩展
		
		//返回结果
		retMap.put("RESULT_CODE", "1");
	    retMap.put("RESULT_MSG", "执行完成");
	    
		return retMap;
	}
	
	/**租户能力数量**/
	@Override
	public Map getTenantAbilityCount() throws Exception {
		
		// For each active tenant, pairs the number of its active business identifiers with the
		// total number of active abilities and stores the row as a JSON object in DATAS; with no
		// tenants DATAS is an empty list.
		Map retMap = new HashMap();
		
		List tenantAbilityList = new ArrayList(); 
		
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("dataStatus", "1");
		
		List<Ability> abilityList =  RestTemplateClient.getList(BmgControllerEnum.ability, "findByDataStatusOfAbility", param, Ability.class);

		// The total is fetched once and used as the denominator for every tenant row.
		int total = abilityList==null?0:abilityList.size();    //能力总数
		
		List<Tenant> tenantList = RestTemplateClient.getList(BmgControllerEnum.tenant, "findByDataStatusOfTenant", param, Tenant.class);
		int count;
		String percent;
		if(tenantList!=null && tenantList.size()>0){
			for(Tenant tenant : tenantList){
				Map map = new HashMap();
				Map<String,Object> queryParam = new HashMap<String,Object>();
				queryParam.put("tenantId", tenant.getTenantId());
				queryParam.put("dataStatus", "1");
				List<BizIdentifier> bizIdentifierList = RestTemplateClient.getList(BmgControllerEnum.bizIdentifier, "findByTenantIdAndDataStatusOfBizIdentifier", queryParam, BizIdentifier.class);
				count = bizIdentifierList==null?0:bizIdentifierList.size();
				percent = "0";
				// Guarding the total avoids dividing by zero; with no abilities every tenant
				// reports PERCENT "0".
				if(total>0){
					// The float division happens before multiplying, e.g. count 1 and total 3 give
					// 33.33..., which the "0" pattern formats as "33"; nothing caps the value, so
					// a tenant with more identifiers than there are abilities gets a figure above
					// 100.
					float num = (float)count/total*100;
					DecimalFormat  df =new DecimalFormat("0");
					percent = df.format(num);
				}
				map.put("TENANT_NAME", tenant.getName());
				map.put("COUNT", count);
				map.put("TOTAL", total);
				map.put("PERCENT", percent);
				JSONObject js=PartTool.parseMapToJsonObect(map);
				tenantAbilityList.add(js);
			}
			
		}
		retMap.put("DATAS", tenantAbilityList);
		//返回结果
		retMap.put("RESULT_CODE", "1");
	    retMap.put("RESULT_MSG", "执行完成");
	    
		return retMap;
	}
	
	/**线上能力个数/线下能力个数/时间轴**/
	@Override
	public Map getAbilityTypeCount(Map input) throws Exception {
		// Returns three parallel lists for a chart (online counts, offline counts and axis labels)
		// whose shape depends on TYPE: "month" gives twelve monthly points, "year" gives one point
		// per year from DateUtils.getYearBetween(5), and an empty TYPE or "day" gives one point
		// per day from DateUtils.getDaysBetween(9). Any other TYPE value leaves all three lists
		// empty.
		Map retMap = new HashMap();
		
		List onlineList = new ArrayList();
		List offlineList = new ArrayList();
		List<String> timeList = new ArrayList<String>();
		String type = ObjectUtils.getStringByObj(input.get("TYPE"));
		
		if(!type.isEmpty() && !"day".equals(type)){
			if("month".equals(type)){
				int []onlineData = new int[12];
				int []offlineData = new int[12];
				String[] dateTime = null;
				dateTime = new String[12];
				// The labels double as match keys: the numeric part in front of 月 is compared with
				// each row's DATE value.
				dateTime = new String[]{"1月","2月","3月","4月","5月","6月","7月","8月","9月","10月","11月","12月"};
				
				List<Map> monthList = RestTemplateClient.getList(BmgControllerEnum.ability, "findByMonthAndDataStatusBySqlOfAbility", null, Map.class);
				// When the remote call returns nothing the arrays stay all zero, so the month view
				// still yields twelve zero points with their labels.
				if(monthList != null && monthList.size()>0){
					for (int j = 0; j < dateTime.length; j++) {
						String month = dateTime[j];
						
						// A two-character label such as "1月" keeps one digit and a three-character
						// one such as "10月" keeps two, so DATE must be the month number without a
						// leading zero to match.
						if(month.length() == 2){
							month = month.substring(0, 1);
						}else{
							month = month.substring(0, 2);
						}
						
						int onlineCount = 0;
						int offlineCount = 0;
						int releseCount = 0;
						// Each matching row sets rather than adds to its status counter, so when
						// several rows share a month and status the last one wins; STATUS and
						// COUNT must arrive as Integer for the casts to hold.
						for (Map<String, Object> map : monthList) {
							if(month.equals(map.get("DATE").toString())){
								String status = String.valueOf((Integer)map.get("STATUS"));
								
								if ("0".equals(status)) {  //下线
									offlineCount = ((Integer)map.get("COUNT")) == null ? 0 : (Integer)map.get("COUNT");
								}else if ("1".equals(status)) {  //上线
									onlineCount = ((Integer)map.get("COUNT")) == null ? 0 : (Integer)map.get("COUNT");
								}else if ("2".equals(status)) {  //调测
										releseCount = ((Integer)map.get("COUNT")) == null ? 0 : (Integer)map.get("COUNT");
								}
							}
						}
						
						//上线=上线数量+调测通过数量
						onlineData[j] = onlineCount+releseCount;
						offlineData[j] = offlineCount;
					}
				}
				
				// Boxing the int arrays turns them into lists of Integer for the response map.
				onlineList = (List) Arrays.stream(onlineData).boxed().collect(Collectors.toList());
				offlineList = (List) Arrays.stream(offlineData).boxed().collect(Collectors.toList());
				timeList = Arrays.asList(dateTime);
			}else if("year".equals(type)){
				List<String> years = DateUtils.getYearBetween(5);
				Set<String> monthSet = new HashSet<String>();
				List<Map> yearList = RestTemplateClient.getList(BmgControllerEnum.ability, "findByYearAndDataStatusBySqlOfAbility", null, Map.class);
				if(yearList != null && yearList.size()>0){
					List<String> _yearList = new ArrayList<String>();
					Map<String,Map<String,Integer>> dataMap = new HashMap<String, Map<String,Integer>>();
					Map<String,Integer> statusMap = null;
					// Folds rows into one entry per DATE: any STATUS above zero adds COUNT to "on"
					// and zero or below adds it to "off", e.g. rows for the same year with (status
					// 1, count 3), (status 2, count 4) and (status 0, count 5) give on 7 and off
					// 5.
					for (Map<String, Object> map : yearList) {
						String year = map.get("DATE").toString();
						Integer status = (Integer)map.get("STATUS");
						Integer count = (Integer)map.get("COUNT");
						
						if(dataMap.containsKey(year)){
							statusMap = dataMap.get(year);
							if(status > 0){
								if(statusMap.containsKey("on")){
									statusMap.put("on",statusMap.get("on")+count);
								}else{
									statusMap.put("on",count);
								}
							}else{
								if(statusMap.containsKey("off")){
									statusMap.put("off",statusMap.get("off")+count);
								}else{
									statusMap.put("off",count);
								}
							}
						}else{
							// _yearList records each year once, in first-seen order, and is used
							// only to find the matching key in dataMap.
							_yearList.add(year);
							statusMap = new HashMap<String, Integer>();
							dataMap.put(year, statusMap);
							if(status > 0){
								statusMap.put("on",count);
							}else{
								statusMap.put("off",count);
							}
						}
					}
					
					//每年一条数据，无数据的年份补0
					for (int i = 0; i <years.size(); i++) {
						boolean found = false;
						for (String _year : _yearList) {
							if(years.get(i).equals(_year)){
								statusMap = dataMap.get(_year);
								// A new year entry is always created with one of the two keys, so
								// at most one is missing here and filling it in one branch is
								// enough to keep nulls out of the value lists.
								if(!statusMap.containsKey("on")){
									statusMap.put("on", 0);
								}else if(!statusMap.containsKey("off")){
									statusMap.put("off", 0);
								}
								
								onlineList.add(statusMap.get("on"));
								offlineList.add(statusMap.get("off"));
								found = true;
								break;
							}
						}
						if(!found){
							onlineList.add(0);
							offlineList.add(0);
						}
					}
					// Labels and values line up because both come from walking years in the same
					// order; when the remote call returns nothing, the labels and both value lists
					// all stay empty.
					timeList = years;
				}
			}
		}else{
			// Makes one remote call per day returned by the helper, passing that day as doneDate
			// together with data status 1.
			List<String> dayList = DateUtils.getDaysBetween(9);
			for (int i = 0; i < dayList.size(); i++) {
				Map<String,Object> param = new HashMap<String,Object>();
				param.put("doneDate", dayList.get(i));
				param.put("dataStatus", "1");
				List<Map> abilityList = RestTemplateClient.getList(BmgControllerEnum.ability, "findByDayAndDataStatusBySqlOfAbility", param, Map.class);
				
				int onlineCount = 0;
				int offlineCount = 0;
				if(abilityList!=null && abilityList.size()>0){
					//统计数量
					for (Map map : abilityList) {
						// Each returned row counts as one ability: STATUS 1 is online and every
						// other value, including 2, is offline, unlike the month and year views
						// where status 2 counts as online; STATUS must be a non-null Integer here.
						if((Integer)map.get("STATUS")==1){
							onlineCount++;
						}else{
							offlineCount++;
						}
					}
				}
				
				onlineList.add(onlineCount);
				offlineList.add(offlineCount);
				// The label keeps the day string from index 5 onward, so each day string must be
				// at least five characters long.
				timeList.add(dayList.get(i).substring(5, dayList.get(i).length()));
			}
		}
		
		retMap.put("onlineAbilityData", onlineList);
		retMap.put("outlineAbilityData", offlineList);
		retMap.put("dateData", timeList);
		//返回结果
		retMap.put("RESULT_CODE", "1");
	    retMap.put("RESULT_MSG", "执行完成");
	    
		return retMap;
	}

	/**系统管理员界面信息**/
	@Override
	public Map getSystemUserInfo(Map input) throws Exception {
		
		Map resultMap=new HashMap();
        
		// Three counts come from one ability query: its rows with status 1, its rows with status
		// 2, and extension rows reached from the status-1 abilities.
		ISqlExecSV sqlExecSV = (ISqlExecSV) ServiceFactory.getService(ISqlExecSV.class);
		StringBuffer sql1 = new StringBuffer(" 1 = 1 ");
		HashMap <String,Object> parameter =  new HashMap<>();
		parameter.put("USER_ID", input.get("USER_ID"));
		parameter.put("DATA_STATUS", "1");
		parameter.put("STATUS", "1");
		
		/////获取用户的能力数量/////
		StringBuffer sql=new StringBuffer();
		// Joins the user's tenants to their abilities and counts joined rows, so an ability linked
		// to two of the user's tenants is counted twice.
		sql.append(" select t2.ability_id from BP_TENANT t,BP_TENANT_REL_ABILITY t1,BP_ABILITY t2  ");
		sql.append(" where t.tenant_id=t1.tenant_id and t1.ability_id = t2.ability_id ");
		sql.append( " and t.user_id = :USER_ID "); 
		sql.append( " and t.data_status = :DATA_STATUS and t1.data_status = :DATA_STATUS and t2.data_status = :DATA_STATUS " );
		sql.append( " and t2.status = :STATUS " );
		
        int abilityCount =0;
       
        DataContainerInterface [] infos = sqlExecSV.queryByCond(sql,parameter);
        if(ArrayUtils.isNotEmpty(infos)) {
        	abilityCount=infos.length;
        }
        
		/////获取用户的能力已发布数量/////
        int releaseCount =0;
        // Copying the map keeps STATUS at "1" in parameter, which the extension query below still
        // binds.
        HashMap <String,Object> released = new HashMap<>(parameter);
        released.put("STATUS", "2");
        infos = sqlExecSV.queryByCond(sql,released);
        if(ArrayUtils.isNotEmpty(infos)) {
        	releaseCount=infos.length;
        }
    	
    	
    	/////获取用户的能力包含的扩展数量/////
        int extensionCount =0;
        StringBuffer con=new StringBuffer();
        con.append(" select t2.* from bp_activity t,bp_activity_rel_extension t1,BP_ACTIVITY_EXTENSION t2, BP_ABILITY_REL_ACTIVITY t3,BP_ABILITY t4 ");
        con.append(" where t.activity_id = t1.activity_id and t1.extension_id = t2.extension_id ");
        con.append(" and t3.activity_id = t.activity_id and t3.ability_id = t4.ability_id ");
        // The ability query is embedded as a subquery, so its named parameters are bound from the
        // same map, which limits the extensions to abilities with status 1.
        con.append(" and t4.ability_id in ( ");
        con.append(sql);
        con.append(" ) ");
        con.append(" and t.data_status = :DATA_STATUS and t1.data_status = :DATA_STATUS and t2.data_status = :DATA_STATUS and t3.data_status = :DATA_STATUS");
        
        // The count is the number of joined rows, so an extension reached through several
        // activities or abilities adds one per path.
        infos = sqlExecSV.queryByCond(con,parameter);
        if(ArrayUtils.isNotEmpty(infos)) {
        	extensionCount=infos.length;
        }
         
        
        resultMap.put("ABILITYCOUNT", abilityCount);
        resultMap.put("RELEASECOUNT", releaseCount);
        resultMap.put("EXTENSIONCOUNT", extensionCount);
        //返回结果
        resultMap.put("RESULT_CODE", "1");
        resultMap.put("RESULT_MSG", "执行完成");
        
	   
		return resultMap;
	}
	
	/**租户能力分布**/
	@Override
	public Map abilityUserInfo(Map input) throws Exception {
		
		// Splits ability catalogs into two lists: catalogs grouped from the abilities the user's
		// tenants reach through business identifiers, and catalogs grouped from the remaining
		// abilities, each entry holding the catalog name and the count returned by the remote
		// grouping query.
		Map retMap = new HashMap();
		Map dataMap = new HashMap();
		
		List accessList = new ArrayList(); //有权限的
		List noAccessList = new ArrayList(); //没权限的
		String userId = ObjectUtils.getStringByObj(input.get("USER_ID"));
		
		List<Long> tenantIds = queryTenantIds(userId);
		
		Map<String,Object> param = new HashMap<String,Object>();
		
		param.put("ids", tenantIds);
		
		List<BizIdentifier> bizIdentifierList = RestTemplateClient.getList(BmgControllerEnum.bizIdentifier, "findByTenantIdsOfBizIdentifier", param, BizIdentifier.class);
		// param is reset to an empty ids list so that, when the tenants have no business
		// identifiers, the not-in query below still receives an ids key.
		param.clear();
		param.put("ids", new ArrayList<Long>());
		
		if(bizIdentifierList!=null && bizIdentifierList.size()>0){
			// The set drops repeated ability ids when several identifiers point at the same
			// ability.
			Set<Long> abilityIdsSet = new HashSet<Long>();
			for(BizIdentifier bizIdentifier:bizIdentifierList){
				abilityIdsSet.add(bizIdentifier.getBizAbilityId());
			}
			
			List<Long> abilityIds = new ArrayList<Long>(abilityIdsSet);
			
			//统计拥有的
			param.clear();
			param.put("ids", abilityIds);
			List<Map> catalogAbilitiesList = RestTemplateClient.getList(BmgControllerEnum.abilityCatalog, "findByAbilityIdInAndGroupByAbilityCatalogIdBySql", param, Map.class);
			if(catalogAbilitiesList!=null && catalogAbilitiesList.size()>0){
				for (Map map : catalogAbilitiesList) {
					Map accessAbilityMap = new HashMap();
					// Grouping rows must carry abilityCatalogId and count as Integer; the id is
					// widened to Long to build the lookup path, and a catalog the lookup does not
					// return is left out of the list.
					Long abilityCatalogId = (Long.valueOf(((Integer)map.get("abilityCatalogId"))));
					AbilityCatalog abilityCatalog = (AbilityCatalog) RestTemplateClient.getOne(BmgControllerEnum.abilityCatalog, "findAbilityCatalog/"+abilityCatalogId, null, AbilityCatalog.class);
					if(abilityCatalog!=null){
						accessAbilityMap.put("CATALOG_NAME", abilityCatalog.getName());
						accessAbilityMap.put("COUNT", (Integer)map.get("count"));
						accessList.add(accessAbilityMap);
					}
				}
			}
		}
			
		//统计没有的
		List<Map> catalogAbilitiesList = RestTemplateClient.getList(BmgControllerEnum.abilityCatalog, "findByAbilityIdNotInAndGroupByAbilityCatalogIdBySql", param, Map.class);
		// Uses param as it stands here: the collected ability ids when any were found, otherwise
		// the empty list.
		if(catalogAbilitiesList!=null && catalogAbilitiesList.size()>0){
			
			for (Map map : catalogAbilitiesList) {
				Map noAccessAilityMap = new HashMap();
				Long abilityCatalogId = (Long.valueOf(((Integer)map.get("abilityCatalogId"))));
				AbilityCatalog abilityCatalog = (AbilityCatalog) RestTemplateClient.getOne(BmgControllerEnum.abilityCatalog, "findAbilityCatalog/"+abilityCatalogId, null, AbilityCatalog.class);
				if(abilityCatalog!=null){
					noAccessAilityMap.put("CATALOG_NAME", abilityCatalog.getName());
					noAccessAilityMap.put("COUNT", (Integer)map.get("count"));
					noAccessList.add(noAccessAilityMap);
				}
			}
		}
		
		dataMap.put("associatedDatas", accessList);
		dataMap.put("notassociatedDatas", noAccessList);
		
		retMap.put("DATAS", dataMap);
		//返回结果
		retMap.put("RESULT_CODE", "1");
	    retMap.put("RESULT_MSG", "执行完成");
	           
		return retMap;
	}
	
	/**能力领域分布图**/
	@Override
	public Map abilityCharts(Map input) throws Exception {
		
		// Collects full Ability records for every active business identifier of every tenant the
		// user reaches; an ability is added once per identifier, so it can repeat, and abilities
		// the lookup does not return are skipped.
		Map retMap = new HashMap();
		
		List retList = new ArrayList();
		String userId = ObjectUtils.getStringByObj(input.get("USER_ID"));
		
		//1.查询用户所有的租户
		List<Long> tenantIds = queryTenantIds(userId);
		
		// Costs one remote call per tenant plus one per identifier found.
		for(Long tenantId : tenantIds){
			Map<String,Object> param = new HashMap<String, Object>();
			param.put("tenantId", tenantId);
			param.put("dataStatus", "1");
			List<BizIdentifier> bizIdentifierList = RestTemplateClient.getList(BmgControllerEnum.bizIdentifier, "findByTenantIdAndDataStatusOfBizIdentifier", param, BizIdentifier.class);
			if(bizIdentifierList!=null && bizIdentifierList.size()>0){
				for(BizIdentifier bizIdentifier : bizIdentifierList){
					Long bizAbilityId = bizIdentifier.getBizAbilityId();
					Ability ability = (Ability) RestTemplateClient.getOne(BmgControllerEnum.ability, "findAbility/"+bizAbilityId, null, Ability.class);
					if(ability!=null){
						retList.add(ability);
					}
				}
			}
		}
		retMap.put("DATAS", retList);
		//返回结果
		retMap.put("RESULT_CODE", "1");
	    retMap.put("RESULT_MSG", "执行完成");
	    
			
		return retMap;
	}
	
	/**我的租户列表**/
	@Override
	public Map myTenantInfos(Map input) throws Exception {
		// Lists the user's tenants as flat maps carrying the tenant fields and the requesting
		// USER_ID.
		Map retMap = new HashMap();
		List retList = new ArrayList();
		
		String userId = ObjectUtils.getStringByObj(input.get("USER_ID"));
		
		//1.查询用户所有的租户
		List<Long> tenantIds = queryTenantIds(userId);
		
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("ids", tenantIds);
		
		List<Tenant> tenantList = RestTemplateClient.getList(BmgControllerEnum.tenant, "findByTenantIdsOfTenant", param, Tenant.class);
		if(tenantList!=null && tenantList.size()>0){
			for(Tenant tenant : tenantList){
				Map map = new HashMap();
				map.put("TENANT_ID", tenant.getTenantId());
				map.put("TENANT_NAME", tenant.getName());
				map.put("TENANT_CODE", tenant.getCode());
				map.put("TENANT_DESCRIPTION", tenant.getDescription());
				map.put("DATA_STATUS", tenant.getDataStatus());
				map.put("ORG_ID", tenant.getOrgId());
				map.put("OP_ID", tenant.getOpId());
				map.put("DONE_DATE", tenant.getDoneDate());
				map.put("USER_ID", userId);
				
				retList.add(map);
			}
		}
		
		// DATAS keeps at most the first nine rows as a subList view, while TOTAL reports how many
		// tenant ids were found, which can differ from the number of rows the tenant lookup
		// returned.
		retMap.put("DATAS", retList!=null&&retList.size()>9?retList.subList(0, 9):retList);
		
		//返回结果
		retMap.put("RESULT_CODE", "1");
		retMap.put("TOTAL", tenantIds.size());
	    retMap.put("RESULT_MSG", "执行完成");
	    
		return retMap;
	}
	
	/**到达能力**/
	@Override
	public Map pushAbility(Map input) throws Exception {
		// Lists abilities with data status 1 that none of the user's active tenants holds, each
		// joined with counts, its number of rows in BP_TENANT_REL_ABILITY.
		Map retMap = new HashMap();
		
		ISqlExecSV sqlExecSV = (ISqlExecSV) ServiceFactory.getService(ISqlExecSV.class);
		
		StringBuffer condition = new StringBuffer();
		Map param = new HashMap();
		param.put("USER_ID", input.get("USER_ID"));
		param.put("DATA_STATUS", "1");
		
		condition.append(" SELECT t.*,t1.counts FROM BP_ABILITY t ,( ");
		// Link rows are counted with no data status filter on BP_TENANT_REL_ABILITY.
		condition.append(" SELECT count(*) counts,t1.ability_id FROM BP_TENANT_REL_ABILITY t1 where t1.ability_id in ");
		condition.append(" ( ");
		condition.append(" SELECT t.ability_id FROM BP_ABILITY t WHERE t.ability_id not in ");
		condition.append(" (SELECT t.ability_id FROM BP_TENANT_REL_ABILITY t,BP_TENANT t1,BP_ABILITY t2 ");
		condition.append(" WHERE t.tenant_id = t1.tenant_id AND t.ability_id = t2.ability_id ");
		condition.append(" AND t1.user_id = :USER_ID AND t.data_status = :DATA_STATUS AND t1.data_status = :DATA_STATUS AND t2.data_status = :DATA_STATUS ");
		condition.append(" ) ");
		condition.append(" AND t.data_status = :DATA_STATUS ");
		condition.append(" ) ");
		// The descending sort sits inside the derived table; the outer query has no ORDER BY of
		// its own.
		condition.append(" GROUP BY t1.ability_id ORDER BY counts desc ");
		condition.append(" )t1 ");
		condition.append(" WHERE t1.ability_id = t.ability_id ");
		
		DataContainerInterface[] result = sqlExecSV.queryByCond(condition, param);
		
		// Result containers are turned into maps by PartTool before going into DATAS.
		retMap.put("DATAS", PartTool.getMapsByContainers(result));
		
		//返回结果
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		
		return retMap;
	}
	
	/**最新能力**/
	@Override
	public Map getNewAbility() throws Exception {
		
		// Returns up to ten abilities with status 1 and data status 1, in the order the remote
		// call gives them, each flattened into a map with its done date formatted as yyyy-MM-dd
		// HH:mm:ss.
		Map retMap = new HashMap();
		
		List retList = new ArrayList();
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("dataStatus", "1");
		param.put("status", "1");
		
		List<Ability> abilityList = RestTemplateClient.getList(BmgControllerEnum.ability, "findByStatusAndDataStatusOrderByDoneDateDescOfAbility", param, Ability.class);
		if(CollectionUtils.isNotEmpty(abilityList)){
			for(Ability ability : abilityList){
				Map map = new HashMap();
				// Done date, source and status are all dereferenced without a check, so every
				// returned ability must carry them.
				long  doneDate= ability.getDoneDate().getTime();
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String dateFormat = sdf.format(new Date(doneDate)); //时间格式
				map.put("ABILITY_ID", ability.getAbilityId());
				map.put("ABILITY_CODE", ability.getCode());
				map.put("ABILITY_NAME", ability.getName());
				map.put("ABILITY_TYPE", ability.getSource().getCode());
				map.put("STATUS", ability.getStatus().getCode());
				map.put("DATA_STATUS", ability.getDataStatus());
				map.put("VERSION", ability.getVersion());
				map.put("DONE_DATE",dateFormat);
				
				map.put("OP_ID", ability.getOpId());
				
				retList.add(map);
			}
		}
		
		// The limit of ten is applied after building every row, as a subList view of the full
		// list.
		retMap.put("DATAS", retList!=null&&retList.size()>10?retList.subList(0, 10):retList);
		
		//返回结果
		retMap.put("RESULT_CODE", "1");
	    retMap.put("RESULT_MSG", "执行完成");
	           
		return retMap;
	}
	
	/**用户的租户类型**/
	@Override
	public Map tenantType(Map input) throws Exception {
		// Looks up the user's security records with STATE U and reports the user type of the first
		// one returned; with no match TYPE is the empty string.
		String userId = ObjectUtils.getStringByObj(input.get("USER_ID"));
		Map  retMap = new HashMap();
		
		Criteria criteria = new Criteria();
		criteria.addEqual("USER_ID", userId);
		criteria.addEqual("STATE", "U");
		ISecUserQuerySV userQuerySV = (ISecUserQuerySV) ServiceFactory.getService(ISecUserQuerySV.class);
		IBOSecUserValue [] secUserValues = userQuerySV.getSecUserByCriteria(criteria, -1, -1);
		String userType = "";
		if(ArrayUtils.isNotEmpty(secUserValues)) {
			userType = secUserValues[0].getUserType();
		}
		// DATAS holds every matching record, not only the first one used for TYPE.
		retMap.put("DATAS",PartTool.getMapsByContainers(secUserValues));
		retMap.put("TYPE", userType);
		
		//返回结果
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "执行完成");
		
		return retMap;
	}
	
	/**能力排行**/
	@Override
	public Map abilityRanking(Map input) throws Exception {

		Map retMap = new HashMap();
		
		// Returns at most the first ten grouped rows from the remote call; an empty or null result
		// sets DATAS to null, while the result code and message are the same either way.
		List<Map> rankList = RestTemplateClient.getList(BmgControllerEnum.bizIdentifier, "findGroupByAbilityIdBySqlOfBizIdentifier", null, Map.class);
		if(CollectionUtils.isNotEmpty(rankList)){
			retMap.put("DATAS", rankList!=null&&rankList.size()>10?rankList.subList(0,10):rankList);
			
			//返回结果
			retMap.put("RESULT_CODE", "1");
			retMap.put("RESULT_MSG", "执行完成");
		}else{
			
			retMap.put("DATAS", null);
			
			//返回结果
			retMap.put("RESULT_CODE", "1");
			retMap.put("RESULT_MSG", "执行完成");
		}
		
		return retMap;
	}
	
	/**用户租户目录下要显示的租户**/
	@Override
	public Map typeTenantInfo(Map input) throws Exception {
		// Resolves tenants through three SQL steps: the user's security tenants, catalogs of type
		// "0" under them, and tenants with data status 1 linked to those catalogs. TOTAL is the
		// number of tenant rows and stays zero, with tenant left null, when any step finds
		// nothing.
		Map retMap = new HashMap();
		DataContainerInterface[] tenant = null;
		int count =0;
		String userId = ObjectUtils.getStringByObj(input.get("USER_ID"));
		
		ISqlExecSV sqlExecSV = (ISqlExecSV) ServiceFactory.getService(ISqlExecSV.class);

		StringBuffer condition=new StringBuffer();
		Map param=new HashMap();
	
		// Unlike queryTenantIds, this step applies no state filter to the user relation rows.
		condition.append(" SELECT t1.* FROM sec_tenant_user_rela t,sec_tenant t1 ");
		condition.append(" WHERE t.sec_tenant_id = t1.tenant_id ");
		condition.append(" AND t.user_id = :USER_ID ");
		
		param.put("USER_ID", userId);
		
		DataContainerInterface[] tenantUserValues = sqlExecSV.queryByCond(condition, param);
		if(ArrayUtils.isNotEmpty(tenantUserValues)){
			List tenantIds = new ArrayList();
			for(DataContainerInterface tenantUserValue : tenantUserValues){
				String tenantId = tenantUserValue.getAsString("TENANT_ID");
				tenantIds.add(tenantId);
			}
			// The collected ids are joined by PartTool into text that is written into the in
			// clause of the next query.
			String ids = PartTool.parseListToString(tenantIds);
			
			//查询租户目录
			condition=new StringBuffer();
			param.clear();
			condition.append(" select t1.* from bp_catalog t1 ");
			condition.append(" where t1.sec_tenant_id in ").append( " ( ").append(ids).append(" ) ");
			condition.append(" AND t1.catalog_type = :CATALOG_TYPE ");
			param.put("CATALOG_TYPE", "0");
			DataContainerInterface[] catalogValues = sqlExecSV.queryByCond(condition, param);
			List catalogIds = new ArrayList();
			if(ArrayUtils.isNotEmpty(catalogValues)){
				for(DataContainerInterface dci : catalogValues){
					catalogIds.add(dci.getAsString("CATALOG_ID"));
				}
				ids = PartTool.parseListToString(catalogIds);
				
				//查询目录下的租户
				condition=new StringBuffer(); 
				param.clear();
				condition.append(" SELECT a.* FROM bp_tenant a,bp_catalog_rel_tenant b,bp_catalog c ");			
				condition.append(" WHERE a.tenant_id = b.tenant_id ");
				condition.append(" AND b.catalog_id = c.catalog_id ");
				condition.append(" AND a.data_status = :DATA_STATUS ");
				param.put("DATA_STATUS", "1");
				// Tenants linked to more than one of the listed catalogs come back once per link.
				condition.append(" AND c.catalog_id in ").append(" ( ").append(ids).append(" ) ");
				
				tenant = sqlExecSV.queryByCond(condition, param);
			}
			if(ArrayUtils.isNotEmpty(tenant)){
				count = tenant.length;
			}
		}
		
		retMap.put("DATAS",PartTool.getMapsByContainers(tenant));
		retMap.put("TOTAL", count);
		//返回结果
		retMap.put("RESULT_CODE", "1");
	    retMap.put("RESULT_MSG", "执行完成");
		
		return retMap;
	}

	/**待调测列表**/
	@Override
	public Map getWaitPublished(Map input) throws Exception {
		// Lists business identifiers of the user's tenants whose ability status code is not 2,
		// pairing each identifier name with the name of the catalog found for its ability;
		// identifiers without a catalog link are left out.
		Map retMap = new HashMap();
		List retList = new ArrayList();
		
		String userId = ObjectUtils.getStringByObj(input.get("USER_ID"));
		
		//1.查询用户所有的租户
		List<Long> tenantIds = queryTenantIds(userId);
		
		Map<String,Object> param = new HashMap<String, Object>();
		
		param.put("ids", tenantIds);
		
		List<BizIdentifier> bizIdentifierList = RestTemplateClient.getList(BmgControllerEnum.bizIdentifier, "findByTenantIdInOrderByDoneDateDescOfBizIdentifier", param, BizIdentifier.class);
		if(bizIdentifierList!=null && bizIdentifierList.size()>0){
			for(BizIdentifier bizIdentifier : bizIdentifierList){
				Map map = new HashMap();
				
				Long bizAbilityId = bizIdentifier.getBizAbilityId();
				Ability ability = (Ability) RestTemplateClient.getOne(BmgControllerEnum.ability, "findAbility/"+bizAbilityId, null, Ability.class);
				// The status code is parsed as an int, so it must be numeric text.
				int statusCode = Integer.parseInt(ability.getStatus().getCode());
				
				
				if(statusCode != 2){ //2:已发布
					// param can be cleared and refilled inside the loop because the identifier
					// list has already been fetched.
					param.clear();
					param.put("abilityId", bizAbilityId);
					param.put("dataStatus", "1");
					CatalogAbilities catalogAbilities = (CatalogAbilities) RestTemplateClient.getOne(BmgControllerEnum.abilityCatalog, "findByAbilityIdAndDataStatus", param, CatalogAbilities.class);
					if(catalogAbilities!=null){
						Long abilityCatalogId = catalogAbilities.getAbilityCatalogId();
						AbilityCatalog abilityCatalog = (AbilityCatalog) RestTemplateClient.getOne(BmgControllerEnum.abilityCatalog, "findAbilityCatalog/"+abilityCatalogId, null, AbilityCatalog.class);
						map.put("CATALOG_NAME", abilityCatalog.getName());
						map.put("APP_NAME", bizIdentifier.getName());
						
						retList.add(map);
					}
				}
			}
		}
		retMap.put("DATAS", retList);
		//返回结果
		retMap.put("RESULT_CODE", "1");
	    retMap.put("RESULT_MSG", "执行完成");
		return retMap;
	}
	
	/**获取租户能力(租户能力分布)**/
	private DataContainerInterface[] getTenantAbilityList() throws Exception{
		ISqlExecSV sqlExecSV = (ISqlExecSV) ServiceFactory.getService(ISqlExecSV.class);
		Map param = new HashMap();
		StringBuffer sqlChar = new StringBuffer();
		sqlChar.append(" SELECT a.tenant_id,a.tenant_name FROM BP_TENANT a ");
		
		DataContainerInterface[] result = null;
		
		return result;
		
	}
	
	/**首页查询租户ID存放到List(根据userId获取租户id)**/
	@Override
	public List<Long> queryTenantIds(String userId) throws Exception{
		// Maps a user to business tenant ids in three hops: security tenant relations with state
		// U, tenant catalogs of those security tenants, then tenants listed in those catalogs.
		// Every hop runs even when an earlier one found nothing, passing an empty ids list, and
		// ids are collected in returned order without removing repeats, so a tenant listed under
		// two catalogs appears twice.
		List<Long> secTenantIds = new ArrayList<Long>();
		List<Long> tenantCatalogIds = new ArrayList<Long>();
		List<Long> tenantIds = new ArrayList<Long>();
		
		ISqlExecSV sqlExecSV = (ISqlExecSV) ServiceFactory.getService(ISqlExecSV.class);
		StringBuffer sql=new StringBuffer();
		sql.append(" select sec_tenant_id from sec_tenant_user_rela ");
		sql.append(" where user_id = :USER_ID and state = 'U' ");
		
		
		Map parameter = new HashMap();
		parameter.put("USER_ID", userId);
        
        DataContainerInterface [] tenantUserValues = sqlExecSV.queryByCond(sql,parameter);
        if(ArrayUtils.isNotEmpty(tenantUserValues)){
        	for(DataContainerInterface tenantUserValue : tenantUserValues){
        		// SEC_TENANT_ID is read as a Long to match the ids expected by the catalog lookup.
        		Long tenantId = tenantUserValue.getAsLong("SEC_TENANT_ID");
        		secTenantIds.add(tenantId);
        	}
        }
        
        //1.通过secTenant查询tenantcatalog
        Map<String,Object> param = new HashMap<String,Object>();
		param.put("ids", secTenantIds);
		List<TenantCatalog> tenantCatalogList = RestTemplateClient.getList(BmgControllerEnum.catalogController, "findBySecTenantIdsOfTenantCatalog", param, TenantCatalog.class);
		if(tenantCatalogList!=null && tenantCatalogList.size()>0){
			for(TenantCatalog tenantCatalog : tenantCatalogList){
				tenantCatalogIds.add(tenantCatalog.getTenantCatalogId());
			}
		}
		
		//2.通过tenantCatalogIds查询租户列表
		param.clear();
		param.put("ids", tenantCatalogIds);
		List<CatalogTenants> catalogTenants = RestTemplateClient.getList(BmgControllerEnum.catalogController, "findByTenantCatalogIdsOfCatalogTenants", param, CatalogTenants.class);
		if(catalogTenants!=null && catalogTenants.size()>0){
			for(CatalogTenants catalogTenant : catalogTenants){
				tenantIds.add(catalogTenant.getTenantId());
			}
		}
		return tenantIds;
	}
}
