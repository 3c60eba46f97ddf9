/*
 * Tests the two-step jar upload of AbilityAction. A pre-upload job stages the file in a tmp folder
 * under a folder named by the jar's code. A confirm job moves it into that folder, and a second
 * confirm of the same name moves the previous jar into his. The trees returned by getCollectDir
 * and getdomainCatalog are searched with FileManageActionTest.node. The last test checks that
 * unsafe or wrongly typed names are refused.
 */
package com.jalnovia.bp.action.ability;

import static com.jalnovia.bp.action.fileManage.FileManageActionTest.node;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

/** The jobs of AbilityAction that store ability and domain jars on the FTP server. */
public class AbilityJarActionTest extends WebTestBase {
    private static final String ACTION = "com.jalnovia.bp.action.ability.AbilityAction";

    private static Client login() throws Exception {
        Client client = new Client();
        client.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "admin", "userPass", "Admin@123");
        return client;
    }

    private static JSONObject json(String body) {
        return JSONObject.parseObject(body);
    }

    @Test
    public void abilityJarStagedThenConfirmedAndTheOldOneArchived() throws Exception {
        Client client = login();
        String code = "ab" + System.nanoTime();
        String jar = code + "-1.0.jar";
        // The ability folder is named by the part before the version, so ab123-1.0.jar is staged
        // under ab123/tmp.
        JSONObject staged = json(client.upload(ACTION, "preAbilityJarUpload", "file", jar, new byte[] { 1 }));
        assertEquals(staged.toJSONString(), "1", staged.getString("RESULT_CODE"));
        assertEquals(jar, staged.getString("FILE_NAME"));
        // With no ftpCode the listing still holds the code folder, which has a tmp child.
        JSONArray dir = node(client.call(ACTION, "getCollectDir").getJSONArray("DATAS"), code).getJSONArray("children");
        assertNotNull(node(node(dir, "tmp").getJSONArray("children"), jar));
        // Before confirmation the jar exists only in tmp.
        assertNull(node(dir, jar));

        assertEquals("1", json(client.send("POST", ACTION, "abilityJarUploadConfirm", "FILE_NAME", jar)).getString("RESULT_CODE"));
        // A second upload under the same name with other bytes is staged, and its confirmation
        // pushes the first jar into his.
        json(client.upload(ACTION, "preAbilityJarUpload", "file", jar, new byte[] { 2 }));
        assertEquals("1", json(client.send("POST", ACTION, "abilityJarUploadConfirm", "FILE_NAME", jar)).getString("RESULT_CODE"));

        dir = node(client.call(ACTION, "getCollectDir", "ftpCode", "ABILITY_PATH").getJSONArray("DATAS"), code).getJSONArray("children");
        assertNotNull(node(dir, jar));
        // Each confirmation empties tmp, and the history holds exactly one archived jar.
        assertEquals(0, node(dir, "tmp").getJSONArray("children").size());
        JSONArray his = node(dir, "his").getJSONArray("children");
        assertEquals(1, his.size());
        // The archived name is the base name, then 14 digits, then .jar, for example code-1.0
        // followed by 14 digits and .jar.
        assertTrue(his.getJSONObject(0).getString("fileName").matches(code + "-1\\.0\\d{14}\\.jar"));
    }

    @Test
    public void domainJarStagedThenConfirmedAndListed() throws Exception {
        Client client = login();
        String code = "dm" + System.nanoTime();
        JSONObject staged = json(client.upload(ACTION, "predomainJarUpload", "file", code + ".jar", new byte[] { 1 }));
        assertEquals(staged.toJSONString(), "1", staged.getString("RESULT_CODE"));
        // The domain pre-upload answers the name with a trailing comma. The confirm job accepts
        // that form here and the bare name below.
        assertEquals(code + ".jar,", staged.getString("FILE_NAME"));
        assertEquals("1", json(client.send("POST", ACTION, "domainJarUploadConfirm", "FILE_NAME", code + ".jar,")).getString("RESULT_CODE"));
        json(client.upload(ACTION, "predomainJarUpload", "file", code + ".jar", new byte[] { 2 }));
        assertEquals("1", json(client.send("POST", ACTION, "domainJarUploadConfirm", "FILE_NAME", code + ".jar")).getString("RESULT_CODE"));

        JSONObject catalog = client.call(ACTION, "getdomainCatalog");
        assertEquals("1", catalog.getString("RESULT_CODE"));
        JSONArray dir = node(catalog.getJSONArray("DATAS"), code).getJSONArray("children");
        // The listed jar carries its code folder as its path.
        assertEquals(code, node(dir, code + ".jar").getString("path"));
        assertEquals(1, node(dir, "his").getJSONArray("children").size());
    }

    @Test
    public void jarNamesAreChecked() throws Exception {
        Client client = login();
        // Names holding "../", names not ending in .jar, names starting with "..", names with an
        // embedded "/../", and a list in which only one entry is bad are all refused with "0".
        assertEquals("0", json(client.upload(ACTION, "preAbilityJarUpload", "file", "../x.jar", new byte[] { 1 })).getString("RESULT_CODE"));
        assertEquals("0", json(client.upload(ACTION, "preAbilityJarUpload", "file", "x.zip", new byte[] { 1 })).getString("RESULT_CODE"));
        assertEquals("0", json(client.send("POST", ACTION, "abilityJarUploadConfirm", "FILE_NAME", "..x.jar")).getString("RESULT_CODE"));
        assertEquals("0", json(client.upload(ACTION, "predomainJarUpload", "file", "a/../x.jar", new byte[] { 1 })).getString("RESULT_CODE"));
        assertEquals("0", json(client.send("POST", ACTION, "domainJarUploadConfirm", "FILE_NAME", "a.jar,../b.jar")).getString("RESULT_CODE"));
    }
}
