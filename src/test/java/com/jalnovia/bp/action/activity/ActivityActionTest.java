/*
 * Drives the activity action end to end through a logged-in admin client. Activities are created
 * with the oprateActivity ADD call, then changed, queried, linked to abilities and deleted. Each
 * step is checked against RESULT_CODE, the returned JSON, or rows read straight from the database.
 * Service, extension and ability rows are seeded directly with SQL or through RestTemplateClient
 * before the action is called. The add helper both creates an activity and returns its id for the
 * calls that follow.
 */
package com.jalnovia.bp.action.activity;

import static com.jalnovia.bp.action.BmgData.id;
import static com.jalnovia.bp.action.BmgData.number;
import static com.jalnovia.bp.action.BmgData.row;
import static com.jalnovia.bp.action.BmgData.sql;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.ai.bmg.ability.model.Ability;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;
import com.jalnovia.bp.action.BmgData;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;

public class ActivityActionTest extends WebTestBase {
    /**
     * Fully qualified class name the client uses to route each call to the action under test.
     */
    private static final String ACTION = "com.jalnovia.bp.action.activity.ActivityAction";

    /**
     * Adds an activity named after its code and tied to the domain service given by serviceCode,
     * and fails the test unless RESULT_CODE is "1". The new id is taken from DATAS.ACTIVITY_ID of
     * the answer.
     */
    private static String add(Client client, String code, String serviceCode) throws Exception {
        JSONObject added = client.call(ACTION, "oprateActivity", "opeType", "ADD", "activityCode", code, "activityName", "活动" + code,
                "serviceCode", serviceCode);
        assertEquals(added.toJSONString(), "1", added.getString("RESULT_CODE"));
        return added.getJSONObject("DATAS").getString("ACTIVITY_ID");
    }

    @Test
    public void activityAddedChangedListedAndDeleted() throws Exception {
        Client client = BmgData.admin();
        // The nanoTime suffix gives each run its own codes, so rows left by earlier runs are not
        // matched.
        String code = "ac" + System.nanoTime();
        // The service row gets code+"S" and the extension under it gets code+"E". Adding the
        // activity with service code+"S" should therefore link it to exactly this extension.
        long service = id("BP_DOMAIN_SERVICE_SEQ"), extension = id("BP_EXTENSION_SEQ");
        sql("INSERT INTO BP_DOMAIN_SERVICE (DOMAIN_SERVICE_ID, CODE, DATA_STATUS) VALUES (?, ?, '1')", service, code + "S");
        sql("INSERT INTO BP_EXTENSION (EXTENSION_ID, DOMAIN_SERVICE_ID, CODE, DATA_STATUS) VALUES (?, ?, ?, '1')", extension, service, code + "E");
        String id = add(client, code, code + "S");
        // Reads the extension linked to the activity; the first check expects the seeded extension
        // id.
        String linked = "SELECT EXTENSION_ID FROM BP_ACTIVITY_REL_EXTENSION WHERE ACTIVITY_ID = ?";
        assertEquals(extension, number(linked, Long.valueOf(id)));

        assertEquals("1", client.call(ACTION, "updateActivityInfo", "activityId", id, "activityName", "新名", "activityDesc", "说明").getString("RESULT_CODE"));
        // The query by code is expected to find just this activity, carrying the new name, the new
        // description and its service code.
        JSONObject found = client.call(ACTION, "queryActivityInfo", "ACTIVITY_CODE", code, "page", "1", "pageSize", "10");
        assertEquals(1, found.getIntValue("TOTAL"));
        JSONObject activity = found.getJSONArray("DATAS").getJSONObject(0);
        assertEquals("新名", activity.getString("ACTIVITY_NAME"));
        assertEquals("说明", activity.getString("ACTIVITY_DESCRIPTION"));
        assertEquals(code + "S", activity.getString("SERVICE_CODE"));

        // Modifying with the service code "none" is expected to drop the extension link, so the
        // same lookup must then give -1.
        assertEquals("1", client.call(ACTION, "oprateActivity", "opeType", "MOD", "activityId", id, "activityCode", code,
                "activityName", "n", "serviceCode", "none").getString("RESULT_CODE"));
        assertEquals(-1, number(linked, Long.valueOf(id)));

        // After deletion the activity no longer appears in queries. A second delete and an update
        // of the deleted id both answer "0".
        assertEquals("1", client.call(ACTION, "oprateActivity", "opeType", "DEL", "activityId", id).getString("RESULT_CODE"));
        assertEquals(0, client.call(ACTION, "queryActivityInfo", "ACTIVITY_CODE", code).getIntValue("TOTAL"));
        assertEquals("0", client.call(ACTION, "oprateActivity", "opeType", "DEL", "activityId", id).getString("RESULT_CODE"));
        assertEquals("0", client.call(ACTION, "updateActivityInfo", "activityId", id, "activityName", "x").getString("RESULT_CODE"));
    }

