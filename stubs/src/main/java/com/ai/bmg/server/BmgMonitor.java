/*
 * Stand-in for the BMG server's monitorController, written from this project's callers: its 19 statistics,
 * each computed by SQL from the BP_* tables. findExtensionImplInfo answers {kind: {DEFAULT, CUSTOM}},
 * getMyOperationInfo its four figures and getMyTenantRelExtensionInfo {ability name: figures}; the others
 * answer {DATAS: rows, TOTAL, RESULT_CODE, RESULT_MSG} (TOTAL the number of rows unless said otherwise).
 * Ability calls, extension applications and custom packages are counted from BP_ABILITY_CALL,
 * BP_EXTENSION_APPLY and BP_CUSTOM_PACKAGE, which this program never writes.
 */
package com.ai.bmg.server;

import static com.ai.bmg.server.BmgStore.number;
import static com.ai.bmg.server.BmgStore.rows;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class BmgMonitor {
    /** A tenant's figures, by the column each statistic picks. */
    private static final Map<String, String> TENANT_FIGURES = new LinkedHashMap<String, String>();
    /** Implementations joined to their biz identifiers. */
    private static final String IMPLS = " FROM BP_EXTSION_IMPL i JOIN BP_BIZ_IDENTIFIER b ON b.BIZ_IDENTIFIER_ID = i.BIZ_IDENTIFIER_ID ";

    static {
        TENANT_FIGURES.put("ABILITY_COUNT", "(SELECT COUNT(DISTINCT b.BIZ_ABILITY_ID) FROM BP_BIZ_IDENTIFIER b WHERE b.TENANT_ID = t.TENANT_ID)");
        TENANT_FIGURES.put("APP_COUNT", "(SELECT COUNT(*) FROM BP_BIZ_IDENTIFIER b WHERE b.TENANT_ID = t.TENANT_ID)");
        TENANT_FIGURES.put("EXTENSION_COUNT", "(SELECT COUNT(DISTINCT i.EXTENSION_ID)" + IMPLS + "WHERE b.TENANT_ID = t.TENANT_ID)");
        TENANT_FIGURES.put("EXTIMPL_COUNT", "(SELECT COUNT(*)" + IMPLS + "WHERE b.TENANT_ID = t.TENANT_ID)");
        TENANT_FIGURES.put("CALL_COUNT", "(SELECT COUNT(*) FROM BP_ABILITY_CALL c WHERE c.TENANT_ID = t.TENANT_ID)");
    }

    static Object answer(String method, Map<String, Object> p) throws Exception {
        switch (method) {
            case "findAbilitiyUserInfo":
                return datas(rows("SELECT a.ABILITY_ID, a.CODE ABILITY_CODE, a.NAME ABILITY_NAME, COUNT(c.CALL_ID) CALL_COUNT,"
                        + " COUNT(DISTINCT c.TENANT_ID) TENANT_COUNT FROM BP_ABILITY a LEFT JOIN BP_ABILITY_CALL c ON c.ABILITY_ID = a.ABILITY_ID"
                        + " WHERE a.DATA_STATUS = :dataStatus GROUP BY a.ABILITY_ID, a.CODE, a.NAME ORDER BY CALL_COUNT DESC, a.ABILITY_ID", p),
                        number("SELECT COUNT(*) FROM BP_ABILITY_CALL", null));
            case "findAbilitiyOnlineInfo":
                return result(rows("SELECT (SELECT COUNT(*) FROM BP_ABILITY WHERE DATA_STATUS = '1' AND STATUS IN ('1', '2')) ONLINE_COUNT,"
                        + " (SELECT COUNT(DISTINCT ABILITY_ID) FROM BP_ABILITY_CALL WHERE TO_CHAR(CALL_DATE, 'YYYY-MM-DD') = TO_CHAR(SYSDATE, 'YYYY-MM-DD')) RUNNING_COUNT,"
                        + " (SELECT COUNT(*) FROM BP_ABILITY WHERE DATA_STATUS = '1') TOTAL FROM DUAL", null).get(0));
            case "findExtentionApplyInfo":
                return datas(rows("SELECT STATE, COUNT(*) \"COUNT\" FROM BP_EXTENSION_APPLY GROUP BY STATE ORDER BY STATE", null),
                        number("SELECT COUNT(*) FROM BP_EXTENSION_APPLY", null));
            case "findAbilitiyRealTimeInfo":
                return datas(rows("SELECT \"HOUR\", COUNT(*) \"COUNT\" FROM (SELECT HOUR(CALL_DATE) \"HOUR\" FROM BP_ABILITY_CALL"
                        + " WHERE TO_CHAR(CALL_DATE, 'YYYY-MM-DD') = TO_CHAR(SYSDATE, 'YYYY-MM-DD')) GROUP BY \"HOUR\" ORDER BY 1", null),
                        number("SELECT COUNT(*) FROM BP_ABILITY_CALL WHERE TO_CHAR(CALL_DATE, 'YYYY-MM-DD') = TO_CHAR(SYSDATE, 'YYYY-MM-DD')", null));
            case "findOperationInfo": {
                String tenants = p.get("tenantIds") != null ? BmgStore.in("t.TENANT_ID", Arrays.asList(p.get("tenantIds").toString().split(",")), false)
                        : p.get("dataStatus") != null ? "t.DATA_STATUS = :dataStatus" : "1 = 1";
                Map<String, Object> result = tenants(tenants, p, "APP_COUNT", "EXTIMPL_COUNT");
                result.put("TENANT_COUNT", ((List) result.get("DATAS")).size());
                result.put("APP_COUNT", sum(result, "APP_COUNT"));
                result.put("EXTIMPL_COUNT", sum(result, "EXTIMPL_COUNT"));
                return result;
            }
            case "findTenantRelExtensionInfo":
                return tenants("t.DATA_STATUS = :dataStatus", p, "EXTENSION_COUNT", "EXTIMPL_COUNT");
            case "findTenantRelAbilityInfo":
                return tenants("t.DATA_STATUS = :dataStatus", p, "ABILITY_COUNT", "CALL_COUNT");
            case "getOperationInfo":
                return tenants("t.DATA_STATUS = '1'", p, TENANT_FIGURES.keySet().toArray(new String[0]));
            case "getMyOperationInfo":
                return myOperationInfo(myTenants(p));
            case "getMyTenantRelExtensionInfo": {
                Map<String, Object> result = new LinkedHashMap<String, Object>();
                for (Map<String, Object> row : rows("SELECT a.NAME ABILITY_NAME, COUNT(DISTINCT b.BIZ_IDENTIFIER_ID) APP_COUNT,"
                        + " COUNT(i.EXTSION_IMPL_ID) EXTIMPL_COUNT, " + kinds("i.IMPL_TYPE") + " FROM BP_BIZ_IDENTIFIER b"
                        + " JOIN BP_ABILITY a ON a.ABILITY_ID = b.BIZ_ABILITY_ID LEFT JOIN BP_EXTSION_IMPL i ON i.BIZ_IDENTIFIER_ID = b.BIZ_IDENTIFIER_ID"
                        + " WHERE " + myTenants(p) + " GROUP BY a.ABILITY_ID, a.NAME ORDER BY a.ABILITY_ID", null)) {
                    result.put(String.valueOf(row.remove("ABILITY_NAME")), row);
                }
                return result;
            }
            case "findDomainApplyInfo":
                return datas(rows("SELECT s.DOMAIN_SERVICE_ID, s.CODE DOMAIN_SERVICE_CODE, s.NAME DOMAIN_SERVICE_NAME, COUNT(ap.APPLY_ID) APPLY_COUNT"
                        + " FROM BP_DOMAIN_SERVICE s LEFT JOIN BP_EXTENSION e ON e.DOMAIN_SERVICE_ID = s.DOMAIN_SERVICE_ID"
                        + " LEFT JOIN BP_EXTENSION_APPLY ap ON ap.EXTENSION_ID = e.EXTENSION_ID WHERE s.DATA_STATUS = :dataStatus"
                        + " GROUP BY s.DOMAIN_SERVICE_ID, s.CODE, s.NAME ORDER BY s.DOMAIN_SERVICE_ID", p),
                        number("SELECT COUNT(*) FROM BP_EXTENSION_APPLY", null));
            case "findExtensionImplInfo":
                return extensionImplInfo(p);
            case "getAbilityOwnerOperationInfo": {
                List<Map<String, Object>> rows = rows("SELECT NVL(STATUS, '') STATUS, COUNT(*) \"COUNT\" FROM BP_ABILITY"
                        + " WHERE DATA_STATUS = '1' GROUP BY NVL(STATUS, '') ORDER BY 1", null);
                return datas(rows, sum(rows, "COUNT"));
            }
            case "getCustomizedAbilityRatio": {
                List<Map<String, Object>> rows = rows("SELECT a.ABILITY_ID, a.CODE ABILITY_CODE, a.NAME ABILITY_NAME, COUNT(b.BIZ_IDENTIFIER_ID) APP_COUNT,"
                        + " SUM(CASE WHEN (SELECT COUNT(*) FROM BP_EXTSION_IMPL i WHERE i.BIZ_IDENTIFIER_ID = b.BIZ_IDENTIFIER_ID) > 0 THEN 1 ELSE 0 END) CUSTOMIZED_COUNT"
                        + " FROM BP_ABILITY a LEFT JOIN BP_BIZ_IDENTIFIER b ON b.BIZ_ABILITY_ID = a.ABILITY_ID AND b.DATA_STATUS = '1'"
                        + " WHERE a.DATA_STATUS = '1' GROUP BY a.ABILITY_ID, a.CODE, a.NAME ORDER BY a.ABILITY_ID", null);
                for (Map<String, Object> row : rows) {
                    long apps = ((Number) row.get("APP_COUNT")).longValue();
                    row.put("RATIO", apps == 0 ? 0 : Math.round(((Number) row.get("CUSTOMIZED_COUNT")).longValue() * 100.0 / apps));
                }
                return datas(rows, rows.size());
            }
            case "getAbilityClassifyInfo":
                return datas(rows("SELECT c.ABILITY_CATALOG_ID, c.CODE CATALOG_CODE, c.NAME CATALOG_NAME, COUNT(ca.CATALOG_ABILITIES_ID) ABILITY_COUNT"
                        + " FROM BP_ABILITY_CATALOG c LEFT JOIN BP_CATALOG_ABILITIES ca ON ca.ABILITY_CATALOG_ID = c.ABILITY_CATALOG_ID"
                        + " WHERE c.DATA_STATUS = '1' GROUP BY c.ABILITY_CATALOG_ID, c.CODE, c.NAME ORDER BY c.ABILITY_CATALOG_ID", null), -1);
            case "getEachAbilityClassifyInfo":
                return datas(rows("SELECT a.ABILITY_ID, a.CODE ABILITY_CODE, a.NAME ABILITY_NAME, COUNT(DISTINCT b.BIZ_IDENTIFIER_ID) APP_COUNT,"
                        + " COUNT(DISTINCT i.EXTENSION_ID) EXTENSION_COUNT, COUNT(i.EXTSION_IMPL_ID) EXTIMPL_COUNT FROM BP_ABILITY a"
                        + " LEFT JOIN BP_BIZ_IDENTIFIER b ON b.BIZ_ABILITY_ID = a.ABILITY_ID LEFT JOIN BP_EXTSION_IMPL i ON i.BIZ_IDENTIFIER_ID = b.BIZ_IDENTIFIER_ID"
                        + " WHERE a.DATA_STATUS = '1' GROUP BY a.ABILITY_ID, a.CODE, a.NAME ORDER BY a.ABILITY_ID", null), -1);
            case "getExtensionAndImpl":
                return datas(rows("SELECT e.EXTENSION_ID, e.CODE EXTENSION_CODE, e.NAME EXTENSION_NAME, e.EXTENSION_TYPE, s.NAME DOMAIN_SERVICE_NAME,"
                        + " COUNT(i.EXTSION_IMPL_ID) EXTIMPL_COUNT FROM BP_EXTENSION e LEFT JOIN BP_DOMAIN_SERVICE s ON s.DOMAIN_SERVICE_ID = e.DOMAIN_SERVICE_ID"
                        + " LEFT JOIN BP_EXTSION_IMPL i ON i.EXTENSION_ID = e.EXTENSION_ID WHERE e.DATA_STATUS = '1'"
                        + " GROUP BY e.EXTENSION_ID, e.CODE, e.NAME, e.EXTENSION_TYPE, s.NAME ORDER BY e.EXTENSION_ID", null), -1);
            case "getTenantUseAbilityAnalyse":
                return datas(rows("SELECT t.TENANT_ID, t.NAME TENANT_NAME, a.ABILITY_ID, a.NAME ABILITY_NAME, COUNT(*) CALL_COUNT FROM BP_ABILITY_CALL c"
                        + " JOIN BP_TENANT t ON t.TENANT_ID = c.TENANT_ID JOIN BP_ABILITY a ON a.ABILITY_ID = c.ABILITY_ID"
                        + " GROUP BY t.TENANT_ID, t.NAME, a.ABILITY_ID, a.NAME ORDER BY t.TENANT_ID, a.ABILITY_ID", null), -1);
            case "getDomainServiceCustomizedAnalyse":
                return datas(rows("SELECT s.DOMAIN_SERVICE_ID, s.CODE DOMAIN_SERVICE_CODE, s.NAME DOMAIN_SERVICE_NAME, COUNT(DISTINCT e.EXTENSION_ID) EXTENSION_COUNT,"
                        + " COUNT(DISTINCT i.EXTENSION_ID) CUSTOMIZED_EXTENSION_COUNT, COUNT(i.EXTSION_IMPL_ID) EXTIMPL_COUNT FROM BP_DOMAIN_SERVICE s"
                        + " LEFT JOIN BP_EXTENSION e ON e.DOMAIN_SERVICE_ID = s.DOMAIN_SERVICE_ID LEFT JOIN BP_EXTSION_IMPL i ON i.EXTENSION_ID = e.EXTENSION_ID"
                        + " WHERE s.DATA_STATUS = '1' GROUP BY s.DOMAIN_SERVICE_ID, s.CODE, s.NAME ORDER BY s.DOMAIN_SERVICE_ID", null), -1);
            default:
                throw new IllegalArgumentException("no such monitorController method");
        }
    }

    /** ENUM, TEXT, CLASS, SCRIPT: DEFAULT (enum/text implementations that keep the extension's default; extensions
     * without any implementation count as CLASS DEFAULT) and CUSTOM; BEFORE...REFLECT: CUSTOM methods of class implementations. */
    private static Map<String, Object> extensionImplInfo(Map<String, Object> p) throws Exception {
        Map<String, Object> row = rows("SELECT " + kinds("i.IMPL_TYPE") + ","
                + " SUM(CASE WHEN i.IMPL_TYPE = 'EnumExtImpl' AND EXISTS (SELECT 1 FROM BP_ENUM_VALUE v WHERE v.EXTENSION_ID = i.EXTENSION_ID"
                + " AND v.IS_DEFAULT = 1 AND v.CODE = i.ENUM_CODE) THEN 1 ELSE 0 END) ENUM_DEFAULT,"
                + " SUM(CASE WHEN i.IMPL_TYPE = 'TextExtImpl' AND EXISTS (SELECT 1 FROM BP_EXTENSION e WHERE e.EXTENSION_ID = i.EXTENSION_ID"
                + " AND e.DEFAULT_TEXT = i.TEXT_CONTENT) THEN 1 ELSE 0 END) TEXT_DEFAULT" + IMPLS + "WHERE b.DATA_STATUS = :dataStatus", p).get(0);
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("ENUM", figures(toLong(row.get("ENUM")) - toLong(row.get("ENUM_DEFAULT")), toLong(row.get("ENUM_DEFAULT"))));
        result.put("TEXT", figures(toLong(row.get("TEXT")) - toLong(row.get("TEXT_DEFAULT")), toLong(row.get("TEXT_DEFAULT"))));
        result.put("CLASS", figures(toLong(row.get("CLASS")), number("SELECT COUNT(*) FROM BP_EXTENSION e WHERE e.DATA_STATUS = :dataStatus"
                + " AND NOT EXISTS (SELECT 1 FROM BP_EXTSION_IMPL i WHERE i.EXTENSION_ID = e.EXTENSION_ID)", p)));
        result.put("SCRIPT", figures(toLong(row.get("SCRIPT")), -1));
        for (String type : new String[] {"Before", "After", "Exception", "Replace", "Reflect"}) {
            p.put("type", type);
            result.put(type.toUpperCase(), figures(number("SELECT COUNT(*) FROM BP_IMPL_METHOD m JOIN BP_EXTSION_IMPL i"
                    + " ON i.EXTSION_IMPL_ID = m.EXTSION_IMPL_ID JOIN BP_BIZ_IDENTIFIER b ON b.BIZ_IDENTIFIER_ID = i.BIZ_IDENTIFIER_ID"
                    + " WHERE m.METHOD_IMPL_TYPE = :type AND b.DATA_STATUS = :dataStatus", p), -1));
        }
        return result;
    }

    private static Map<String, Object> myOperationInfo(String tenants) throws Exception {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("ACCESS_ABILITY_COUNT", number("SELECT COUNT(DISTINCT b.BIZ_ABILITY_ID) FROM BP_BIZ_IDENTIFIER b WHERE " + tenants, null));
        result.put("CUSTOM_PACKAGE_COUNT", number("SELECT COUNT(*) FROM BP_CUSTOM_PACKAGE b WHERE " + tenants, null));
        result.put("EXTIMPL_COUNT", number("SELECT COUNT(*)" + IMPLS + "WHERE " + tenants, null));
        long extensions = number("SELECT COUNT(*) FROM BP_EXTENSION WHERE DATA_STATUS = '1'", null);
        long implemented = number("SELECT COUNT(DISTINCT i.EXTENSION_ID)" + IMPLS + "WHERE " + tenants, null);
        result.put("EXTIMPL_PERCENT", extensions == 0 ? 0 : Math.round(implemented * 100.0 / extensions));
        return result;
    }

    /** "b.TENANT_ID IN (...)" of the comma-joined tenantIds. */
    private static String myTenants(Map<String, Object> p) {
        return BmgStore.in("b.TENANT_ID", Arrays.asList(String.valueOf(p.get("tenantIds")).split(",")), false);
    }

    /** The figures of each tenant that the filter keeps. */
    private static Map<String, Object> tenants(String filter, Map<String, Object> p, String... figures) throws Exception {
        StringBuilder sql = new StringBuilder("SELECT t.TENANT_ID, t.CODE TENANT_CODE, t.NAME TENANT_NAME");
        for (String figure : figures) {
            sql.append(", ").append(TENANT_FIGURES.get(figure)).append(' ').append(figure);
        }
        return datas(rows(sql.append(" FROM BP_TENANT t WHERE ").append(filter).append(" ORDER BY t.TENANT_ID").toString(), p), -1);
    }

    private static String kinds(String column) {
        return "SUM(CASE WHEN " + column + " = 'EnumExtImpl' THEN 1 ELSE 0 END) \"ENUM\", SUM(CASE WHEN " + column + " = 'TextExtImpl' THEN 1 ELSE 0 END) \"TEXT\","
                + " SUM(CASE WHEN " + column + " = 'ClassExtImpl' THEN 1 ELSE 0 END) \"CLASS\", SUM(CASE WHEN " + column + " = 'ScriptExtImpl' THEN 1 ELSE 0 END) \"SCRIPT\"";
    }

    private static Map<String, Object> figures(long custom, long byDefault) {
        Map<String, Object> figures = new LinkedHashMap<String, Object>();
        if (byDefault >= 0) {
            figures.put("DEFAULT", byDefault);
        }
        figures.put("CUSTOM", custom);
        return figures;
    }

    /** {DATAS: rows, TOTAL: total (the number of rows when negative), RESULT_CODE, RESULT_MSG} */
    private static Map<String, Object> datas(List<Map<String, Object>> rows, long total) {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("DATAS", rows);
        result.put("TOTAL", total < 0 ? rows.size() : total);
        return result(result);
    }

    private static Map<String, Object> result(Map<String, Object> result) {
        result.put("RESULT_CODE", "1");
        result.put("RESULT_MSG", "执行完成");
        return result;
    }

    private static long sum(Map<String, Object> result, String column) {
        return sum((List<Map<String, Object>>) result.get("DATAS"), column);
    }

    private static long sum(List<Map<String, Object>> rows, String column) {
        long sum = 0;
        for (Map<String, Object> row : rows) {
            sum += toLong(row.get(column));
        }
        return sum;
    }

    private static long toLong(Object value) {
        return value == null ? 0 : ((Number) value).longValue();
    }
}
