/*
 * Drives TenantAction over HTTP as an admin to check what a tenant does with abilities: taking one
 * with a biz identifier, binding a domain table, releasing and deleting it, numbering biz codes,
 * listing extensions, building a scaffold zip, moving custom jars out of a temp area and serving
 * SDK jars. Each test starts from a fresh tenant and ability made in the setup, and most first
 * call take so that later calls have a tenant-ability id and, when a code is given, a biz id to
 * act on. Login, HTTP calls and direct SQL inserts come from helpers of other test classes.
 */
package com.jalnovia.bp.action;

import static com.jalnovia.bp.action.BmgData.id;
import static com.jalnovia.bp.action.BmgData.sql;
import static com.jalnovia.bp.action.TenantActionTest.ACTION;
import static com.jalnovia.bp.action.TenantActionTest.refused;
import static com.jalnovia.bp.action.fileManage.FileManageActionTest.node;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;
import com.jalnovia.bp.action.ability.AbilityActionTest;

/** TenantAction's jobs on a tenant's abilities, their biz identifiers, custom packages and SDK jars. */
public class TenantActionAbilityTest extends WebTestBase {
    /**
     * Base-36 form of the nanosecond clock, appended to every code and name so that runs against a
     * shared database do not collide; JUnit builds a new instance for each test, so each test gets
     * its own value.
     */
    private final String s = Long.toString(System.nanoTime(), 36);
    private Client admin;
    private String tenant, ability;

    /**
     * Runs before each test, so every test owns a tenant coded "T"+s and an ability coded "A"+s.
     */
    @Before
    public void tenantAndAbility() throws Exception {
        admin = BmgData.admin();
        tenant = TenantActionTest.tenant(admin, "T" + s);
        ability = AbilityActionTest.add(admin, "A" + s);
    }

    private JSONObject ok(String method, String... params) throws Exception {
        return TenantActionTest.ok(admin, method, params);
    }

    /** The tenant takes the ability (and a biz identifier of this code, if given); answers {TENANT_ABILITY_ID, BIZ_ID}. */
    private JSONObject take(String bizCode) throws Exception {
        return ok("saveTenantAbilityBiz", "TENANT_ID", tenant, "ABILITY_ID", ability, "BIZ_CODE", bizCode, "ACTIVE_LIST", "[\"act\"]")
                .getJSONObject("DATAS");
    }

    /**
     * Reads only the TOTAL count of a listing, for checks that rows appeared or went away.
     */
    private int total(String method, String... params) throws Exception {
        return ok(method, params).getIntValue("TOTAL");
    }

    @Test
    public void aTenantTakesAnAbilityWithABizIdentifierBindsReleasesAndDropsIt() throws Exception {
        // The search on "A"+s matches only this test's ability: it is unused before take and not
        // after, which shows that take links it to the tenant.
        assertEquals(1, total("getTenantUnusedAbilityList", "TENANT_ID", tenant, "search", "A" + s));
        JSONObject taken = take("B" + s);
        String tenantAbility = taken.getString("TENANT_ABILITY_ID"), biz = taken.getString("BIZ_ID");
        assertEquals(0, total("getTenantUnusedAbilityList", "TENANT_ID", tenant, "search", "A" + s));
        JSONObject row = ok("getTenantAbility", "TENANT_ID", tenant, "page", "1", "pageSize", "10").getJSONArray("DATAS").getJSONObject(0);
        assertEquals(tenantAbility, row.getString("TENANT_ABILITY_ID"));
        assertEquals("[\"act\"]", row.getString("ACTIVE_LIST"));
        assertEquals("0", row.getString("STATUS"));

        // The new name is searched on next, so finding the row by it shows that the update reached
        // the biz list.
        ok("updateBizIdentifier", "BIZ_IDENTIFIER_ID", biz, "NAME", "业务" + s, "DESCRIPTION", "d");
        JSONObject bizs = ok("getTenantAbilityBizList", "TENANT_ABILITY_ID", tenantAbility, "search", "业务" + s, "page", "1", "pageSize", "10");
        assertEquals(biz, bizs.getJSONArray("DATAS").getJSONObject(0).getString("BIZ_IDENTIFIER_ID"));

        // BIZ_LIST finds its rows by biz code, so it names the code given to take; the AREA value
        // is then read back.
        ok("saveTenantAbilityBmnTable", "TENANT_ID", tenant, "ABILITY_ID", ability, "TENANT_ABILITY_ID", tenantAbility,
                "DMN_TABLE", "DMN_AREA", "BIZ_LIST", "[{\"BIZ_CODE\":\"B" + s + "\",\"AREA\":\"east\"}]");
        JSONObject dmn = ok("getTenantAbilityBmnTable", "TENANT_ID", tenant, "ABILITY_ID", ability, "TENANT_ABILITY_ID", tenantAbility)
                .getJSONObject("DATAS");
        assertEquals("DMN_AREA", dmn.getString("DMN_TABLE"));
        assertEquals("east", dmn.getJSONArray("BIZ_LIST").getJSONObject(0).getString("AREA"));

        ok("releareTenantRelAbiInfo", "TENANT_ABILITY_ID", tenantAbility);
        assertEquals("1", ok("getTenantAbility", "TENANT_ID", tenant).getJSONArray("DATAS").getJSONObject(0).getString("STATUS"));
        // After the delete, both the tenant's ability list and the biz list of the old
        // tenant-ability id are empty, and deleting the same pair again must be refused.
        ok("deleteTenantAbility", "TENANT_ID", tenant, "ABILITY_ID", ability);
        assertEquals(0, total("getTenantAbility", "TENANT_ID", tenant));
        assertEquals(0, total("getTenantAbilityBizList", "TENANT_ABILITY_ID", tenantAbility));
        refused(admin, "deleteTenantAbility", "TENANT_ID", tenant, "ABILITY_ID", ability);
    }

