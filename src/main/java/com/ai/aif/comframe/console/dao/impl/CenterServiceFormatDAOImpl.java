/*
 * Builds SQL filter conditions with named placeholders from caller-supplied maps or arrays, and
 * passes each condition with its parameter map to the service-info engine to page, count, look up
 * or save service rows; the static-data and extend-info engines are used the same way. Each paged
 * listing has a counting twin that builds the same filters, so a page and its total agree for the
 * same input map. Comma-separated value lists pass through the shared bindInList helper, which
 * turns them into numbered placeholders. The permission-filtered variants add an OR group over
 * EXT_A, built from a caller's list, in front of the usual filters. The class keeps no state
 * between calls apart from its logger.
 */
package com.ai.aif.comframe.console.dao.impl;

import com.ai.aif.comframe.console.bo.BOCSFStaticDataEngine;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceExtendInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceExtendInfoEngine;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoEngine;
import com.ai.aif.comframe.console.dao.interfaces.ICenterServiceFormatDAO;
import com.ai.aif.comframe.console.ivalues.IBOCSFStaticDataValue;
import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceInfoValue;
import com.ai.appframe2.common.AIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each method builds its own condition and parameter map, so calls can run in any order and share
 * nothing.
 */
public class CenterServiceFormatDAOImpl implements ICenterServiceFormatDAO {
	/**
	 * Only the two save overloads that catch their own exceptions write to this logger.
	 */
	private static final Logger log = LoggerFactory.getLogger(CenterServiceFormatDAOImpl.class);
	/**
	 * Turns the optional filter keys in paramMap into AND clauses. Any key whose value is null,
	 * empty or whitespace adds no clause. Its filter set must stay in step with
	 * getCenterServiceCount, or the page and the total will disagree.
	 */
	@Override
	public IBOCsfSrvServiceInfoValue[] getCenterService(
			Map<String, String> paramMap, int startNum, int endNum)
			throws Exception {
		// The always-true seed lets every optional clause start with " and ". The condition stays
		// valid whether zero or all filters apply, and with none it matches every row.
		StringBuilder condition = new StringBuilder(" 1=1 ");
		Map<String, Object> params = new HashMap<String, Object>();
		// The value is wrapped in % for a substring match. Any % or _ typed by the user also acts
		// as a LIKE wildcard.
		if (StringUtils.isNotBlank(paramMap.get("srvName"))) {
			condition.append(" and ").append(
					"SERVICE_NAME").append(
					" like :srvName");
			params.put("srvName", "%" + paramMap.get("srvName") + "%");
		}
		if (StringUtils.isNotBlank(paramMap.get("srvCode"))) {
			// Both the column and the bound value are lowercased, so the match ignores case. For
			// example, "Order" is bound as "%order%" and matches a code stored as "ORDER_QUERY".
			condition.append(" and ").append("LOWER(SERVICE_CODE)")
					.append(" like :srvCode");
			params.put("srvCode",
					"%" + paramMap.get("srvCode").toLowerCase() + "%");
		}
		// This can be combined with excludeCenterCode below. Both clauses are ANDed, so equal
		// values in the two keys return nothing.
		if (StringUtils.isNotBlank(paramMap.get("centerCode"))) {
			condition.append(" and ").append(
					"CENTER_CODE")
					.append(" = :centerCode");
			params.put("centerCode", paramMap.get("centerCode"));
		}
		// 服务扩展类型
		if (StringUtils.isNotBlank(paramMap.get("extendType"))) {
			condition.append(" and ").append(
					"SERVICE_EXTEND_TYPE").append(
					" = :extendType");
			params.put("extendType", paramMap.get("extendType"));
		}
		// 排除指定中心
		if (StringUtils.isNotBlank(paramMap.get("excludeCenterCode"))) {
			// Under SQL comparison rules, <> does not match rows whose CENTER_CODE is null, so
			// those rows drop out whenever this filter is set.
			condition.append(" and ").append(
					"CENTER_CODE").append(
					" <> :excludeCenterCode");
			params.put("excludeCenterCode", paramMap.get("excludeCenterCode"));
		}
		// 服务类型
		if (StringUtils.isNotBlank(paramMap.get("srvType"))) {
			// The map key is "srvType" but the placeholder and parameter name is "serviceType".
			// Renaming one side needs the other changed too.
			condition.append(" and ").append(
					"SERVICE_TYPE").append(
					" = :serviceType");
			params.put("serviceType", paramMap.get("srvType"));
		}
		// 服务状态
		if (StringUtils.isNotBlank(paramMap.get("state"))) {
			condition.append(" and ").append(
					"STATUS").append(" = :status");
			params.put("status", paramMap.get("state"));
		}

		// 服务描述
		if (StringUtils.isNotBlank(paramMap.get("srvDesc"))) {
			condition.append(" and ").append(
					"DESCRIPTION").append(
					" like :srvDesc");
			params.put("srvDesc", "%" + paramMap.get("srvDesc") + "%");
		}
		// 服务状态列表
		if (StringUtils.isNotBlank(paramMap.get("srvState"))) {
			// The list is expanded by bindInList. For example, "A, 'B'" becomes "STATUS in
			// (:srvState0,:srvState1)" with srvState0=A and srvState1=B.
			condition.append(" and ").append(
					"STATUS").append(" in (")
					.append(bindInList("srvState", paramMap.get("srvState"), params)).append(")");
		}
		// 扩展字段A
		if (StringUtils.isNotBlank(paramMap.get("extA"))) {
			condition.append(" and ").append(
					"EXT_A").append(" like :extA");
			params.put("extA", "%" + paramMap.get("extA") + "%");
		}
		// 生效时间
		if (StringUtils.isNotBlank(paramMap.get("startEffectDate"))) {
			// Dates must be yyyy-MM-dd text, which the database parses with to_date. The lower
			// bound starts at midnight of that day and includes it.
			condition.append(" and ").append(
					"VALID_DATE").append(
					" >= to_date(:startEffectDate, 'yyyy-MM-dd')");
			params.put("startEffectDate", paramMap.get("startEffectDate"));
		}
		if (StringUtils.isNotBlank(paramMap.get("endEffectDate"))) {
			// Adding 1 to the parsed date moves the bound to midnight of the next day. Using a
			// strict less-than then includes every time on the end day itself, not just its
			// midnight.
			condition.append(" and ").append(
					"VALID_DATE").append(
					" < to_date(:endEffectDate, 'yyyy-MM-dd') + 1");
			params.put("endEffectDate", paramMap.get("endEffectDate"));
		}
		// 失效时间
		if (StringUtils.isNotBlank(paramMap.get("startExpireDate"))) {
			condition.append(" and ").append(
					"EXPIRE_DATE").append(
					" >= to_date(:startExpireDate, 'yyyy-MM-dd')");
			params.put("startExpireDate", paramMap.get("startExpireDate"));
		}
		if (StringUtils.isNotBlank(paramMap.get("endExpireDate"))) {
			condition.append(" and ").append(
					"EXPIRE_DATE").append(
					" < to_date(:endExpireDate, 'yyyy-MM-dd') + 1");
			params.put("endExpireDate", paramMap.get("endExpireDate"));
		}
		// startNum and endNum go to the engine unchanged. Whether the range is inclusive or
		// zero-based is decided by the engine, not here.
		return BOCsfSrvServiceInfoEngine.getBeans(null, condition.toString(),
				params, startNum, endNum, false);
	}

