/*
 * Tests the SDK file manager through an admin session. A jar is uploaded under a fresh directory,
 * found in the upload paths and in the catalog tree, downloaded byte for byte, and deleted, first
 * the file and then the directory. The node helper walks one level of the catalog tree by fileName
 * and is public so other tests can reuse it. A second test checks that upload, download and delete
 * each refuse paths containing "..".
 */
package com.jalnovia.bp.action.fileManage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

public class FileManageActionTest extends WebTestBase {
    private static final String ACTION = "com.jalnovia.bp.action.fileManage.FileManageAction";

    private static Client login() throws Exception {
        Client client = new Client();
        client.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "admin", "userPass", "Admin@123");
        return client;
    }

    /** The node called name in a file tree of the FTP jobs, or null. */
    public static JSONObject node(JSONArray nodes, String name) {
        // A null array is treated as empty, so a missing children list gives null instead of an
        // exception.
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            if (name.equals(nodes.getJSONObject(i).getString("fileName"))) {
                return nodes.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void sdkUploadedListedDownloadedAndDeleted() throws Exception {
        Client client = login();
        String dir = "sdk" + System.nanoTime();
        // The content includes non-ASCII text encoded as UTF-8, so the download check compares
        // exact bytes.
        byte[] content = "SDK 包内容".getBytes(StandardCharsets.UTF_8);
        JSONObject up = JSONObject.parseObject(client.upload(ACTION, "preJarUpload", "file", "demo-sdk.jar", content,
                "packagePath", dir + "/java"));
        assertEquals(up.toJSONString(), "1", up.getString("RESULT_CODE"));
        assertEquals("demo-sdk.jar", up.getString("FILE_NAME"));

        // The upload path list must include the new dir/java folder.
        assertTrue(client.call(ACTION, "getUploadPath").getJSONArray("DATAS").contains(dir + "/java"));
        JSONObject catalog = client.call(ACTION, "getSDKCatalog");
        assertEquals("1", catalog.getString("RESULT_CODE"));
        // The catalog nests the directory, then its java subfolder, then the jar. The jar's path
        // is its folder, and its isDir is "0".
        JSONObject java = node(node(catalog.getJSONArray("DATAS"), dir).getJSONArray("children"), "java");
        JSONObject jar = node(java.getJSONArray("children"), "demo-sdk.jar");
        assertEquals("0", jar.getString("isDir"));
        assertEquals(dir + "/java", jar.getString("path"));

        // The download must return exactly the uploaded bytes.
        assertArrayEquals(content, client.download(ACTION, "sdksDownload", "fileName", "demo-sdk.jar", "path", dir + "/java"));
        assertEquals(200, client.status);

        assertEquals("1", client.call(ACTION, "deleteFile", "path", dir + "/java", "fileName", "demo-sdk.jar", "isDir", "0").getString("RESULT_CODE"));
        JSONArray javaFiles = node(node(client.call(ACTION, "getSDKCatalog").getJSONArray("DATAS"), dir).getJSONArray("children"), "java").getJSONArray("children");
        // Deleting the file leaves java empty. Deleting the directory with an empty path and isDir
        // "1" removes it from the upload paths, and deleting it again answers "0".
        assertEquals(0, javaFiles.size());
        assertEquals("1", client.call(ACTION, "deleteFile", "path", "", "fileName", dir, "isDir", "1").getString("RESULT_CODE"));
        assertFalse(client.call(ACTION, "getUploadPath").getJSONArray("DATAS").contains(dir));
        assertEquals("0", client.call(ACTION, "deleteFile", "path", "", "fileName", dir, "isDir", "1").getString("RESULT_CODE"));
    }

    @Test
    public void pathsWithDotDotAreRefused() throws Exception {
        Client client = login();
        // Each endpoint gets a path that climbs out with "..": the packagePath of the upload, the
        // download path and the delete path.
        assertRefused(client.upload(ACTION, "preJarUpload", "file", "a.jar", new byte[] { 1 }, "packagePath", "../up"));
        assertRefused(new String(client.download(ACTION, "sdksDownload", "fileName", "a.jar", "path", "x/../.."), StandardCharsets.UTF_8));
        assertRefused(client.send("POST", ACTION, "deleteFile", "path", "..", "fileName", "sdk", "isDir", "1"));
    }

    /**
     * A refusal must answer RESULT_CODE "0" with a message naming an invalid file name or path;
     * the raw body is the failure message.
     */
    private static void assertRefused(String body) {
        JSONObject answer = JSONObject.parseObject(body);
        assertEquals(body, "0", answer.getString("RESULT_CODE"));
        assertTrue(body, answer.getString("RESULT_MSG").contains("Invalid file name or path."));
    }
}