    @Test
    public void bizIdentifiersTakeTheNextAutomaticCode() throws Exception {
        // Auto codes join the tenant code, the ability code and a three-digit counter with
        // underscores: before any identifier exists, the next code is "..._001"; after one is
        // added, MAX_NUM reads 1 and the next code becomes "..._002".
        String tenantAbility = take("").getString("TENANT_ABILITY_ID");
        String first = "T" + s + "_A" + s + "_001";
        assertEquals(first, ok("getAutoBizCodeMax", "tenantAbilityId", tenantAbility).getJSONObject("DATAS").getString("BIZ_CODE"));
        // The tenant-ability id goes into the hand-built JSON unquoted, as a number; repeating the
        // same ADD must be refused because the code is already taken.
        String add = "{\"tenantAbilityId\":" + tenantAbility + ",\"code\":\"" + first + "\",\"name\":\"一\"}";
        String biz = ok("operateBizIdentifier", "operType", "ADD", "bizInfo", add).getJSONObject("DATAS").getString("BIZ_IDENTIFIER_ID");
        JSONObject next = ok("getAutoBizCodeMax", "tenantAbilityId", tenantAbility).getJSONObject("DATAS");
        assertEquals(1, next.getIntValue("MAX_NUM"));
        assertEquals("T" + s + "_A" + s + "_002", next.getString("BIZ_CODE"));
        refused(admin, "operateBizIdentifier", "operType", "ADD", "bizInfo", add);

        ok("operateBizIdentifier", "operType", "MOD", "bizInfo", "{\"bizIdentifierId\":" + biz + ",\"code\":\"X" + s + "\",\"name\":\"二\"}");
        assertEquals("X" + s, ok("getTenantAbilityBizList", "TENANT_ABILITY_ID", tenantAbility).getJSONArray("DATAS").getJSONObject(0).getString("CODE"));
        ok("operateBizIdentifier", "operType", "DEL", "bizInfo", "{\"bizIdentifierId\":" + biz + "}");
        assertEquals(0, total("getTenantAbilityBizList", "TENANT_ABILITY_ID", tenantAbility));
    }

