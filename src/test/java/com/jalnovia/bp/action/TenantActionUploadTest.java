/*
 * Checks, as admin, that a jar uploaded through uploadTenantCustomJarTemp ends up in the tmp
 * folder of the CUSTOM_PACKAGE_PATH tree that AbilityAction's getCollectDir answers.
 */
package com.jalnovia.bp.action;

import static com.jalnovia.bp.action.fileManage.FileManageActionTest.node;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

public class TenantActionUploadTest extends WebTestBase {

    @Test
    public void customJarGoesToTheTmpFolder() throws Exception {
        Client client = new Client();
        client.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "admin", "userPass", "Admin@123");
        // A unique jar name, so that the tree lookup can only find this upload; the name is sent
        // with a Windows directory in front, and the lookup by the bare name shows that only the
        // name is stored.
        String jar = "tc" + System.nanoTime() + ".jar";
        JSONObject up = JSONObject.parseObject(client.upload("com.jalnovia.bp.action.TenantAction",
                "uploadTenantCustomJarTemp", "file", "C:\\dir\\" + jar, new byte[] { 1 }));
        assertEquals(up.toJSONString(), "1", up.getString("RESULT_CODE"));
        assertNotNull(node(node(client.call("com.jalnovia.bp.action.ability.AbilityAction", "getCollectDir",
                "ftpCode", "CUSTOM_PACKAGE_PATH").getJSONArray("DATAS"), "tmp").getJSONArray("children"), jar));
    }
}
