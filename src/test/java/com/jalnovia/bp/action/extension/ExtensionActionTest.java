/*
 * Exercises the extension action on extensions collected from a generated domain jar, using
 * collectDomain and domainJar from the ability collect test. Each extension's id is looked up by
 * code through the domain REST controller. The action is then called, and its effect is read back
 * from its answer or from the saved extension. Source code is checked in three cases: the default
 * of a class extension, a tenant's own text implementation registered through a business
 * identifier, and the default value of an enum extension seeded by SQL.
 */
package com.jalnovia.bp.action.extension;

import static com.jalnovia.bp.action.BmgData.id;
import static com.jalnovia.bp.action.BmgData.sql;
import static com.jalnovia.bp.action.ability.CollectActionTest.collectDomain;
import static com.jalnovia.bp.action.ability.CollectActionTest.domainJar;
import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

import com.ai.bmg.biz_identifier.model.BizIdentifier;
import com.ai.bmg.biz_identifier.model.ExtsionImpl;
import com.ai.bmg.biz_identifier.model.TextExtImpl;
import com.ai.bmg.domain.model.Extension;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;
import com.jalnovia.bp.action.BmgData;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;

public class ExtensionActionTest extends WebTestBase {
    private static final String ACTION = "com.jalnovia.bp.action.extension.ExtensionAction";

    /** The id of the extension of this code. */
    private static String extension(String code) throws Exception {
        return RestTemplateClient.getOne(BmgControllerEnum.domain, "findByCodeOfExtension",
                Collections.<String, Object>singletonMap("code", code), Extension.class).getExtensionId().toString();
    }

    @Test
    public void extensionInfoUpdated() throws Exception {
        Client client = BmgData.admin();
        String code = "eu" + System.nanoTime();
        collectDomain(client, code, domainJar(code));
        // The collected jar is expected to yield an extension with code code+"T", of type
        // TextExtension, and another with code code+"C".
        String id = extension(code + "T");
        assertEquals("1", client.call(ACTION, "updateExtensionInfo", "extensionId", id, "extensionName", "新名", "extensionClass", "y.Z",
                "extensionDesc", "说明", "extensionImpDesc", "实现说明").getString("RESULT_CODE"));
        // Reads the saved extension back as a raw map, so the keys checked here are those of the
        // domain controller's JSON.
        Map saved = RestTemplateClient.getOne(BmgControllerEnum.domain, "findExtension/" + id, null, Map.class);
        assertEquals("新名", saved.get("name"));
        assertEquals("y.Z", saved.get("extensionClass"));
        assertEquals("说明", saved.get("description"));
        assertEquals("实现说明", saved.get("implDesc"));
        assertEquals("TextExtension", saved.get("extensionType"));
        // An unknown extension id is refused with "0".
        assertEquals("0", client.call(ACTION, "updateExtensionInfo", "extensionId", "-1", "extensionName", "x").getString("RESULT_CODE"));
    }

    @Test
    public void sourceCodeIsTheTenantsImplementationOrTheDefault() throws Exception {
        Client client = BmgData.admin();
        String code = "es" + System.nanoTime();
        collectDomain(client, code, domainJar(code));
        String classExt = extension(code + "C"), textExt = extension(code + "T");
        JSONObject source = client.call(ACTION, "getExtensionSourceCode", "extensionId", classExt).getJSONObject("DATAS");
        // Without tenant and ability, the class extension answers its default source, which is the
        // interface text from the generated jar.
        assertEquals("interface " + code + " {}", source.getString("SOURCE_CODE"));
        assertEquals("default", source.getString("IMPL_TYPE"));

        // Fresh ids are drawn for a tenant and an ability. A business identifier linking them
        // carries the text implementation "mine" of the text extension.
        long tenantId = id("BP_TENANT_SEQ"), abilityId = id("BP_ABILITY_SEQ");
        TextExtImpl impl = new TextExtImpl();
        impl.setExtensionId(Long.valueOf(textExt));
        impl.setTextContent("mine");
        BizIdentifier biz = new BizIdentifier();
        biz.setCode("B" + code);
        biz.setTenantId(tenantId);
        biz.setBizAbilityId(abilityId);
        biz.setExtsionImplList(Collections.<ExtsionImpl>singletonList(impl));
        RestTemplateClient.mod(BmgControllerEnum.bizIdentifier, "saveBizIdentifier", biz);
        // With this tenant and ability, the source is the tenant's own text, typed TextExtImpl.
        String[] params = { "extensionId", textExt, "tenantId", tenantId + "", "abilityId", abilityId + "" };
        source = client.call(ACTION, "getExtensionSourceCode", params).getJSONObject("DATAS");
        assertEquals("mine", source.getString("SOURCE_CODE"));
        assertEquals("TextExtImpl", source.getString("IMPL_TYPE"));
        // The same parameters plus showSourceCodeDefault "1" ask for the default instead, which is
        // expected to be "dflt".
        String[] defaults = { params[0], params[1], params[2], params[3], params[4], params[5], "showSourceCodeDefault", "1" };
        assertEquals("dflt", client.call(ACTION, "getExtensionSourceCode", defaults).getJSONObject("DATAS").getString("SOURCE_CODE"));

        long enumExt = id("BP_EXTENSION_SEQ");
        // An enum extension gets values A and B, with only B marked default, and must answer B as
        // its source code.
        sql("INSERT INTO BP_EXTENSION (EXTENSION_ID, CODE, EXTENSION_TYPE, DATA_STATUS) VALUES (?, ?, 'EnumExtension', '1')", enumExt, code + "E");
        sql("INSERT INTO BP_ENUM_VALUE (ENUM_VALUE_ID, EXTENSION_ID, CODE, IS_DEFAULT) VALUES (?, ?, 'A', 0)", id("BP_ENUM_VALUE_SEQ"), enumExt);
        sql("INSERT INTO BP_ENUM_VALUE (ENUM_VALUE_ID, EXTENSION_ID, CODE, IS_DEFAULT) VALUES (?, ?, 'B', 1)", id("BP_ENUM_VALUE_SEQ"), enumExt);
        assertEquals("B", client.call(ACTION, "getExtensionSourceCode", "extensionId", enumExt + "").getJSONObject("DATAS").getString("SOURCE_CODE"));
        // An unknown id is refused.
        assertEquals("0", client.call(ACTION, "getExtensionSourceCode", "extensionId", "-1").getString("RESULT_CODE"));
    }
}
