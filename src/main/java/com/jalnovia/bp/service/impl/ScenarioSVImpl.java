/*
 * Serves scenario templates and their tenant links with SQL against BP_SCENARIO,
 * BP_TENANT_SCENARIO, BP_SCENARIO_CATALOG and BP_ABILITY, and every public method answers with a
 * Map holding RESULT_CODE ("1" done, "0" failed) and RESULT_MSG. List methods build their SQL in a
 * StringBuilder and let scope and search append optional AND clauses, with their named parameters,
 * into the same param map. They then hand the text to page, which runs a COUNT(*) over it and then
 * the paged or full select through query. Write methods run their statements through
 * UspaExecSqlUtil.execSQL, and most turn the row count of the last one into done or fail. Ability
 * lists read the template's ABILITY_CODES through findScenario and abilityCodesIn and turn them
 * into an IN clause on BP_ABILITY.CODE.
 */
package com.jalnovia.bp.service.impl;

import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.common.service.interfaces.ISqlExecSV;
import com.jalnovia.bp.service.interfaces.IScenarioSV;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 场景模板: 模板 (BP_SCENARIO) 在场景目录 (BP_SCENARIO_CATALOG) 下, 按安全租户与租户划分; 租户适配模板 (BP_TENANT_SCENARIO)。
 * STATUS: 1 上线, 0 下线 (新建的模板)。ABILITY_CODES: 模板用到的能力编码, 逗号分隔。
 */
public class ScenarioSVImpl implements IScenarioSV {

    /** 模板列 (不含流程xml) 及其目录名称 */
    private static final String SCENARIO_COLUMNS = "s.SCENARIO_ID, s.CODE, s.NAME, s.DESCRIPTION, s.CATALOG_ID, c.NAME CATALOG_NAME,"
            + " s.ABILITY_CODES, s.AUTH_CHANNELS, s.STATUS, s.SEC_TENANT_ID, s.TENANT_ID, s.OP_ID, s.CREATE_DATE, s.DONE_DATE";
    /**
     * Ends with a space so callers can append WHERE directly; the LEFT JOIN keeps templates that
     * have no catalog, and their CATALOG_NAME is then NULL.
     */
    private static final String SCENARIO_FROM = " FROM BP_SCENARIO s LEFT JOIN BP_SCENARIO_CATALOG c ON c.SCENARIO_CATALOG_ID = s.CATALOG_ID ";

    /**
     * Inserts a new template with a fresh id from BP_SCENARIO_SEQ and STATUS fixed at '0', so it
     * stays offline until onlineScenario runs; the lower camel case input keys are mapped one by
     * one to the column parameters, and the new id is returned in DATAS.
     */
    @Override
    public Map saveScenario(Map input) throws Exception {
        Map param = new HashMap();
        param.put("SCENARIO_ID", ServiceManager.getIdGenerator().getNewId("BP_SCENARIO_SEQ"));
        param.put("CODE", input.get("code"));
        param.put("NAME", input.get("name"));
        param.put("DESCRIPTION", input.get("desc"));
        // Unlike the other fields, catalogId is read as a string with null as the default
        // argument, so a template can be inserted without a catalog.
        param.put("CATALOG_ID", PartTool.getString(input, "catalogId", null));
        param.put("PROCESS_XML", input.get("processXml"));
        param.put("ABILITY_CODES", input.get("abilityCodes"));
        param.put("AUTH_CHANNELS", input.get("authChannels"));
        param.put("SEC_TENANT_ID", input.get("secTenantId"));
        param.put("TENANT_ID", input.get("tenantId"));
        param.put("OP_ID", input.get("opId"));
        UspaExecSqlUtil.execSQL("INSERT INTO BP_SCENARIO (SCENARIO_ID, CODE, NAME, DESCRIPTION, CATALOG_ID, PROCESS_XML, ABILITY_CODES,"
                + " AUTH_CHANNELS, STATUS, SEC_TENANT_ID, TENANT_ID, OP_ID, CREATE_DATE, DONE_DATE) VALUES (:SCENARIO_ID, :CODE, :NAME,"
                + " :DESCRIPTION, :CATALOG_ID, :PROCESS_XML, :ABILITY_CODES, :AUTH_CHANNELS, '0', :SEC_TENANT_ID, :TENANT_ID, :OP_ID,"
                + " SYSDATE, SYSDATE)", param);

        Map result = done();
        result.put("DATAS", param.get("SCENARIO_ID"));
        return result;
    }