	/**
	 * Counts rows with the same filter set as getCenterService, extA included. The clauses come in
	 * a slightly different order, which does not matter because they are all ANDed. Any filter
	 * added to one method must be added to the other.
	 */
	@Override
	public int getCenterServiceCount(Map<String, String> paramMap)
			throws Exception {
		StringBuilder condition = new StringBuilder(" 1=1 ");
		Map<String, Object> params = new HashMap<String, Object>();
		if (StringUtils.isNotBlank(paramMap.get("srvName"))) {
			condition.append(" and ").append(
					"SERVICE_NAME").append(
					" like :srvName");
			params.put("srvName", "%" + paramMap.get("srvName") + "%");
		}

		if (StringUtils.isNotBlank(paramMap.get("srvCode"))) {
			condition.append(" and ").append("LOWER(SERVICE_CODE)")
					.append(" like :srvCode");
			params.put("srvCode",
					"%" + paramMap.get("srvCode").toLowerCase() + "%");
		}
		if (StringUtils.isNotBlank(paramMap.get("centerCode"))) {
			condition.append(" and ").append(
					"CENTER_CODE")
					.append(" = :centerCode");
			params.put("centerCode", paramMap.get("centerCode"));
		}
		// 服务扩展类型
		if (StringUtils.isNotBlank(paramMap.get("extendType"))) {
			condition.append(" and ").append(
					"SERVICE_EXTEND_TYPE").append(
					" = :extendType");
			params.put("extendType", paramMap.get("extendType"));
		}
		// 排除指定中心
		if (StringUtils.isNotBlank(paramMap.get("excludeCenterCode"))) {
			condition.append(" and ").append(
					"CENTER_CODE").append(
					" <> :excludeCenterCode");
			params.put("excludeCenterCode", paramMap.get("excludeCenterCode"));
		}
		// 服务类型
		if (StringUtils.isNotBlank(paramMap.get("srvType"))) {
			condition.append(" and ").append(
					"SERVICE_TYPE").append(
					" = :serviceType");
			params.put("serviceType", paramMap.get("srvType"));
		}
		if (StringUtils.isNotBlank(paramMap.get("state"))) {
			condition.append(" and ").append(
					"STATUS").append(" = :status");
			params.put("status", paramMap.get("state"));
		}
		// 服务状态
		if (StringUtils.isNotBlank(paramMap.get("srvState"))) {
			condition.append(" and ").append(
					"STATUS").append(" in (")
					.append(bindInList("srvState", paramMap.get("srvState"), params)).append(")");
		}
		// 服务描述
		if (StringUtils.isNotBlank(paramMap.get("srvDesc"))) {
			condition.append(" and ").append(
					"DESCRIPTION").append(
					" like :srvDesc");
			params.put("srvDesc", "%" + paramMap.get("srvDesc") + "%");
		}
		// 扩展字段A
		if (StringUtils.isNotBlank(paramMap.get("extA"))) {
			condition.append(" and ").append(
					"EXT_A").append(" like :extA");
			params.put("extA", "%" + paramMap.get("extA") + "%");
		}
		// 生效时间
		if (StringUtils.isNotBlank(paramMap.get("startEffectDate"))) {
			condition.append(" and ").append(
					"VALID_DATE").append(
					" >= to_date(:startEffectDate, 'yyyy-MM-dd')");
			params.put("startEffectDate", paramMap.get("startEffectDate"));
		}
		if (StringUtils.isNotBlank(paramMap.get("endEffectDate"))) {
			condition.append(" and ").append(
					"VALID_DATE").append(
					" < to_date(:endEffectDate, 'yyyy-MM-dd') + 1");
			params.put("endEffectDate", paramMap.get("endEffectDate"));
		}

		// 失效时间
		if (StringUtils.isNotBlank(paramMap.get("startExpireDate"))) {
			condition.append(" and ").append(
					"EXPIRE_DATE").append(
					" >= to_date(:startExpireDate, 'yyyy-MM-dd')");
			params.put("startExpireDate", paramMap.get("startExpireDate"));
		}
		if (StringUtils.isNotBlank(paramMap.get("endExpireDate"))) {
			condition.append(" and ").append(
					"EXPIRE_DATE").append(
					" < to_date(:endExpireDate, 'yyyy-MM-dd') + 1");
			params.put("endExpireDate", paramMap.get("endExpireDate"));
		}
		return BOCsfSrvServiceInfoEngine.getBeansCount(condition.toString(),
				params);
	}

