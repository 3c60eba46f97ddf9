/*
 * Checks each statistic of OperationAction against the data set that BmgData.get() supplies. Most
 * tests call a method as admin through datas, pick one row with row by a key such as ABILITY_ID or
 * TENANT_ID, and compare its counts with fixed numbers. Those numbers hold only for the rows
 * BmgData makes, so changing that data means changing these expectations. getMyOperationInfo is
 * the exception: it is called as the data set's user and then as admin, and only the user's answer
 * carries the tenant figures.
 */
package com.jalnovia.bp.action;

import static com.jalnovia.bp.action.BmgData.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

public class OperationActionTest extends WebTestBase {
    private static final String OPERATION = "com.jalnovia.bp.action.OperationAction";
    private BmgData d;
    private Client admin;

    /**
     * Runs before every test, so each test gets d and an admin client from BmgData.
     */
    @Before
    public void login() throws Exception {
        d = BmgData.get();
        admin = BmgData.admin();
    }

    /**
     * Calls a method with no parameters as admin. The whole answer text is the assertion message,
     * so a failed RESULT_CODE check shows the full response.
     */
    private JSONArray datas(String method) throws Exception {
        JSONObject answer = admin.call(OPERATION, method);
        assertEquals(answer.toJSONString(), "1", answer.getString("RESULT_CODE"));
        return answer.getJSONArray("DATAS");
    }

    @Test
    public void getMyOperationInfoCountsWhatTheUsersTenantsUse() throws Exception {
        JSONObject mine = d.user().call(OPERATION, "getMyOperationInfo");
        long extensions = BmgData.number("SELECT COUNT(*) FROM BP_EXTENSION WHERE DATA_STATUS = '1'");
        assertEquals("2", mine.getString("ACCESS_ABILITY_COUNT"));
        assertEquals("1", mine.getString("CUSTOM_PACKAGE_COUNT"));
        assertEquals("4", mine.getString("EXTIMPL_COUNT"));
        // The expected percentage is computed from the live count of active extensions. For
        // example, with 12 such rows, 300.0 / 12 = 25, so "25" is expected.
        assertEquals(Long.toString(Math.round(300.0 / extensions)), mine.getString("EXTIMPL_PERCENT"));
        JSONObject admins = admin.call(OPERATION, "getMyOperationInfo");
        // The counts cannot go below zero, so a sum of 0 means admin gets zero for both.
        assertEquals(0, admins.getIntValue("ACCESS_ABILITY_COUNT") + admins.getIntValue("EXTIMPL_COUNT"));
    }

    @Test
    public void getMyTenantRelExtensionInfoGivesEachAbilityOfTheUsersTenants() throws Exception {
        JSONArray abilities = d.user().call(OPERATION, "getMyTenantRelExtensionInfo").getJSONArray("DATAS");
        assertEquals(2, abilities.size());
        JSONObject a1 = row(abilities, "ABILITY_NAME", "能力" + d.a1);
        assertEquals(3, a1.getIntValue("EXTIMPL_COUNT"));
        // The counts per implementation kind (enum, text, class, script) are joined so that one
        // assertion covers all four.
        assertEquals("1 1 1 0", a1.getString("ENUM") + " " + a1.getString("TEXT") + " " + a1.getString("CLASS") + " " + a1.getString("SCRIPT"));
        assertEquals(1, row(abilities, "ABILITY_NAME", "能力" + d.a2).getIntValue("ENUM"));
    }

    @Test
    public void getDomainApplyInfoCountsTheApplicationsOfEachDomainService() throws Exception {
        assertEquals(1, row(datas("getDomainApplyInfo"), "DOMAIN_SERVICE_ID", d.ds).getIntValue("APPLY_COUNT"));
    }

    @Test
    public void getExtensionImplInfoAndRationCountImplementationsByKind() throws Exception {
        JSONObject info = admin.call(OPERATION, "getExtensionImplInfo");
        JSONObject ration = admin.call(OPERATION, "getExtensionImplRation");
        // This answer has no RESULT_CODE, so every top-level key is an implementation kind. The
        // loop therefore visits only kinds, and the size check below expects 9 of them.
        assertNull(info.get("RESULT_CODE"));
        int defaults = 0;
        for (String kind : info.keySet()) {
            // For each kind, the CUSTOM count in info must equal that kind's figure in ration, and
            // the DEFAULT counts summed over all kinds must equal ration's DEFAULT.
            assertEquals(kind, info.getJSONObject(kind).getIntValue("CUSTOM"), ration.getIntValue(kind));
            defaults += info.getJSONObject(kind).getIntValue("DEFAULT");
        }
        assertEquals(defaults, ration.getIntValue("DEFAULT"));
        assertEquals(9, info.size());
    }

