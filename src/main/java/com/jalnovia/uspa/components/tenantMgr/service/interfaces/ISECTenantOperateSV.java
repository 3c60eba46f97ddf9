/*
 * Declares tenant write operations: add, update, delete, and binding or unbinding users, each
 * taking and returning a map.
 */
package com.jalnovia.uspa.components.tenantMgr.service.interfaces;

import java.util.Map;

public interface ISECTenantOperateSV
{
    public Map addSecTenant(Map input) throws Exception;

    public Map updateSecTenant(Map input) throws Exception;

    public Map deleteSecTenant(Map input) throws Exception;

    public Map userTenantBindUnbind(Map input) throws Exception;
}
