/*
 * Tests the domain jobs of AbilityAction on rows that the make method inserts straight into the
 * database before each test. Every code carries the suffix s, so filters match only this test's
 * rows, and each test reads the results back through other list jobs of the same action. The
 * helper ok asserts success and returns the answer, while call is kept for answers expected to be
 * "0".
 */
package com.jalnovia.bp.action.ability;

import static com.jalnovia.bp.action.BmgData.id;
import static com.jalnovia.bp.action.BmgData.row;
import static com.jalnovia.bp.action.BmgData.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;
import com.jalnovia.bp.action.BmgData;

/**
 * The domain (扩展信息) jobs of AbilityAction, on a domain D with services S1 (extension points E1, E2; in service
 * catalog K1) and S2, and an empty service catalog K2, made by SQL as no job of this program makes them.
 */
public class DomainActionTest extends WebTestBase {
    /**
     * A base-36 nanoTime suffix, kept short so it can be appended to every code and name.
     */
    private final String s = Long.toString(System.nanoTime(), 36);
    /**
     * The id is drawn from BP_DOMAIN_SEQ when the instance is built, so each test's setup inserts
     * its domain under a new id.
     */
    private final long domain = id("BP_DOMAIN_SEQ");
    private Client admin;

    @Before
    public void make() throws Exception {
        admin = BmgData.admin();
        sql("INSERT INTO BP_DOMAIN (DOMAIN_ID, CODE, NAME, DATA_STATUS) VALUES (?, ?, ?, '1')", domain, "D" + s, "领域" + s);
        // S1's id is drawn first so the loop can name it and so the extensions and the K1 link can
        // point at it. S2's id is drawn inside the array.
        long s1 = id("BP_DOMAIN_SERVICE_SEQ");
        for (long service : new long[] {s1, id("BP_DOMAIN_SERVICE_SEQ")}) {
            sql("INSERT INTO BP_DOMAIN_SERVICE (DOMAIN_SERVICE_ID, DOMAIN_ID, CODE, DATA_STATUS) VALUES (?, ?, ?, '1')",
                    service, domain, (service == s1 ? "S1" : "S2") + s);
        }
        // Both extension points hang on S1, and S2 has none.
        for (String extension : new String[] {"E1", "E2"}) {
            sql("INSERT INTO BP_EXTENSION (EXTENSION_ID, DOMAIN_SERVICE_ID, CODE, NAME, DATA_STATUS) VALUES (?, ?, ?, ?, '1')",
                    id("BP_EXTENSION_SEQ"), s1, extension + s, "扩展" + extension);
        }
        // Only K1 is linked to S1, which leaves K2 an empty catalog.
        for (String catalog : new String[] {"K1", "K2"}) {
            long id = id("BP_SERVICE_CATALOG_SEQ");
            sql("INSERT INTO BP_SERVICE_CATALOG (SERVICE_CATALOG_ID, CODE, NAME, DATA_STATUS) VALUES (?, ?, ?, '1')", id, catalog + s, "目录" + catalog + s);
            if ("K1".equals(catalog)) {
                sql("INSERT INTO BP_CATALOG_SERVICES (CATALOG_SERVICES_ID, SERVICE_CATALOG_ID, DOMAIN_SERVICE_ID) VALUES (?, ?, ?)",
                        id("BP_CATALOG_SERVICES_SEQ"), id, s1);
            }
        }
    }

    private JSONObject call(String method, String... params) throws Exception {
        return admin.call(AbilityActionTest.ACTION, method, params);
    }

    /**
     * A failing answer is printed whole as the assertion message.
     */
    private JSONObject ok(String method, String... params) throws Exception {
        JSONObject answer = call(method, params);
        assertEquals(answer.toJSONString(), "1", answer.getString("RESULT_CODE"));
        return answer;
    }

    @Test
    public void getdomainInfosFiltersByNameAndCodeAndPages() throws Exception {
        // The domain is found by its full code together with a part of its name, so TOTAL is 1.
        JSONObject found = ok("getdomainInfos", "extensionCode", "D" + s, "extensionName", "领域");
        assertEquals(1, found.getIntValue("TOTAL"));
        assertEquals(Long.toString(domain), found.getJSONArray("DATAS").getJSONObject(0).getString("DOMAIN_ID"));
        // With one matching row and pageSize 1, page 2 is empty.
        assertEquals(0, ok("getdomainInfos", "extensionCode", "D" + s, "page", "2", "pageSize", "1").getJSONArray("DATAS").size());
        // An unmatched name still answers "1", with TOTAL 0.
        assertEquals(0, ok("getdomainInfos", "extensionCode", "D" + s, "extensionName", "无此名").getIntValue("TOTAL"));
    }

