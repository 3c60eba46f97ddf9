/*
 * Drives TenantManageAction's jobs on one tenant's abilities through the logged-in admin client.
 * Before each test, make builds two abilities through AbilityActionTest.add, then writes the
 * tenant row and its single relation, to ability a1, by SQL with ids drawn from sequences when the
 * instance is built. The tests list and filter the joined and free abilities, release and delete
 * the relation, file an uploaded custom package under it, and fetch an ability's SDK jar.
 */
package com.jalnovia.bp.action.tenant;

import static com.jalnovia.bp.action.BmgData.id;
import static com.jalnovia.bp.action.BmgData.number;
import static com.jalnovia.bp.action.BmgData.sql;
import static com.jalnovia.bp.action.fileManage.FileManageActionTest.node;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;
import com.jalnovia.bp.action.BmgData;
import com.jalnovia.bp.action.ability.AbilityActionTest;

/**
 * The jobs of TenantManageAction on a tenant's abilities: a tenant T (made by SQL) that uses ability A1 (the relation
 * made by SQL, as no job of this program makes it yet) and not A2 (both made through saveAbility).
 */
public class TenantAbilityTest extends WebTestBase {
    private static final String ACTION = "com.jalnovia.bp.action.tenant.TenantManageAction";
    /**
     * JUnit builds a fresh instance for each test method, so s, tenant and relation are new for
     * every test and no two tests share rows.
     */
    private final String s = Long.toString(System.nanoTime(), 36);
    private final long tenant = id("BP_TENANT_SEQ"), relation = id("BP_TENANT_REL_ABILITY_SEQ");
    private Client admin;
    private String a1, a2;

    @Before
    public void make() throws Exception {
        admin = BmgData.admin();
        a1 = AbilityActionTest.add(admin, "A1" + s);
        a2 = AbilityActionTest.add(admin, "A2" + s);
        sql("INSERT INTO BP_TENANT (TENANT_ID, CODE, NAME, DATA_STATUS) VALUES (?, ?, ?, '1')", tenant, "T" + s, "租户" + s);
        sql("INSERT INTO BP_TENANT_REL_ABILITY (TENANT_REL_ABILITY_ID, TENANT_ID, ABILITY_ID, DATA_STATUS) VALUES (?, ?, ?, '1')",
                relation, tenant, Long.valueOf(a1));
    }

    private JSONObject call(String method, String... params) throws Exception {
        return admin.call(ACTION, method, params);
    }

    private JSONObject ok(String method, String... params) throws Exception {
        JSONObject answer = call(method, params);
        assertEquals(answer.toJSONString(), "1", answer.getString("RESULT_CODE"));
        return answer;
    }

    /**
     * Lists the tenant's ability relations, first page of ten; the tenant has no more than the one
     * relation written in make.
     */
    private JSONArray related() throws Exception {
        return ok("getRelTenantAbiInfosByTenantId", "TENANT_ID", Long.toString(tenant), "page", "1", "pageSize", "10").getJSONArray("DATAS");
    }

    @Test
    public void getTenantRelAbiTellsJoinedAbilitiesFromTheOthers() throws Exception {
        String[] mine = {"TENANT_ID", Long.toString(tenant), "ABILITY_CODE", s};
        JSONArray all = ok("getTenantRelAbi", mine).getJSONArray("DATAS");
        // Filtering by ABILITY_CODE s matches both A1 and A2, as s is part of both codes, and
        // IS_JOIN marks a1 with "1" because only a1 has a relation.
        assertEquals(2, all.size());
        assertEquals("1", BmgData.row(all, "ABILITY_ID", a1).getString("IS_JOIN"));
        JSONArray joined = ok("getTenantRelAbi", "TENANT_ID", Long.toString(tenant), "ABILITY_CODE", s, "IS_JOIN", "1").getJSONArray("DATAS");
        assertEquals(1, joined.size());
        assertEquals(a1, joined.getJSONObject(0).getString("ABILITY_ID"));
        JSONObject others = ok("getTenantRelAbi", "TENANT_ID", Long.toString(tenant), "ABILITY_NAME", "A2" + s, "IS_JOIN", "0");
        assertEquals(1, others.getIntValue("TOTAL"));
        assertEquals(a2, others.getJSONArray("DATAS").getJSONObject(0).getString("ABILITY_ID"));
    }

