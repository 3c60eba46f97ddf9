/*
 * Tests the help document action as admin. An uploaded image must be served at the returned url,
 * and a markdown document must round-trip in UTF-8. Help entries must form a tree of parents and
 * children that can be updated and deleted, and the find helper searches that tree depth first by
 * DOCUMENT_ID.
 */
package com.jalnovia.bp.action.help;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;

import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

public class HelpDocumentActionTest extends WebTestBase {
    private static final String HELP = "com.jalnovia.bp.action.help.HelpDocumentAction";
    /**
     * One client per test instance; login runs before each test so every call carries the admin
     * session.
     */
    private final Client client = new Client();

    @Before
    public void login() throws Exception {
        client.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "admin", "userPass", "Admin@123");
    }

    private static JSONObject find(JSONArray tree, String id) {
        for (int i = 0; tree != null && i < tree.size(); i++) {
            JSONObject node = tree.getJSONObject(i);
            // Checks the node itself, then recurses into its children; a null children array is
            // treated as empty.
            JSONObject found = id.equals(node.getString("DOCUMENT_ID")) ? node : find(node.getJSONArray("children"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void uploadedImageIsServedAtItsUrl() throws Exception {
        // These bytes only need to come back unchanged from the served url.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        JSONObject answer = JSONObject.parseObject(client.upload(HELP, "uploadImageAction", "file", "logo.png", image));
        assertEquals("1", answer.getString("success"));
        try (InputStream in = new URL(answer.getString("url")).openStream()) {
            assertArrayEquals(image, IOUtils.toByteArray(in));
        }
    }

    @Test
    public void markdownDocumentIsSavedAndReadBackInUtf8() throws Exception {
        assertEquals("1", client.call(HELP, "saveDocumentAction", "content", "# 帮助 help").getString("RESULT_CODE"));
        // The document is read back with a trailing CRLF after the saved text.
        assertEquals("# 帮助 help\r\n", client.call(HELP, "getDocumentAction").getString("DATAS"));
    }

    @Test
    public void helpTreeListsChildUnderParentUpdatesAndDeletes() throws Exception {
        // A parent is saved without documentPid and a child is saved under it. Saving again with
        // documentId renames the child, while its content stays "text".
        String parent = client.call(HELP, "saveHelpInfoAction", "documentCode", "P1", "documentName", "入门")
                .getJSONObject("DATAS").getString("DOCUMENT_ID");
        String child = client.call(HELP, "saveHelpInfoAction", "documentPid", parent, "documentCode", "C1",
                "documentName", "登录", "documentCon", "text").getJSONObject("DATAS").getString("DOCUMENT_ID");
        client.call(HELP, "saveHelpInfoAction", "documentId", child, "documentName", "登录说明");

        JSONArray tree = client.call(HELP, "getHelpInfoAction").getJSONArray("DATAS");
        JSONObject childNode = find(find(tree, parent).getJSONArray("children"), child);
        assertEquals("登录说明", childNode.getString("DOCUMENT_NAME"));
        assertEquals("text", childNode.getString("DOCUMENT_CONTENT"));

        assertEquals("1", client.call(HELP, "delHelpDocumentAction", "documentId", child).getString("RESULT_CODE"));
        assertTrue(find(client.call(HELP, "getHelpInfoAction").getJSONArray("DATAS"), child) == null);
        // Once deleted, the child is gone from the tree, and a second delete answers "0".
        assertEquals("0", client.call(HELP, "delHelpDocumentAction", "documentId", child).getString("RESULT_CODE"));
    }
}
