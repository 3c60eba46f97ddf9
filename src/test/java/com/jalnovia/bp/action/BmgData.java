package com.jalnovia.bp.action;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.ai.appframe2.common.ServiceManager;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

/**
 * The BMG data the analysis, operation and VOB tests read, made once per run with codes no other test uses:
 * abilities A1, A2 and biz identifiers B1 (A1, T1: enum "B" of default "A", text = default, class with before
 * and after), B2 (A2, T1: enum "A") and B3 (A1, T2: none) through UnifyFromVOBAction; by SQL what no job writes:
 * tenants T1 (of U), T2, a domain service with extensions ENUM, TEXT, CLASS and FREE (never implemented), catalog C
 * holding A1, calls of A1 (2) and A2 (1) by T1, an application and a custom package of T1, and user U whose
 * security tenant's catalog holds T1.
 */
public class BmgData extends WebTestBase {
    public static final String VOB = "com.jalnovia.bp.action.unifyfromvob.UnifyFromVOBAction";
    private static BmgData data;

    public final String s = Long.toString(System.nanoTime(), 36);
    public final long userId = id("SEC_USER_SEQ"), secTenantId = id("SEC_TENANT_SEQ");
    public final long t1 = id("BP_TENANT_SEQ"), t2 = id("BP_TENANT_SEQ"), ds = id("BP_DOMAIN_SERVICE_SEQ");
    public final long eEnum = id("BP_EXTENSION_SEQ"), eText = id("BP_EXTENSION_SEQ"), eClass = id("BP_EXTENSION_SEQ"), eFree = id("BP_EXTENSION_SEQ");
    public final String userCode = "u" + s, a1 = "A1" + s, a2 = "A2" + s, catalog = "C" + s, applyState = "W" + s;
    public long a1Id, a2Id;

    public static synchronized BmgData get() throws Exception {
        if (data == null) {
            data = new BmgData();
            data.make();
        }
        return data;
    }

