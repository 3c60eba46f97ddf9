/*
 * Drives the jar collection endpoints of the ability action through a web client. Ability and
 * domain jars are built in memory, so each test owns its codes. Codes end in System.nanoTime(), so
 * a new run does not meet the codes of an earlier one. jar writes the manifest and entries, and
 * domainJar and abilityJar fill in manifests whose service codes match. uploadAbility and
 * collectDomain then send those bytes through the upload, confirm and collect steps. An ability
 * collected before its domain gets that domain's extensions once the domain is collected, which
 * the first test checks across both uploads.
 */
package com.jalnovia.bp.action.ability;

import static com.jalnovia.bp.action.BmgData.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Test;

import com.ai.bmg.ability.model.Ability;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;
import com.jalnovia.bp.action.BmgData;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;

/** Jar collection (AbilityAction: abilityJarUpload, collcetAbility, collectdomain, saveForwardAbilityInfos, the activity lists). */
public class CollectActionTest extends WebTestBase {
    /**
     * Fully qualified action class name that every client call in this file targets.
     */
    public static final String ACTION = "com.jalnovia.bp.action.ability.AbilityAction";

    /** A jar whose manifest is the given text (sections split by blank lines), with entries path, text... */
    public static byte[] jar(String manifest, String... entries) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The fixed Manifest-Version line opens the main section, so the text passed in starts
        // with main attributes, or with a blank line to leave them empty; the trailing newline
        // ends the last header line, which the manifest reader needs in order to keep it.
        try (JarOutputStream jar = new JarOutputStream(out, new Manifest(new ByteArrayInputStream(
                ("Manifest-Version: 1.0\n" + manifest + "\n").getBytes(StandardCharsets.UTF_8))))) {
            // Entries come as path, text pairs; an odd count makes entries[i + 1] read past the
            // array and throw.
            for (int i = 0; i < entries.length; i += 2) {
                jar.putNextEntry(new JarEntry(entries[i]));
                jar.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        // The try block has already closed the jar stream, which finishes the archive; bytes taken
        // inside the block would be an incomplete jar.
        return out.toByteArray();
    }

    /** Uploads and confirms the domain jar code.jar, then collects it; answers collectdomain. */
    public static JSONObject collectDomain(Client client, String code, byte[] jar) throws Exception {
        // The order matters: the upload stages the file, the confirm names it, and only then can
        // collectdomain reach it through the tree node, whose path is the code and whose isDir "0"
        // marks a file.
        client.upload(ACTION, "predomainJarUpload", "file", code + ".jar", jar);
        client.send("POST", ACTION, "domainJarUploadConfirm", "FILE_NAME", code + ".jar");
        return client.call(ACTION, "collectdomain", "treeChecked",
                "[{\"fileName\":\"" + code + ".jar\",\"path\":\"" + code + "\",\"isDir\":\"0\"}]");
    }

    /** A domain code.jar: service code + "S" with a class extension code + "C" (its source in the jar) and a text one code + "T". */
    public static byte[] domainJar(String code) throws Exception {
        // Both extension sections point back to the codeS service through Service-Code, so the jar
        // yields one service with two extensions; for code "co1" they are co1C, naming class x.co1
        // whose source sits at x/co1.java, and co1T with default text dflt.
        return jar("Domain-Name: 领域" + code + "\n\nName: " + code + "S\nService-Name: 服务\n\nName: " + code + "C\nExtension-Name: 类扩展\n"
                + "Service-Code: " + code + "S\nExtension-Type: ClassExtension\nExtension-Class: x." + code + "\n\nName: " + code + "T\n"
                + "Extension-Name: 文本扩展\nService-Code: " + code + "S\nExtension-Type: TextExtension\nDefault-Text: dflt\n",
                "x/" + code + ".java", "interface " + code + " {}");
    }

    /** An ability jar code-1.0.jar: activity code + "1" calling service, its sub-activity code + "2". */
    public static byte[] abilityJar(String code, String service) throws Exception {
        // code1 calls the given service and so takes up its extensions; code2 has no Service-Code
        // and names code1 as Parent-Activity, which is why the tests expect it to have no
        // extensions and to be code1's only child.
        return jar("Ability-Name: 能力" + code + "\n\nName: " + code + "1\nActivity-Name: 活动1\nService-Code: " + service + "\n\n"
                + "Name: " + code + "2\nActivity-Name: 活动2\nParent-Activity: " + code + "1\n");
    }

    /** Uploads the ability jar through abilityJarUpload (which collects it); answers the collected row. */
    public static JSONObject uploadAbility(Client client, String code, byte[] jar, String layer) throws Exception {
        // The jar goes up as code-1.0.jar with the layer as EXTENTION_LAYER; the whole answer is
        // the assertion message, so a failure shows the server's reply.
        JSONObject answer = JSONObject.parseObject(client.upload(ACTION, "abilityJarUpload", "file", code + "-1.0.jar", jar, "EXTENTION_LAYER", layer));
        assertEquals(answer.toJSONString(), "1", answer.getString("RESULT_CODE"));
        return answer.getJSONArray("DATAS").getJSONObject(0);
    }

    @Test
    public void abilityJarCollectedThenItsDomain() throws Exception {
        Client client = BmgData.admin();
        String code = "co" + System.nanoTime();
        // The ability refers to service codeS before any domain declares it.
        JSONObject collected = uploadAbility(client, code, abilityJar(code, code + "S"), "L1");
        assertEquals(code, collected.getString("ABILITY_CODE"));
        assertEquals(2, collected.getIntValue("ACTIVITY_COUNT"));
        JSONArray listed = client.call(ACTION, "getAbilityInfos", "abilityCode", code, "page", "1", "pageSize", "10").getJSONArray("DATAS");
        assertEquals("能力" + code, row(listed, "ABILITY_CODE", code).getString("ABILITY_NAME"));
        assertEquals(collected.getString("ABILITY_ID"), row(listed, "ABILITY_CODE", code).getString("ABILITY_ID"));
        assertEquals("bp", row(listed, "ABILITY_CODE", code).getString("ABILITY_TYPE"));

        // Collecting the domain afterwards is what attaches codeC and codeT to activity code1, as
        // checked below.
        JSONObject domain = collectDomain(client, code, domainJar(code));
        assertEquals(domain.toJSONString(), "1", domain.getString("RESULT_CODE"));
        assertEquals(code, domain.getJSONArray("DATAS").getJSONObject(0).getString("DOMAIN_CODE"));

        JSONArray activities = client.call(ACTION, "getAbilityActivityInfo", "abilityId", collected.getString("ABILITY_ID")).getJSONArray("DATAS");
        assertEquals(2, activities.size());
        JSONObject first = row(activities, "ACTIVITY_CODE", code + "1");
        // The layer given at upload is stored on the activity.
        assertEquals("L1", first.getString("EXTENSION_LAYER"));
        JSONArray extensions = first.getJSONArray("EXTENSIONS");
        assertEquals(2, extensions.size());
        assertEquals("x." + code, row(extensions, "EXTENSION_CODE", code + "C").getString("EXTENSION_CLASS"));
        assertEquals(0, row(activities, "ACTIVITY_CODE", code + "2").getJSONArray("EXTENSIONS").size());

        // getFlowActivityInfo lists the activities whose parent is code1, here only code2.
        JSONArray children = client.call(ACTION, "getFlowActivityInfo", "activityId", first.getString("ACTIVITY_ID")).getJSONArray("DATAS");
        assertEquals(1, children.size());
        assertEquals(code + "2", children.getJSONObject(0).getString("ACTIVITY_CODE"));
    }

    @Test
    public void stagedJarCollectedTwiceUpdatesTheAbility() throws Exception {
        Client client = BmgData.admin();
        String code = "cs" + System.nanoTime();
        // These two calls stage and confirm the jar without collecting it; collection is asked for
        // separately below by folder and file name.
        client.upload(ACTION, "preAbilityJarUpload", "file", code + "-1.0.jar", abilityJar(code, "none"));
        client.send("POST", ACTION, "abilityJarUploadConfirm", "FILE_NAME", code + "-1.0.jar");
        // Collecting the same staged jar twice must succeed both times.
        for (int i = 0; i < 2; i++) {
            JSONObject answer = client.call(ACTION, "collcetAbility", "fileNames", code + "/" + code + "-1.0.jar");
            assertEquals(answer.toJSONString(), "1", answer.getString("RESULT_CODE"));
        }
        // Read back through the ability service, the ability keeps version "1" and still has two
        // activities, so the second pass did not add a second set.
        Ability ability = RestTemplateClient.getOne(BmgControllerEnum.ability, "findAbilityByCode/" + code, null, Ability.class);
        assertEquals("1", ability.getVersion());
        assertEquals(2, client.call(ACTION, "getAbilityActivityInfo", "abilityId", ability.getAbilityId() + "").getJSONArray("DATAS").size());
    }

    @Test
    public void forwardAbilityActivitiesAreReplaced() throws Exception {
        Client client = BmgData.admin();
        String code = "cf" + System.nanoTime();
        // An empty layer and the service "none" do here, since only the activity ids are used.
        JSONObject collected = uploadAbility(client, code, abilityJar(code, "none"), "");
        JSONArray activities = client.call(ACTION, "getAbilityActivityInfo", "abilityId", collected.getString("ABILITY_ID")).getJSONArray("DATAS");
        Ability forward = new Ability();
        forward.setCode("F" + code);
        forward.setDataStatus("1");
        // A separate forward ability is saved straight through the ability service; mod returns
        // its id as text.
        String forwardId = RestTemplateClient.mod(BmgControllerEnum.ability, "saveAbility", forward);
        // Each call sends a one-entry act_list; only the second activity stays linked, so each
        // save replaces the forward ability's whole list rather than adding to it.
        for (int i = 0; i < 2; i++) {
            String actList = "[{\"ACTIVITY_ID\":" + activities.getJSONObject(i).getString("ACTIVITY_ID") + "}]";
            assertEquals("1", client.call(ACTION, "saveForwardAbilityInfos", "abilityId", forwardId, "act_list", actList).getString("RESULT_CODE"));
        }
        JSONArray linked = client.call(ACTION, "getAbilityActivityInfo", "abilityId", forwardId).getJSONArray("DATAS");
        assertEquals(1, linked.size());
        assertEquals(activities.getJSONObject(1).getString("ACTIVITY_ID"), linked.getJSONObject(0).getString("ACTIVITY_ID"));
    }

    @Test
    public void collectionFailuresAreReported() throws Exception {
        Client client = BmgData.admin();
        String code = "ce" + System.nanoTime();
        // A file name never staged and a call with no fileNames both fail with "0".
        assertEquals("0", client.call(ACTION, "collcetAbility", "fileNames", code + ".jar").getString("RESULT_CODE"));
        assertEquals("0", client.call(ACTION, "collcetAbility").getString("RESULT_CODE"));
        // The manifest opens with a blank line, so there is no Domain-Name, and its one extension
        // names a service code that no section declares.
        byte[] orphan = jar("\nName: " + code + "X\nExtension-Name: e\nService-Code: " + code + "none\n");
        JSONObject answer = collectDomain(client, code, orphan);
        assertEquals("0", answer.getString("RESULT_CODE"));
        // The refused extension codeX was not saved.
        assertNull(RestTemplateClient.getOne(BmgControllerEnum.domain, "findByCodeOfExtension",
                java.util.Collections.<String, Object>singletonMap("code", code + "X"), java.util.Map.class));
        assertNotNull(answer.getString("RESULT_MSG"));
        // Without abilityId the save fails, even with an empty act_list.
        assertEquals("0", client.call(ACTION, "saveForwardAbilityInfos", "act_list", "[]").getString("RESULT_CODE"));
    }
}
