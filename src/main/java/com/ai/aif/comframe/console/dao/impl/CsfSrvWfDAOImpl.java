/*
 * Builds filtered queries over service info, center info and register-by-code rows, and passes
 * them to the BO engine classes for paged lists, counts, lookups and saves. Each query method
 * starts from " 1=1 " and appends an " and COLUMN op :name" clause, with a matching map entry, for
 * every non-blank input. Paged list methods are paired with count methods that apply the same set
 * of filters, so a caller can page through results and show a matching total. The register-by-code
 * methods work as a pair: one lists rows whose FLAG is null, and the other sets FLAG on all rows
 * for a service code, so flagged rows drop out of that list.
 */
package com.ai.aif.comframe.console.dao.impl;

import com.ai.aif.comframe.console.bo.BOCsfRegisterByCodeInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfRegisterByCodeInfoEngine;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoEngine;
import com.ai.aif.comframe.console.bo.CSFCenterInfoEngine;
import com.ai.aif.comframe.console.dao.interfaces.ICsfSrvWfDAO;
import com.ai.aif.comframe.console.ivalues.IBOCsfRegisterByCodeInfoValue;
import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceInfoValue;
import com.ai.aif.comframe.console.ivalues.ICSFCenterInfoValue;
import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.util.criteria.Criteria;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class CsfSrvWfDAOImpl implements ICsfSrvWfDAO {

	@Override
	public IBOCsfSrvServiceInfoValue[] queryCsfWfServiceInfos(Map<String, String> map, int startNum, int endNum) throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String,String> para = new HashMap<String,String>();
		// Filter values are read from fixed map keys, with mixed casing such as "SERVICE_ID",
		// "srv_code" and "serviceType". A caller must use these exact keys.
		String serviceId = map.get("SERVICE_ID");
		if(StringUtils.isNotBlank(serviceId)) {
			condition.append(" and ").append("SERVICE_ID").append(" = :serviceId");
			para.put("serviceId", serviceId);
		}
		String centerCode = map.get("CENTER_CODE");
		if(StringUtils.isNotBlank(centerCode)) {
			condition.append(" and ").append("CENTER_CODE").append(" = :centerCode");
			para.put("centerCode", centerCode);
		}
		String SERVICE_NAME = map.get("SERVICE_NAME");
		if(StringUtils.isNotBlank(SERVICE_NAME)) {
			condition.append(" and ").append("SERVICE_NAME").append(" like :SERVICE_NAME");
			// Name and code filters are substring matches: the value is wrapped in % wildcards, so
			// "order" matches any name containing "order".
			para.put("SERVICE_NAME", "%"+SERVICE_NAME+"%");
		}
		String srv_code = map.get("srv_code");
		if(StringUtils.isNotBlank(srv_code)) {
			condition.append(" and ").append("SERVICE_CODE").append(" like :srv_code");
			para.put("srv_code", "%"+srv_code+"%");
		}
		String SRV_INTERFACE = map.get("SRV_INTERFACE");
		if(StringUtils.isNotBlank(SRV_INTERFACE)) {
			condition.append(" and ").append("SRV_INTERFACE").append(" = :SRV_INTERFACE");
			para.put("SRV_INTERFACE", SRV_INTERFACE);
		}
		String RELATED_TEMPLATE_TAG = map.get("RELATED_TEMPLATE_TAG");
		if(StringUtils.isNotBlank(RELATED_TEMPLATE_TAG)) {
			condition.append(" and ").append("RELATED_TEMPLATE_TAG").append(" = :RELATED_TEMPLATE_TAG");
			para.put("RELATED_TEMPLATE_TAG", RELATED_TEMPLATE_TAG);
		}
		String serviceType = map.get("serviceType");
		// Only the value "3" is handled here, and it becomes a filter of SERVICE_EXTEND_TYPE =
		// "1". If srvExtendType is also given, both conditions on SERVICE_EXTEND_TYPE are ANDed
		// together.
		if(StringUtils.isNotBlank(serviceType) && "3".equals(serviceType)) { //查询所有的任务服务
			serviceType = "1";
			condition.append(" and ").append("SERVICE_EXTEND_TYPE").append(" = :serviceType");
			para.put("serviceType", serviceType);
		}
		String srvExtendType = map.get("srvExtendType"); //服务关联工作流类型
		if(StringUtils.isNotBlank(srvExtendType)) {
			condition.append(" and ").append("SERVICE_EXTEND_TYPE").append(" = :srvExtendType");
			para.put("srvExtendType", srvExtendType);
		}
		String srvReturnType = map.get("srvReturnType");
		if(StringUtils.isNotBlank(srvReturnType)) {
			condition.append(" and ").append("SRV_RETURN").append(" = :srvReturnType");
			para.put("srvReturnType", srvReturnType);
		}
		// startNum and endNum are passed straight to the engine as the paging range.
		return BOCsfSrvServiceInfoEngine.getBeans(null, condition.toString(), para, startNum, endNum, false);
	}

	@Override
	public int queryCsfWfServiceInfoCount(Map<String, String> map)
			throws Exception {
		// This builds the same set of filters as queryCsfWfServiceInfos, in a different order. AND
		// clauses do not depend on order, so the count matches the paged list for the same map.
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String,String> para = new HashMap<String,String>();
		String serviceId = map.get("SERVICE_ID");
		if(StringUtils.isNotBlank(serviceId)) {
			condition.append(" and ").append("SERVICE_ID").append(" = :serviceId");
			para.put("serviceId", serviceId);
		}
		String centerCode = map.get("CENTER_CODE");
		if(StringUtils.isNotBlank(centerCode)) {
			condition.append(" and ").append("CENTER_CODE").append(" = :centerCode");
			para.put("centerCode", centerCode);
		}
		String SERVICE_NAME = map.get("SERVICE_NAME");
		if(StringUtils.isNotBlank(SERVICE_NAME)) {
			condition.append(" and ").append("SERVICE_NAME").append(" like :SERVICE_NAME");
			para.put("SERVICE_NAME", "%"+SERVICE_NAME+"%");
		}
		String srv_code = map.get("srv_code");
		if(StringUtils.isNotBlank(srv_code)) {
			condition.append(" and ").append("SERVICE_CODE").append(" like :srv_code");
			para.put("srv_code", "%"+srv_code+"%");
		}
		String SRV_INTERFACE = map.get("SRV_INTERFACE");
		if(StringUtils.isNotBlank(SRV_INTERFACE)) {
			condition.append(" and ").append("SRV_INTERFACE").append(" = :SRV_INTERFACE");
			para.put("SRV_INTERFACE", SRV_INTERFACE);
		}
		String srvExtendType = map.get("srvExtendType"); //服务关联工作流类型
		if(StringUtils.isNotBlank(srvExtendType)) {
			condition.append(" and ").append("SERVICE_EXTEND_TYPE").append(" = :srvExtendType");
			para.put("srvExtendType", srvExtendType);
		}
		String serviceType = map.get("serviceType");
		if(StringUtils.isNotBlank(serviceType) && "3".equals(serviceType)) { //查询所有的任务服务
			serviceType = "1";
			condition.append(" and ").append("SERVICE_EXTEND_TYPE").append(" = :serviceType");
			para.put("serviceType", serviceType);
		}
		String RELATED_TEMPLATE_TAG = map.get("RELATED_TEMPLATE_TAG");
		if(StringUtils.isNotBlank(RELATED_TEMPLATE_TAG)) {
			condition.append(" and ").append("RELATED_TEMPLATE_TAG").append(" = :RELATED_TEMPLATE_TAG");
			para.put("RELATED_TEMPLATE_TAG", RELATED_TEMPLATE_TAG);
		}
		String srvReturnType = map.get("srvReturnType");
		if(StringUtils.isNotBlank(srvReturnType)) {
			condition.append(" and ").append("SRV_RETURN").append(" = :srvReturnType");
			para.put("srvReturnType", srvReturnType);
		}
		return BOCsfSrvServiceInfoEngine.getBeansCount(condition.toString(), para);
	}

	@Override
	public ICSFCenterInfoValue[] getCenterInfos() throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String,String> para = new HashMap<String,String>();
		// The status is fixed, so the blank check always passes and only centers with STATUS "U"
		// are returned.
		String status = "U";
		if(StringUtils.isNotBlank(status)) {
			condition.append(" and ").append("STATUS").append(" = :status");
			para.put("status", status);
		}
		return CSFCenterInfoEngine.getBeans(condition.toString(), para);
	}

	@Override
	public void saveCsfSrvServiceInfo(BOCsfSrvServiceInfoBean infoValue) throws Exception {
		BOCsfSrvServiceInfoEngine.save(infoValue);
	}

	@Override
	public BOCsfSrvServiceInfoBean queryCsfSrvServiceInfoBean(String srvCode)throws Exception {
		// If srvCode is blank, no filter is added, so every row is fetched. More than one row then
		// raises the exception below.
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String,String> para = new HashMap<String,String>();
		if(StringUtils.isNotBlank(srvCode)) {
			condition.append(" and ").append("SERVICE_CODE").append(" = ").append(" :serCode ");
			para.put("serCode", srvCode);
		}
		
		BOCsfSrvServiceInfoBean[] srvs = BOCsfSrvServiceInfoEngine.getBeans(condition.toString(), para);
		// Exactly one match returns it and zero matches return null. Any other result, including
		// more than one row or a null array, throws an exception naming the code.
		if(srvs != null && srvs.length == 1) {
			return srvs[0];
		}else if(srvs != null && srvs.length == 0) {
			return null;
		}else {
			throw new Exception("According to Service code get Wrong result! serviceCode :"+srvCode);
		}
	}

	@Override
	public IBOCsfSrvServiceInfoValue[] queryCsfServiceInfo(String serCode, String serName, String centerCode, String serviceType,int startNum,int endNum)
			throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String,String> para = new HashMap<String,String>();
		if(StringUtils.isNotBlank(serCode)) {
			condition.append(" and ").append("SERVICE_CODE").append(" = ").append(" :serCode ");
			para.put("serCode", serCode);
		}
    	if(StringUtils.isNotBlank(serName)) {
    		// The name arrives URL-encoded and is decoded as UTF-8 before it is wrapped in
    		// wildcards. For example, "a%20b" is matched as "a b".
    		serName = URLDecoder.decode(serName,"utf-8");
    		condition.append(" and ").append("SERVICE_NAME").append(" like :serName ");
			para.put("serName", "%"+serName+"%");
		}
		if(StringUtils.isNotBlank(centerCode)) {
			condition.append(" and ").append("CENTER_CODE").append(" = ").append(" :centerCode ");
			para.put("centerCode", centerCode);
		}
		// A serviceType such as "SRV01_blackWhiteFlag" excludes service code "SRV01" and skips the
		// SERVICE_TYPE filter. The marker must come after at least one character, because a marker
		// at index 0 gives 0, not more than 0.
		if(serviceType.indexOf("_blackWhiteFlag")>0){
			String blackWhiteSrvCode = serviceType.substring(0, serviceType.indexOf("_blackWhiteFlag"));
			condition.append(" and ").append("SERVICE_CODE").append(" != ").append(" :blackWhiteSrvCode ");
			para.put("blackWhiteSrvCode", blackWhiteSrvCode);
		}else if(StringUtils.isNotBlank(serviceType)) {
			condition.append(" and ").append("SERVICE_TYPE").append(" = ").append(" :serviceType ");
			para.put("serviceType", serviceType);
		}
		return BOCsfSrvServiceInfoEngine.getBeans(null, condition.toString() , para, startNum, endNum, false);
	}

	@Override
	public IBOCsfSrvServiceInfoValue[] queryCsfServiceRelateInfo(
			String serCodeNmae) throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String,String> para = new HashMap<String,String>();
		if(StringUtils.isNotBlank(serCodeNmae)) {
			// The single input is bound to both placeholders as a substring pattern, so it can
			// match either the code or the name.
			condition.append(" and ").append("SERVICE_CODE").append(" like ").append(" :serviceCode ");
			condition.append(" or ").append("SERVICE_NAME").append(" like ").append(" :serviceName ");
			para.put("serviceCode", "%"+serCodeNmae+"%");
			para.put("serviceName", "%"+serCodeNmae+"%");
		}
		return BOCsfSrvServiceInfoEngine.getBeans(condition.toString(), para);
	}

	@Override
	public long getNewId(String sequenceNmae) throws Exception {
		// The new ID comes from the framework's ID generator for the named sequence, converted to
		// a long.
		long code=  ServiceManager.getIdGenerator().getNewId(sequenceNmae).longValue();  
		return code;
	}

	@Override
	public int queryCsfServiceInfoCount(String serCode, String serName,
			String centerCode, String serviceType) throws Exception {
		// This repeats the filters of queryCsfServiceInfo, including the URL decoding and the
		// marker rule, so the count matches that paged list.
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String,String> para = new HashMap<String,String>();
		if(StringUtils.isNotBlank(serCode)) {
			condition.append(" and ").append("SERVICE_CODE").append(" = ").append(" :serCode ");
			para.put("serCode", serCode);
		}
    	if(StringUtils.isNotBlank(serName)) {
    		serName = URLDecoder.decode(serName,"utf-8");
    		condition.append(" and ").append("SERVICE_NAME").append(" like :serName ");
			para.put("serName", "%"+serName+"%");
		}
		if(StringUtils.isNotBlank(centerCode)) {
			condition.append(" and ").append("CENTER_CODE").append(" = ").append(" :centerCode ");
			para.put("centerCode", centerCode);
		}
		if(serviceType.indexOf("_blackWhiteFlag")>0){
			String blackWhiteSrvCode = serviceType.substring(0, serviceType.indexOf("_blackWhiteFlag"));
			condition.append(" and ").append("SERVICE_CODE").append(" != ").append(" :blackWhiteSrvCode ");
			para.put("blackWhiteSrvCode", blackWhiteSrvCode);
		}else if(StringUtils.isNotBlank(serviceType)) {
			condition.append(" and ").append("SERVICE_TYPE").append(" = ").append(" :serviceType ");
			para.put("serviceType", serviceType);
		}
		return BOCsfSrvServiceInfoEngine.getBeansCount(condition.toString(), para);
	}

	@Override
	public void saveBathSrvs(IBOCsfSrvServiceInfoValue[] srvs) throws Exception {
		BOCsfSrvServiceInfoEngine.saveBatch(srvs);
	}

	@Override
	public IBOCsfRegisterByCodeInfoValue[] getAllCsfRegisterByCode()
			throws Exception {
		// Only rows whose FLAG has not been set yet are returned.
		return BOCsfRegisterByCodeInfoEngine.getBeans(" FLAG is null ", new HashMap());
	}

	@Override
	public void transSucessCsfRegistCode(String servicecode,String flag) throws Exception {
		// This uses a Criteria equality match on SERVICE_CODE instead of a condition string.
		Criteria cond=new Criteria();
		cond.addEqual("SERVICE_CODE", servicecode);
		BOCsfRegisterByCodeInfoBean[] oldBeans=BOCsfRegisterByCodeInfoEngine.getBeans(cond);
		if(oldBeans!=null&&oldBeans.length>0){
			for(BOCsfRegisterByCodeInfoBean oldBean:oldBeans){
				// Every row for the code gets the flag and is saved on its own. A non-null flag
				// removes the row from getAllCsfRegisterByCode's results.
				oldBean.setFlag(flag);
				BOCsfRegisterByCodeInfoEngine.save(oldBean);
			}
		}
	}
	
}