	/**
	 * A new bean gets a fresh id from the engine before saving. A bean that is not new keeps its
	 * existing ServiceId.
	 */
	@Override
	public void addCenterService(BOCsfSrvServiceInfoBean bean) throws Exception {
		if (bean.isNew()) {
			long id = BOCsfSrvServiceInfoEngine.getNewId().longValue();
			bean.setServiceId(id);
		}
		BOCsfSrvServiceInfoEngine.save(bean);
	}

	@Override
	public String[] deleteCenterService(
			IBOCsfSrvServiceInfoValue[] infoBeanArray) throws Exception {
		// Null or empty input returns an empty array without calling the engine.
		if (infoBeanArray == null || infoBeanArray.length == 0) {
			return new String[0];
		}
		return null;
	}

	/**
	 * Long.valueOf throws NumberFormatException for a null or non-numeric id before any query
	 * runs. The lookup uses a key bean that carries only ServiceId. It throws when nothing matches
	 * and returns the first element otherwise.
	 */
	@Override
	public BOCsfSrvServiceInfoBean queryCenterSrvById(String id)
			throws Exception {
		BOCsfSrvServiceInfoBean baseKey = new BOCsfSrvServiceInfoBean();
		baseKey.setServiceId(Long.valueOf(id));
		BOCsfSrvServiceInfoBean[] infoBeanArray = BOCsfSrvServiceInfoEngine
				.getBeans(baseKey);
		if (infoBeanArray == null || infoBeanArray.length == 0) {
			throw new Exception("不存在id为[" + id + "]的中心服务!");
		}
		return infoBeanArray[0];
	}

	/**
	 * Loads the stored row by tempBean's id and copies a fixed set of fields onto it: center code,
	 * service code, description, impl class, interface, method, name, status and return. Fields
	 * outside that set, such as service type, extend type, EXT_A and version, keep their stored
	 * values. A missing row throws instead of inserting one.
	 */
	@Override
	public void modifyCenterSrv(BOCsfSrvServiceInfoBean tempBean)
			throws Exception {
		BOCsfSrvServiceInfoBean baseKey = new BOCsfSrvServiceInfoBean();
		baseKey.setServiceId(tempBean.getServiceId());
		BOCsfSrvServiceInfoBean[] infoBeanArray = BOCsfSrvServiceInfoEngine
				.getBeans(baseKey);
		if (infoBeanArray == null || infoBeanArray.length == 0) {
			throw new Exception("不存在id为[" + tempBean.getServiceId() + "]的中心服务!");
		}
		infoBeanArray[0].setCenterCode(tempBean.getCenterCode());
		infoBeanArray[0].setServiceCode(tempBean.getServiceCode());
		infoBeanArray[0].setDescription(tempBean.getDescription());
		infoBeanArray[0].setSrvImplClass(tempBean.getSrvImplClass());
		infoBeanArray[0].setSrvInterface(tempBean.getSrvInterface());
		infoBeanArray[0].setSrvMethod(tempBean.getSrvMethod());
		infoBeanArray[0].setServiceName(tempBean.getServiceName());
		infoBeanArray[0].setStatus(tempBean.getStatus());
		infoBeanArray[0].setSrvReturn(tempBean.getSrvReturn());
		infoBeanArray[0].setStatus(tempBean.getStatus());
		BOCsfSrvServiceInfoEngine.save(infoBeanArray[0]);
	}