    @Test
    public void relationIsListedReleasedAndDeleted() throws Exception {
        assertEquals(1, related().size());
        assertEquals("A1" + s, related().getJSONObject(0).getString("ABILITY_CODE"));
        ok("releareTenantRelAbiInfo", "STATUS", "1", "TENANT_REL_ABILITY_ID", Long.toString(relation));
        assertEquals("1", related().getJSONObject(0).getString("REL_STATUS"));
        ok("deleteApp", "TENANT_REL_ABILITY_ID", Long.toString(relation));
        assertEquals(0, related().size());
        // Deleting the same relation a second time, or releasing id -1, finds no relation and is
        // expected to answer RESULT_CODE "0".
        assertEquals("0", call("deleteApp", "TENANT_REL_ABILITY_ID", Long.toString(relation)).getString("RESULT_CODE"));
        assertEquals("0", call("releareTenantRelAbiInfo", "STATUS", "1", "TENANT_REL_ABILITY_ID", "-1").getString("RESULT_CODE"));
    }

    @Test
    public void customPackageAnalyzeFilesTheUploadedPackageUnderTheRelation() throws Exception {
        String jar = "cp" + s + ".jar";
        admin.upload(ACTION, "customPackageUpload", "file", jar, new byte[] {1});
        // FILE_NAMES is a comma-separated list, here one name with a trailing comma; the relation
        // id lets the action find tenant and ability a1, which the count below checks, and
        // extensionLayer "2" is stored with the row.
        ok("customPackageAnalyze", "FILE_NAMES", jar + ",", "extensionLayer", "2", "TENANT_REL_ABILITY_ID", Long.toString(relation));
        assertEquals(1, number("SELECT COUNT(*) FROM BP_CUSTOM_PACKAGE WHERE TENANT_ID = ? AND ABILITY_ID = ? AND FILE_NAME = ? AND EXTENSION_LAYER = '2'",
                tenant, Long.valueOf(a1), jar));
        JSONArray custom = admin.call(AbilityActionTest.ACTION, "getCollectDir", "ftpCode", "CUSTOM_PACKAGE_PATH").getJSONArray("DATAS");
        // Unlike an upload with no relation, which lands under "tmp", the analyzed jar is filed
        // under a folder named by the relation id.
        assertNotNull(node(node(custom, Long.toString(relation)).getJSONArray("children"), jar));
        // A second call with the bare name and no extensionLayer is expected to be refused.
        assertEquals("0", call("customPackageAnalyze", "FILE_NAMES", jar, "TENANT_REL_ABILITY_ID", Long.toString(relation)).getString("RESULT_CODE"));
    }

    @Test
    public void sdkDownloadChecksThenDownloadsTheSdkJar() throws Exception {
        String[] sdk = AbilityActionTest.abilityWithDomain(admin, true);
        // CHECK_FILE "1" answers the file names; sdk[0] is the ability id and sdk[1] the base name
        // of its jar, whose content the download expects to be the single byte 7.
        JSONObject checked = ok("sdkDownload", "CHECK_FILE", "1", "ABILITY_ID", sdk[0]);
        assertEquals(sdk[1] + ".jar", checked.getJSONArray("FILE_NAME").getString(0));
        assertArrayEquals(new byte[] {7}, admin.download(ACTION, "sdkDownload", "ABILITY_ID", sdk[0], "FILE_NAME", sdk[1] + ".jar"));
        // Checking a2, made by plain add rather than abilityWithDomain, is expected to answer "0".
        assertEquals("0", call("sdkDownload", "CHECK_FILE", "1", "ABILITY_ID", a2).getString("RESULT_CODE"));
    }
}