    /**
     * Lists the templates linked to one tenant, one row per BP_TENANT_SCENARIO link, in link
     * order; each row carries TENANT_SCENARIO_ID, the id that delTenantScenarioBiz takes, and
     * startNum and endNum go straight to page.
     */
    @Override
    public Map getTenantScenarioList(Map input) throws Exception {
        Map param = new HashMap();
        param.put("TENANT_ID", PartTool.getLong(input, "tenantId", 0));
        StringBuilder sql = new StringBuilder("SELECT ts.TENANT_SCENARIO_ID, ")
                .append(SCENARIO_COLUMNS).append(" FROM BP_TENANT_SCENARIO ts JOIN BP_SCENARIO s ON s.SCENARIO_ID = ts.SCENARIO_ID")
                .append(" LEFT JOIN BP_SCENARIO_CATALOG c ON c.SCENARIO_CATALOG_ID = s.CATALOG_ID WHERE ts.TENANT_ID = :TENANT_ID");
        search(sql, param, input.get("search"), "s");
        sql.append(" ORDER BY ts.TENANT_SCENARIO_ID");
        return page(sql.toString(), param, input.get("startNum"), input.get("endNum"));
    }

    /**
     * Lists only online templates (STATUS '1') for which the tenant has no BP_TENANT_SCENARIO row
     * yet, which are the candidates for saveTenantScenarioBiz; an offline template never shows
     * here, even when it is unlinked.
     */
    @Override
    public Map getUnrelatedScenarioList(Map input) throws Exception {
        Map param = new HashMap();
        param.put("TENANT_ID", PartTool.getLong(input, "tenantId", 0));
        StringBuilder sql = new StringBuilder("SELECT ").append(SCENARIO_COLUMNS).append(SCENARIO_FROM)
                .append("WHERE s.STATUS = '1' AND NOT EXISTS (SELECT 1 FROM BP_TENANT_SCENARIO ts")
                .append(" WHERE ts.SCENARIO_ID = s.SCENARIO_ID AND ts.TENANT_ID = :TENANT_ID)");
        search(sql, param, input.get("search"), "s");
        sql.append(" ORDER BY s.SCENARIO_ID");
        return page(sql.toString(), param, input.get("startNum"), input.get("endNum"));
    }

    /**
     * Lists the abilities named in the template's ABILITY_CODES, each with BIZ_COUNT, the number
     * of BP_BIZ_IDENTIFIER rows this tenant has for that ability; when abilityCodesIn gives null,
     * no SQL runs and an empty page with TOTAL 0 comes back.
     */
    @Override
    public Map getTenantScenarioAbilityList(Map input) throws Exception {
        String in = abilityCodesIn(PartTool.getLong(input, "scenarioId", 0));
        if (in == null) {
            return page(new ArrayList<Map>(), 0);
        }
        Map param = new HashMap();
        param.put("TENANT_ID", PartTool.getLong(input, "tenantId", 0));
        StringBuilder sql = new StringBuilder("SELECT a.ABILITY_ID, a.CODE, a.NAME, a.DESCRIPTION, a.STATUS, a.VERSION,")
                .append(" (SELECT COUNT(*) FROM BP_BIZ_IDENTIFIER b WHERE b.TENANT_ID = :TENANT_ID AND b.BIZ_ABILITY_ID = a.ABILITY_ID) BIZ_COUNT")
                .append(" FROM BP_ABILITY a WHERE a.CODE").append(in);
        // The alias passed here is a, so the code/name filter applies to the ability rows, not to
        // the template.
        search(sql, param, input.get("search"), "a");
        sql.append(" ORDER BY a.ABILITY_ID");
        return page(sql.toString(), param, input.get("startNum"), input.get("endNum"));
    }

