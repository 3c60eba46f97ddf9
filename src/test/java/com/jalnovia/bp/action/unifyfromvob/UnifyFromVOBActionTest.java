/*
 * Calls the VOB-facing action as VOB would, with a client that never logs in, and checks the rows
 * it writes by querying tables through BmgData.number. The shared fixture supplies the suffix d.s,
 * tenant t1, abilities a1 and a2 and app B1 with its implementations, whose values the sync test
 * reads back. number gives -1 when the query finds no row, which shows that a refused app was not
 * saved. Ability calls answer RESULT_CODE and app calls answer resultCode, with "000000" for
 * success in both.
 */
package com.jalnovia.bp.action.unifyfromvob;

import static com.jalnovia.bp.action.BmgData.VOB;
import static com.jalnovia.bp.action.BmgData.number;
import static com.jalnovia.bp.action.BmgData.row;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;
import com.jalnovia.bp.action.BmgData;

/** UnifyFromVOBAction needs no login: VOB calls it. */
public class UnifyFromVOBActionTest extends WebTestBase {
    private final Client vob = new Client();
    private BmgData d;

    @Before
    public void data() throws Exception {
        d = BmgData.get();
    }

    @Test
    public void getAbilityInfosAddsAnAbilityInTheVobCatalogThenUpdatesItsVersion() throws Exception {
        String code = "V" + d.s;
        long id = d.ability(vob, code);
        // The first call files the new ability under the catalog coded 'vob' with an Active link.
        assertEquals(1, number("SELECT COUNT(*) FROM BP_CATALOG_ABILITIES ca JOIN BP_ABILITY_CATALOG c ON c.ABILITY_CATALOG_ID = ca.ABILITY_CATALOG_ID"
                + " WHERE c.CODE = 'vob' AND ca.ABILITY_ID = ? AND ca.STATUS = 'Active'", id));
        JSONObject again = vob.call(VOB, "getAbilityInfos", "abilityInfo", "{\"code\":\"" + code + "\",\"name\":\"新名\",\"desc\":\"d2\"}");
        assertEquals("000000", again.getString("RESULT_CODE"));
        // The second call updates in place: the same ABILITY_ID now carries the new name and
        // VERSION '1'.
        assertEquals(id, number("SELECT ABILITY_ID FROM BP_ABILITY WHERE CODE = ? AND NAME = '新名' AND VERSION = '1' AND SOURCE = 'vob' AND STATUS = '1'", code));
        // Still one catalog link, so the update does not file the ability twice.
        assertEquals(1, number("SELECT COUNT(*) FROM BP_CATALOG_ABILITIES WHERE ABILITY_ID = ?", id));
    }

    @Test
    public void insertOrUpdateAppInfoSavesTheAppOfTheTenantAndAbilityWithItsImplementations() throws Exception {
        long app = number("SELECT BIZ_IDENTIFIER_ID FROM BP_BIZ_IDENTIFIER WHERE CODE = ? AND TENANT_ID = ? AND BIZ_ABILITY_ID = ?", "B1" + d.s, d.t1, d.a1Id);
        // B1 has three implementations, and the class one, com.x.Impl, carries two methods.
        assertEquals(3, number("SELECT COUNT(*) FROM BP_EXTSION_IMPL WHERE BIZ_IDENTIFIER_ID = ?", app));
        assertEquals(2, number("SELECT COUNT(*) FROM BP_IMPL_METHOD m JOIN BP_EXTSION_IMPL i ON i.EXTSION_IMPL_ID = m.EXTSION_IMPL_ID"
                + " WHERE i.BIZ_IDENTIFIER_ID = ? AND i.CLASS_FULL_NAME = 'com.x.Impl'", app));
    }

    @Test
    public void insertOrUpdateAppInfoRefusesAnUnknownAbilityTenantOrExtension() throws Exception {
        // d.app adds d.s to the tenant and app codes but not to the ability code, which is why the
        // unknown tenant shows in the message as "none" plus the suffix.
        JSONObject noAbility = d.app(vob, "none" + d.s, "T1", "B5");
        assertEquals("000001", noAbility.getString("resultCode"));
        assertEquals("租户:none" + d.s + "不存在", d.app(vob, d.a2, "none", "B7").getString("resultMessage"));
        // An unknown extension code gets "000002", and app B6 is not saved.
        JSONObject noExtension = d.app(vob, d.a2, "T2", "B6", d.ext("none", "EnumExtImpl", "extEnumCode", "A"));
        assertEquals("000002", noExtension.getString("resultCode"));
        assertEquals(-1, number("SELECT BIZ_IDENTIFIER_ID FROM BP_BIZ_IDENTIFIER WHERE CODE = ?", "B6" + d.s));
    }

    @Test
    public void syncAppInfoFromBmgSendsTheAppWithEachImplementationOfItsKindToVob() throws Exception {
        // appCode takes the full code, suffix included.
        JSONObject answer = vob.call(VOB, "syncAppInfoFromBmg", "appCode", "B1" + d.s);
        assertEquals("000000", answer.getString("resultCode"));
        JSONObject app = answer.getJSONObject("appInfo");
        assertEquals(d.a1 + " T1" + d.s, app.getString("abilityCode") + " " + app.getString("tenantCode"));
        JSONArray exts = app.getJSONArray("tenantExtInfoList");
        // Each implementation is found by its extType and carries the field of its kind: enum
        // code, text content, or class with before and after method names.
        assertEquals("B", row(exts, "extType", "EnumExtImpl").getString("extEnumCode"));
        assertEquals("dflt", row(exts, "extType", "TextExtImpl").getString("extDocumentContent"));
        JSONObject classImpl = row(exts, "extType", "ClassExtImpl");
        assertEquals("com.x.Impl pre post E2" + d.s, classImpl.getString("extensionImplClass") + " " + classImpl.getString("beforeMethodName")
                + " " + classImpl.getString("afterMethodName") + " " + classImpl.getString("extCode"));
    }

    @Test
    public void syncAppInfoFromBmgOfAnUnknownAppSendsTheFailure() throws Exception {
        assertEquals("000001", vob.call(VOB, "syncAppInfoFromBmg", "appCode", "none" + d.s).getString("resultCode"));
    }
}
