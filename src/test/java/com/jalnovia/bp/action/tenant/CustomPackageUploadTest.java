/*
 * Uploads a one-byte jar through customPackageUpload without naming any tenant relation, then
 * reads the CUSTOM_PACKAGE_PATH directory tree from AbilityAction and expects the jar among the
 * children of its "tmp" node.
 */
package com.jalnovia.bp.action.tenant;

import static com.jalnovia.bp.action.fileManage.FileManageActionTest.node;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

public class CustomPackageUploadTest extends WebTestBase {

    @Test
    public void customPackageGoesToTheTmpFolder() throws Exception {
        Client client = new Client();
        client.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "admin", "userPass", "Admin@123");
        // The nanoTime suffix gives a file name no earlier run left behind, so finding it in the
        // tree proves this upload put it there.
        String jar = "cp" + System.nanoTime() + ".jar";
        JSONObject up = JSONObject.parseObject(client.upload("com.jalnovia.bp.action.tenant.TenantManageAction",
                "customPackageUpload", "file", jar, new byte[] { 1 }));
        assertEquals(up.toJSONString(), "1", up.getString("RESULT_CODE"));
        JSONArray custom = client.call("com.jalnovia.bp.action.ability.AbilityAction", "getCollectDir",
                "ftpCode", "CUSTOM_PACKAGE_PATH").getJSONArray("DATAS");
        assertNotNull(node(node(custom, "tmp").getJSONArray("children"), jar));
    }
}