    /**
     * Links each comma-separated scenario id to the tenant with its own insert and new id;
     * StringUtils.split drops empty tokens, so "3,,5" inserts two rows and an empty string inserts
     * none but still reports done, and nothing here checks whether a pair is already linked.
     */
    @Override
    public Map saveTenantScenarioBiz(Map input) throws Exception {
        String[] scenarioIds = StringUtils.split(PartTool.getString(input, "scenarioIds", ""), ",");
        for (String scenarioId : scenarioIds) {
            Map param = new HashMap();
            param.put("TENANT_SCENARIO_ID", ServiceManager.getIdGenerator().getNewId("BP_TENANT_SCENARIO_SEQ"));
            param.put("TENANT_ID", PartTool.getLong(input, "tenantId", 0));
            param.put("SCENARIO_ID", ObjectUtils.getLongByObj(scenarioId));
            param.put("OP_ID", input.get("opId"));
            UspaExecSqlUtil.execSQL("INSERT INTO BP_TENANT_SCENARIO (TENANT_SCENARIO_ID, TENANT_ID, SCENARIO_ID, OP_ID, CREATE_DATE)"
                    + " VALUES (:TENANT_SCENARIO_ID, :TENANT_ID, :SCENARIO_ID, :OP_ID, SYSDATE)", param);
        }
        return done();
    }

    /**
     * Removes one link by its TENANT_SCENARIO_ID; done(long) turns a count of 0 into the 未找到对应数据
     * failure.
     */
    @Override
    public Map delTenantScenarioBiz(Map input) throws Exception {
        Map param = new HashMap();
        param.put("TENANT_SCENARIO_ID", PartTool.getLong(input, "tenantScenarioId", 0));
        return done(UspaExecSqlUtil.execSQL("DELETE FROM BP_TENANT_SCENARIO WHERE TENANT_SCENARIO_ID = :TENANT_SCENARIO_ID", param));
    }

    /**
     * Lists templates with an optional security tenant and tenant scope plus optional catalog,
     * status and search filters, each added only when its input is positive or non-blank; paging
     * comes from page and pageSize, which PageUtil turns into X_START and X_END, unlike the
     * startNum/endNum lists above.
     */
    @Override
    public Map listScenarios(Map input) throws Exception {
        Map param = new HashMap();
        StringBuilder sql = new StringBuilder("SELECT ").append(SCENARIO_COLUMNS).append(SCENARIO_FROM).append("WHERE 1 = 1");
        scope(sql, param, input.get("secTenantId"), input.get("tenantId"));
        // scenarioCatalogId and catalogId both filter s.CATALOG_ID under separate parameter names;
        // when both are given, both conditions apply, so a row matches only if the two ids are
        // equal.
        if (PartTool.getLong(input, "scenarioCatalogId", 0) > 0) {
            sql.append(" AND s.CATALOG_ID = :SCENARIO_CATALOG_ID");
            param.put("SCENARIO_CATALOG_ID", PartTool.getLong(input, "scenarioCatalogId", 0));
        }
        if (PartTool.getLong(input, "catalogId", 0) > 0) {
            sql.append(" AND s.CATALOG_ID = :CATALOG_ID");
            param.put("CATALOG_ID", PartTool.getLong(input, "catalogId", 0));
        }
        // STATUS is bound with the raw input value, for example "1" for online templates or "0"
        // for offline ones.
        if (StringUtils.isNotBlank(PartTool.getString(input, "status", ""))) {
            sql.append(" AND s.STATUS = :STATUS");
            param.put("STATUS", input.get("status"));
        }
        search(sql, param, input.get("search"), "s");
        sql.append(" ORDER BY s.SCENARIO_ID");
        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(PartTool.getInt(input, "page", 0), PartTool.getInt(input, "pageSize", 0));
        return page(sql.toString(), param, pageMap.get("X_START"), pageMap.get("X_END"));
    }

