/*
 * Checks the user service. It covers paged search by code prefix, and addOrUpdateUser, which adds
 * a user or, given userId, modifies one. It also covers an admin password reset, a password change
 * that checks the old password, deletion, and search by code or name. Each password change is
 * confirmed by logging in with a new Client using the new password.
 */
package com.jalnovia.uspa.action.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.uspa.action.UspaTestBase;

public class UserActionTest extends UspaTestBase {

    @Test
    public void getUserInfosPagesTheFilteredUsers() throws Exception {
        String prefix = unique("ul");
        for (String suffix : new String[] {"a", "b", "c"}) {
            addUser(prefix + suffix, "U", "");
        }
        Set<String> codes = new HashSet<String>();
        // Three users at two per page: page 1 holds two and page 2 one, with TOTAL 3 on both;
        // three distinct codes show the pages do not overlap.
        for (String page : new String[] {"1", "2"}) {
            JSONObject answer = ok(admin.call(USERS, "getUserInfos", "userCode", prefix, "page", page, "pageSize", "2"));
            assertEquals(3, answer.getIntValue("TOTAL"));
            JSONArray users = answer.getJSONArray("DATAS");
            assertEquals("1".equals(page) ? 2 : 1, users.size());
            for (Object user : users) {
                codes.add(((JSONObject) user).getString("USER_CODE"));
            }
        }
        assertEquals(3, codes.size());
    }

    @Test
    public void addOrUpdateUserAddsRefusesATakenCodeAndModifies() throws Exception {
        String code = unique("ua");
        String userId = addUser(code, "U", "");
        // Without userId, a code already taken is refused even when the other fields differ.
        refused("用户编码已存在", admin.call(USERS, "addOrUpdateUser", "userCode", code, "userPass", "x", "userStatus", "U"));
        // With userId the call modifies the user; the value given as userEmail is read back from
        // the EMAIL field.
        ok(admin.call(USERS, "addOrUpdateUser", "userId", userId, "userCode", code, "userName", "renamed",
                "userType", "admin", "userStatus", "U", "userEmail", "a@b.c"));
        JSONObject user = findUser(code);
        assertEquals("renamed", user.getString("USER_NAME"));
        assertEquals("a@b.c", user.getString("EMAIL"));
    }

    @Test
    public void resetUserPassSetsANewPassword() throws Exception {
        String code = unique("ur");
        String userId = addUser(code, "U", "");
        // A reset without userPass is refused as missing a parameter.
        refused("参数为空", admin.call(USERS, "resetUserPass", "userId", userId));
        ok(admin.call(USERS, "resetUserPass", "userId", userId, "userPass", "Reset2"));
        ok(new Client().call(LOGIN, "login", "userCode", code, "userPass", "Reset2"));
    }

    @Test
    public void updateUserPassNeedsTheOldPassword() throws Exception {
        String code = unique("up");
        String userId = addUser(code, "U", "");
        // A wrong old password is refused; with Pass1, the right one, the change goes through.
        refused("原密码错误", admin.call(USERS, "updateUserPass", "userId", userId, "oldPass", "bad", "newPass", "New3"));
        ok(admin.call(USERS, "updateUserPass", "userId", userId, "oldPass", "Pass1", "newPass", "New3"));
        ok(new Client().call(LOGIN, "login", "userCode", code, "userPass", "New3"));
    }

    @Test
    public void delUserRemovesTheUser() throws Exception {
        String code = unique("ud");
        String userId = addUser(code, "U", "");
        ok(admin.call(USERS, "delUser", "userId", userId));
        // After deletion findUser answers null, and deleting again is refused as not found.
        assertNull(findUser(code));
        refused("未找到对应数据", admin.call(USERS, "delUser", "userId", userId));
    }

    @Test
    public void getUserInfosByCodeOrNamePagesTheMatches() throws Exception {
        String prefix = unique("uc");
        addUser(prefix + "a", "U", "");
        addUser(prefix + "b", "U", "");
        // The prefix is given as both USER_CODE and USER_NAME; two matches at one per page give
        // one row on page 2.
        JSONObject answer = ok(admin.call(USERS, "getUserInfosByCodeOrName", "USER_CODE", prefix, "USER_NAME", prefix,
                "page", "2", "pageSize", "1"));
        assertEquals(2, answer.getIntValue("TOTAL"));
        assertEquals(1, answer.getJSONArray("DATAS").size());
    }
}