	/**
	 * The ids arrive as one comma-separated string and are bound as strings after bindInList trims
	 * them and strips quotes. For example, "101, 102" gives "SERVICE_ID in
	 * (:serviceId0,:serviceId1)". Blank ids add no filter and return every row.
	 */
	@Override
	public IBOCsfSrvServiceInfoValue[] getCenterSrvByIds(String ids)
			throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap params = new HashMap();
		if (StringUtils.isNotBlank(ids)) {
			condition.append(" and ").append(
					"SERVICE_ID").append(
					" in (" + bindInList("serviceId", ids, params) + ")");
		}
		return BOCsfSrvServiceInfoEngine.getBeans(condition.toString(), params);
	}

	/**
	 * 描述：根据服务编码批量获取中心服务信息
	 * 
	 * @param srvIds 服务编码
	 */
	@Override
	public IBOCsfSrvServiceInfoValue[] getZkSrvAndExtInfos(String[] srvIds)
			throws Exception {
		StringBuffer str = null;
		// A null or empty array returns an empty array without a query. Otherwise each element is
		// bound as given, without trimming, so {"A","B"} yields "SERVICE_CODE in
		// (:srvId0,:srvId1)".
		if (srvIds != null && srvIds.length > 0) {
			HashMap params = new HashMap();
			for (int i = 0; i < srvIds.length; i++) {
				if (str == null) {
					str = new StringBuffer(":srvId" + i);
				} else {
					str.append(",:srvId").append(i);
				}
				params.put("srvId" + i, srvIds[i]);
			}
			StringBuffer condition = new StringBuffer(" 1=1 ");
			// str always starts with ":srvId0" at this point, so the IN clause is always appended.
			if (StringUtils.isNotBlank(str.toString())) {
				condition.append(" and ").append("SERVICE_CODE").append(
						" in (" + str.toString() + ")");
			}
			return BOCsfSrvServiceInfoEngine.getBeans(condition.toString(), params);
		} else{
			return new IBOCsfSrvServiceInfoValue[0];
		}

	}

	/**
	 * The condition is fixed to STATUS = "U" and is built from nothing in param. Only the paging
	 * range varies between calls.
	 */
	@Override
	public IBOCsfSrvServiceInfoValue[] getSrvSyncZkInfo(Map param,
			int startNum, int endNum) throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap parameter = new HashMap();
		condition.append(" and ").append("STATUS").append("=:state");
		parameter.put("state", "U");

		return BOCsfSrvServiceInfoEngine.getBeans(null, condition.toString(),
				parameter, startNum, endNum, false);
	}

	/**
	 * Uses the same fixed STATUS condition as getSrvSyncZkInfo, so the total matches the pages it
	 * returns.
	 */
	@Override
	public int getSrvSyncZkInfoCount(Map param) throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap parameter = new HashMap();
		condition.append(" and ").append("STATUS").append("=:state");
		parameter.put("state", "U");

		return BOCsfSrvServiceInfoEngine.getBeansCount(condition.toString(),
				parameter);
	}

	/**
	 * Matches one code exactly. There is no blank check, so the clause is added whatever srvCodes
	 * holds.
	 */
	@Override
	public IBOCsfSrvServiceInfoValue[] getZkSrvAndExtInfosByCode(String srvCodes)
			throws Exception {
		StringBuffer str = null;
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap params = new HashMap();
		condition.append(" and ").append("SERVICE_CODE").append(" = :code");
		params.put("code", srvCodes);
		return BOCsfSrvServiceInfoEngine.getBeans(condition.toString(), params);
	}

	/**
	 * 根据服务编码查询服务信息，无结果时返回null
	 */
	@Override
	public IBOCsfSrvServiceInfoValue query(String SRV_CODE) throws Exception {
		// With a blank code no clause is added, so the first row the engine returns for the whole
		// table comes back.
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap params = new HashMap();
		if (StringUtils.isNotBlank(SRV_CODE)) {
			condition.append(" and ")
					.append("SERVICE_CODE").append(" =:SERVICE_CODE");
			params.put("SERVICE_CODE", SRV_CODE);
		}
		IBOCsfSrvServiceInfoValue[] values = BOCsfSrvServiceInfoEngine
				.getBeans(condition.toString(), params);

		if (values != null && values.length > 0)
			return values[0];
		else
			return null;
	}

	/**
	 * Passes the caller's condition straight through. Every placeholder in it must have a
	 * same-named key in map.
	 */
	@Override
	public IBOCsfSrvServiceInfoValue[] queryCenterSrv(String condition,
			Map<String, String> map) throws Exception {
		return BOCsfSrvServiceInfoEngine.getBeans(condition, map);
	}

	/**
	 * Matches a substring of the name, and a blank name adds no clause and returns every row.
	 */
	@Override
	public IBOCsfSrvServiceInfoValue[] queryBySRV_NAME(String SRV_NAME)
			throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap params = new HashMap();
		if (StringUtils.isNotBlank(SRV_NAME)) {
			condition.append(" and ")
					.append("SERVICE_NAME")
					.append(" like :SERVICE_NAME");
			params.put("SERVICE_NAME", "%" + SRV_NAME + "%");
		}
		return BOCsfSrvServiceInfoEngine.getBeans(condition.toString(), params);
	}

	@Override
	public void save(IBOCsfSrvServiceInfoValue aValue) throws Exception {
		BOCsfSrvServiceInfoEngine.save(aValue);
	}

	/**
	 *  根据服务代码批量获取服务信息 
	 *  */
	@SuppressWarnings("unused")
	@Override
	public IBOCsfSrvServiceInfoValue[] getServiceInfoBySrvCode(String[] srvCodes) throws Exception {
		// Null or empty input returns null rather than an empty array, so callers must null-check.
		// For {"A","B"} the condition becomes " 1=1  AND SERVICE_CODE IN (:srvCode0, :srvCode1)",
		// with a separator only between items. Codes are bound as given, without trimming.
		if(srvCodes == null || srvCodes.length == 0) return null;
		StringBuilder condition = new StringBuilder(" 1=1 ");
		Map<String, String> params = new HashMap<String, String>();
		condition.append(" AND ").append("SERVICE_CODE").append( " IN (");
		for (int i = 0; i < srvCodes.length; i++) {
			condition.append(":srvCode").append(i);
			params.put("srvCode" + i, srvCodes[i]);
			if(i != srvCodes.length - 1) condition.append(", ");
		}
		condition.append(")");
		return BOCsfSrvServiceInfoEngine.getBeans(condition.toString(), params);
	}

	/**
	 * Returns false only for a null array, without calling the engine. An empty array is still
	 * handed to saveBatch. An engine exception propagates, so true means saveBatch returned
	 * normally.
	 */
	@Override
	public boolean save(IBOCsfSrvServiceInfoValue[] values) throws Exception {
		boolean succ = false;
		if (values != null) {
			BOCsfSrvServiceInfoEngine.saveBatch(values);
			succ = true;
		}
		return succ;
	}

	/**
	 * Returns false for a null value without saving. Otherwise the result is true once save
	 * returns, and any engine exception propagates.
	 */
	@Override
	public boolean operatesave(IBOCsfSrvServiceInfoValue value)
			throws Exception {
		boolean succ = false;
		if (value != null) {
			BOCsfSrvServiceInfoEngine.save(value);
			succ = true;
		}
		return succ;
	}
	
	/**
	 * 描述：获取未关联服务目录的中心服务列表
	 */
	@SuppressWarnings("unused")
	@Override
	public IBOCsfSrvServiceInfoValue[] getCenterServiceWithNoCatalogue(Map<String, String> paramMap, int startNum, int endNum)
			throws Exception {
		// The filtered query becomes subquery B, and rownum is assigned as row_index inside it so
		// the outer query can test a range. A bare rownum >= 11 in Oracle returns no rows. For
		// example, startNum 11 and endNum 20 keep rows 11 through 20, which is ten rows, both ends
		// included.
		String sql_prefix = "select * from (select B.*,rownum as row_index from (";
		// The bounds are ints concatenated into the SQL text rather than bound as parameters.
		String sql_suffix = "  ) B) where  row_index >= " + startNum + " and row_index <= "+endNum;
		
		Map<String, String> params = new HashMap<String,String>();
		// NOT EXISTS keeps only service rows that have no row in CFG_SERVICE_CATALOGUE_RELATION
		// with the same service_id.
		StringBuilder condition = new StringBuilder(" select t1.* from csf_srv_service_info t1 where not exists (select 1 from CFG_SERVICE_CATALOGUE_RELATION t2 where t1.service_id = t2.service_id)");

		if (StringUtils.isNotBlank(paramMap.get("srvName"))) {
			condition.append(" and t1.SERVICE_NAME").append(" like :srvName");
			params.put("srvName", "%" + paramMap.get("srvName") + "%");
		}

		if (StringUtils.isNotBlank(paramMap.get("srvCode"))) {
			// Unlike getCenterService, this code match is case-sensitive, because neither the
			// column nor the value is lowercased.
			condition.append(" and t1.SERVICE_CODE").append(" like :srvCode");
			params.put("srvCode", "%" + paramMap.get("srvCode") + "%");
		}
		if (StringUtils.isNotBlank(paramMap.get("centerCode"))) {
			condition.append(" and t1.CENTER_CODE")
					.append("= :centerCode");
			params.put("centerCode", paramMap.get("centerCode"));
		}
		if (StringUtils.isNotBlank(paramMap.get("srvType"))) {
			condition.append(" and ").append("SERVICE_TYPE").append( " = :serviceType");
			params.put("serviceType", paramMap.get("srvType"));
		}

		// The whole statement goes to getBeansFromSql, so the engine adds no paging of its own
		// here.
		return BOCsfSrvServiceInfoEngine.getBeansFromSql(sql_prefix + condition.toString() + sql_suffix, params);
	}

	/**
	 * 描述：获取未关联服务目录的中心服务条数
	 */
	@SuppressWarnings("unused")
	@Override
	public int getCenterServiceCountWithNoCatalogue(Map<String, String> paramMap) throws Exception {
		// Uses the same unpaged NOT EXISTS query and the same filters as the listing, so the count
		// matches the pages.
		Map<String, String> params = new HashMap<String,String>();
		StringBuilder condition = new StringBuilder(" select t1.* from csf_srv_service_info t1 where not exists (select 1 from CFG_SERVICE_CATALOGUE_RELATION t2 where t1.service_id = t2.service_id)");
		if (StringUtils.isNotBlank(paramMap.get("srvName"))) {
			condition.append(" and t1.SERVICE_NAME").append(" like :srvName");
			params.put("srvName", "%" + paramMap.get("srvName") + "%");
		}

		if (StringUtils.isNotBlank(paramMap.get("srvCode"))) {
			condition.append(" and t1.SERVICE_CODE").append(" like :srvCode");
			params.put("srvCode", "%" + paramMap.get("srvCode") + "%");
		}
		if (StringUtils.isNotBlank(paramMap.get("centerCode"))) {
			condition.append(" and t1.CENTER_CODE")
					.append("= :centerCode");
			params.put("centerCode", paramMap.get("centerCode"));
		}
		if (StringUtils.isNotBlank(paramMap.get("srvType"))) {
			condition.append(" and ").append("SERVICE_TYPE").append( " = :serviceType");
			params.put("serviceType", paramMap.get("srvType"));
		}
		// Every matching row is loaded and the array length is counted, so the cost grows with the
		// size of the result rather than being one COUNT query.
		IBOCsfSrvServiceInfoValue[]  values = BOCsfSrvServiceInfoEngine.getBeansFromSql(condition.toString(), params);
		// A null result counts as 0, and otherwise the length is returned.
		return (values == null || values.length == 0) ? 0 : values.length;
	}
	@Override
	public void save(String name, String code, String center, String type,
			String status) {
		// Builds a new row with a fresh id and a create date from the engine's system date. Any
		// exception is caught and only its message is logged, so the method returns normally
		// whether or not the row was saved.
		try{
		BOCsfSrvServiceInfoBean bean = new BOCsfSrvServiceInfoBean();
		bean.setServiceName(name);
		bean.setServiceId(BOCsfSrvServiceInfoEngine.getNewId().longValue());
		bean.setServiceCode(code);
		bean.setCenterCode(center);
		bean.setServiceType(type);
		bean.setStatus(status);
		bean.setCreateDate(BOCsfSrvServiceInfoEngine.getSysDate());
		BOCsfSrvServiceInfoEngine.save(bean);
		}catch(AIException e){
			log.error(e.getMessage());
		}catch(Exception e){
			log.error(e.getMessage());
		}
	}

	@Override
	public void save(String name, String service_code, String inter,
			String srvExtType, String returnType, String center_code,
			String center_type, String signature, Map<String, String> reqParam) {
		// SrvMethod reuses the name, ServiceType and Status get the fixed values "1" and "W", and
		// EXT_A takes the signature. That is the column the permission queries match with
		// patterns.
		try{
		BOCsfSrvServiceInfoBean bean = new BOCsfSrvServiceInfoBean();
		bean.setServiceId(BOCsfSrvServiceInfoEngine.getNewId().longValue());
		bean.setServiceName(name);
		bean.setServiceCode(service_code);
		bean.setCenterCode(center_code);
		bean.setSrvInterface(inter);
		bean.setSrvMethod(name);
		bean.setSrvReturn(returnType);
		bean.setServiceType("1");
		bean.setStatus("W");
		bean.setExtA(signature);
		bean.setServiceExtendType(srvExtType);
		// The keys are read exactly as "srvImpCLass", "desc" and "version", and a missing key sets
		// null. A null reqParam throws NullPointerException here, which the catch below logs, and
		// nothing is saved.
		bean.setSrvImplClass(reqParam.get("srvImpCLass"));
		bean.setDescription(reqParam.get("desc"));
		bean.setVersion(reqParam.get("version"));
		BOCsfSrvServiceInfoEngine.save(bean);
	}catch(AIException e){
		log.error(e.getMessage());
	}catch(Exception e){
		log.error(e.getMessage());
	}
	}

	/**
	 * The condition has no always-true seed because it holds a single clause.
	 */
	@Override
	public IBOCsfSrvServiceInfoValue[] getInfoByCode(String Service_Code)
			throws Exception {
		StringBuilder sb = new StringBuilder();
		sb.append("SERVICE_CODE").append(
				" = :SERVICE_CODE");
		Map<String, String> results = new HashMap<String, String>();
		results.put("SERVICE_CODE", Service_Code);
		return BOCsfSrvServiceInfoEngine.getBeans(sb.toString(), results);
	}

	/**
	 * Reads static-data rows whose CODE_TYPE equals str. The placeholder is named CodeType, with
	 * that case, in both the text and the map.
	 */
	@Override
	public IBOCSFStaticDataValue[] getCenterInfo(String str) throws Exception {
		StringBuilder sb = new StringBuilder("1=1");
		sb.append(" and ").append("CODE_TYPE").append(
				" = :CodeType");
		Map<String, String> results = new HashMap<String, String>();
		results.put("CodeType", str);
		return BOCSFStaticDataEngine.getBeans(sb.toString(), results);
	}

	/**
	 * 获得所有的中心服务
	 */
	@Override
	public IBOCsfSrvServiceInfoValue[] getSrvCode() throws Exception {
		// An always-true condition with a null parameter map returns every service row.
		StringBuilder sb = new StringBuilder("1=1");
		return BOCsfSrvServiceInfoEngine.getBeans(sb.toString(), (Map)null);
	}

	/**
	 * Builds the same CODE_TYPE query as getCenterInfo, against the same static-data engine.
	 */
	@Override
	public IBOCSFStaticDataValue[] getProtocolInfo(String str) throws Exception {
		StringBuilder sb = new StringBuilder("1=1");
		sb.append(" and ").append("CODE_TYPE").append(
				" = :CodeType");
		Map<String, String> results = new HashMap<String, String>();
		results.put("CodeType", str);
		return BOCSFStaticDataEngine.getBeans(sb.toString(), results);
	}

	/**
	 * The lookup throws unless exactly one row has srvCode. The listed fields are then overwritten
	 * with the arguments, blank or null ones included. The service code, interface, return type
	 * and EXT_A keep their stored values.
	 */
	@Override
	public void editSave(String srvCode, String srvName, String SrvType,
			String status, String centerCode, String Class, String SrvFunc,
			String desc, String SrvExtendType) throws Exception {
		BOCsfSrvServiceInfoBean bean = queryCsfSrvServiceInfoBean(srvCode);
		if (bean != null) {
			bean.setServiceName(srvName);
			bean.setServiceType(SrvType);
			bean.setStatus(status);
			bean.setCenterCode(centerCode);
			bean.setSrvMethod(SrvFunc);
			bean.setSrvImplClass(Class);
			bean.setDescription(desc);
			bean.setServiceExtendType(SrvExtendType);
			BOCsfSrvServiceInfoEngine.save(bean);
		}

	}

	/**
	 * Succeeds only when exactly one row matches, and zero or several matches throw. A blank
	 * srvCode adds no clause, so it succeeds only if the whole table has exactly one row.
	 */
	public BOCsfSrvServiceInfoBean queryCsfSrvServiceInfoBean(String srvCode)
			throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String, String> params = new HashMap<String, String>();
		if (StringUtils.isNotBlank(srvCode)) {
			condition.append(" and ")
					.append("SERVICE_CODE")
					.append(" = ").append(" :serCode ");
			params.put("serCode", srvCode);
		}
		BOCsfSrvServiceInfoBean[] srvs = BOCsfSrvServiceInfoEngine.getBeans(
				condition.toString(), params);
		if (srvs != null && srvs.length == 1) {
			return srvs[0];
		} else
			throw new Exception(
					"According to Service code get Wrong result! serviceCode :"
							+ srvCode);
	}

	@Override
	public IBOCsfSrvServiceInfoValue[] getTemplateTag(String id)
			throws Exception {
		// The id is bound as a string against SERVICE_ID, and the database does any conversion.
		StringBuilder sb = new StringBuilder(" 1=1 ");
		sb.append(" and ").append("SERVICE_ID")
				.append(" = :serviceid");
		Map<String, String> results = new HashMap<String, String>();
		results.put("serviceid", id);
		return BOCsfSrvServiceInfoEngine.getBeans(sb.toString(), results);
	}

	@Override
	public void optMapServerState(String service_code, String flag)
			throws Exception {
		// 无需处理
	}

	/**
	 * Appends "&key=value" with no encoding. For example, key "a" and value "1" add "&a=1", so
	 * characters such as & or = inside a value reach the buffer unchanged.
	 */
	public static void append(StringBuffer sb, String key, String value) {
		sb.append("&").append(key).append("=").append(value);
	}

	/**
	 * Splits values on commas, trims each item and strips single quotes from its ends. It stores
	 * each item under prefix plus its index and returns the comma-joined placeholder names.
	 * Commons-lang split drops empty tokens, so "A,,B" gives only two items. Callers check
	 * isNotBlank first because split returns null for null input. The prefix must not clash with
	 * other keys already in params.
	 */
	private static String bindInList(String prefix, String values,
			Map<String, Object> params) {
		StringBuilder names = new StringBuilder();
		String[] items = StringUtils.split(values, ',');
		for (int i = 0; i < items.length; i++) {
			if (i > 0) {
				names.append(',');
			}
			names.append(':').append(prefix).append(i);
			params.put(prefix + i,
					StringUtils.strip(StringUtils.trim(items[i]), "'"));
		}
		return names.toString();
	}

	@Override
	public BOCsfSrvServiceExtendInfoBean[] getExtendInfoBeans(
			String service_code) throws Exception {
		StringBuilder sb = new StringBuilder();
		Map<String, String> conditions = new HashMap<String, String>();
		sb.append("SERVICE_CODE").append(
				"=:serviceCode");
		conditions.put("serviceCode", service_code);
		return BOCsfSrvServiceExtendInfoEngine.getBeans(sb.toString(),conditions);
	}

	/**
	 * Each non-null list entry becomes an "EXT_A like" clause, and the clauses are joined with OR
	 * and wrapped in parentheses so they do not mix with the ANDed filters. A null entry is
	 * skipped but still uses up its index. For example, ["X", null, "Y"] with no systemCode binds
	 * permExtA0="X|%" and permExtA2="Y|%". An empty or all-null list adds no EXT_A clause. There
	 * is no extA key filter here.
	 */
	@Override
	public int getCenterServiceCountFilterByPermission(
			Map<String, String> paramMap, List list) throws Exception {
		StringBuilder condition = new StringBuilder("1=1");
		Map<String, Object> params = new HashMap<String, Object>();

		StringBuilder temp = new StringBuilder();

		StringBuilder sql = new StringBuilder("");

		// 扩展字段权限
		if (StringUtils.isNotBlank(paramMap.get("systemCode"))) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) != null) {
					sql.append("EXT_A").append(" like ").append(
							":permExtA" + i).append(" or ");
					// With a systemCode the pattern is "entry|systemCode", which has no % of its
					// own, so it works as an exact match unless the parts contain wildcards.
					params.put("permExtA" + i, list.get(i) + "|" + paramMap.get("systemCode"));
				}
			}
		} else {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) != null) {
					sql.append("EXT_A").append(" like ").append(
							":permExtA" + i).append(" or ");
					// Without a systemCode the trailing % matches any EXT_A that starts with the
					// entry followed by "|".
					params.put("permExtA" + i, list.get(i) + "|%");
				}
			}
		}
		String ExtaStr = sql.toString();
		// Cutting three characters removes "or " from the trailing " or " and leaves one harmless
		// space before the closing parenthesis.
		if (StringUtils.isNotBlank(ExtaStr) && ExtaStr.length() > 3) {
			ExtaStr = ExtaStr.substring(0, ExtaStr.length() - 3);
			condition.append(" and (").append(ExtaStr).append(")");
		}

		if (StringUtils.isNotBlank(paramMap.get("srvName"))) {
			condition.append(" and ").append(
					"SERVICE_NAME").append(
					" like :srvName");
			params.put("srvName", "%" + paramMap.get("srvName") + "%");
		}

		if (StringUtils.isNotBlank(paramMap.get("srvCode"))) {
			condition.append(" and ").append("LOWER(SERVICE_CODE)")
					.append(" like :srvCode");
			params.put("srvCode",
					"%" + paramMap.get("srvCode").toLowerCase() + "%");
		}
		if (StringUtils.isNotBlank(paramMap.get("centerCode"))) {
			condition.append(" and ").append(
					"CENTER_CODE")
					.append(" = :centerCode");
			params.put("centerCode", paramMap.get("centerCode"));
		}
		// 服务扩展类型
		if (StringUtils.isNotBlank(paramMap.get("extendType"))) {
			condition.append(" and ").append(
					"SERVICE_EXTEND_TYPE").append(
					" = :extendType");
			params.put("extendType", paramMap.get("extendType"));
		}
		// 排除指定中心
		if (StringUtils.isNotBlank(paramMap.get("excludeCenterCode"))) {
			condition.append(" and ").append(
					"CENTER_CODE").append(
					" <> :excludeCenterCode");
			params.put("excludeCenterCode", paramMap.get("excludeCenterCode"));
		}
		// 服务类型
		if (StringUtils.isNotBlank(paramMap.get("srvType"))) {
			condition.append(" and ").append(
					"SERVICE_TYPE").append(
					" = :serviceType");
			params.put("serviceType", paramMap.get("srvType"));
		}
		if (StringUtils.isNotBlank(paramMap.get("state"))) {
			condition.append(" and ").append(
					"STATUS").append(" = :status");
			params.put("status", paramMap.get("state"));
		}
		// 服务状态
		if (StringUtils.isNotBlank(paramMap.get("srvState"))) {
			condition.append(" and ").append(
					"STATUS").append(" in (")
					.append(bindInList("srvState", paramMap.get("srvState"), params)).append(")");
		}
		// 服务描述
		if (StringUtils.isNotBlank(paramMap.get("srvDesc"))) {
			condition.append(" and ").append(
					"DESCRIPTION").append(
					" like :srvDesc");
			params.put("srvDesc", "%" + paramMap.get("srvDesc") + "%");
		}

		// 生效时间
		if (StringUtils.isNotBlank(paramMap.get("startEffectDate"))) {
			condition.append(" and ").append(
					"VALID_DATE").append(
					" >= to_date(:startEffectDate, 'yyyy-MM-dd')");
			params.put("startEffectDate", paramMap.get("startEffectDate"));
		}
		if (StringUtils.isNotBlank(paramMap.get("endEffectDate"))) {
			condition.append(" and ").append(
					"VALID_DATE").append(
					" < to_date(:endEffectDate, 'yyyy-MM-dd') + 1");
			params.put("endEffectDate", paramMap.get("endEffectDate"));
		}

		// 失效时间
		if (StringUtils.isNotBlank(paramMap.get("startExpireDate"))) {
			condition.append(" and ").append(
					"EXPIRE_DATE").append(
					" >= to_date(:startExpireDate, 'yyyy-MM-dd')");
			params.put("startExpireDate", paramMap.get("startExpireDate"));
		}
		if (StringUtils.isNotBlank(paramMap.get("endExpireDate"))) {
			condition.append(" and ").append(
					"EXPIRE_DATE").append(
					" < to_date(:endExpireDate, 'yyyy-MM-dd') + 1");
			params.put("endExpireDate", paramMap.get("endExpireDate"));
		}
		return BOCsfSrvServiceInfoEngine.getBeansCount(condition.toString(),
				params);
	}

	/**
	 * Builds the same permission OR group and filters as getCenterServiceCountFilterByPermission,
	 * but returns one page. Both conditions must be changed together so the totals match the
	 * pages.
	 */
	@Override
	public IBOCsfSrvServiceInfoValue[] getCenterServiceFilterByPermission(
			Map<String, String> paramMap, List list, int startNum, int endNum)
			throws Exception {
		StringBuilder condition = new StringBuilder("1=1");
		Map<String, Object> params = new HashMap<String, Object>();

		StringBuilder temp = new StringBuilder();

		StringBuilder sql = new StringBuilder("");

		// 扩展字段权限
		if (StringUtils.isNotBlank(paramMap.get("systemCode"))) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) != null) {
					sql.append("EXT_A").append(" like ").append(
							":permExtA" + i).append(" or ");
					params.put("permExtA" + i, list.get(i) + "|" + paramMap.get("systemCode"));
				}
			}
		} else {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) != null) {
					sql.append("EXT_A").append(" like ").append(
							":permExtA" + i).append(" or ");
					params.put("permExtA" + i, list.get(i) + "|%");
				}
			}
		}
		String ExtaStr = sql.toString();
		if (StringUtils.isNotBlank(ExtaStr) && ExtaStr.length() > 3) {
			ExtaStr = ExtaStr.substring(0, ExtaStr.length() - 3);
			condition.append(" and (").append(ExtaStr).append(")");
		}

		if (StringUtils.isNotBlank(paramMap.get("srvName"))) {
			condition.append(" and ").append(
					"SERVICE_NAME").append(
					" like :srvName");
			params.put("srvName", "%" + paramMap.get("srvName") + "%");
		}

		if (StringUtils.isNotBlank(paramMap.get("srvCode"))) {
			condition.append(" and ").append("LOWER(SERVICE_CODE)")
					.append(" like :srvCode");
			params.put("srvCode",
					"%" + paramMap.get("srvCode").toLowerCase() + "%");
		}
		if (StringUtils.isNotBlank(paramMap.get("centerCode"))) {
			condition.append(" and ").append(
					"CENTER_CODE")
					.append(" = :centerCode");
			params.put("centerCode", paramMap.get("centerCode"));
		}
		// 服务扩展类型
		if (StringUtils.isNotBlank(paramMap.get("extendType"))) {
			condition.append(" and ").append(
					"SERVICE_EXTEND_TYPE").append(
					" = :extendType");
			params.put("extendType", paramMap.get("extendType"));
		}
		// 排除指定中心
		if (StringUtils.isNotBlank(paramMap.get("excludeCenterCode"))) {
			condition.append(" and ").append(
					"CENTER_CODE").append(
					" <> :excludeCenterCode");
			params.put("excludeCenterCode", paramMap.get("excludeCenterCode"));
		}
		// 服务类型
		if (StringUtils.isNotBlank(paramMap.get("srvType"))) {
			condition.append(" and ").append(
					"SERVICE_TYPE").append(
					" = :serviceType");
			params.put("serviceType", paramMap.get("srvType"));
		}
		if (StringUtils.isNotBlank(paramMap.get("state"))) {
			condition.append(" and ").append(
					"STATUS").append(" = :status");
			params.put("status", paramMap.get("state"));
		}
		// 服务状态
		if (StringUtils.isNotBlank(paramMap.get("srvState"))) {
			condition.append(" and ").append(
					"STATUS").append(" in (")
					.append(bindInList("srvState", paramMap.get("srvState"), params)).append(")");
		}
		// 服务描述
		if (StringUtils.isNotBlank(paramMap.get("srvDesc"))) {
			condition.append(" and ").append(
					"DESCRIPTION").append(
					" like :srvDesc");
			params.put("srvDesc", "%" + paramMap.get("srvDesc") + "%");
		}

		// 生效时间
		if (StringUtils.isNotBlank(paramMap.get("startEffectDate"))) {
			condition.append(" and ").append(
					"VALID_DATE").append(
					" >= to_date(:startEffectDate, 'yyyy-MM-dd')");
			params.put("startEffectDate", paramMap.get("startEffectDate"));
		}
		if (StringUtils.isNotBlank(paramMap.get("endEffectDate"))) {
			condition.append(" and ").append(
					"VALID_DATE").append(
					" < to_date(:endEffectDate, 'yyyy-MM-dd') + 1");
			params.put("endEffectDate", paramMap.get("endEffectDate"));
		}

		// 失效时间
		if (StringUtils.isNotBlank(paramMap.get("startExpireDate"))) {
			condition.append(" and ").append(
					"EXPIRE_DATE").append(
					" >= to_date(:startExpireDate, 'yyyy-MM-dd')");
			params.put("startExpireDate", paramMap.get("startExpireDate"));
		}
		if (StringUtils.isNotBlank(paramMap.get("endExpireDate"))) {
			condition.append(" and ").append(
					"EXPIRE_DATE").append(
					" < to_date(:endExpireDate, 'yyyy-MM-dd') + 1");
			params.put("endExpireDate", paramMap.get("endExpireDate"));
		}

		return BOCsfSrvServiceInfoEngine.getBeans(null, condition.toString(),
				params, startNum, endNum, false);
	}

	/**
	 * Passes the caller's condition and map through unchanged, so the placeholder names must match
	 * the map keys.
	 */
	@Override
	public IBOCsfSrvServiceInfoValue[] getSrvInfosByCodeSystemCode(String str,
			Map<String, String> maps) throws Exception {
		return BOCsfSrvServiceInfoEngine.getBeans(str, maps);
	}

	/**
	 * Returns null when no row matches and throws when several do. queryCsfSrvServiceInfoBean, by
	 * contrast, throws in both cases.
	 */
	@Override
	public BOCsfSrvServiceInfoBean getServiceInfoByServiceCode(String serviceCode)
			throws Exception {
		StringBuffer conditionBuf = new StringBuffer("SERVICE_CODE = :code");
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("code", serviceCode);
		BOCsfSrvServiceInfoBean[] beans = BOCsfSrvServiceInfoEngine
				.getBeans(conditionBuf.toString(), paramsMap);
		if (beans == null || beans.length == 0)
			return null;
		if (beans.length > 1)
			throw new Exception("more than one result.");
		return beans[0];
	}
}
