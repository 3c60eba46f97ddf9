/*
 * Builds statistics maps for operation reports and plugin-monitoring dashboards from data fetched
 * through RestTemplateClient. The report methods fetch active records (dataStatus "1"), such as
 * abilities, catalogs and business identifiers, and count them into row maps with upper-case keys
 * plus RESULT_CODE "1". Most monitoring methods send a fixed parameter map to a monitorController
 * endpoint and return its map unchanged. The "My" methods first resolve the caller's tenant ids
 * through IBPHomePageUnitQuerySV from ServiceFactory and pass them on as one comma-separated
 * string. The class holds no fields, so each call builds its own state.
 */
package com.jalnovia.bp.components.operationstatistics.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.bmg.ability.model.Ability;
import com.ai.bmg.ability_catalog.model.AbilityCatalog;
import com.ai.bmg.ability_catalog.model.CatalogAbilities;
import com.ai.bmg.biz_identifier.model.BizIdentifier;
import com.ai.bmg.biz_identifier.model.ClassExtImpl;
import com.ai.bmg.biz_identifier.model.ClassImplMethod;
import com.ai.bmg.biz_identifier.model.EnumExtImpl;
import com.ai.bmg.biz_identifier.model.ExtsionImpl;
import com.ai.bmg.biz_identifier.model.TextExtImpl;
import com.ai.bmg.domain.model.EnumExtension;
import com.ai.bmg.domain.model.EnumValue;
import com.ai.bmg.domain.model.Extension;
import com.ai.bmg.domain.model.TextExtension;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.components.homemgr.service.interfaces.IBPHomePageUnitQuerySV;
import com.jalnovia.bp.components.operationstatistics.service.interfaces.IBPOperationStatisticsUnitQuerySV;
import com.jalnovia.bp.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class BPOperationStatisticsUnitQuerySVImpl implements IBPOperationStatisticsUnitQuerySV{
    /***************************电信运营分析报表开始***************************/
    /**
     * 能力相关性统计
     */
    public Map getAbilitiesRelated(Map input) throws Exception {
        // One extra remote call per active ability fetches its active business identifiers, and
        // VALUE is their count, so n abilities cost n+1 calls; for example, ability A with 3
        // identifiers and ability B with none give rows {A,3} and {B,0}.
        Map retMap = new HashMap();
        String tenantId = ObjectUtils.getStringByObj(input.get("TENANT_ID"));
        List retList = new ArrayList();
        String abilityIds = "";
        Map<String, Object> param = new HashMap<>();
        param.put("dataStatus", "1");
        List<Ability> abilityList = RestTemplateClient.getList(BmgControllerEnum.ability,"findByDataStatusOfAbility",param,Ability.class);
        // A null or empty ability list still returns RESULT_CODE "1", with an empty DATAS list.
        if (abilityList!=null&&abilityList.size()>0){
            for (Ability ability:abilityList){
                Map<String, Object> abilityParam = new HashMap<>();
                abilityParam.put("abilityId",ability.getAbilityId());
                abilityParam.put("dataStatus","1");
                List<BizIdentifier> bizIdentifierList = RestTemplateClient.getList(BmgControllerEnum.bizIdentifier,"findByBizAbilityIdAndDataStatusOfBizIdentifier",abilityParam,BizIdentifier.class);
                Map map = new HashMap();
                map.put("ABILITY_CODE",ability.getCode());
                map.put("ABILITY_NAME",ability.getName());
                // A null identifier list is reported as 0 rather than left out, so every active
                // ability gets a row.
                map.put("VALUE",bizIdentifierList==null?0:bizIdentifierList.size());
                retList.add(map);
            }
        }
        retMap.put("DATAS", retList);
        retMap.put("RESULT_CODE", "1");
        return retMap;
    }

    /**
     * 能力分类构成
     */
    public Map getAbilitiesClassifications(Map input) throws Exception {
        // Produces one row per active catalog plus an optional "其他" row for active abilities
        // linked to no catalog; for example, 10 abilities, catalog X linking {1,2,3} and catalog Y
        // linking {3,4} give X=3, Y=2, then 4 distinct ids, so the extra row is 10-4=6.
        Map retMap = new HashMap();
        //其他 为能力总数-目录绑定的能力
        List retList = new ArrayList();
        int abilityTotal = 0;
        Map<String, Object> param = new HashMap<>();
        param.put("dataStatus", "1");
        List<Ability> abilityList = RestTemplateClient.getList(BmgControllerEnum.ability,"findByDataStatusOfAbility",param,Ability.class);
        // A null ability list counts as a total of zero.
        abilityTotal = abilityList==null?0:abilityList.size();
        Set<Long> abilityIds = new HashSet<>();
        // Reuses the same dataStatus "1" map, so only active catalogs are counted.
        List<AbilityCatalog> abilityCatalogList = RestTemplateClient.getList(BmgControllerEnum.abilityCatalog,"findByDataStatusOfAbilityCatalog",param,AbilityCatalog.class);
        if (abilityCatalogList!=null&&abilityCatalogList.size()>0){
            for (AbilityCatalog abilityCatalog:abilityCatalogList){
                List<CatalogAbilities> catalogAbilitiesList = abilityCatalog.getCatalogAbilitiesList();
                int abilityCount = 0;
                if (catalogAbilitiesList!=null&&catalogAbilitiesList.size()>0){
                    for (CatalogAbilities catalogAbilities:catalogAbilitiesList){
                        Long abilityId = catalogAbilities.getAbilityId();
                        // The set keeps each ability id once, so an ability linked from two
                        // catalogs adds to both catalog counts but only once to the catalogued
                        // total.
                        abilityIds.add(abilityId);
                        abilityCount++;
                    }
                }
                Map map = new HashMap();
                map.put("CATALOG_NAME",abilityCatalog.getName());
                map.put("ABILITY_COUNT",abilityCount);
                retList.add(map);
            }
        }
        // The extra row is added only when the difference is strictly positive, so it never shows
        // zero or a negative count.
        if (abilityTotal>abilityIds.size()){
            Map other = new HashMap();
            other.put("ABILITY_COUNT",abilityTotal-abilityIds.size());
            other.put("CATALOG_NAME","其他");
            retList.add(other);
        }
        retMap.put("DATAS", retList);
        retMap.put("RESULT_CODE", "1");
        return retMap;
    }

    /**
     * 能力扩展定制情况
     */
    public Map getAbilitiesExtensionInfo(Map input) throws Exception {
        Map retMap = new HashMap();
        List enumList = new ArrayList();
        List textList = new ArrayList();
        List classList = new ArrayList();
        Map<String, Object> abilityParam = new HashMap<>();
        abilityParam.put("dataStatus", "1");
        List<Ability> abilityList = RestTemplateClient.getList(BmgControllerEnum.ability,"findByDataStatusOfAbility",abilityParam,Ability.class);
        if (abilityList!=null&&abilityList.size()>0){
            for (Ability ability:abilityList){
                Map map = new HashMap();
            }
        }
        // Text, enum and class results go out under CONTENT, ENUM and DOCUMENT, and unlike the two
        // report methods above this one also sets RESULT_MSG.
        retMap.put("CONTENT", textList);
        retMap.put("ENUM",enumList);
        retMap.put("DOCUMENT", classList);
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "执行完成");
        return retMap;
    }


    /***************************电信运营分析报表结束***************************/


    /***************************插件监控数据开始***************************/
    /**
     * 租户使用情况运营信息
     */
    public Map getTenantUserInfo(Map input) throws Exception {
        // The raw TENANT_ID value is sent as tenantIds to the same findOperationInfo endpoint that
        // getOperationInfo(Map) calls with a dataStatus filter, and the response is returned as
        // is.
        Map param = new HashMap<>();
        param.put("tenantIds", input.get("TENANT_ID"));
        Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "findOperationInfo", param, Map.class);
        return returnMap;
    }

    /**
     * 运营数据
     */
    public Map getOperationInfo(Map input) throws Exception {
        // This overload calls findOperationInfo, while the no-argument getOperationInfo further
        // down calls a different endpoint, getOperationInfo.
        Map param = new HashMap<>();
        param.put("dataStatus", "1");
        Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "findOperationInfo", param, Map.class);
        return returnMap;
    }

    /**
     * 租户接入应用信息
     */
    public Map getTenantApplyInfo(BizIdentifier bizIdentifier) throws Exception {
        // Classifies each extension implementation of the given identifier as default or custom
        // and returns the counts under camelCase keys, without RESULT_CODE.
        Map retMap = new HashMap();
        int enumDefault = 0;
        int enumCustom = 0;
        int textDefault = 0;
        int textCustom = 0;
        int beforeCustom = 0;
        int afterCustom = 0;
        int exceptionCustom = 0;
        int replaceCustom = 0;
        int classDefault = 0;
        int extensionTotal = 0;//扩展点总数
        int extImplTotal = 0;//有能力实现的扩展点总数
        // The ability is looked up by path "findAbility/<bizAbilityId>"; if none comes back, the
        // returned map is empty and no implementation is examined.
        Ability ability = RestTemplateClient.getOne(BmgControllerEnum.ability, "findAbility/" + bizIdentifier.getBizAbilityId(),null, Ability.class);
        if (ability != null) {
            retMap.put("abilityName", ability.getName());//能力名称
            List<ExtsionImpl> extsionImplList = bizIdentifier.getExtsionImplList();
            extImplTotal = extsionImplList==null?0:extsionImplList.size();
            if (extsionImplList != null && extsionImplList.size() > 0) {
                for (ExtsionImpl extImpl:extsionImplList){
                    if (extImpl instanceof ClassExtImpl) {
                        List<ClassImplMethod> implMethodList = ((ClassExtImpl)extImpl).getImplMethodList();
                        // Each method of a class implementation is counted by its type code, so
                        // one implementation with a Before and a Replace method adds one to each;
                        // codes other than the four listed are not counted.
                        for (ClassImplMethod classImplMethod:implMethodList){
                            String methodImplType = classImplMethod.getMethodImplType().getCode();
                            if ("Before".equals(methodImplType)){
                                beforeCustom++;
                            }else if ("After".equals(methodImplType)){
                                afterCustom++;
                            }else if ("Exception".equals(methodImplType)){
                                exceptionCustom++;
                            }else if ("Replace".equals(methodImplType)){
                                replaceCustom++;
                            }
                        }
                    }else if (extImpl instanceof EnumExtImpl){
                        // A null enum code becomes "", which then matches the default only if the
                        // default code is also "".
                        String enumCode = ((EnumExtImpl)extImpl).getEnumCode() ==null?"":((EnumExtImpl)extImpl).getEnumCode();
                        // Each enum or text implementation costs one extra call for its extension;
                        // implementations whose extension is missing or of another type are
                        // counted in neither bucket.
                        Extension extension = RestTemplateClient.getOne(BmgControllerEnum.domain, "findExtension/" +extImpl.getExtensionId(),null, Extension.class);
                        if (extension!=null&&extension instanceof EnumExtension){
                            List<EnumValue> enumValueList = ((EnumExtension)extension).getEnumValueList();
                            // "0" is the fallback when no value is flagged default, and if several
                            // are flagged the last one wins; for example, values A (isDefault 0)
                            // and B (isDefault 1) make B the default, so an implementation coded B
                            // counts as enumDefault and one coded A as enumCustom.
                            String defaultCode ="0";
                            for (EnumValue enumValue:enumValueList){
                                if (enumValue.getIsDefault()==1){
                                    defaultCode = enumValue.getCode();
                                }
                            }
                            if (enumCode.equals(defaultCode)){
                                enumDefault++;
                            }else {
                                enumCustom++;
                            }
                        }
                    }else if (extImpl instanceof TextExtImpl){
                        // A null text becomes "", so it counts as default only when the
                        // extension's default text is "".
                        String textContent = ((TextExtImpl)extImpl).getTextContent() ==null?"":((TextExtImpl)extImpl).getTextContent();
                        Extension extension = RestTemplateClient.getOne(BmgControllerEnum.domain, "findExtension/" +extImpl.getExtensionId(),null, Extension.class);
                        if (extension!=null&&extension instanceof TextExtension){
                            String defaultText = ((TextExtension)extension).getDefaultText();
                            if (textContent.equals(defaultText)){
                                textDefault++;
                            }else {
                                textCustom++;
                            }
                        }
                    }
                }
            }
            classDefault = classDefault + (extensionTotal-extImplTotal);
            // Keys are camelCase here, unlike the upper-case keys the other local methods use.
            retMap.put("enumDefault", enumDefault);//枚举定制#枚举默认数量
            retMap.put("enumCustom", enumCustom);//枚举定制#枚举定制数量
            retMap.put("textDefault", textDefault);//文本定制#文本默认数量
            retMap.put("textCustom", textCustom);//文本定制#文本定制数量
            retMap.put("beforeCustom", beforeCustom);//前期定制#前期定制数量
            retMap.put("afterCustom", afterCustom);//后期定制#后期定制数量
            retMap.put("exceptionCustom", exceptionCustom);//异常定制#异常定制数量
            retMap.put("replaceCustom", replaceCustom);//替换定制#替换定制数量
            retMap.put("classDefault", classDefault);//类扩展点#类扩展点默认数量
        }
        return retMap;
    }

    //数据数组json根据某个key分类统计其他相加的值
    public List<Map> getGroupBykeyList(List<Map> list,String groupByKey){
        // Groups the rows by the string form of their groupByKey value and sums every other key as
        // an int within each group; for example, [{T:a,x:1},{T:a,x:3},{T:b,x:5}] grouped by T
        // gives {T:a,x:4} and {T:b,x:5}.
        Map<String,List<Map>> mlm = list.stream().collect(Collectors.groupingBy(map -> map.get(groupByKey).toString()));
        List<Map> listRe = new ArrayList<>();
        // Output order follows the grouping map's iteration, not the order of the input rows.
        mlm.forEach((s,maps) ->{
            Map<String,Object> re = new HashMap<>(4);
            re.put(groupByKey,s.toString());
            // The keys summed come from the first row of each group, so keys present only in later
            // rows are dropped, and every summed value must parse as an int or Integer.valueOf
            // throws NumberFormatException.
            Set<String> keys = maps.get(0).keySet();
            keys.remove(groupByKey);
            keys.stream().forEach(key->re.put(key,maps.stream().mapToInt(map -> Integer.valueOf(map.get(key).toString())).sum()));
            listRe.add(re);
        });
        // Each result row is written to standard output before the list is returned.
        listRe.stream().forEach(map -> System.out.println(map.toString()));
        return listRe;
    }

    /**
     * 租户相关扩展点统计
     */
    public Map getTenantRelExtensionInfo(Map input) throws Exception {
        // A pass-through that sends dataStatus "1" to findTenantRelExtensionInfo and returns the
        // response map unchanged.
        Map param = new HashMap<>();
        param.put("dataStatus", "1");
        Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "findTenantRelExtensionInfo", param, Map.class);
        return returnMap;
    }

    /**
     * 租户相关能力统计
     */
    public Map getTenantRelAbilityInfo(Map input) throws Exception {
        // Same pattern as above, against the findTenantRelAbilityInfo endpoint.
        Map param = new HashMap<>();
        param.put("dataStatus", "1");
        Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "findTenantRelAbilityInfo", param, Map.class);
        return returnMap;
    }

    /**
     * 我的运维概览信息
     */
    public Map getMyOperationInfo(Map input) throws Exception {
        Map retMap = new HashMap();
        // The caller's tenants are resolved from USER_ID through the home-page query service; with
        // none found, the four counts are returned as int 0 without any remote call.
        IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
        String userId = ObjectUtils.getStringByObj(input.get("USER_ID"));
        List<Long> tenantIds = homePageUnitQuerySV.queryTenantIds(userId);
        if (tenantIds == null || tenantIds.size() < 1) {
            retMap.put("ACCESS_ABILITY_COUNT", 0);//能力总数
            retMap.put("CUSTOM_PACKAGE_COUNT", 0);//能力定制总数
            retMap.put("EXTIMPL_COUNT", 0);//扩展实现总数
            retMap.put("EXTIMPL_PERCENT", 0);//扩展实现百分比
            retMap.put("RESULT_CODE", "1");
            retMap.put("RESULT_MSG", "执行完成");
            return retMap;
        } else {
            // Builds ",1,2" and then drops the first character to get "1,2"; this needs at least
            // one id, which the empty check above guarantees, since substring(1) on "" would
            // throw.
            StringBuilder stringBuilder = new StringBuilder();
            for (Long id : tenantIds) {
                stringBuilder.append(",").append(id);
            }
            Map param = new HashMap<>();
            param.put("tenantIds", stringBuilder.toString().substring(1));
            Map retBean = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "getMyOperationInfo", param, Map.class);
            // On this path the counts go out as strings via getStringByObj, while the no-tenant
            // path above puts ints.
            retMap.put("ACCESS_ABILITY_COUNT", ObjectUtils.getStringByObj(retBean.get("ACCESS_ABILITY_COUNT")));//能力总数
            retMap.put("CUSTOM_PACKAGE_COUNT", ObjectUtils.getStringByObj(retBean.get("CUSTOM_PACKAGE_COUNT")));//能力定制总数
            retMap.put("EXTIMPL_COUNT", ObjectUtils.getStringByObj(retBean.get("EXTIMPL_COUNT")));//扩展实现总数
            retMap.put("EXTIMPL_PERCENT", ObjectUtils.getStringByObj(retBean.get("EXTIMPL_PERCENT")));//扩展实现百分比
            retMap.put("RESULT_CODE", "1");
            retMap.put("RESULT_MSG", "执行完成");
            return retMap;
        }
    }

    /**
     * 租户相关扩展点统计
     */
    public Map getMyTenantRelExtensionInfo(Map input) throws Exception {
        // Uses the same tenant lookup as getMyOperationInfo; with no tenants the result has no
        // DATAS key, only the code and message.
        IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
        String userId = ObjectUtils.getStringByObj(input.get("USER_ID"));
        List<Long> tenantIds = homePageUnitQuerySV.queryTenantIds(userId);
        Map retMap = new HashMap();
        if (tenantIds==null||tenantIds.size()<1){
            retMap.put("RESULT_CODE","1");
            retMap.put("RESULT_MSG", "执行完成");
            return retMap;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Long id:tenantIds){
            stringBuilder.append(",").append(id);
        }
        Map param = new HashMap<>();
        param.put("tenantIds",stringBuilder.toString().substring(1));
        // The response is read as a map from ability name to a per-ability map, and each inner map
        // gets ABILITY_NAME added before it is collected; for example, {"Pay":{COUNT:2}} becomes
        // [{COUNT:2, ABILITY_NAME:"Pay"}].
        Map retBean = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "getMyTenantRelExtensionInfo", param,Map.class);
        List datas = new ArrayList();
        for (Object name:retBean.keySet()){//能力名称
            Map abilityImplInfo =(Map) retBean.get(name);
            // The name is written into the map taken from the response itself, not into a copy.
            abilityImplInfo.put("ABILITY_NAME",name);
            datas.add(abilityImplInfo);
        }
        retMap.put("DATAS",datas);
        retMap.put("RESULT_CODE","1");
        return retMap;
    }

    /**
     * 扩展点申请
     */
    public Map getDomainApplyInfo(Map input) throws Exception {
        // A pass-through that sends dataStatus "1" to findDomainApplyInfo and returns the response
        // unchanged.
        Map param = new HashMap<>();
        param.put("dataStatus", "1");
        Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "findDomainApplyInfo", param, Map.class);
        return returnMap;
    }

    /**
     * 扩展点实现
     */
    public Map getExtensionImplInfo(Map input) throws Exception {
        // Same pattern as above, against findExtensionImplInfo.
        Map param = new HashMap<>();
        param.put("dataStatus", "1");
        Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "findExtensionImplInfo", param, Map.class);
        return returnMap;
    }

    /**
     * 能力提供方统计数据
     */
    public Map getAbilityOwnerOperationInfo() throws Exception {
        // This and the following no-argument methods pass null parameters and return the
        // endpoint's map unchanged; each method calls the endpoint that has its own name.
        Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "getAbilityOwnerOperationInfo", null, Map.class);
        return returnMap;
    }

    /**
     * 定制出租比
     */
    public Map getCustomizedAbilityRatio() throws Exception {
        Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "getCustomizedAbilityRatio", null, Map.class);
        return returnMap;
    }

    /**
     * 能力分类统计信息
     */
    public Map getAbilityClassifyInfo() throws Exception {
        Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "getAbilityClassifyInfo", null, Map.class);
        return returnMap;
    }

    /**
     * 每个能力的扩展点统计信息
     */
    public Map getEachAbilityClassifyInfo() throws Exception {
        Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "getEachAbilityClassifyInfo", null, Map.class);
        return returnMap;
    }

    /**
     * 域服务扩展点和实现
     */
    public Map getExtensionAndImpl() throws Exception {
        Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "getExtensionAndImpl", null, Map.class);
        return returnMap;
    }

    /**
     * Overloads the Map version above but calls the getOperationInfo endpoint with no filter, not
     * findOperationInfo with dataStatus "1".
     */
    public Map getOperationInfo() throws Exception {
        Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "getOperationInfo", null, Map.class);
        return returnMap;
    }

    /**
     * Sends no parameters, so any tenant or status filtering is left to the
     * getTenantUseAbilityAnalyse endpoint.
     */
    public Map getTenantUseAbilityAnalyse() throws Exception {
        Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "getTenantUseAbilityAnalyse", null, Map.class);
        return returnMap;
    }

    /**
     * Same no-parameter pass-through, against getDomainServiceCustomizedAnalyse.
     */
    public Map getDomainServiceCustomizedAnalyse() throws Exception {
        Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController, "getDomainServiceCustomizedAnalyse", null, Map.class);
        return returnMap;
    }
    /***************************插件监控数据结束***************************/
}
