/*
 * Reads abilities, ability catalogs, domains, domain services, service catalogs, tenant relations
 * and ability templates. BMG data comes through RestTemplateClient, and the rest comes from direct
 * SQL over BP_* tables through ISqlExecSV. Ability lists are fetched whole from BMG and filtered
 * in memory, while SQL lists are filtered with LIKE clauses built by like(). Both kinds are sliced
 * by page(), which also reports the unsliced TOTAL. The package-level helpers findAbility,
 * findAbilityMap, query and result are shared with BPAbilityUnitOperateSVImpl. The status and
 * forward-ability methods here delegate writes to that service, obtained from ServiceFactory.
 */
package com.jalnovia.bp.components.abilitymgr.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.bmg.ability_catalog.model.AbilityCatalog;
import com.ai.bmg.ability_catalog.model.CatalogAbilities;
import com.ai.bmg.domain.model.DomainService;
import com.ai.bmg.service_catalog.model.CatalogServices;
import com.ai.bmg.service_catalog.model.ServiceCatalog;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.common.service.interfaces.ISqlExecSV;
import com.jalnovia.bp.components.abilitymgr.service.interfaces.IBPAbilityUnitOperateSV;
import com.jalnovia.bp.components.abilitymgr.service.interfaces.IBPAbilityUnitQuerySV;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 能力、扩展信息 (领域)、领域服务及其目录、能力模板的查询.
 * 能力、能力目录、领域服务目录是 BMG 的数据 (RestTemplateClient); BMG 没有的查询直接用 SQL 查同一套 BP_* 表.
 * 能力状态: 0 下线, 1 上线, 2 发布 (统计按此计数).
 */
public class BPAbilityUnitQuerySVImpl implements IBPAbilityUnitQuerySV {

	/**
	 * The status codes stored on a BMG ability; OFFLINE is what a newly added ability starts with.
	 */
	public static final String OFFLINE = "0";
	static final String ONLINE = "1";
	static final String RELEASE = "2";

	/** 能力列表 的列 (与 toAbilityMap 的键相同) */
	private static final String ABILITY_COLUMNS = " a.ABILITY_ID, a.CODE ABILITY_CODE, a.NAME ABILITY_NAME, a.SOURCE ABILITY_TYPE,"
			+ " a.DESCRIPTION, a.STATUS, a.VERSION, a.DATA_STATUS, a.OP_ID, TO_CHAR(a.DONE_DATE, 'YYYY-MM-DD HH24:MI:SS') DONE_DATE ";

	/** 领域服务及其所属扩展信息 (领域)、所在的业务服务目录 */
	private static final String DOMAIN_SERVICES = "SELECT s.DOMAIN_SERVICE_ID, s.CODE SERVICE_CODE, s.NAME SERVICE_NAME, s.DESCRIPTION,"
			+ " d.DOMAIN_ID, d.CODE DOMAIN_CODE, d.NAME DOMAIN_NAME,"
			+ " c.SERVICE_CATALOG_ID, c.CODE SERVICE_CATALOG_CODE, c.NAME SERVICE_CATALOG_NAME"
			+ " FROM BP_DOMAIN_SERVICE s LEFT JOIN BP_DOMAIN d ON d.DOMAIN_ID = s.DOMAIN_ID"
			+ " LEFT JOIN BP_CATALOG_SERVICES cs ON cs.DOMAIN_SERVICE_ID = s.DOMAIN_SERVICE_ID"
			+ " LEFT JOIN BP_SERVICE_CATALOG c ON c.SERVICE_CATALOG_ID = cs.SERVICE_CATALOG_ID"
			+ " WHERE s.DATA_STATUS = '1' ";

