/*
 * Checks TenantManageAction's activity queries on data built end to end. The apply helper collects
 * a domain and uploads an ability through the collect actions, writes the tenant row by SQL, then
 * saves a biz identifier through RestTemplateClient whose single text implementation fills
 * extension code + "T" with "mine". One test reads the tenant's activities with and without
 * MOD_FLAG; the other reads the saved identifier back by the id apply returns.
 */
package com.jalnovia.bp.action.tenant;

import static com.jalnovia.bp.action.BmgData.id;
import static com.jalnovia.bp.action.BmgData.row;
import static com.jalnovia.bp.action.BmgData.sql;
import static com.jalnovia.bp.action.ability.CollectActionTest.abilityJar;
import static com.jalnovia.bp.action.ability.CollectActionTest.collectDomain;
import static com.jalnovia.bp.action.ability.CollectActionTest.domainJar;
import static com.jalnovia.bp.action.ability.CollectActionTest.uploadAbility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.Test;

import com.ai.bmg.biz_identifier.model.BizIdentifier;
import com.ai.bmg.biz_identifier.model.ExtsionImpl;
import com.ai.bmg.biz_identifier.model.TextExtImpl;
import com.ai.bmg.domain.model.Extension;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;
import com.jalnovia.bp.action.BmgData;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;

/** TenantManageAction's activity jobs: getTenantActInfos, getIdentifierInfo. */
public class TenantActivityActionTest extends WebTestBase {
    private static final String ACTION = "com.jalnovia.bp.action.tenant.TenantManageAction";

    /** Ability code (collected with its domain) applied by tenant T + code, whose biz identifier B + code gives the text extension "mine". */
    private static String apply(Client client, String code, long tenantId) throws Exception {
        collectDomain(client, code, domainJar(code));
        // ABILITY_ID is read as a long from the upload answer and becomes the identifier's biz
        // ability id.
        long abilityId = uploadAbility(client, code, abilityJar(code, code + "S"), "").getLongValue("ABILITY_ID");
        sql("INSERT INTO BP_TENANT (TENANT_ID, CODE, DATA_STATUS) VALUES (?, ?, '1')", tenantId, "T" + code);
        TextExtImpl impl = new TextExtImpl();
        // The extension id is looked up by code through the domain REST controller; code + "T" is
        // an extension of the collected domain, as the test later finds it under EXTENSION_CODE
        // code + "T".
        impl.setExtensionId(RestTemplateClient.getOne(BmgControllerEnum.domain, "findByCodeOfExtension",
                Collections.<String, Object>singletonMap("code", code + "T"), Extension.class).getExtensionId());
        impl.setTextContent("mine");
        BizIdentifier biz = new BizIdentifier();
        biz.setCode("B" + code);
        biz.setTenantId(tenantId);
        biz.setBizAbilityId(abilityId);
        biz.setDataStatus("1");
        biz.setExtsionImplList(Collections.<ExtsionImpl>singletonList(impl));
        // The saved identifier's id comes back as a String and is passed as identifierId in
        // identifierInfoWithItsImplementations.
        return RestTemplateClient.mod(BmgControllerEnum.bizIdentifier, "saveBizIdentifier", biz);
    }

    @Test
    public void tenantActivitiesCarryTheTenantsImplementationsWhenModifying() throws Exception {
        Client client = BmgData.admin();
        String code = "ta" + System.nanoTime();
        long tenantId = id("BP_TENANT_SEQ");
        apply(client, code, tenantId);
        JSONObject answer = client.call(ACTION, "getTenantActInfos", "ABILITY_CODE", code, "TENANT_CODE", "T" + code, "MOD_FLAG", "1");
        // The ability carries two activities; activity code + "1" lists extension code + "T",
        // implemented, and code + "C", which has no implementation and so no IMPL_TYPE.
        assertEquals(2, answer.getJSONArray("DATAS").size());
        JSONArray extensions = row(answer.getJSONArray("DATAS"), "ACTIVITY_CODE", code + "1").getJSONArray("EXTENSIONS");
        assertEquals("mine", row(extensions, "EXTENSION_CODE", code + "T").getString("IMPL_CONTENT"));
        assertEquals("TextExtImpl", row(extensions, "EXTENSION_CODE", code + "T").getString("IMPL_TYPE"));
        assertNull(row(extensions, "EXTENSION_CODE", code + "C").getString("IMPL_TYPE"));

        // Asking by TENANT_ID without MOD_FLAG leaves IMPL_CONTENT empty, so the test expects the
        // tenant's implementations only in the modifying view.
        answer = client.call(ACTION, "getTenantActInfos", "ABILITY_CODE", code, "TENANT_ID", tenantId + "");
        extensions = row(answer.getJSONArray("DATAS"), "ACTIVITY_CODE", code + "1").getJSONArray("EXTENSIONS");
        assertNull(row(extensions, "EXTENSION_CODE", code + "T").getString("IMPL_CONTENT"));
        // An ability code with no ability behind it is expected to answer RESULT_CODE "0".
        assertEquals("0", client.call(ACTION, "getTenantActInfos", "ABILITY_CODE", code + "none").getString("RESULT_CODE"));
    }

    @Test
    public void identifierInfoWithItsImplementations() throws Exception {
        Client client = BmgData.admin();
        String code = "ti" + System.nanoTime();
        String bizId = apply(client, code, id("BP_TENANT_SEQ"));
        JSONObject identifier = client.call(ACTION, "getIdentifierInfo", "identifierId", bizId).getJSONObject("DATAS");
        assertEquals("B" + code, identifier.getString("code"));
        assertEquals("mine", identifier.getJSONArray("extsionImplList").getJSONObject(0).getString("textContent"));
        // The unknown identifier id -1 is expected to be refused.
        assertEquals("0", client.call(ACTION, "getIdentifierInfo", "identifierId", "-1").getString("RESULT_CODE"));
    }
}
