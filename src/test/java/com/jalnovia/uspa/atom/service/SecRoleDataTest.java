/*
 * Drives the role data services from ServiceFactory directly, without the web actions. It covers
 * inserts with ids from getNewId, an update of one column, deletion, counting, paging with an
 * order by inside the condition, and Criteria queries. The codes are fixed (data-1, data-2, page-1
 * to page-5), so the exact counts hold only while no other row uses them or the type PAGED.
 */
package com.jalnovia.uspa.atom.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.WebTestBase;
import com.jalnovia.uspa.atom.bo.BOSecRoleBean;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecRoleOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecRoleQuerySV;

/** The data layer through the first commit's own role services, as ServiceFactory joins them. */
public class SecRoleDataTest extends WebTestBase {
    /**
     * Both services are fetched from ServiceFactory when each test instance is created.
     */
    private final ISecRoleQuerySV query = ServiceFactory.getService(ISecRoleQuerySV.class);
    private final ISecRoleOperateSV operate = ServiceFactory.getService(ISecRoleOperateSV.class);

    /**
     * Sets a new id from getNewId, the given code and type, the name "name " plus the code and
     * state "U", then saves the row and answers the id read back from the bean.
     */
    private long insert(String code, String type) throws Exception {
        BOSecRoleBean role = new BOSecRoleBean();
        role.setRoleId(query.getNewId());
        role.setRoleCode(code);
        role.setRoleName("name " + code);
        role.setRoleType(type);
        role.setState("U");
        operate.saveValue(role);
        return role.getRoleId();
    }

    /**
     * The condition puts a quoted literal that holds a colon next to the named parameter :CODE. A
     * start and end of -1 answer every matching row, as the unpaged count in the paging test
     * shows.
     */
    private IBOSecRoleValue[] byCode(String code) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        params.put("CODE", code);
        return query.getSecRoleInfos(null, "ROLE_NAME <> 'x:y' AND ROLE_CODE =:CODE", params, -1, -1);
    }

    @Test
    public void insertUpdateOnlyChangedColumnsThenDelete() throws Exception {
        long id = insert("data-1", "T1");
        // A second insert must get a different id from getNewId.
        assertNotEquals(id, insert("data-2", "T1"));
        assertEquals("name data-1", byCode("data-1")[0].getRoleName());

        // A bean holding only the id is set to old status before one field changes; the read-back
        // must show the new name while State stays "U".
        BOSecRoleBean update = new BOSecRoleBean();
        update.setRoleId(id);
        update.setStsToOld();
        update.setRoleName("renamed");
        operate.saveValue(update);
        IBOSecRoleValue read = byCode("data-1")[0];
        assertEquals("renamed", read.getRoleName());
        assertEquals("U", read.getState());

        // The bean read back is switched with delete() before deleteValue, after which no row has
        // the code.
        read.delete();
        operate.deleteValue(read);
        assertEquals(0, byCode("data-1").length);
    }

    @Test
    public void countWithOrderByPagingAndCriteria() throws Exception {
        for (int i = 1; i <= 5; i++) {
            insert("page-" + i, "PAGED");
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("TYPE", "PAGED");
        String condition = "ROLE_TYPE = :TYPE order by ROLE_CODE";
        // The order by in the condition does not change the count: all five PAGED rows.
        assertEquals(5, query.getSecRoleCount(condition, params));
        // Sorted by code, start 2 and end 3 answer page-2 and page-3, two rows, so both bounds
        // count from 1 and are inclusive.
        IBOSecRoleValue[] page = query.getSecRoleInfos(null, condition, params, 2, 3);
        assertEquals("page-2", page[0].getRoleCode());
        assertEquals("page-3", page[1].getRoleCode());
        assertEquals(2, page.length);
        assertEquals(5, query.getSecRoleInfos(null, condition, params, -1, -1).length);

        Criteria criteria = new Criteria();
        criteria.addEqual("ROLE_TYPE", "PAGED");
        criteria.addIn("ROLE_CODE", new ArrayList<String>(Arrays.asList("page-1", "page-4", "other")));
        // The equal on the type and the in over three codes, one of them absent, match only page-1
        // and page-4.
        assertEquals(2, query.getSecRoleByCriteria(criteria, -1, -1).length);
    }
}