    private void make() throws Exception {
        long catalogId = id("BP_TENANT_CATALOG_SEQ"), abilityCatalogId = id("BP_ABILITY_CATALOG_SEQ"), activity = id("BP_ABILITY_SEQ");
        sql("INSERT INTO SEC_USER (USER_ID, USER_TYPE, USER_CODE, USER_NAME, PASSWORD, IS_ADMIN, IS_LOCK, ERR_NUM, STATE)"
                + " SELECT ?, 'tenant', ?, ?, PASSWORD, 'N', 'N', 0, 'U' FROM SEC_USER WHERE USER_CODE = 'admin'", userId, userCode, userCode);
        sql("INSERT INTO SEC_TENANT (TENANT_ID, TENANT_CODE, TENANT_NAME, STATE) VALUES (?, ?, ?, 'U')", secTenantId, "S" + s, "S" + s);
        sql("INSERT INTO SEC_TENANT_USER_RELA (RELA_ID, USER_ID, SEC_TENANT_ID, STATE) VALUES (?, ?, ?, 'U')", id("SEC_TENANT_USER_RELA_SEQ"), userId, secTenantId);
        for (long t : new long[] {t1, t2}) {
            String code = (t == t1 ? "T1" : "T2") + s;
            sql("INSERT INTO BP_TENANT (TENANT_ID, CODE, NAME, USER_ID, DATA_STATUS, DONE_DATE) VALUES (?, ?, ?, ?, '1', SYSDATE)",
                    t, code, "租户" + code, t == t1 ? userId : null);
        }
        sql("INSERT INTO BP_TENANT_CATALOG (TENANT_CATALOG_ID, SEC_TENANT_ID, NAME) VALUES (?, ?, ?)", catalogId, secTenantId, "S" + s);
        sql("INSERT INTO BP_CATALOG_TENANTS (CATALOG_TENANTS_ID, TENANT_CATALOG_ID, TENANT_ID) VALUES (?, ?, ?)", id("BP_CATALOG_TENANTS_SEQ"), catalogId, t1);
        sql("INSERT INTO BP_DOMAIN_SERVICE (DOMAIN_SERVICE_ID, CODE, NAME, DATA_STATUS) VALUES (?, ?, ?, '1')", ds, "DS" + s, "服务" + s);
        extensions("E", ds, eEnum, eText, eClass, eFree);
        Client vob = new Client();
        a1Id = ability(vob, a1);
        a2Id = ability(vob, a2);
        app(vob, a1, "T1", "B1", ext("E0", "EnumExtImpl", "extEnumCode", "B"), ext("E1", "TextExtImpl", "extDocumentContent", "dflt"),
                ext("E2", "ClassExtImpl", "extImplClass", "com.x.Impl", "beforeMethodName", "pre", "afterMethodName", "post"));
        app(vob, a2, "T1", "B2", ext("E0", "EnumExtImpl", "extEnumCode", "A"));
        app(vob, a1, "T2", "B3");

        sql("INSERT INTO BP_ABILITY_CATALOG (ABILITY_CATALOG_ID, NAME, DATA_STATUS) VALUES (?, ?, '1')", abilityCatalogId, catalog);
        sql("INSERT INTO BP_CATALOG_ABILITIES (CATALOG_ABILITIES_ID, ABILITY_CATALOG_ID, ABILITY_ID) VALUES (?, ?, ?)", id("BP_CATALOG_ABILITIES_SEQ"), abilityCatalogId, a1Id);
        for (long ability : new long[] {a1Id, a1Id, a2Id}) {
            sql("INSERT INTO BP_ABILITY_CALL (CALL_ID, ABILITY_ID, TENANT_ID, CALL_DATE) VALUES (?, ?, ?, SYSDATE)", id("BP_ABILITY_CALL_SEQ"), ability, t1);
        }
        sql("INSERT INTO BP_EXTENSION_APPLY (APPLY_ID, TENANT_ID, EXTENSION_ID, STATE) VALUES (?, ?, ?, ?)", id("BP_EXTENSION_APPLY_SEQ"), t1, eEnum, applyState);
        sql("INSERT INTO BP_CUSTOM_PACKAGE (CUSTOM_PACKAGE_ID, TENANT_ID, ABILITY_ID) VALUES (?, ?, ?)", id("BP_CUSTOM_PACKAGE_SEQ"), t1, a1Id);
        sql("INSERT INTO BP_TENANT_REL_ABILITY (TENANT_ID, ABILITY_ID, DATA_STATUS) VALUES (?, ?, '1')", t1, a1Id);
        sql("INSERT INTO BP_TENANT_REL_ABILITY (TENANT_ID, ABILITY_ID, DATA_STATUS) VALUES (?, ?, '1')", t2, a2Id);
        sql("INSERT INTO BP_ACTIVITY (ACTIVITY_ID, DATA_STATUS) VALUES (?, '1')", activity);
        sql("INSERT INTO BP_ABILITY_REL_ACTIVITY (ABILITY_ID, ACTIVITY_ID, DATA_STATUS) VALUES (?, ?, '1')", a1Id, activity);
        sql("INSERT INTO BP_ACTIVITY_REL_EXTENSION (ACTIVITY_ID, EXTENSION_ID, DATA_STATUS) VALUES (?, ?, '1')", activity, activity);
        sql("INSERT INTO BP_ACTIVITY_EXTENSION (EXTENSION_ID, DATA_STATUS) VALUES (?, '1')", activity);
    }

