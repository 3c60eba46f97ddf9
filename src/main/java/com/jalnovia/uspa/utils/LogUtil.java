/*
 * Forwards each kind of audit log to one shared log service, passing the record and its type code
 * unchanged. The kinds are login, function, role, user, tenant, action and author records, plus
 * tenant-user and user-role relations. The service is looked up once and held in a static field,
 * so no method keeps any state of its own.
 */
package com.jalnovia.uspa.utils;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecAuthorValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecFunctionValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserValue;
import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;
import com.jalnovia.uspa.components.logmgr.service.interfaces.ISECLogOperateSV;

public class LogUtil {
    /**
     * Resolved during class initialization and shared by every method below.
     */
    public static final ISECLogOperateSV logOperateSV = (ISECLogOperateSV) ServiceFactory.getService(ISECLogOperateSV.class);

    //登录日志
    public static void saveLoginLog(UserInfoInterface userInfo) throws Exception {
        logOperateSV.saveLoginLog(userInfo);
    }

    //功能日志
    public static void saveFunctionLog(IBOSecFunctionValue bo, int type) throws Exception {
        logOperateSV.saveFunctionLog(bo,type);
    }

    //角色日志
    public static void saveRoleLog(IBOSecRoleValue bo, int type) throws Exception {
        logOperateSV.saveRoleLog(bo,type);
    }

    //用户日志
    public static void saveUserLog(IBOSecUserValue bo, int type) throws Exception {
        logOperateSV.saveUserLog(bo,type);
    }

    //租户日志
    public static void saveTenantLog(IBOSecTenantValue bo, int type) throws Exception {
        logOperateSV.saveTenantLog(bo,type);
    }
    /**
     * Action and author logs use the same pass-through as the methods above.
     */
    public static void saveActionLog(IBOSecActionValue bo,int type) throws Exception{
        logOperateSV.saveActionLog(bo,type);
    }
    public static void saveAuthorLog(IBOSecAuthorValue bo,int type) throws Exception{
        logOperateSV.saveAuthorLog(bo,type);
    }

    /**
     * Unlike the methods above, the two relation logs are instance methods, so callers need a
     * LogUtil instance to reach them.
     */
    public void saveTenantUserLog(IBOSecTenantUserRelaValue rela, int type) throws Exception{
        logOperateSV.saveTenantUserLog(rela,type);
    }

    public void saveUserRoleLog(IBOSecUserRoleRelaValue rela, int type) throws Exception{
        logOperateSV.saveUserRoleLog(rela,type);
    }
}