    @Test
    public void theExtensionsOfABizIdentifierAreListedAndScaffolded() throws Exception {
        String biz = take("B" + s).getString("BIZ_ID");
        long extension = id("BP_EXTENSION_SEQ"), impl = id("BP_EXTSION_IMPL_SEQ");
        sql("INSERT INTO BP_EXTENSION (EXTENSION_ID, CODE, NAME, DATA_STATUS) VALUES (?, ?, '扩展', '1')", extension, "E" + s);
        sql("INSERT INTO BP_EXTSION_IMPL (EXTSION_IMPL_ID, BIZ_IDENTIFIER_ID, EXTENSION_ID, IMPL_TYPE, CLASS_FULL_NAME) VALUES (?, ?, ?, 'ClassExtImpl', ?)",
                impl, Long.valueOf(biz), extension, "com.t" + s + ".Impl");
        sql("INSERT INTO BP_IMPL_METHOD (IMPL_METHOD_ID, EXTSION_IMPL_ID, METHOD_IMPL_TYPE, NAME) VALUES (?, ?, 'Before', 'pre')", id("BP_IMPL_METHOD_SEQ"), impl);
        JSONObject ext = ok("getTenantAbilityExtensionList", "TENANT_ID", tenant, "ABILITY_ID", ability, "BIZ_ID", biz).getJSONArray("DATAS").getJSONObject(0);
        assertEquals("E" + s, ext.getString("EXTENSION_CODE"));
        // IMPL_METHODS joins each method's type and name with a space, here "Before" and "pre".
        assertEquals("Before pre", ext.getString("IMPL_METHODS"));

        // Only the entry names of the zip are gathered, and the set is printed on failure to show
        // what was there.
        byte[] zip = admin.download(ACTION, "downloadTenantScaffold", "BIZ_ID", biz, "fileName", "scaffold.zip");
        Set<String> entries = new HashSet<String>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                entries.add(entry.getName());
            }
        }
        // Entries sit under a folder named after the tenant code, and the Java source path is the
        // class name with dots as slashes, so "com.t"+s+".Impl" becomes "com/t"+s+"/Impl.java".
        String root = "T" + s + "/";
        assertTrue(entries.toString(), entries.contains(root + "pom.xml"));
        assertTrue(entries.toString(), entries.contains(root + "src/main/resources/A" + s + "/B" + s + ".properties"));
        assertTrue(entries.toString(), entries.contains(root + "src/main/java/com/t" + s + "/Impl.java"));
        assertEquals("业务标识-1不存在，请确认！", refused(admin, "downloadTenantScaffold", "BIZ_ID", "-1", "fileName", "scaffold.zip"));
    }

    @Test
    public void customPackagesAreMovedFromTmpLoggedAndDeleted() throws Exception {
        // Each round uploads the same one-byte jar to the temp area and then moves it; FILE_NAMES
        // is a comma-separated list, here one name with a trailing comma.
        String tenantAbility = take("").getString("TENANT_ABILITY_ID"), jar = "cp" + s + ".jar";
        for (int i = 0; i < 2; i++) {
            admin.upload(ACTION, "uploadTenantCustomJarTemp", "file", jar, new byte[] {1});
            ok("uploadTenantCustomJar", "FILE_NAMES", jar + ",", "TENANT_ABILITY_ID", tenantAbility, "TENANT_ID", tenant);
        }
        // The directory tree is read through AbilityAction, and the jar must sit in the folder
        // named after the tenant-ability id.
        JSONObject dirs = admin.call("com.jalnovia.bp.action.ability.AbilityAction", "getCollectDir", "ftpCode", "CUSTOM_PACKAGE_PATH");
        assertNotNull(node(node(dirs.getJSONArray("DATAS"), tenantAbility).getJSONArray("children"), jar));
        refused(admin, "uploadTenantCustomJar", "FILE_NAMES", "none" + jar, "TENANT_ABILITY_ID", tenantAbility, "TENANT_ID", tenant);

        // Two uploads of one name give one package row but two log rows, and the first log row is
        // a MOD.
        JSONObject packages = ok("getTenantCustPackageList", "search", jar, "page", "1", "pageSize", "10");
        assertEquals(1, packages.getIntValue("TOTAL"));
        String pkg = packages.getJSONArray("DATAS").getJSONObject(0).getString("TENANT_PACKAGE_ID");
        JSONObject log = ok("getTenantCustPackageLog", "tenantPackageId", pkg, "page", "1", "pageSize", "10");
        assertEquals(2, log.getIntValue("TOTAL"));
        assertEquals("MOD", log.getJSONArray("DATAS").getJSONObject(0).getString("OPER_TYPE"));

        ok("deleteTenantCustPackage", "tenantPackageId", pkg);
        assertEquals(0, total("getTenantCustPackageList", "search", jar));
        refused(admin, "deleteTenantCustPackage", "tenantPackageId", pkg);
    }

    @Test
    public void sdkDownloadChecksAndServesTheJarsOfTheAbilitysDomains() throws Exception {
        String[] present = AbilityActionTest.abilityWithDomain(admin, true);
        // With CHECK_FILE set, the call only reports the jar names, each named after its domain
        // code; without it, the same call serves the jar's bytes, the single byte 7 that
        // abilityWithDomain uploaded.
        JSONObject found = ok("sdkDownload", "CHECK_FILE", "1", "ABILITY_ID", present[0]);
        assertEquals(present[1] + ".jar", found.getJSONArray("FILE_NAME").getString(0));
        assertArrayEquals(new byte[] {7}, admin.download(ACTION, "sdkDownload", "ABILITY_ID", present[0], "FILE_NAME", present[1] + ".jar"));
        // A domain whose jar was never uploaded is named in the refusal; an ability with no domain
        // link gets a fixed message.
        String[] missing = AbilityActionTest.abilityWithDomain(admin, false);
        assertTrue(refused(admin, "sdkDownload", "CHECK_FILE", "1", "ABILITY_ID", missing[0]).contains(missing[1]));
        assertEquals("此能力没有对应的SDK包，请确认！", refused(admin, "sdkDownload", "CHECK_FILE", "1", "ABILITY_ID", ability));
    }
}
