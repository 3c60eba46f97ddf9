/*
 * Tests that AbilityAction writes stored BMG records out as SQL INSERT text. Each test saves its
 * data through RestTemplateClient, logs in as admin, calls an export job, and checks RESULT_CODE,
 * FILE_NAME, TOTAL and the DATAS text. The domain test goes further: it deletes the rows, runs the
 * exported statements against the database, and exports again to show the SQL rebuilds the same
 * records. The last test checks that an export with nothing to find is refused.
 */
package com.jalnovia.bp.action.ability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

import com.ai.appframe2.common.ServiceManager;
import com.ai.bmg.biz_identifier.model.BizIdentifier;
import com.ai.bmg.biz_identifier.model.ExtsionImpl;
import com.ai.bmg.biz_identifier.model.TextExtImpl;
import com.ai.bmg.domain.model.Domain;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;

/** The SQL exports of AbilityAction, on records saved through the BMG client. */
public class AbilityExportActionTest extends WebTestBase {
    private static final String ACTION = "com.jalnovia.bp.action.ability.AbilityAction";

    /**
     * Each call returns a new Client that has logged in through the login action as admin, and the
     * export jobs are called on that session.
     */
    private static Client login() throws Exception {
        Client client = new Client();
        client.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "admin", "userPass", "Admin@123");
        return client;
    }

    /**
     * Saves a domain, then adds one service coded code + "_SV" under the id that save returned, so
     * the export has a BP_DOMAIN_SERVICE row to write. The description holds an apostrophe so the
     * test can check quoting.
     */
    private static String saveDomain(String code) throws Exception {
        Domain domain = new Domain();
        domain.setCode(code);
        domain.setDescription("it's " + code);
        domain.setDataStatus("1");
        // The create date gives the export a date value, which the domain test expects to see
        // written through TO_DATE.
        domain.setCreateDate(new Date());
        String id = RestTemplateClient.mod(BmgControllerEnum.domain, "saveDomain", domain);
        JSONObject service = new JSONObject();
        service.put("code", code + "_SV");
        service.put("dataStatus", "1");
        // The service path is built from the domain id, so this call must come after saveDomain.
        RestTemplateClient.mod(BmgControllerEnum.domain, "addDomainService/" + id, service);
        return id;
    }

    @Test
    public void bizIdentifiersExportedWithTheirImplementations() throws Exception {
        BizIdentifier biz = new BizIdentifier();
        // The nanoTime suffix gives each run its own code, so rows left by earlier runs do not
        // match.
        biz.setCode("EXP" + System.nanoTime());
        // An apostrophe in the name must be doubled in the SQL, giving 'o''neil'.
        biz.setName("o'neil");
        biz.setDataStatus("1");
        TextExtImpl impl = new TextExtImpl();
        impl.setTextContent("text of " + biz.getCode());
        // The text implementation is attached to the identifier, so it is saved with it and
        // exported as a BP_EXTSION_IMPL row typed TextExtImpl.
        biz.setExtsionImplList(Arrays.<ExtsionImpl>asList(impl));
        String id = RestTemplateClient.mod(BmgControllerEnum.bizIdentifier, "saveBizIdentifier", biz);

        JSONObject export = login().call(ACTION, "exportManyBizIdentifier", "FILE_NAME", "biz.sql", "BIZ_IDS", id);
        assertEquals(export.toJSONString(), "1", export.getString("RESULT_CODE"));
        assertEquals("biz.sql", export.getString("FILE_NAME"));
        String sql = export.getString("DATAS");
        // The prefix fixes the table and the order of the first three columns.
        assertTrue(sql, sql.startsWith("INSERT INTO BP_BIZ_IDENTIFIER (BIZ_IDENTIFIER_ID, CODE, NAME, ") && sql.contains("'o''neil'"));
        assertTrue(sql, sql.contains("INSERT INTO BP_EXTSION_IMPL (") && sql.contains("'TextExtImpl'") && sql.contains("'text of " + biz.getCode()));
    }

    @Test
    public void domainsExportedAsSqlThatRestoresThem() throws Exception {
        Client client = login();
        String code = "EXPDM" + System.nanoTime();
        String id = saveDomain(code);
        String other = saveDomain(code + "B");
        // Two ids, comma-separated, give TOTAL 2.
        JSONObject many = client.call(ACTION, "exportManyDomain", "FILE_NAME", "domains.sql", "DOMAIN_IDS", id + "," + other);
        assertEquals(many.toJSONString(), "1", many.getString("RESULT_CODE"));
        assertEquals(2, many.getIntValue("TOTAL"));

        String sql = client.call(ACTION, "exportDomain", "FILE_NAME", "domain.sql", "DOMAIN_ID", id).getString("DATAS");
        // The single export must hold the doubled apostrophe, the service insert and a date, and
        // must leave out the second domain, whose code ends in "B".
        assertTrue(sql, sql.contains("'it''s " + code + "'") && sql.contains("INSERT INTO BP_DOMAIN_SERVICE (")
                && sql.contains("TO_DATE('") && !sql.contains(code + "B"));
        // Service rows are deleted before the domain row, and then the exported inserts restore
        // both.
        try (Connection conn = ServiceManager.getSession().getConnection(); Statement statement = conn.createStatement()) {
            statement.execute("DELETE FROM BP_DOMAIN_SERVICE WHERE DOMAIN_ID = " + id);
            statement.execute("DELETE FROM BP_DOMAIN WHERE DOMAIN_ID = " + id);
            // The statements are split on ";\n". String.split drops trailing empty strings, so a
            // final ";\n" does not produce an empty statement.
            for (String insert : sql.split(";\n")) {
                statement.execute(insert);
            }
        }
        // Exporting the restored rows must give exactly the first text, dates included.
        assertEquals(sql, client.call(ACTION, "exportDomain", "FILE_NAME", "domain.sql", "DOMAIN_ID", id).getString("DATAS"));
    }

    @Test
    public void nothingToExportIsRefused() throws Exception {
        Client client = login();
        // Id -1 matches no domain, and an empty BIZ_IDS list names none, so both calls answer "0".
        assertEquals("0", client.call(ACTION, "exportDomain", "FILE_NAME", "none.sql", "DOMAIN_ID", "-1").getString("RESULT_CODE"));
        assertEquals("0", client.call(ACTION, "exportManyBizIdentifier", "FILE_NAME", "none.sql", "BIZ_IDS", "").getString("RESULT_CODE"));
    }
}
