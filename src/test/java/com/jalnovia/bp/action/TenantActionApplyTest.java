/*
 * Tests that a bpTenant user's application to a tenant or a scenario changes the tenant tables
 * only when the admin approves it. Each test makes a fresh user whose row copies the admin row's
 * password column, then logs that user in through the login action. apply files the application
 * through TenantAction and answers the approval id, which the admin then passes to
 * approveForBizObject. The assertions afterwards read SEC_TENANT_USER_RELA, SEC_APPROVE and
 * BP_TENANT_SCENARIO directly to see what the decision left behind.
 */
package com.jalnovia.bp.action;

import static com.jalnovia.bp.action.BmgData.id;
import static com.jalnovia.bp.action.BmgData.number;
import static com.jalnovia.bp.action.BmgData.sql;
import static com.jalnovia.bp.action.TenantActionTest.ok;
import static com.jalnovia.bp.action.TenantActionTest.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

/** Applications for a tenant or a scenario (TenantAction) and their approval by the admin. */
public class TenantActionApplyTest extends WebTestBase {
    /**
     * Base-36 text of the nanosecond clock, added to every code and user name made here so that
     * rows from earlier runs with the same codes are never matched.
     */
    private final String s = Long.toString(System.nanoTime(), 36);
    /**
     * The user row's id; the relation queries below look up the user's tenant binding by it.
     */
    private final long userId = id("SEC_USER_SEQ");

    /** A new bpTenant user (password Admin@123), logged in. */
    private Client user() throws Exception {
        // The new row takes the admin row's PASSWORD value unchanged, so it logs in with the
        // admin's password; it is of type bpTenant, not admin, unlocked, with no errors and state
        // U.
        sql("INSERT INTO SEC_USER (USER_ID, USER_TYPE, USER_CODE, USER_NAME, PASSWORD, IS_ADMIN, IS_LOCK, ERR_NUM, STATE)"
                + " SELECT ?, 'bpTenant', ?, ?, PASSWORD, 'N', 'N', 0, 'U' FROM SEC_USER WHERE USER_CODE = 'admin'", userId, "u" + s, "u" + s);
        Client user = new Client();
        // Login must answer RESULT_CODE 1, or the later calls would run without this user's
        // session and fail for an unrelated reason.
        assertEquals("1", user.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "u" + s, "userPass", "Admin@123")
                .getString("RESULT_CODE"));
        return user;
    }

    /**
     * Files an application with key naming the tenant or scenario and approval operator 1, and
     * answers DATAS.APPROVE_ID; ok fails the test unless RESULT_CODE is 1.
     */
    private static String apply(Client user, String method, String key, String id) throws Exception {
        return ok(user, method, key, id, "approvalOpId", "1", "desc", "申请").getJSONObject("DATAS").getString("APPROVE_ID");
    }

    @Test
    public void anApprovedApplicationBindsTheUserToTheTenantARefusedOneDoesNot() throws Exception {
        Client admin = BmgData.admin(), user = user();
        String tenant = TenantActionTest.tenant(admin, "T" + s), other = TenantActionTest.tenant(admin, "O" + s);
        // queryForUser must succeed even for a user who is not yet bound to any tenant.
        assertEquals("1", user.call(TenantActionTest.ACTION, "queryForUser").getString("RESULT_CODE"));

        // The refusal comes first and targets the other tenant: its answer carries no USER_ID, and
        // the test expects -1 from number because no relation row has been made for the user.
        JSONObject refusal = ok(admin, "approveForBizObject", "approvalId", apply(user, "applyForTenant", "tenantId", other), "isPass", "0", "desc", "不同意");
        assertFalse(refusal.containsKey("USER_ID"));
        assertEquals(-1, number("SELECT TENANT_ID FROM SEC_TENANT_USER_RELA WHERE USER_ID = ?", userId));

        // The approved application binds the user to tenant, and SEC_APPROVE keeps result 1 with
        // approver 1 for it.
        String approval = apply(user, "applyForTenant", "tenantId", tenant);
        assertEquals("SUCCESS", ok(admin, "approveForBizObject", "approvalId", approval, "isPass", "1", "desc", "同意").getString("RESULT_MSG"));
        assertEquals(Long.parseLong(tenant), number("SELECT TENANT_ID FROM SEC_TENANT_USER_RELA WHERE USER_ID = ?", userId));
        assertEquals(1, number("SELECT COUNT(*) FROM SEC_APPROVE WHERE APPROVE_ID = ? AND APPROVE_RESULT = '1' AND APPROVER_ID = 1", Long.valueOf(approval)));
        // An approval id of -1 and a tenant id of -1 are both refused with RESULT_CODE 0.
        refused(admin, "approveForBizObject", "approvalId", "-1", "isPass", "1");
        refused(user, "applyForTenant", "tenantId", "-1", "approvalOpId", "1");
    }

    @Test
    public void anApprovedScenarioApplicationMakesTheUsersTenantAdoptIt() throws Exception {
        Client admin = BmgData.admin(), user = user();
        String tenant = TenantActionTest.tenant(admin, "T" + s);
        // The user is bound to the tenant directly, because the scenario application is expected
        // to act on the applying user's own tenant.
        sql("INSERT INTO SEC_TENANT_USER_RELA (RELA_ID, USER_ID, TENANT_ID, STATE) VALUES (?, ?, ?, 'U')", id("SEC_TENANT_USER_RELA_SEQ"), userId, Long.valueOf(tenant));
        long scenario = id("BP_SCENARIO_SEQ");
        // A scenario with status 1 that the user can apply for.
        sql("INSERT INTO BP_SCENARIO (SCENARIO_ID, CODE, NAME, STATUS) VALUES (?, ?, '场景', '1')", scenario, "S" + s);

        String approval = apply(user, "applyForScenario", "scenarioId", String.valueOf(scenario));
        ok(admin, "approveForBizObject", "approvalId", approval, "isPass", "1", "desc", "同意");
        // After approval exactly one BP_TENANT_SCENARIO row pairs the user's tenant with the
        // scenario.
        assertEquals(1, number("SELECT COUNT(*) FROM BP_TENANT_SCENARIO WHERE TENANT_ID = ? AND SCENARIO_ID = ?", Long.valueOf(tenant), scenario));
        refused(user, "applyForScenario", "scenarioId", "-1", "approvalOpId", "1");
    }
}