    @Test
    public void activityCodeAlreadyUsedIsRefused() throws Exception {
        Client client = BmgData.admin();
        String code = "au" + System.nanoTime();
        // Two activities exist so that the second can be moved onto the code of the first. Every
        // attempt to reuse that code through ADD, updateActivityInfo or MOD must answer "0".
        String id = add(client, code, "none");
        String other = add(client, code + "b", "none");
        assertEquals("0", client.call(ACTION, "oprateActivity", "opeType", "ADD", "activityCode", code).getString("RESULT_CODE"));
        assertEquals("0", client.call(ACTION, "updateActivityInfo", "activityId", other, "activityCode", code).getString("RESULT_CODE"));
        assertEquals("0", client.call(ACTION, "oprateActivity", "opeType", "MOD", "activityId", other, "activityCode", code).getString("RESULT_CODE"));
        // checkActivityCode refuses a used code unless activityId names the activity that already
        // holds it. It accepts an unused code.
        assertEquals("0", client.call(ACTION, "checkActivityCode", "activityCode", code).getString("RESULT_CODE"));
        assertEquals("1", client.call(ACTION, "checkActivityCode", "activityCode", code, "activityId", id).getString("RESULT_CODE"));
        assertEquals("1", client.call(ACTION, "checkActivityCode", "activityCode", code + "c").getString("RESULT_CODE"));
        // An unknown operation type is refused even when the code is free.
        assertEquals("0", client.call(ACTION, "oprateActivity", "opeType", "X", "activityCode", code + "c").getString("RESULT_CODE"));
    }

    @Test
    public void activitiesOfAnAbility() throws Exception {
        Client client = BmgData.admin();
        String code = "aa" + System.nanoTime();
        // An ability is saved through the REST client with the test code. Its returned id is then
        // used to link both activities through the act_list JSON array of the ability action.
        Ability ability = new Ability();
        ability.setCode(code);
        ability.setDataStatus("1");
        String abilityId = RestTemplateClient.mod(BmgControllerEnum.ability, "saveAbility", ability);
        String first = add(client, code + "a", "none"), second = add(client, code + "b", "none");
        client.call("com.jalnovia.bp.action.ability.AbilityAction", "saveForwardAbilityInfos", "abilityId", abilityId,
                "act_list", "[{\"ACTIVITY_ID\":" + first + "},{\"ACTIVITY_ID\":" + second + "}]");

        // A searchCond of code+"b" filters the ability's activities down to the second one.
        JSONArray matching = client.call(ACTION, "queryActivityOnAbility", "abilityId", abilityId, "searchCond", code + "b").getJSONArray("DATAS");
        assertEquals(1, matching.size());
        assertEquals(second, matching.getJSONObject(0).getString("ACTIVITY_ID"));

        // With a page size of one, page two is expected to hold the second activity, while TOTAL
        // still counts both.
        JSONObject page = client.call(ACTION, "queryActivityInfo", "ABILITY_ID", abilityId, "page", "2", "pageSize", "1");
        assertEquals(2, page.getIntValue("TOTAL"));
        assertEquals(1, page.getJSONArray("DATAS").size());
        assertEquals(second, page.getJSONArray("DATAS").getJSONObject(0).getString("ACTIVITY_ID"));

        // Each forward activity row carries the code of its ability, checked here on the row of
        // the first activity.
        JSONArray forward = client.call(ACTION, "getForWardActInfo", "abilityId", abilityId).getJSONArray("DATAS");
        assertEquals(2, forward.size());
        assertEquals(code, row(forward, "ACTIVITY_ID", first).getString("ABILITY_CODE"));
    }
}