    /** Extensions <prefix>0..3 + s of a domain service: enum (values A by default, B), text ("dflt" by default), class, class. */
    public void extensions(String prefix, long domainService, long... ids) throws Exception {
        String[] types = {"EnumExtension", "TextExtension", "ClassExtension", "ClassExtension"};
        for (int i = 0; i < 4; i++) {
            sql("INSERT INTO BP_EXTENSION (EXTENSION_ID, DOMAIN_SERVICE_ID, CODE, EXTENSION_TYPE, DEFAULT_TEXT, DATA_STATUS) VALUES (?, ?, ?, ?, 'dflt', '1')",
                    ids[i], domainService, prefix + i + s, types[i]);
        }
        sql("INSERT INTO BP_ENUM_VALUE (ENUM_VALUE_ID, EXTENSION_ID, CODE, IS_DEFAULT) VALUES (?, ?, 'A', 1)", id("BP_ENUM_VALUE_SEQ"), ids[0]);
        sql("INSERT INTO BP_ENUM_VALUE (ENUM_VALUE_ID, EXTENSION_ID, CODE, IS_DEFAULT) VALUES (?, ?, 'B', 0)", id("BP_ENUM_VALUE_SEQ"), ids[0]);
    }

    /** Brings an ability in from VOB; answers its id. */
    public long ability(Client vob, String code) throws Exception {
        JSONObject answer = vob.call(VOB, "getAbilityInfos", "abilityInfo", "{\"code\":\"" + code + "\",\"name\":\"能力" + code + "\",\"desc\":\"d\"}");
        assertEquals(answer.toJSONString(), "000000", answer.getString("RESULT_CODE"));
        return number("SELECT ABILITY_ID FROM BP_ABILITY WHERE CODE = ?", code);
    }

    /** Brings a biz identifier (code app + s) of an ability for tenant T1 or T2 (by its code prefix) in from VOB. */
    public JSONObject app(Client vob, String ability, String tenant, String app, JSONObject... exts) throws Exception {
        JSONObject info = new JSONObject();
        info.put("abilityCode", ability);
        info.put("tenantCode", tenant + s);
        info.put("busiIdeCode", app + s);
        info.put("tenantExtInfoList", new JSONArray(java.util.Arrays.<Object>asList(exts)));
        return vob.call(VOB, "insertOrUpdateAppInfo", "appInfoList", new JSONArray(java.util.Collections.<Object>singletonList(info)).toJSONString());
    }

    /** An implementation of extension <extension> + s: its type and then key, value... */
    public JSONObject ext(String extension, String type, String... values) {
        JSONObject ext = new JSONObject();
        ext.put("extCode", extension + s);
        ext.put("extType", type);
        ext.put("content", type + " of " + extension);
        for (int k = 0; k < values.length; k += 2) {
            ext.put(values[k], values[k + 1]);
        }
        return ext;
    }

    /** The user U, logged in. */
    public Client user() throws Exception {
        Client client = new Client();
        assertEquals("1", client.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", userCode, "userPass", "Admin@123").getString("RESULT_CODE"));
        return client;
    }

    public static Client admin() throws Exception {
        Client client = new Client();
        client.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "admin", "userPass", "Admin@123");
        return client;
    }

    /** The row of a list whose key has this value. */
    public static JSONObject row(JSONArray rows, String key, Object value) {
        for (int i = 0; rows != null && i < rows.size(); i++) {
            if (String.valueOf(value).equals(rows.getJSONObject(i).getString(key))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    public static long id(String sequence) {
        try {
            return number("SELECT " + sequence + ".NEXTVAL FROM DUAL");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static long number(String sql, Object... args) throws Exception {
        try (Connection conn = ServiceManager.getSession().getConnection(); PreparedStatement ps = prepare(conn, sql, args);
             ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getLong(1) : -1;
        }
    }

    public static void sql(String sql, Object... args) throws Exception {
        try (Connection conn = ServiceManager.getSession().getConnection(); PreparedStatement ps = prepare(conn, sql, args)) {
            ps.executeUpdate();
        }
    }

    private static PreparedStatement prepare(Connection conn, String sql, Object... args) throws Exception {
        PreparedStatement ps = conn.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            ps.setObject(i + 1, args[i]);
        }
        return ps;
    }
}
