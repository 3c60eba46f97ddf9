/*
 * Stand-in for the BMG server, written from this project's callers (RestTemplateClient): a servlet at /bmg/*
 * of the same webapp. POST /bmg/<controller>/<method>[/<path value>] with the parameters (or the model to save)
 * as a JSON body answers a model or null (an empty body), a list, or for a save the record's id (or "ok").
 * Every finder and save works on the BP_* tables through BmgStore; the monitorController statistics are BmgMonitor's.
 */
package com.ai.bmg.server;

import static com.ai.bmg.server.BmgStore.find;
import static com.ai.bmg.server.BmgStore.first;
import static com.ai.bmg.server.BmgStore.in;
import static com.ai.bmg.server.BmgStore.rows;
import static com.ai.bmg.server.BmgStore.save;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

import com.fasterxml.jackson.databind.ObjectMapper;

public class BmgServlet extends HttpServlet {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private static final String ABILITY = "BP_ABILITY";
    private static final String ABILITY_CATALOG = "BP_ABILITY_CATALOG";
    private static final String CATALOG_ABILITIES = "BP_CATALOG_ABILITIES";
    private static final String BIZ_IDENTIFIER = "BP_BIZ_IDENTIFIER";
    private static final String EXTSION_IMPL = "BP_EXTSION_IMPL";
    private static final String IMPL_METHOD = "BP_IMPL_METHOD";
    private static final String EXTENSION = "BP_EXTENSION";
    private static final String DOMAIN = "BP_DOMAIN";
    private static final String DOMAIN_SERVICE = "BP_DOMAIN_SERVICE";
    private static final String TENANT = "BP_TENANT";
    private static final String TENANT_CATALOG = "BP_TENANT_CATALOG";
    private static final String CATALOG_TENANTS = "BP_CATALOG_TENANTS";
    private static final String SERVICE_CATALOG = "BP_SERVICE_CATALOG";

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String[] path = StringUtils.strip(request.getPathInfo(), "/").split("/", 3);
        String body = IOUtils.toString(request.getInputStream(), StandardCharsets.UTF_8);
        Map<String, Object> params = StringUtils.isBlank(body) ? null : MAPPER.readValue(body, Map.class);
        Object result;
        try {
            result = answer(path[0], path.length > 1 ? path[1] : "", path.length > 2 ? path[2] : null,
                    params == null ? new HashMap<String, Object>() : params);
        } catch (Exception e) {
            throw new ServletException(request.getPathInfo() + ": " + e.getMessage(), e);
        }
        response.setContentType("application/json;charset=UTF-8");
        if (result != null) {
            response.getWriter().write(result instanceof String ? (String) result : MAPPER.writeValueAsString(result));
        }
    }

    private static Object answer(String controller, String method, String value, Map<String, Object> p) throws Exception {
        p.put("value", value);
        switch (controller + "/" + method) {
            case "ability/findByDataStatusOfAbility":
                return find(ABILITY, "DATA_STATUS = :dataStatus ORDER BY ABILITY_ID", p);
            case "ability/findByStatusAndDataStatusOrderByDoneDateDescOfAbility":
                return find(ABILITY, "STATUS = :status AND DATA_STATUS = :dataStatus ORDER BY DONE_DATE DESC, ABILITY_ID DESC", p);
            case "ability/findByDayAndDataStatusBySqlOfAbility":
                return rows("SELECT ABILITY_ID, CODE, NAME, NVL(CAST(STATUS AS INT), 0) STATUS FROM BP_ABILITY"
                        + " WHERE TO_CHAR(DONE_DATE, 'YYYY-MM-DD') = :doneDate AND DATA_STATUS = :dataStatus ORDER BY ABILITY_ID", p);
            case "ability/findByMonthAndDataStatusBySqlOfAbility":
                return rows("SELECT \"DATE\", STATUS, COUNT(*) \"COUNT\" FROM (SELECT MONTH(DONE_DATE) \"DATE\", NVL(CAST(STATUS AS INT), 0) STATUS"
                        + " FROM BP_ABILITY WHERE DATA_STATUS = '1' AND YEAR(DONE_DATE) = YEAR(CURRENT_DATE)) GROUP BY \"DATE\", STATUS ORDER BY 1, 2", p);
            case "ability/findByYearAndDataStatusBySqlOfAbility":
                return rows("SELECT \"DATE\", STATUS, COUNT(*) \"COUNT\" FROM (SELECT YEAR(DONE_DATE) \"DATE\", NVL(CAST(STATUS AS INT), 0) STATUS"
                        + " FROM BP_ABILITY WHERE DATA_STATUS = '1' AND DONE_DATE IS NOT NULL) GROUP BY \"DATE\", STATUS ORDER BY 1, 2", p);
            case "ability/findAbility":
                return first(find(ABILITY, "ABILITY_ID = :value", p));
            case "ability/findAbilityByCode":
                return first(find(ABILITY, "CODE = :value", p));
            case "ability/saveAbility":
                return save(ABILITY, p);

            case "tenant/findByDataStatusOfTenant":
                return find(TENANT, "DATA_STATUS = :dataStatus ORDER BY TENANT_ID", p);
            case "tenant/findByTenantIdsOfTenant":
                return find(TENANT, in("TENANT_ID", p.get("ids"), false) + " ORDER BY TENANT_ID", p);
            case "tenant/findByCodeOfTenant":
                return find(TENANT, "CODE = :code ORDER BY TENANT_ID", p);
            case "tenant/findTenant":
                return first(find(TENANT, "TENANT_ID = :value", p));
            case "tenant/saveTenant":
                return save(TENANT, p);
            case "tenant/findByDataStatusAndCreateDateBetweenOfTenant":
                return find(TENANT, "DATA_STATUS = :dataStatus AND CREATE_DATE BETWEEN :startDate AND :endDate ORDER BY TENANT_ID", between(p));

            case "bizIdentifier/findByTenantIdAndDataStatusOfBizIdentifier":
                return find(BIZ_IDENTIFIER, "TENANT_ID = :tenantId AND DATA_STATUS = :dataStatus ORDER BY BIZ_IDENTIFIER_ID", p);
            case "bizIdentifier/findByTenantIdsOfBizIdentifier":
                return find(BIZ_IDENTIFIER, in("TENANT_ID", p.get("ids"), false) + " ORDER BY BIZ_IDENTIFIER_ID", p);
            case "bizIdentifier/findByTenantIdInOrderByDoneDateDescOfBizIdentifier":
                return find(BIZ_IDENTIFIER, in("TENANT_ID", p.get("ids"), false) + " ORDER BY DONE_DATE DESC, BIZ_IDENTIFIER_ID DESC", p);
            case "bizIdentifier/findByBizAbilityIdAndDataStatusOfBizIdentifier":
                return find(BIZ_IDENTIFIER, "BIZ_ABILITY_ID = :abilityId AND DATA_STATUS = :dataStatus ORDER BY BIZ_IDENTIFIER_ID", p);
            case "bizIdentifier/findByTenantIdAndBizAbilityIdOfBizIdentifier":
                return find(BIZ_IDENTIFIER, "TENANT_ID = :tenantId AND BIZ_ABILITY_ID = :abilityId ORDER BY BIZ_IDENTIFIER_ID", p);
            case "bizIdentifier/findByCode":
                return find(BIZ_IDENTIFIER, "CODE = :code ORDER BY BIZ_IDENTIFIER_ID", p);
            case "bizIdentifier/findGroupByAbilityIdBySqlOfBizIdentifier":
                return rows("SELECT a.ABILITY_ID, a.CODE ABILITY_CODE, a.NAME ABILITY_NAME, COUNT(*) \"COUNT\" FROM BP_BIZ_IDENTIFIER b"
                        + " JOIN BP_ABILITY a ON a.ABILITY_ID = b.BIZ_ABILITY_ID WHERE b.DATA_STATUS = '1'"
                        + " GROUP BY a.ABILITY_ID, a.CODE, a.NAME ORDER BY \"COUNT\" DESC, a.ABILITY_ID", p);
            case "bizIdentifier/findByDataStatusAndCreateDateBetweenOfExtsionImpl":
                return find(EXTSION_IMPL, "DATA_STATUS = :dataStatus AND CREATE_DATE BETWEEN :startDate AND :endDate ORDER BY EXTSION_IMPL_ID", between(p));
            case "bizIdentifier/saveBizIdentifier":
                return saveBizIdentifier(p);
            case "bizIdentifier/findBizIdentifier":
                return first(find(BIZ_IDENTIFIER, "BIZ_IDENTIFIER_ID = :value", p));

            case "abilityCatalog/findByDataStatusOfAbilityCatalog":
                return find(ABILITY_CATALOG, "DATA_STATUS = :dataStatus ORDER BY ABILITY_CATALOG_ID", p);
            case "abilityCatalog/findAbilityCatalog":
                return first(find(ABILITY_CATALOG, "ABILITY_CATALOG_ID = :value", p));
            case "abilityCatalog/findAbilityCatalogByCode":
                return first(find(ABILITY_CATALOG, "CODE = :code ORDER BY ABILITY_CATALOG_ID", p));
            case "abilityCatalog/findByAbilityIdAndAbilityCatalogId":
                return first(find(CATALOG_ABILITIES, "ABILITY_ID = :abilityId AND ABILITY_CATALOG_ID = :abilityCatalogId", p));
            case "abilityCatalog/findByAbilityIdAndDataStatus":
                return first(find(CATALOG_ABILITIES, "ABILITY_ID = :abilityId AND DATA_STATUS = :dataStatus ORDER BY CATALOG_ABILITIES_ID", p));
            case "abilityCatalog/findByAbilityIdInAndGroupByAbilityCatalogIdBySql":
                return catalogGroups(in("ABILITY_ID", p.get("ids"), false));
            case "abilityCatalog/findByAbilityIdNotInAndGroupByAbilityCatalogIdBySql":
                return catalogGroups(in("ABILITY_ID", p.get("ids"), true));
            case "abilityCatalog/saveAbilityCatalog":
                return save(ABILITY_CATALOG, p);
            case "abilityCatalog/saveCatalogAbilities":
                return save(CATALOG_ABILITIES, p);

            case "serviceCatalog/findCatalogServiceByCode":
                return first(find(SERVICE_CATALOG, "CODE = :code ORDER BY SERVICE_CATALOG_ID", p));
            case "serviceCatalog/saveServiceCatalog":
                return save(SERVICE_CATALOG, p);
            case "serviceCatalog/saveCatalogService":
                save("BP_CATALOG_SERVICES", p);
                return "ok";

            case "domain/findByDataStatusOfExtension":
                return find(EXTENSION, "DATA_STATUS = :dataStatus ORDER BY EXTENSION_ID", p);
            case "domain/findExtension":
                return first(find(EXTENSION, "EXTENSION_ID = :value", p));
            case "domain/findByCodeOfExtension":
                return first(find(EXTENSION, "CODE = :code ORDER BY EXTENSION_ID", p));
            case "domain/findByCodeOfDomainService":
                return find(DOMAIN_SERVICE, "CODE = :code ORDER BY DOMAIN_SERVICE_ID", p);
            case "domain/saveDomain":
                return save(DOMAIN, p);
            case "domain/addDomainService":
                p.put("domainId", value);
                save(DOMAIN_SERVICE, p);
                return "ok";
            case "domain/findDomain":
                return first(find(DOMAIN, "DOMAIN_ID = :value", p));
            case "domain/findByCodeOfDomain":
                return first(find(DOMAIN, "CODE = :code ORDER BY DOMAIN_ID", p));
            case "domain/saveExtension":
                return save(EXTENSION, p);

            case "catalogController/findBySecTenantIdsOfTenantCatalog":
                return find(TENANT_CATALOG, in("SEC_TENANT_ID", p.get("ids"), false) + " ORDER BY TENANT_CATALOG_ID", p);
            case "catalogController/findByTenantCatalogIdsOfCatalogTenants":
                return find(CATALOG_TENANTS, in("TENANT_CATALOG_ID", p.get("ids"), false) + " ORDER BY CATALOG_TENANTS_ID", p);
            case "catalogController/findBySecTenantIdAndParentCatalogIdIsNull":
                return first(find(TENANT_CATALOG, "SEC_TENANT_ID = :value AND PARENT_CATALOG_ID IS NULL ORDER BY TENANT_CATALOG_ID", p));
            case "catalogController/saveTenantCatalog":
                return save(TENANT_CATALOG, p);
            case "catalogController/findTenantCatalog":
                return first(find(TENANT_CATALOG, "TENANT_CATALOG_ID = :value", p));
            case "catalogController/findByDataStatusOfTenantCatalog":
                return find(TENANT_CATALOG, "DATA_STATUS = :dataStatus ORDER BY TENANT_CATALOG_ID", p);
            case "catalogController/findByTenantIdOfCatalogTenants":
                return find(CATALOG_TENANTS, "TENANT_ID = :tenantId ORDER BY CATALOG_TENANTS_ID", p);
            case "catalogController/saveCatalogTenants":
                return save(CATALOG_TENANTS, p);
            case "catalogController/deleteCatalogTenants":
                BmgStore.execute("DELETE FROM BP_CATALOG_TENANTS WHERE CATALOG_TENANTS_ID = :value", p);
                return "ok";
            case "catalogController/deleteTenantCatalog":
                BmgStore.execute("DELETE FROM BP_TENANT_CATALOG WHERE TENANT_CATALOG_ID = :value", p);
                return "ok";

            default:
                if ("monitorController".equals(controller)) {
                    return BmgMonitor.answer(method, p);
                }
                throw new IllegalArgumentException("no such BMG method");
        }
    }

    /** What a model carries besides its own columns (the lists its callers read). */
    static Map<String, Object> decorate(String table, Map<String, Object> model) throws Exception {
        Map<String, Object> id = new HashMap<String, Object>();
        id.put("id", model.get(BmgStore.camel(table.substring(3) + "_ID")));
        if (ABILITY_CATALOG.equals(table)) {
            model.put("catalogAbilitiesList", find(CATALOG_ABILITIES, "ABILITY_CATALOG_ID = :id ORDER BY CATALOG_ABILITIES_ID", id));
        } else if (BIZ_IDENTIFIER.equals(table)) {
            model.put("extsionImplList", find(EXTSION_IMPL, "BIZ_IDENTIFIER_ID = :id ORDER BY EXTSION_IMPL_ID", id));
        } else if (EXTSION_IMPL.equals(table) && "ClassExtImpl".equals(model.get("implType"))) {
            model.put("implMethodList", find(IMPL_METHOD, "EXTSION_IMPL_ID = :id ORDER BY IMPL_METHOD_ID", id));
        } else if (EXTENSION.equals(table) && "EnumExtension".equals(model.get("extensionType"))) {
            model.put("enumValueList", find("BP_ENUM_VALUE", "EXTENSION_ID = :id ORDER BY ENUM_VALUE_ID", id));
        } else if (TENANT_CATALOG.equals(table)) {
            model.put("children", find(TENANT_CATALOG, "PARENT_CATALOG_ID = :id ORDER BY TENANT_CATALOG_ID", id));
            model.put("catalogTenantsList", find(CATALOG_TENANTS, "TENANT_CATALOG_ID = :id ORDER BY CATALOG_TENANTS_ID", id));
        }
        return model;
    }

    /** A biz identifier with its implementations (and their methods), which replace those it had. */
    private static String saveBizIdentifier(Map<String, Object> p) throws Exception {
        String id = save(BIZ_IDENTIFIER, p);
        Map<String, Object> key = new HashMap<String, Object>();
        key.put("id", Long.valueOf(id));
        BmgStore.execute("DELETE FROM BP_IMPL_METHOD WHERE EXTSION_IMPL_ID IN"
                + " (SELECT EXTSION_IMPL_ID FROM BP_EXTSION_IMPL WHERE BIZ_IDENTIFIER_ID = :id)", key);
        BmgStore.execute("DELETE FROM BP_EXTSION_IMPL WHERE BIZ_IDENTIFIER_ID = :id", key);
        for (Map<String, Object> impl : list(p.get("extsionImplList"))) {
            impl.put("bizIdentifierId", id);
            impl.put("dataStatus", p.get("dataStatus"));
            impl.put("createDate", p.get("createDate"));
            String implId = save(EXTSION_IMPL, impl);
            for (Map<String, Object> method : list(impl.get("implMethodList"))) {
                method.put("extsionImplId", implId);
                save(IMPL_METHOD, method);
            }
        }
        return id;
    }

    private static List<Map<String, Object>> catalogGroups(String abilityFilter) throws Exception {
        return rows("SELECT ABILITY_CATALOG_ID \"abilityCatalogId\", COUNT(*) \"count\" FROM BP_CATALOG_ABILITIES WHERE "
                + abilityFilter + " GROUP BY ABILITY_CATALOG_ID ORDER BY 1", null);
    }

    private static Map<String, Object> between(Map<String, Object> p) {
        p.put("startDate", Timestamp.valueOf((String) p.get("startDate")));
        p.put("endDate", Timestamp.valueOf((String) p.get("endDate")));
        return p;
    }

    private static List<Map<String, Object>> list(Object value) {
        return value instanceof List ? (List<Map<String, Object>>) value : new ArrayList<Map<String, Object>>();
    }
}