	/**
	 * 分页查询能力: 目录 CATALOG_ID, 编码 / 名称 (包含), 版本、状态、来源 (相等)
	 */
	@Override
	public Map getAbilityInfos(Map input) throws Exception {
		// A catalog id restricts the result to the ability ids that the catalog lists. An unknown
		// catalog yields an empty id list, so nothing matches.
		String catalogId = PartTool.getString(input, "CATALOG_ID", "");
		List<Long> catalogAbilityIds = new ArrayList<Long>();
		if (StringUtils.isNotEmpty(catalogId)) {
			AbilityCatalog catalog = RestTemplateClient.getOne(BmgControllerEnum.abilityCatalog, "findAbilityCatalog/" + catalogId, null, AbilityCatalog.class);
			if (catalog != null && catalog.getCatalogAbilitiesList() != null) {
				for (CatalogAbilities catalogAbilities : catalog.getCatalogAbilitiesList()) {
					catalogAbilityIds.add(catalogAbilities.getAbilityId());
				}
			}
		}
		List<Map> abilities = new ArrayList<Map>();
		// All filtering is done in memory over every valid BMG ability. Code and name match on
		// substring, while version, status and source match exactly. For example, ABILITY_CODE
		// "ord" matches "order_01", but VERSION "1" does not match "1.0".
		for (Map ability : validAbilities()) {
			if ((StringUtils.isEmpty(catalogId) || catalogAbilityIds.contains(PartTool.getLong(ability, "abilityId", 0)))
					&& contains(ability, "code", input.get("ABILITY_CODE")) && contains(ability, "name", input.get("ABILITY_NAME"))
					&& equal(ability, "version", input.get("VERSION")) && equal(ability, "status", input.get("STATUS"))
					&& equal(ability, "source", input.get("SOURCE"))) {
				abilities.add(toAbilityMap(ability));
			}
		}
		// X_START / X_END are taken from the input as given, without the CURRENT_PAGE conversion
		// used by page(rows, input).
		return page(abilities, ObjectUtils.getIntegerByObj(input.get("X_START")), ObjectUtils.getIntegerByObj(input.get("X_END")));
	}

	/**
	 * 快速配置用的能力: 全部有效能力
	 */
	@Override
	public Map getAbilitiesForQuickCfg(Map input) throws Exception {
		List<Map> abilities = new ArrayList<Map>();
		for (Map ability : validAbilities()) {
			abilities.add(toAbilityMap(ability));
		}
		return page(abilities, -1, -1);
	}

	/**
	 * 按 ABILITY_ID 或 (无 id 时) ABILITY_CODE 查询一个能力
	 */
	@Override
	public Map getAbilityInfoByCodeOrId(Map input) throws Exception {
		String abilityId = PartTool.getString(input, "ABILITY_ID", "");
		String abilityCode = PartTool.getString(input, "ABILITY_CODE", "");
		Map ability = null;
		// ABILITY_ID wins when both are given. An empty code and an empty id both answer "not
		// found" without a remote call.
		if (StringUtils.isNotEmpty(abilityId)) {
			ability = findAbility(abilityId);
		} else if (StringUtils.isNotEmpty(abilityCode)) {
			ability = RestTemplateClient.getOne(BmgControllerEnum.ability, "findAbilityByCode/" + abilityCode, null, Map.class);
		}
		return ability == null ? result("0", "能力不存在！", null) : result("1", "执行完成", toAbilityMap(ability));
	}

	/**
	 * 能力的最新信息及其流程 (流程 xml 及其类型、转发能力的环节列表)
	 */
	@Override
	public Map synchronizeAbilityInfoById(Map input) throws Exception {
		Map ability = findAbility(input.get("ABILITY_ID"));
		if (ability == null) {
			return result("0", "能力不存在！", null);
		}
		Map datas = toAbilityMap(ability);
		Map abilityMap = findAbilityMap(PartTool.getLong(ability, "abilityId", 0));
		if (abilityMap != null) {
			// The mapping's CONTENT key replaces the ability's own content from toAbilityMap. The
			// flow columns (TYPE, ACT_LIST and the rest) are added beside the ability fields.
			datas.putAll(abilityMap);
		}
		return result("1", "执行完成", datas);
	}

