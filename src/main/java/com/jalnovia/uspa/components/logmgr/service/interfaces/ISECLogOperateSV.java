/*
 * Declares the audit-logging operations for the security module. One method records a login for a
 * user. Every other method takes one security entity value (function, role, user, tenant, action,
 * authority or one of two relations) together with an integer operation type.
 */
package com.jalnovia.uspa.components.logmgr.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecAuthorValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecFunctionValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserValue;
import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;

public interface ISECLogOperateSV {
	void saveLoginLog(UserInfoInterface user) throws Exception;

    /**
     * operType is an integer operation code. The function-management code in this document logs
     * with 1 after an add, 2 after a modify or state change, and 3 after a delete.
     */
    void saveFunctionLog(IBOSecFunctionValue functionValue,int operType) throws Exception;
    
    void saveRoleLog(IBOSecRoleValue roleValue,int operType) throws Exception;

    void saveUserLog(IBOSecUserValue userValue,int operType) throws Exception;
    
    void saveTenantLog(IBOSecTenantValue tenantValue,int operType) throws Exception;
  
    void saveActionLog(IBOSecActionValue actionValue,int operType) throws Exception;

    void saveAuthorLog(IBOSecAuthorValue authorValue,int operType) throws Exception;
    
    void saveTenantUserLog(IBOSecTenantUserRelaValue tenantUserRelaValue,int operType) throws Exception;
    
    void saveUserRoleLog(IBOSecUserRoleRelaValue userRoleRelaValue,int operType) throws Exception;
}