    /**
     * A plain list of the template's abilities with no search, tenant count or paging, since the
     * -1/-1 bounds make page run the select unsplit; an unknown template gives an empty list with
     * TOTAL 0.
     */
    @Override
    public Map listAbilityByScenarioId(Map input) throws Exception {
        String in = abilityCodesIn(PartTool.getLong(input, "scenarioId", 0));
        if (in == null) {
            return page(new ArrayList<Map>(), 0);
        }
        return page("SELECT a.ABILITY_ID, a.CODE, a.NAME, a.DESCRIPTION, a.STATUS, a.VERSION FROM BP_ABILITY a WHERE a.CODE" + in
                + " ORDER BY a.ABILITY_ID", new HashMap(), -1, -1);
    }

    /**
     * Turns the template's PROCESS_XML into {nodes, links} for a diagram; a missing template or
     * unparsable xml fails with a message, and a blank xml yields a done result with two empty
     * lists.
     */
    @Override
    public Map getScenarioChart(Map input) throws Exception {
        Map scenario = findScenario(PartTool.getLong(input, "scenarioId", 0));
        if (scenario == null) {
            return fail("未找到对应数据");
        }
        // 流程xml (BPMN 2.0): process 下带 id 的元素, sequenceFlow (sourceRef -> targetRef) 为连线, 其余为节点
        List<Map> nodes = new ArrayList<Map>();
        List<Map> links = new ArrayList<Map>();
        String processXml = ObjectUtils.getStringByObj(scenario.get("PROCESS_XML"));
        if (StringUtils.isNotBlank(processXml)) {
            Element process;
            SAXReader reader = new SAXReader();
            // External general and parameter entities and external DTD loading are switched off
            // before parsing, so the reader does not fetch content from outside the stored string.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            try {
                process = reader.read(new StringReader(processXml)).getRootElement();
            } catch (DocumentException e) {
                return fail("流程xml解析失败：" + e.getMessage());
            }
            // The root may be a wrapper, such as BPMN definitions, that holds a process child, or
            // it may be the process itself; when there is a wrapper, only its first process child
            // is read.
            if (process.element("process") != null) {
                process = process.element("process");
            }
            // Only direct children are walked, so elements nested deeper, for example inside a sub
            // process, are not drawn. Example: <sequenceFlow id="f1" sourceRef="a" targetRef="b"/>
            // becomes the link {id f1, name null, source a, target b}, and <userTask id="a"
            // name="Check"/> becomes the node {id a, name Check, type userTask}.
            for (Iterator it = process.elementIterator(); it.hasNext(); ) {
                Element element = (Element) it.next();
                if (element.attributeValue("id") == null) {
                    continue;
                }
                Map item = new HashMap();
                item.put("id", element.attributeValue("id"));
                item.put("name", element.attributeValue("name"));
                // Any element with a sourceRef counts as a link, whatever its tag name.
                if (element.attributeValue("sourceRef") != null) {
                    item.put("source", element.attributeValue("sourceRef"));
                    item.put("target", element.attributeValue("targetRef"));
                    links.add(item);
                } else {
                    item.put("type", element.getName());
                    nodes.add(item);
                }
            }
        }
        Map chart = new HashMap();
        chart.put("nodes", nodes);
        chart.put("links", links);
        Map result = done();
        result.put("DATAS", chart);
        return result;
    }

    /**
     * Deletes the template's tenant links first and then the template; the result counts only the
     * template row, so it reports not found when no template had that id.
     */
    @Override
    public Map delScenario(Map input) throws Exception {
        Map param = new HashMap();
        param.put("SCENARIO_ID", PartTool.getLong(input, "scenarioId", 0));
        UspaExecSqlUtil.execSQL("DELETE FROM BP_TENANT_SCENARIO WHERE SCENARIO_ID = :SCENARIO_ID", param);
        return done(UspaExecSqlUtil.execSQL("DELETE FROM BP_SCENARIO WHERE SCENARIO_ID = :SCENARIO_ID", param));
    }

    /**
     * onlineScenario and offlineScenario only set STATUS to '1' or '0' through setStatus; neither
     * of them checks the xml or the ability codes.
     */
    @Override
    public Map onlineScenario(Map input) throws Exception {
        return setStatus(PartTool.getLong(input, "scenarioId", 0), "1");
    }

    @Override
    public Map offlineScenario(Map input) throws Exception {
        return setStatus(PartTool.getLong(input, "scenarioId", 0), "0");
    }

    /**
     * Returns the whole row, including PROCESS_XML and CATALOG_NAME, in DATAS.
     */
    @Override
    public Map findScenarioById(Map input) throws Exception {
        Map scenario = findScenario(PartTool.getLong(input, "scenarioId", 0));
        if (scenario == null) {
            return fail("未找到对应数据");
        }
        Map result = done();
        result.put("DATAS", scenario);
        return result;
    }

    /**
     * Expects upper case column keys (CODE, NAME, DESCRIPTION, AUTH_CHANNELS, SCENARIO_ID) and
     * copies the input, so the CATALOG_ID override leaves the caller's map alone; a CATALOG_ID
     * that is not positive is stored as NULL, and PROCESS_XML, ABILITY_CODES and STATUS are not
     * changed here.
     */
    @Override
    public Map updateScenario(Map input) throws Exception {
        Map param = new HashMap(input);
        param.put("CATALOG_ID", PartTool.getLong(input, "CATALOG_ID", 0) > 0 ? input.get("CATALOG_ID") : null);
        return done(UspaExecSqlUtil.execSQL("UPDATE BP_SCENARIO SET CODE = :CODE, NAME = :NAME, DESCRIPTION = :DESCRIPTION,"
                + " AUTH_CHANNELS = :AUTH_CHANNELS, CATALOG_ID = :CATALOG_ID, DONE_DATE = SYSDATE WHERE SCENARIO_ID = :SCENARIO_ID", param));
    }

    /**
     * Binds the caller's map directly, so it needs the keys PROCESS_XML, ABILITY_CODES and
     * SCENARIO_ID; the xml and the ability codes are written in one statement, and a missing
     * template gives the not-found failure.
     */
    @Override
    public Map updateScenarioXml(Map input) throws Exception {
        return done(UspaExecSqlUtil.execSQL("UPDATE BP_SCENARIO SET PROCESS_XML = :PROCESS_XML, ABILITY_CODES = :ABILITY_CODES,"
                + " DONE_DATE = SYSDATE WHERE SCENARIO_ID = :SCENARIO_ID", input));
    }

    /**
     * Loads all catalogs, narrowed to one security tenant when SEC_TENANT_ID is positive, groups
     * them by parent id in one pass, attaches children lists in a second pass and returns one
     * group.
     */
    @Override
    public Map listBranchScenarioCatalogs(Map input) throws Exception {
        Map param = new HashMap();
        StringBuilder sql = new StringBuilder("SELECT c.* FROM BP_SCENARIO_CATALOG c WHERE 1 = 1");
        if (PartTool.getLong(input, "SEC_TENANT_ID", 0) > 0) {
            sql.append(" AND c.SEC_TENANT_ID = :SEC_TENANT_ID");
            param.put("SEC_TENANT_ID", input.get("SEC_TENANT_ID"));
        }
        sql.append(" ORDER BY c.SCENARIO_CATALOG_ID");
        List<Map> catalogs = query(sql.toString(), param);
        // 树形结构: SCENARIO_CATALOG_ID 下的目录 (为空时从根目录起), 每个目录的子目录在 children 中
        Map<String, List<Map>> children = new HashMap<String, List<Map>>();
        for (Map catalog : catalogs) {
            // Group keys are the decimal string of the parent id. Example: catalogs 10 (parent 0)
            // and 11 (parent 10) give the groups "0" -> [10] and "10" -> [11].
            String parentId = String.valueOf(PartTool.getLong(catalog, "PARENT_CATALOG_ID", 0));
            if (!children.containsKey(parentId)) {
                children.put(parentId, new ArrayList<Map>());
            }
            children.get(parentId).add(catalog);
        }
        // Each catalog gets the group found under its SCENARIO_CATALOG_ID value as children, or an
        // empty list when no group matches.
        for (Map catalog : catalogs) {
            List<Map> list = children.get(catalog.get("SCENARIO_CATALOG_ID"));
            catalog.put("children", list == null ? new ArrayList<Map>() : list);
        }
        // The answer is the group for the requested SCENARIO_CATALOG_ID, which defaults to 0 and
        // so to the root group; an id with no child catalogs gives an empty page with TOTAL 0.
        List<Map> branch = children.get(String.valueOf(PartTool.getLong(input, "SCENARIO_CATALOG_ID", 0)));
        return page(branch == null ? new ArrayList<Map>() : branch, branch == null ? 0 : branch.size());
    }

    /**
     * Lists every template in one catalog, narrowed by SEC_TENANT_ID and TENANT_ID when they are
     * positive, with no paging.
     */
    @Override
    public Map listBranchScenariosByScenarioCatalogId(Map input) throws Exception {
        Map param = new HashMap();
        param.put("CATALOG_ID", input.get("SCENARIO_CATALOG_ID"));
        StringBuilder sql = new StringBuilder("SELECT ").append(SCENARIO_COLUMNS).append(SCENARIO_FROM).append("WHERE s.CATALOG_ID = :CATALOG_ID");
        scope(sql, param, input.get("SEC_TENANT_ID"), input.get("TENANT_ID"));
        sql.append(" ORDER BY s.SCENARIO_ID");
        return page(sql.toString(), param, -1, -1);
    }

    /** 模板 (含流程xml), 无则 null */
    private Map findScenario(long scenarioId) throws Exception {
        Map param = new HashMap();
        param.put("SCENARIO_ID", scenarioId);
        // Selects the list columns plus PROCESS_XML, so findScenarioById, getScenarioChart and
        // abilityCodesIn all read from the same query; only the first row is used.
        List<Map> rows = query("SELECT " + SCENARIO_COLUMNS + ", s.PROCESS_XML" + SCENARIO_FROM + "WHERE s.SCENARIO_ID = :SCENARIO_ID", param);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** 模板能力编码的 " IN (...)" 语句, 模板不存在或没有能力时为 null */
    private String abilityCodesIn(long scenarioId) throws Exception {
        Map scenario = findScenario(scenarioId);
        if (scenario == null) {
            return null;
        }
        // Codes are split on commas, with empty tokens dropped, and each one is trimmed before
        // getWhereIn builds the clause appended after a.CODE; for example, "A01, B02" gives [A01,
        // B02].
        String[] codes = StringUtils.stripAll(StringUtils.split(ObjectUtils.getStringByObj(scenario.get("ABILITY_CODES")), ","));
        return UspaExecSqlUtil.getWhereIn(codes);
    }

    /**
     * Shared by onlineScenario and offlineScenario; it also stamps DONE_DATE, and 0 updated rows
     * becomes the not-found failure.
     */
    private Map setStatus(long scenarioId, String status) throws Exception {
        Map param = new HashMap();
        param.put("SCENARIO_ID", scenarioId);
        param.put("STATUS", status);
        return done(UspaExecSqlUtil.execSQL("UPDATE BP_SCENARIO SET STATUS = :STATUS, DONE_DATE = SYSDATE WHERE SCENARIO_ID = :SCENARIO_ID", param));
    }

    /** 安全租户、租户 (用户所属, 有值时) 下的模板 */
    private static void scope(StringBuilder sql, Map param, Object secTenantId, Object tenantId) {
        if (ObjectUtils.getLongByObj(secTenantId) > 0) {
            sql.append(" AND s.SEC_TENANT_ID = :SEC_TENANT_ID");
            param.put("SEC_TENANT_ID", ObjectUtils.getLongByObj(secTenantId));
        }
        if (ObjectUtils.getLongByObj(tenantId) > 0) {
            // Bound as TENANT_ID_SCOPE, a name distinct from the :TENANT_ID that other queries in
            // this class bind.
            sql.append(" AND s.TENANT_ID = :TENANT_ID_SCOPE");
            param.put("TENANT_ID_SCOPE", ObjectUtils.getLongByObj(tenantId));
        }
    }

    /** 按编码或名称模糊查询 */
    private static void search(StringBuilder sql, Map param, Object search, String alias) {
        // A blank term adds nothing; otherwise one parameter wrapped in % is used for both CODE
        // and NAME, so "pay" binds "%pay%" and matches any code or name containing pay.
        if (StringUtils.isNotBlank(ObjectUtils.getStringByObj(search))) {
            sql.append(" AND (").append(alias).append(".CODE LIKE :SEARCH OR ").append(alias).append(".NAME LIKE :SEARCH)");
            param.put("SEARCH", "%" + search + "%");
        }
    }

    /** 第 start..end 行 (从 1 开始, -1/-1 为全部) 及总数 */
    private static Map page(String sql, Map param, Object start, Object end) throws Exception {
        // TOTAL comes from wrapping the unpaged SQL in COUNT(*), so it counts all matches whatever
        // the bounds are.
        List<Map> total = query("SELECT COUNT(*) TOTAL FROM (" + sql + ")", param);
        int startNum = ObjectUtils.getIntegerByObj(start);
        int endNum = ObjectUtils.getIntegerByObj(end);
        // Only when both bounds are -1 is the plain SQL run; any other pair goes through
        // splitPageSql, which also receives param.
        List<Map> rows = query(startNum == -1 && endNum == -1 ? sql : UspaExecSqlUtil.splitPageSql(startNum, endNum, sql, param), param);
        return page(rows, PartTool.getInt(total.get(0), "TOTAL", 0));
    }

    /** 每行一个 Map (键为大写列名) */
    private static List<Map> query(String sql, Map param) throws Exception {
        // The ISqlExecSV service is looked up through ServiceFactory on every call, and PartTool
        // converts its result containers into plain Maps.
        ISqlExecSV sqlExecSV = (ISqlExecSV) ServiceFactory.getService(ISqlExecSV.class);
        return PartTool.getMapsByContainers(sqlExecSV.queryByCond(new StringBuffer(sql), param));
    }

    private static Map page(List<Map> rows, int total) {
        Map result = done();
        result.put("DATAS", rows);
        result.put("TOTAL", total);
        return result;
    }

    /**
     * The success answer shared by all methods is RESULT_CODE "1" with 执行完成; callers add DATAS and
     * TOTAL to the returned map.
     */
    private static Map done() {
        Map result = new HashMap();
        result.put("RESULT_CODE", "1");
        result.put("RESULT_MSG", "执行完成");
        return result;
    }

    /** 更新了 count 行: 0 行时为未找到 */
    private static Map done(long count) {
        return count > 0 ? done() : fail("未找到对应数据");
    }

    /**
     * A failure is returned, not thrown, so callers must read RESULT_CODE "0" and the message.
     */
    private static Map fail(String msg) {
        Map result = new HashMap();
        result.put("RESULT_CODE", "0");
        result.put("RESULT_MSG", msg);
        return result;
    }
}