	/**
	 * 能力所在的能力目录 (CATALOG_ID, CATALOG_NAME)
	 */
	@Override
	public Map getCatalogNameByAbilityId(Map input) throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("abilityId", PartTool.getLong(input, "abilityId", 0));
		param.put("dataStatus", "1");
		CatalogAbilities catalogAbilities = RestTemplateClient.getOne(BmgControllerEnum.abilityCatalog, "findByAbilityIdAndDataStatus", param, CatalogAbilities.class);
		if (catalogAbilities == null) {
			return result("0", "能力不在任何目录中！", null);
		}
		// The catalog name falls back to "" when the catalog itself is missing; the id is still
		// returned.
		AbilityCatalog catalog = RestTemplateClient.getOne(BmgControllerEnum.abilityCatalog, "findAbilityCatalog/" + catalogAbilities.getAbilityCatalogId(), null, AbilityCatalog.class);
		Map datas = new HashMap();
		datas.put("CATALOG_ID", catalogAbilities.getAbilityCatalogId());
		datas.put("CATALOG_NAME", catalog == null ? "" : catalog.getName());
		return result("1", "执行完成", datas);
	}

	/**
	 * 流程映射的环节为 activityId 的 (子) 能力
	 */
	@Override
	public Map getChildAbilityInfoByActivityId(Map input) throws Exception {
		Map param = new HashMap();
		param.put("ACTIVITY_ID", PartTool.getLong(input, "activityId", 0));
		// Only abilities whose flow mapping points at the activity are listed, and deleted
		// abilities are skipped.
		return page(query("SELECT" + ABILITY_COLUMNS + ", m.ACTIVITY_ID, m.TYPE FROM BP_ABILITY_MAP m JOIN BP_ABILITY a ON a.ABILITY_ID = m.ABILITY_ID"
				+ " WHERE m.ACTIVITY_ID = :ACTIVITY_ID AND a.DATA_STATUS = '1' ORDER BY a.ABILITY_ID", param), -1, -1);
	}

	/**
	 * 能力流程 xml 中声明的参数 (vars), SHOW_TYPE 非空时只取该 inouttype 的
	 */
	@Override
	public Map getAbilityToPo(Map input) throws Exception {
		String showType = PartTool.getString(input, "SHOW_TYPE", "");
		Map abilityMap = findAbilityMap(PartTool.getLong(input, "ABILITY_ID", 0));
		List<Map> params = new ArrayList<Map>();
		if (abilityMap != null && StringUtils.isNotEmpty((String) abilityMap.get("CONTENT"))) {
			Element root;
			try {
				SAXReader reader = new SAXReader();
				// External entities and external DTD loading are turned off before the stored xml
				// is parsed. A parse error answers code "0" with the parser message.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				root = reader.read(new StringReader((String) abilityMap.get("CONTENT"))).getRootElement();
			} catch (DocumentException e) {
				return result("0", "能力流程解析异常！" + e.getMessage(), null);
			}
			// Only direct children of the root named "vars" are read. With SHOW_TYPE "in", only
			// elements with inouttype="in" are kept.
			for (Iterator it = root.elementIterator("vars"); it.hasNext(); ) {
				Element vars = (Element) it.next();
				if (StringUtils.isEmpty(showType) || showType.equals(vars.attributeValue("inouttype"))) {
					Map param = new HashMap();
					param.put("NAME", vars.attributeValue("name"));
					param.put("DATA_TYPE", vars.attributeValue("datatype"));
					param.put("IN_OUT_TYPE", vars.attributeValue("inouttype"));
					params.add(param);
				}
			}
		}
		return page(params, -1, -1);
	}

	/**
	 * 分页查询扩展信息 (领域): 名称、编码 (包含)
	 */
	@Override
	public Map getDoMainInfos(Map input) throws Exception {
		Map param = new HashMap();
		StringBuilder sql = new StringBuilder("SELECT DOMAIN_ID, CODE DOMAIN_CODE, NAME DOMAIN_NAME, DESCRIPTION, DONE_DATE FROM BP_DOMAIN WHERE DATA_STATUS = '1'");
		// Each like() call adds one parameter when its value is non-blank, so blank filters add no
		// clause.
		like(sql, param, "NAME", input.get("EXTENSION_NAME"));
		like(sql, param, "CODE", input.get("EXTENSION_CODE"));
		sql.append(" ORDER BY DOMAIN_ID");
		return page(query(sql.toString(), param), input);
	}

	/**
	 * 分页查询领域服务: 服务编码 (包含), 业务服务目录名 DIR_NAME (包含)
	 */
	@Override
	public Map getDomainService(Map input) throws Exception {
		Map param = new HashMap();
		StringBuilder sql = new StringBuilder(DOMAIN_SERVICES);
		like(sql, param, "s.CODE", input.get("SERVICE_CODE"));
		// Filtering on c.NAME drops services without a catalog, because LIKE on NULL is never
		// true.
		like(sql, param, "c.NAME", input.get("DIR_NAME"));
		sql.append(" ORDER BY s.DOMAIN_SERVICE_ID, c.SERVICE_CATALOG_ID");
		return page(query(sql.toString(), param), input);
	}

	/**
	 * 一个扩展信息 (领域) 的领域服务及其所在的业务服务目录
	 */
	@Override
	public Map getSingleDomainService(String domainId) throws Exception {
		Map param = new HashMap();
		param.put("DOMAIN_ID", ObjectUtils.getLongByObj(domainId));
		return page(query(DOMAIN_SERVICES + " AND s.DOMAIN_ID = :DOMAIN_ID ORDER BY s.DOMAIN_SERVICE_ID, c.SERVICE_CATALOG_ID", param), -1, -1);
	}

	/**
	 * 把领域服务 SERVICE_CODE 放进业务服务目录 DOMAIN_TYPE (编码), 并移出原目录 OLD_CATA_SERVICE_CODE (编码)
	 */
	@Override
	public Map saveSingleDomainService(Map input) throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("code", PartTool.getString(input, "SERVICE_CODE", ""));
		// When several services share the code, the first returned one is used.
		List<DomainService> services = RestTemplateClient.getList(BmgControllerEnum.domain, "findByCodeOfDomainService", param, DomainService.class);
		if (services == null || services.isEmpty()) {
			return result("0", "领域服务不存在！", null);
		}
		param.put("code", PartTool.getString(input, "DOMAIN_TYPE", ""));
		ServiceCatalog catalog = RestTemplateClient.getOne(BmgControllerEnum.serviceCatalog, "findCatalogServiceByCode", param, ServiceCatalog.class);
		if (catalog == null) {
			return result("0", "业务服务目录不存在！", null);
		}
		Long domainServiceId = services.get(0).getDomainServiceId();
		Map sqlParam = new HashMap();
		sqlParam.put("DOMAIN_SERVICE_ID", domainServiceId);
		sqlParam.put("OLD_CODE", PartTool.getString(input, "OLD_CATA_SERVICE_CODE", ""));
		// The old link is removed by catalog code before the new one is saved, so the service
		// moves rather than gaining a second catalog.
		UspaExecSqlUtil.execSQL("DELETE FROM BP_CATALOG_SERVICES WHERE DOMAIN_SERVICE_ID = :DOMAIN_SERVICE_ID"
				+ " AND SERVICE_CATALOG_ID IN (SELECT SERVICE_CATALOG_ID FROM BP_SERVICE_CATALOG WHERE CODE = :OLD_CODE)", sqlParam);

		CatalogServices catalogServices = new CatalogServices();
		catalogServices.setServiceCatalogId(catalog.getServiceCatalogId());
		catalogServices.setDomainServiceId(domainServiceId);
		catalogServices.setStatus(CatalogServices.Status.Active);
		catalogServices.setCreateDate(DateUtils.getDefaultSysDate());
		catalogServices.setDoneDate(DateUtils.getDefaultSysDate());
		String ret = RestTemplateClient.mod(BmgControllerEnum.serviceCatalog, "saveCatalogService", catalogServices);
		// The serviceCatalog save answers "ok" on success, unlike the numeric id returned by the
		// ability saves.
		if (!"ok".equals(ret)) {
			throw new Exception("保存领域服务Id：" + domainServiceId + "与业务服务目录关联失败！请确认！");
		}
		return result("1", "执行完成", null);
	}

	/**
	 * 分页查询业务服务目录 SERVICE_CATALOG_CODE 中领域服务 SERVICE_CODE 的扩展点: 名称、编码 (包含)
	 */
	@Override
	public Map getDoMainExtInfos(Map input) throws Exception {
		Map param = new HashMap();
		param.put("SERVICE_CODE", input.get("SERVICE_CODE"));
		param.put("SERVICE_CATALOG_CODE", input.get("SERVICE_CATALOG_CODE"));
		StringBuilder sql = new StringBuilder("SELECT e.EXTENSION_ID, e.CODE EXTENSION_CODE, e.NAME EXTENSION_NAME, e.EXTENSION_TYPE, e.DEFAULT_TEXT,"
				+ " s.CODE SERVICE_CODE, c.CODE SERVICE_CATALOG_CODE FROM BP_EXTENSION e"
				+ " JOIN BP_DOMAIN_SERVICE s ON s.DOMAIN_SERVICE_ID = e.DOMAIN_SERVICE_ID"
				+ " JOIN BP_CATALOG_SERVICES cs ON cs.DOMAIN_SERVICE_ID = s.DOMAIN_SERVICE_ID"
				+ " JOIN BP_SERVICE_CATALOG c ON c.SERVICE_CATALOG_ID = cs.SERVICE_CATALOG_ID"
				+ " WHERE e.DATA_STATUS = '1' AND s.CODE = :SERVICE_CODE AND c.CODE = :SERVICE_CATALOG_CODE");
		like(sql, param, "e.NAME", input.get("EXTENSION_NAME"));
		like(sql, param, "e.CODE", input.get("EXTENSION_CODE"));
		sql.append(" ORDER BY e.EXTENSION_ID");
		return page(query(sql.toString(), param), input);
	}

	/**
	 * 业务服务目录, 每个目录的 children 为其中的领域服务
	 */
	@Override
	public Map getServiceCatalog(Map input) throws Exception {
		Map<String, Map> catalogs = new LinkedHashMap<String, Map>();
		for (Map catalog : query("SELECT SERVICE_CATALOG_ID, CODE SERVICE_CATALOG_CODE, NAME SERVICE_CATALOG_NAME FROM BP_SERVICE_CATALOG"
				+ " WHERE DATA_STATUS = '1' ORDER BY SERVICE_CATALOG_ID", null)) {
			catalog.put("children", new ArrayList<Map>());
			// Catalogs are kept in query order by id so the result order stays stable.
			catalogs.put((String) catalog.get("SERVICE_CATALOG_ID"), catalog);
		}
		for (Map service : query(DOMAIN_SERVICES + " ORDER BY s.DOMAIN_SERVICE_ID", null)) {
			// A service whose catalog id is not among the loaded catalogs, including one with no
			// catalog, is left out of every children list.
			Map catalog = catalogs.get(service.get("SERVICE_CATALOG_ID"));
			if (catalog != null) {
				((List<Map>) catalog.get("children")).add(service);
			}
		}
		return page(new ArrayList<Map>(catalogs.values()), -1, -1);
	}

	/**
	 * 使用能力 abilityId 的租户 (租户能力关系)
	 */
	@Override
	public Map getRelTenantAbiInfosByAbilityId(Map input) throws Exception {
		Map param = new HashMap();
		param.put("ABILITY_ID", PartTool.getLong(input, "abilityId", 0));
		return page(query("SELECT r.TENANT_REL_ABILITY_ID, r.ABILITY_ID, r.STATUS, t.TENANT_ID, t.CODE TENANT_CODE, t.NAME TENANT_NAME"
				+ " FROM BP_TENANT_REL_ABILITY r JOIN BP_TENANT t ON t.TENANT_ID = r.TENANT_ID"
				+ " WHERE r.ABILITY_ID = :ABILITY_ID AND r.DATA_STATUS = '1' ORDER BY t.TENANT_ID", param), -1, -1);
	}

	/**
	 * 分页查询租户 TENANT_ID 关联的能力: 能力名称、编码 (包含)
	 */
	@Override
	public Map getRelTenantAbiInfosByTenantId(Map input) throws Exception {
		Map param = new HashMap();
		param.put("TENANT_ID", PartTool.getLong(input, "TENANT_ID", 0));
		StringBuilder sql = new StringBuilder("SELECT r.TENANT_REL_ABILITY_ID, r.TENANT_ID, r.STATUS REL_STATUS," + ABILITY_COLUMNS
				+ " FROM BP_TENANT_REL_ABILITY r JOIN BP_ABILITY a ON a.ABILITY_ID = r.ABILITY_ID"
				+ " WHERE r.TENANT_ID = :TENANT_ID AND r.DATA_STATUS = '1' AND a.DATA_STATUS = '1'");
		like(sql, param, "a.NAME", input.get("ABILITY_NAME"));
		like(sql, param, "a.CODE", input.get("ABILITY_CODE"));
		sql.append(" ORDER BY a.ABILITY_ID");
		return page(query(sql.toString(), param), ObjectUtils.getIntegerByObj(input.get("X_START")), ObjectUtils.getIntegerByObj(input.get("X_END")));
	}

	/**
	 * 分页查询能力及其是否已被租户 TENANT_ID 关联 (IS_JOIN 1/0, 入参 IS_JOIN 非空时只取该值的): 能力名称、编码 (包含)
	 */
	@Override
	public Map getAbilityInfosByTenantId(Map input) throws Exception {
		Map param = new HashMap();
		param.put("TENANT_ID", PartTool.getLong(input, "TENANT_ID", 0));
		// The outer SELECT lets IS_JOIN, a computed alias, be used in WHERE. "WHERE 1 = 1" lets
		// the optional condition always start with AND. Since TENANT_ID is already in param, the
		// first like parameter is named P1.
		StringBuilder sql = new StringBuilder("SELECT * FROM (SELECT" + ABILITY_COLUMNS + ", CASE WHEN EXISTS (SELECT 1 FROM BP_TENANT_REL_ABILITY r"
				+ " WHERE r.ABILITY_ID = a.ABILITY_ID AND r.TENANT_ID = :TENANT_ID AND r.DATA_STATUS = '1') THEN '1' ELSE '0' END IS_JOIN"
				+ " FROM BP_ABILITY a WHERE a.DATA_STATUS = '1'");
		like(sql, param, "a.NAME", input.get("ABILITY_NAME"));
		like(sql, param, "a.CODE", input.get("ABILITY_CODE"));
		sql.append(") WHERE 1 = 1");
		if (StringUtils.isNotEmpty(ObjectUtils.getStringByObj(input.get("IS_JOIN")))) {
			sql.append(" AND IS_JOIN = :IS_JOIN");
			param.put("IS_JOIN", input.get("IS_JOIN"));
		}
		sql.append(" ORDER BY ABILITY_ID");
		return page(query(sql.toString(), param), ObjectUtils.getIntegerByObj(input.get("X_START")), ObjectUtils.getIntegerByObj(input.get("X_END")));
	}

	@Override
	public Map getAbilityTemplateById(Map input) throws Exception {
		Map param = new HashMap();
		param.put("ABILITY_TEMPLATE_ID", input.get("ABILITY_TEMPLATE_ID"));
		return template("ABILITY_TEMPLATE_ID = :ABILITY_TEMPLATE_ID", param);
	}

	@Override
	public Map getAbilityTemplateByCode(Map input) throws Exception {
		Map param = new HashMap();
		param.put("CODE", input.get("CODE"));
		// When several templates share a code, template() returns the one with the lowest id.
		return template("CODE = :CODE ORDER BY ABILITY_TEMPLATE_ID", param);
	}

	/** 能力上线 */
	@Override
	public Map abilityOnlineByAbilityId(Map input) throws Exception {
		return setStatus(input, ONLINE);
	}

	/** 能力下线 */
	@Override
	public Map abilityOfflineByAbilityId(Map input) throws Exception {
		return setStatus(input, OFFLINE);
	}

	/** 能力发布 */
	@Override
	public Map abilityReleaseByAbilityId(Map input) throws Exception {
		return setStatus(input, RELEASE);
	}

	/**
	 * 创建转发能力: 新增能力 (放入目录 CATALOG_ID), 保存其流程 xml 及流程的类型
	 */
	@Override
	public Map saveCreateForwardAbility(Map input) throws Exception {
		// The operate service is taken from ServiceFactory, so the call runs through whatever the
		// factory wraps around it.
		IBPAbilityUnitOperateSV operateSV = (IBPAbilityUnitOperateSV) ServiceFactory.getService(IBPAbilityUnitOperateSV.class);
		Map ability = new HashMap();
		ability.put("OPER_TYPE", "ADD");
		ability.put("abilityCode", input.get("CODE"));
		ability.put("abilityName", input.get("NAME"));
		ability.put("abilityDes", input.get("DESCRIPTION"));
		ability.put("version", input.get("VERSION"));
		ability.put("catalogId", input.get("CATALOG_ID"));
		// The new ability id is read from DATAS.ABILITY_ID of the ADD reply and passed on to the
		// flow mapping save.
		Map retMap = operateSV.operateBusiAbiInfos(ability);
		Map abilityMap = new HashMap();
		abilityMap.put("ABILITY_ID", ((Map) retMap.get("DATAS")).get("ABILITY_ID"));
		abilityMap.put("CONTENT", input.get("PROCESS_XML"));
		// The key is the lowercase "type" because operateAbilityMap reads that key. The three flow
		// keys are always present, so their columns are written even when null.
		abilityMap.put("type", input.get("TYPE"));
		abilityMap.put("FLOW_TYPE", input.get("FLOW_TYPE"));
		abilityMap.put("ENGINE_TYPE", input.get("ENGINE_TYPE"));
		abilityMap.put("IS_SUB_PROCESS", input.get("IS_SUB_PROCESS"));
		operateSV.operateAbilityMap(abilityMap);
		return retMap;
	}

	/**
	 * A MOD with only status set, so the remaining ability fields keep their stored values.
	 */
	private Map setStatus(Map input, String status) throws Exception {
		Map param = new HashMap();
		param.put("OPER_TYPE", "MOD");
		param.put("abilityId", input.get("ABILITY_ID"));
		param.put("status", status);
		IBPAbilityUnitOperateSV operateSV = (IBPAbilityUnitOperateSV) ServiceFactory.getService(IBPAbilityUnitOperateSV.class);
		return operateSV.operateBusiAbiInfos(param);
	}

	private Map template(String condition, Map param) throws Exception {
		// The condition text comes only from the two callers above, and only the first row is
		// returned.
		List<Map> templates = query("SELECT ABILITY_TEMPLATE_ID, CODE, NAME, DESCRIPTION, PROCESS_XML FROM BP_ABILITY_TEMPLATE WHERE " + condition, param);
		return templates.isEmpty() ? result("0", "能力模板不存在！", null) : result("1", "执行完成", templates.get(0));
	}

	/** 有效 (DATA_STATUS 1) 的能力, BMG 的字段 */
	private static List<Map> validAbilities() throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("dataStatus", "1");
		List<Map> abilities = RestTemplateClient.getList(BmgControllerEnum.ability, "findByDataStatusOfAbility", param, Map.class);
		// A null reply from BMG becomes an empty list so callers can loop without a null check.
		return abilities == null ? new ArrayList<Map>() : abilities;
	}

	/**
	 * BMG 中 id 为 abilityId 的能力 (Map, 保留 Ability 模型之外的状态码); 没有时为 null
	 */
	static Map findAbility(Object abilityId) throws Exception {
		long id = ObjectUtils.getLongByObj(abilityId);
		// Ids of 0 or less, including values that ObjectUtils maps to 0, return null without a
		// remote call.
		return id <= 0 ? null : RestTemplateClient.getOne(BmgControllerEnum.ability, "findAbility/" + id, null, Map.class);
	}

	/** 能力的流程映射 (ABILITY_MAP 的列); 没有时为 null */
	static Map findAbilityMap(long abilityId) throws Exception {
		Map param = new HashMap();
		param.put("ABILITY_ID", abilityId);
		List<Map> maps = query("SELECT ACTIVITY_ID, TYPE, FLOW_TYPE, ENGINE_TYPE, IS_SUB_PROCESS, CONTENT, ACT_LIST FROM BP_ABILITY_MAP"
				+ " WHERE ABILITY_ID = :ABILITY_ID", param);
		// At most one mapping per ability is used; when several rows exist, the first is returned.
		return maps.isEmpty() ? null : maps.get(0);
	}

	/** BMG 的能力转为前台的键 */
	static Map toAbilityMap(Map ability) {
		Map map = new HashMap();
		map.put("ABILITY_ID", ability.get("abilityId"));
		map.put("ABILITY_CODE", ability.get("code"));
		map.put("ABILITY_NAME", ability.get("name"));
		map.put("ABILITY_TYPE", ability.get("source"));
		map.put("DESCRIPTION", ability.get("description"));
		map.put("CONTENT", ability.get("content"));
		map.put("STATUS", ability.get("status"));
		map.put("VERSION", ability.get("version"));
		map.put("DATA_STATUS", ability.get("dataStatus"));
		map.put("OP_ID", ability.get("opId"));
		// doneDate arrives from BMG as epoch milliseconds, so a value of 0 formats as the epoch
		// start in the local zone.
		map.put("DONE_DATE", ability.get("doneDate") == null ? ""
				: DateUtils.getFormatDate(new Date(((Number) ability.get("doneDate")).longValue()), "yyyy-MM-dd HH:mm:ss"));
		return map;
	}

	static List<Map> query(String sql, Map param) throws Exception {
		ISqlExecSV sqlExecSV = (ISqlExecSV) ServiceFactory.getService(ISqlExecSV.class);
		return PartTool.getMapsByContainers(sqlExecSV.queryByCond(new StringBuffer(sql), param));
	}

	/**
	 * DATAS is left out when null, so callers such as saveCreateForwardAbility must check for it
	 * themselves.
	 */
	static Map result(String code, String msg, Object datas) {
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", code);
		retMap.put("RESULT_MSG", msg);
		if (datas != null) {
			retMap.put("DATAS", datas);
		}
		return retMap;
	}

	/** 按 CURRENT_PAGE / PAGE_SIZE 分页 */
	private static Map page(List<Map> rows, Map input) {
		// ObjectUtils.setPageInfo writes X_START / X_END into the caller's input map before it is
		// read back here.
		ObjectUtils.setPageInfo(input);
		return page(rows, ObjectUtils.getIntegerByObj(input.get("X_START")), ObjectUtils.getIntegerByObj(input.get("X_END")));
	}

	/** 第 start..end 行 (-1, -1 为全部) 为 DATAS, 总数为 TOTAL */
	private static Map page(List<Map> rows, int start, int end) {
		Map retMap = result("1", "执行完成", PageUtil.getPagedData(rows, start, end));
		// TOTAL counts every row before slicing, so a page of 10 out of 35 rows still reports 35.
		retMap.put("TOTAL", rows.size());
		return retMap;
	}

	private static void like(StringBuilder sql, Map param, String column, Object value) {
		String text = ObjectUtils.getStringByObj(value).trim();
		if (StringUtils.isNotEmpty(text)) {
			// Names follow the parameter count: an empty map gives P0 and then P1. Each call adds
			// one entry, so a name is not reused within one query.
			String name = "P" + param.size();
			sql.append(" AND ").append(column).append(" LIKE :").append(name);
			param.put(name, "%" + text + "%");
		}
	}

	private static boolean contains(Map ability, String key, Object value) {
		String text = ObjectUtils.getStringByObj(value).trim();
		// A blank filter matches every ability; otherwise the value is trimmed and matched as a
		// substring.
		return StringUtils.isEmpty(text) || ObjectUtils.getStringByObj(ability.get(key)).contains(text);
	}

	private static boolean equal(Map ability, String key, Object value) {
		String text = ObjectUtils.getStringByObj(value);
		// Unlike contains(), the value is not trimmed, so " 1" does not equal "1".
		return StringUtils.isEmpty(text) || text.equals(ObjectUtils.getStringByObj(ability.get(key)));
	}
}
