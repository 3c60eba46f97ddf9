/*
 * Checks role paging end to end: three roles are saved straight through the query and operate
 * services, then the admin logs in through the client and asks RoleAction for page 2, one row per
 * page, of roles whose name matches "bp-role".
 */
package com.jalnovia.bp.action.role;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.ai.appframe2.service.ServiceFactory;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;
import com.jalnovia.bp.atom.role.bo.BOBPRoleBean;
import com.jalnovia.bp.atom.role.service.interfaces.IBPRoleOperateSV;
import com.jalnovia.bp.atom.role.service.interfaces.IBPRoleQuerySV;

public class RoleActionTest extends WebTestBase {

    @Test
    public void rolesFoundByNameAndPaged() throws Exception {
        IBPRoleQuerySV query = ServiceFactory.getService(IBPRoleQuerySV.class);
        IBPRoleOperateSV operate = ServiceFactory.getService(IBPRoleOperateSV.class);
        for (int i = 1; i <= 3; i++) {
            BOBPRoleBean role = new BOBPRoleBean();
            role.setRoleId(query.getNewId());
            role.setRoleName("bp-role-" + i);
            role.setRoleCode("BP" + i);
            // Role 3 gets status "0" and roles 1 and 2 get "1"; the test expects TOTAL 2, so only
            // the two roles with status "1" are counted.
            role.setDataStatus(i == 3 ? "0" : "1");
            operate.saveValue(role);
        }
        Client client = new Client();
        client.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "admin", "userPass", "Admin@123");
        JSONObject page = client.call("com.jalnovia.bp.action.role.RoleAction", "getRoleInfos",
                "roleName", "bp-role", "page", "2", "pageSize", "1");
        assertEquals(2, page.getIntValue("TOTAL"));
        assertEquals(1, page.getJSONArray("DATAS").size());
    }
}