    @Test
    public void domainServicesAreListedByCodeCatalogAndDomain() throws Exception {
        // The suffix s alone matches S1 + s and S2 + s, so codes are matched by part.
        assertEquals(2, ok("getDomainService", "SERVICE_CODE", s).getIntValue("TOTAL"));
        // DIR_NAME filters by the catalog's name, 目录K1 + s, not its code, and leaves only S1.
        JSONArray inK1 = ok("getDomainService", "SERVICE_CODE", s, "DIR_NAME", "目录K1" + s).getJSONArray("DATAS");
        assertEquals(1, inK1.size());
        assertEquals("S1" + s, inK1.getJSONObject(0).getString("SERVICE_CODE"));
        JSONArray ofDomain = ok("getSingleDomainService", "DOMAIN_ID", Long.toString(domain)).getJSONArray("DATAS");
        // S2 is listed even though it is in no catalog.
        assertEquals("K1" + s, row(ofDomain, "SERVICE_CODE", "S1" + s).getString("SERVICE_CATALOG_CODE"));
        assertNotNull(row(ofDomain, "SERVICE_CODE", "S2" + s));
    }

    @Test
    public void saveDomainServiceMovesAServiceToAnotherCatalog() throws Exception {
        // DOMAIN_TYPE holds the target catalog code, and OLD_CATALOG_CODE holds the one to leave.
        ok("saveDomainService", "SERVICE_CODE", "S1" + s, "DOMAIN_TYPE", "K2" + s, "OLD_CATALOG_CODE", "K1" + s);
        JSONArray ofDomain = ok("getSingleDomainService", "DOMAIN_ID", Long.toString(domain)).getJSONArray("DATAS");
        assertEquals("K2" + s, row(ofDomain, "SERVICE_CODE", "S1" + s).getString("SERVICE_CATALOG_CODE"));
        assertNull(row(ofDomain, "SERVICE_CATALOG_CODE", "K1" + s));
        // getServiceCatalog nests each catalog's services under children, and K2 now holds S1.
        JSONObject k2 = row(ok("getServiceCatalog").getJSONArray("DATAS"), "SERVICE_CATALOG_CODE", "K2" + s);
        assertEquals("S1" + s, k2.getJSONArray("children").getJSONObject(0).getString("SERVICE_CODE"));
        // An unknown service or an unknown target catalog answers "0".
        assertEquals("0", call("saveDomainService", "SERVICE_CODE", "none" + s, "DOMAIN_TYPE", "K2" + s).getString("RESULT_CODE"));
        assertEquals("0", call("saveDomainService", "SERVICE_CODE", "S2" + s, "DOMAIN_TYPE", "none" + s).getString("RESULT_CODE"));
    }

    @Test
    public void getDoMainExtInfosListsTheExtensionPointsOfAServiceInACatalog() throws Exception {
        // typeAndServiceCode is the catalog code, "#", then the service code. S1 in K1 has E1 and
        // E2.
        assertEquals(2, ok("getDoMainExtInfos", "typeAndServiceCode", "K1" + s + "#S1" + s).getIntValue("TOTAL"));
        // extensionCode "E2" matches E2 + s, so codes are matched by part.
        JSONArray e2 = ok("getDoMainExtInfos", "typeAndServiceCode", "K1" + s + "#S1" + s, "extensionCode", "E2").getJSONArray("DATAS");
        assertEquals("E2" + s, e2.getJSONObject(0).getString("EXTENSION_CODE"));
        // S1 is not in K2, so nothing is listed. A value without "#" answers "0".
        assertEquals(0, ok("getDoMainExtInfos", "typeAndServiceCode", "K2" + s + "#S1" + s).getIntValue("TOTAL"));
        assertEquals("0", call("getDoMainExtInfos", "typeAndServiceCode", "K1" + s).getString("RESULT_CODE"));
    }

    @Test
    public void delDomainServiceUnlinksTheServiceFromTheCatalog() throws Exception {
        // The same catalog and service pair is used for both deletes.
        String[] link = {"typeAndServiceCode", "K1" + s + "#S1" + s, "domainId", Long.toString(domain)};
        ok("delDomainService", link);
        // Once unlinked, S1 shows an empty catalog code.
        assertEquals("", row(ok("getSingleDomainService", "DOMAIN_ID", Long.toString(domain)).getJSONArray("DATAS"),
                "SERVICE_CODE", "S1" + s).getString("SERVICE_CATALOG_CODE"));
        // The link is already gone, so a second delete answers "0".
        assertEquals("0", call("delDomainService", link).getString("RESULT_CODE"));
    }
}