    @Test
    public void getAbilityOwnerOperationInfoCountsAbilitiesByStatus() throws Exception {
        JSONObject offline = row(datas("getAbilityOwnerOperationInfo"), "STATUS", "0");
        // No row comes back when no ability has status 0, so the count starts at 0. The check is
        // relative, so other abilities in the table do not affect it.
        int before = offline == null ? 0 : offline.getIntValue("COUNT");
        BmgData.sql("INSERT INTO BP_ABILITY (ABILITY_ID, STATUS, DATA_STATUS) VALUES (?, '0', '1')", BmgData.id("BP_ABILITY_SEQ"));
        assertEquals(before + 1, row(datas("getAbilityOwnerOperationInfo"), "STATUS", "0").getIntValue("COUNT"));
    }

    @Test
    public void getCustomizedAbilityRatioGivesTheShareOfAppsWithImplementations() throws Exception {
        JSONObject a1 = row(datas("getCustomizedAbilityRatio"), "ABILITY_ID", d.a1Id);
        assertEquals(2, a1.getIntValue("APP_COUNT"));
        assertEquals(1, a1.getIntValue("CUSTOMIZED_COUNT"));
        // The ratio is a whole percentage: 1 customized app out of 2 gives 50.
        assertEquals(50, a1.getIntValue("RATIO"));
    }

    @Test
    public void getAbilityClassifyInfoCountsTheAbilitiesOfEachCatalog() throws Exception {
        assertEquals(1, row(datas("getAbilityClassifyInfo"), "CATALOG_NAME", d.catalog).getIntValue("ABILITY_COUNT"));
    }

    @Test
    public void getEachAbilityClassifyInfoCountsTheAppsAndExtensionsOfEachAbility() throws Exception {
        JSONObject a1 = row(datas("getEachAbilityClassifyInfo"), "ABILITY_ID", d.a1Id);
        assertEquals(2, a1.getIntValue("APP_COUNT"));
        assertEquals(3, a1.getIntValue("EXTENSION_COUNT"));
        assertEquals(3, a1.getIntValue("EXTIMPL_COUNT"));
    }

    @Test
    public void getExtensionAndImplCountsTheImplementationsOfEachExtension() throws Exception {
        JSONArray extensions = datas("getExtensionAndImpl");
        assertEquals(2, row(extensions, "EXTENSION_ID", d.eEnum).getIntValue("EXTIMPL_COUNT"));
        assertEquals(0, row(extensions, "EXTENSION_ID", d.eFree).getIntValue("EXTIMPL_COUNT"));
    }

    @Test
    public void getOperationInfoGivesTheFiguresOfEachTenant() throws Exception {
        JSONObject t1 = row(datas("getOperationInfo"), "TENANT_ID", d.t1);
        String[] keys = {"ABILITY_COUNT", "APP_COUNT", "EXTENSION_COUNT", "EXTIMPL_COUNT", "CALL_COUNT"};
        // The figures line up with the keys by index, and each key is passed as the assertion
        // message so that a failure names the figure.
        int[] figures = {2, 2, 3, 4, 3};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], figures[i], t1.getIntValue(keys[i]));
        }
    }

    @Test
    public void getTenantUseAbilityAnalyseCountsTheCallsOfEachTenantAndAbility() throws Exception {
        JSONArray calls = datas("getTenantUseAbilityAnalyse");
        // TENANT_ID is read as a long so that it compares with d.t1.
        assertEquals(d.t1, row(calls, "ABILITY_ID", d.a1Id).getLongValue("TENANT_ID"));
        assertEquals(2, row(calls, "ABILITY_ID", d.a1Id).getIntValue("CALL_COUNT"));
        assertEquals(1, row(calls, "ABILITY_ID", d.a2Id).getIntValue("CALL_COUNT"));
    }

    @Test
    public void getDomainServiceCustomizedAnalyseCountsTheImplementedExtensionsOfEachService() throws Exception {
        JSONObject service = row(datas("getDomainServiceCustomizedAnalyse"), "DOMAIN_SERVICE_ID", d.ds);
        assertEquals(4, service.getIntValue("EXTENSION_COUNT"));
        assertEquals(3, service.getIntValue("CUSTOMIZED_EXTENSION_COUNT"));
        assertEquals(4, service.getIntValue("EXTIMPL_COUNT"));
    }
}
