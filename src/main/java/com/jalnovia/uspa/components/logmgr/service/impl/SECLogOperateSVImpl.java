/*
 * Builds and saves security audit log records for logins and for create, modify and delete actions
 * on menus, roles, users, tenants, actions, authorizations, tenant-user links and user-role links.
 * Each public method first returns without doing anything when USPAConfUtil.canLogging() is false.
 * Otherwise it fills a new BOSecLogBean with the entity table name, the entity key, a readable
 * content string, the operation code as text, the fixed source "uspa", the current time and the
 * operator. It then takes a fresh id from the shared query service and saves the record through
 * the shared operate service. A USPAException from saving is rethrown unchecked; any other
 * exception propagates as declared.
 */
package com.jalnovia.uspa.components.logmgr.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.uspa.atom.bo.BOSecLogBean;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecAuthorValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecFunctionValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecLogValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecLogOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecLogQuerySV;
import com.jalnovia.uspa.common.exception.USPAException;
import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;
import com.jalnovia.uspa.common.utils.USPAConfUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.logmgr.service.interfaces.ISECLogOperateSV;

public class SECLogOperateSVImpl implements ISECLogOperateSV {
    /**
     * 操作类型，新增
     */
    public static final int operateType_new = 1;
    /**
     * 操作类型，修改
     */
    public static final int operateType_modify = 2;
    /**
     * 操作类型，删除
     */
    public static final int operateType_delete = 3;
    /**
     * 操作类型，登录
     */
    public static final int operateType_login = 4;

    /**
     * Written into OptObject so that each log row records which kind of security entity it refers
     * to; each save method uses exactly one of these names.
     */
    private static String SEC_FUNCTION = "SEC_FUNCTION";
    private static String SEC_ROLE = "SEC_ROLE";
    private static String SEC_ACTION = "SEC_ACTION";
    private static String SEC_AUTHOR = "SEC_AUTHOR";
    private static String SEC_USER = "SEC_USER";
    private static String SEC_TENANT = "SEC_TENANT";
    private static String SEC_TENANT_USER_RELA = "SEC_TENANT_USER_RELA";
    private static String SEC_USER_ROLE_RELA = "SEC_USER_ROLE_RELA";
    /**
     * Resolved once when the class loads and shared by every instance and call; the query service
     * only supplies new log ids, and the operate service persists the records.
     */
    private static ISecLogOperateSV secLogOperateSv = (ISecLogOperateSV) ServiceFactory
            .getService(ISecLogOperateSV.class);
    private static ISecLogQuerySV secLogQuerySv = (ISecLogQuerySV) ServiceFactory
            .getService(ISecLogQuerySV.class);

    @Override
    public void saveLoginLog(UserInfoInterface user) throws Exception {
        // This check comes first, so with logging off no bean is built and no log id is consumed.
        if (!USPAConfUtil.canLogging())
            return;

        IBOSecLogValue secLog = new BOSecLogBean();

        StringBuffer bf = new StringBuffer();

        // Example: user code "admin" in tenant "T1" gives "用户admin登录成功,所属租户=T1"; a null code is
        // appended as the text "null".
        bf.append("用户").append(user.getUserCode()).append("登录成功").append(",所属租户=")
                .append(user.getTenantCode());

        secLog.setOptObject(SEC_USER);
        // Both the key and the operator come from the passed user, not from the web session, so
        // this method does not depend on WebAppSessionManager.
        secLog.setOptKey(user.getUserId());
        secLog.setContent(bf.toString());
        // The operation type is stored as the decimal text of the constant, so a login row holds
        // "4".
        secLog.setOptType(String.valueOf(operateType_login));
        secLog.setSource("uspa");
        secLog.setOptTime(DateUtils.getDefaultSysDate());
        secLog.setOptUser(user.getUserId());
        // A new id is requested for every record, immediately before the save.
        secLog.setLogId(secLogQuerySv.getNewId());
        // Only USPAException is wrapped into a RuntimeException with the message "记录日志出错！"; the
        // original exception is kept as the cause.
        try {
            secLogOperateSv.saveValue(secLog);
        } catch (USPAException e) {
            throw new RuntimeException("记录日志出错！", e);
        }
    }

    @Override
    public void saveFunctionLog(IBOSecFunctionValue func, int doneCode)
            throws Exception {
        if (!USPAConfUtil.canLogging())
            return;

        IBOSecLogValue secLog = new BOSecLogBean();

        StringBuffer bf = new StringBuffer();
        // These three checks are independent ifs, not else-ifs. A doneCode outside 1 to 3 adds no
        // prefix, so the content starts directly with "菜单ID=". For example, doneCode 2 with id 10
        // gives "修改菜单：菜单ID=10,...".
        if (doneCode == operateType_new) {
            bf.append("新增菜单：");
        }
        if (doneCode == operateType_modify) {
            bf.append("修改菜单：");
        }
        if (doneCode == operateType_delete) {
            bf.append("删除菜单：");
        }

        // The menu fields are appended in a fixed order: id, code, name, url, sequence. Null
        // values appear as "null".
        bf.append("菜单ID=").append(func.getFuncId()).append(",菜单编码=")
                .append(func.getFuncCode()).append(",菜单名称=")
                .append(func.getFuncName()).append(",菜单url=")
                .append(func.getFuncUrl()).append(",菜单排序=")
                .append(func.getFuncSeq());

        secLog.setOptObject(SEC_FUNCTION);
        secLog.setOptKey(func.getFuncId());
        secLog.setContent(bf.toString());
        // The type is recorded exactly as passed, even when it matched none of the prefixes above.
        secLog.setOptType(String.valueOf(doneCode));
        secLog.setSource("uspa");
        secLog.setOptTime(DateUtils.getDefaultSysDate());
        // Unlike the login log, the operator here is the user in the current web session.
        secLog.setOptUser(WebAppSessionManager.getUserId());
        secLog.setLogId(secLogQuerySv.getNewId());
        try {
            secLogOperateSv.saveValue(secLog);
        } catch (USPAException e) {
            throw new RuntimeException("记录日志出错！", e);
        }
    }

    @Override
    public void saveRoleLog(IBOSecRoleValue role, int doneCode) throws Exception {
        if (!USPAConfUtil.canLogging())
            return;

        IBOSecLogValue secLog = new BOSecLogBean();

        StringBuffer bf = new StringBuffer();
        // Same prefix scheme as the menu log: new, modify or delete, and no prefix for any other
        // code.
        if (doneCode == operateType_new) {
            bf.append("新增角色：");
        }
        if (doneCode == operateType_modify) {
            bf.append("修改角色：");
        }
        if (doneCode == operateType_delete) {
            bf.append("删除角色：");
        }

        // Content covers the role's id, code, name and type. The log key is the role id.
        bf.append("角色ID=").append(role.getRoleId()).append(",角色编码=")
                .append(role.getRoleCode()).append(",角色名称=")
                .append(role.getRoleName()).append(",角色类型=")
                .append(role.getRoleType());

        secLog.setOptObject(SEC_ROLE);
        secLog.setOptKey(role.getRoleId());
        secLog.setContent(bf.toString());
        secLog.setOptType(String.valueOf(doneCode));
        secLog.setSource("uspa");
        secLog.setOptTime(DateUtils.getDefaultSysDate());
        secLog.setOptUser(WebAppSessionManager.getUserId());
        secLog.setLogId(secLogQuerySv.getNewId());
        try {
            secLogOperateSv.saveValue(secLog);
        } catch (USPAException e) {
            throw new RuntimeException("记录日志出错！", e);
        }
    }

    @Override
    public void saveUserLog(IBOSecUserValue user, int doneCode)
            throws Exception {
        if (!USPAConfUtil.canLogging())
            return;

        IBOSecLogValue secLog = new BOSecLogBean();

        StringBuffer bf = new StringBuffer();
        // The user log also accepts operateType_login and gives it its own prefix, which the other
        // entity logs do not.
        if (doneCode == operateType_new) {
            bf.append("新增用户：");
        }
        if (doneCode == operateType_modify) {
            bf.append("修改用户：");
        }
        if (doneCode == operateType_delete) {
            bf.append("删除用户：");
        }
        if (doneCode == operateType_login) {
            bf.append("用户登录：");
        }

        // Includes phone and email along with id, account code and name, so these values are kept
        // in the log content.
        bf.append("用户ID=").append(user.getUserId()).append(",账号=")
                .append(user.getUserCode()).append(",用户名称=")
                .append(user.getUserName()).append(",联系电话=")
                .append(user.getTelNum()).append(",email=")
                .append(user.getEmail());

        secLog.setOptObject(SEC_USER);
        secLog.setOptKey(user.getUserId());
        secLog.setContent(bf.toString());
        secLog.setOptType(String.valueOf(doneCode));
        secLog.setSource("uspa");
        secLog.setOptTime(DateUtils.getDefaultSysDate());
        // 无会话用户时不设置操作人
        Long userId = WebAppSessionManager.getUserId();
        // When the session has no user, OptUser stays unset on the bean, so the record can still
        // be saved during flows that have no session.
        if (null != userId) {
            secLog.setOptUser(userId);
        }
        secLog.setLogId(secLogQuerySv.getNewId());
        try {
            secLogOperateSv.saveValue(secLog);
        } catch (USPAException e) {
            throw new RuntimeException("记录日志出错！", e);
        }
    }

    @Override
    public void saveTenantLog(IBOSecTenantValue tenant, int doneCode)
            throws Exception {

        if (!USPAConfUtil.canLogging())
            return;

        IBOSecLogValue secLog = new BOSecLogBean();

        StringBuffer bf = new StringBuffer();
        // Same new, modify and delete prefixes as the other entity logs.
        if (doneCode == operateType_new) {
            bf.append("新增租户：");
        }
        if (doneCode == operateType_modify) {
            bf.append("修改租户：");
        }
        if (doneCode == operateType_delete) {
            bf.append("删除租户：");
        }

        // The tenant fields are appended in the order id, name, code, type, which differs from the
        // code-before-name order used for roles.
        bf.append("租户ID=").append(tenant.getTenantId()).append(",租户名称=")
                .append(tenant.getTenantName()).append(",租户编码=")
                .append(tenant.getTenantCode()).append(",租户类型=")
                .append(tenant.getTenantType());

        secLog.setOptObject(SEC_TENANT);
        secLog.setOptKey(tenant.getTenantId());
        secLog.setContent(bf.toString());
        secLog.setOptType(String.valueOf(doneCode));
        secLog.setSource("uspa");
        secLog.setOptTime(DateUtils.getDefaultSysDate());
        // The operator comes from the session, with no null check as in saveUserLog.
        secLog.setOptUser(WebAppSessionManager.getUserId());
        secLog.setLogId(secLogQuerySv.getNewId());
        try {
            secLogOperateSv.saveValue(secLog);
        } catch (USPAException e) {
            throw new RuntimeException("记录日志出错！", e);
        }
    }

    @Override
    public void saveActionLog(IBOSecActionValue action, int doneCode)
            throws Exception {
        if (!USPAConfUtil.canLogging())
            return;

        IBOSecLogValue secLog = new BOSecLogBean();

        StringBuffer bf = new StringBuffer();
        // Prefixes here use "功能", matching the action entity.
        if (doneCode == operateType_new) {
            bf.append("新增功能：");
        }
        if (doneCode == operateType_modify) {
            bf.append("修改功能：");
        }
        if (doneCode == operateType_delete) {
            bf.append("删除功能：");
        }

        // Content is the action id, name and code; the key is the action id.
        bf.append("功能ID=").append(action.getActionId()).append(",功能名称=")
                .append(action.getActionName()).append(",功能编码=")
                .append(action.getActionCode());

        secLog.setOptObject(SEC_ACTION);
        secLog.setOptKey(action.getActionId());
        secLog.setContent(bf.toString());
        secLog.setOptType(String.valueOf(doneCode));
        secLog.setSource("uspa");
        secLog.setOptTime(DateUtils.getDefaultSysDate());
        secLog.setOptUser(WebAppSessionManager.getUserId());
        secLog.setLogId(secLogQuerySv.getNewId());
        try {
            secLogOperateSv.saveValue(secLog);
        } catch (USPAException e) {
            throw new RuntimeException("记录日志出错！", e);
        }
    }

    @Override
    public void saveAuthorLog(IBOSecAuthorValue author, int doneCode)
            throws Exception {
        if (!USPAConfUtil.canLogging())
            return;

        IBOSecLogValue secLog = new BOSecLogBean();

        StringBuffer bf = new StringBuffer();
        // F：菜单权限，A：功能权限
        if ("F".equals(author.getEntityType())) {
            // Only new and delete get a prefix for authorizations; a modify code leaves the
            // content starting at "菜单ID=".
            if (doneCode == operateType_new) {
                bf.append("新增菜单权限：");
            }
            if (doneCode == operateType_delete) {
                bf.append("删除菜单权限：");
            }

            bf.append("菜单ID=").append(author.getEntityId()).append(",角色ID=")
                    .append(author.getRoleId());
        }
        // An entity type other than "F" or "A" appends nothing, so the record is still saved with
        // empty content.
        if ("A".equals(author.getEntityType())) {
            if (doneCode == operateType_new) {
                bf.append("新增功能权限：");
            }
            if (doneCode == operateType_delete) {
                bf.append("删除功能权限：");
            }

            bf.append("功能ID=").append(author.getEntityId()).append(",角色ID=")
                    .append(author.getRoleId());
        }

        secLog.setOptObject(SEC_AUTHOR);
        // The key is the authorization's own id, not the menu or action id shown in the content.
        secLog.setOptKey(author.getAuthorId());
        secLog.setContent(bf.toString());
        secLog.setOptType(String.valueOf(doneCode));
        secLog.setSource("uspa");
        secLog.setOptTime(DateUtils.getDefaultSysDate());
        secLog.setOptUser(WebAppSessionManager.getUserId());
        secLog.setLogId(secLogQuerySv.getNewId());
        try {
            secLogOperateSv.saveValue(secLog);
        } catch (USPAException e) {
            throw new RuntimeException("记录日志出错！", e);
        }
    }

    @Override
    public void saveTenantUserLog(IBOSecTenantUserRelaValue rela, int doneCode)
            throws Exception {
        if (!USPAConfUtil.canLogging())
            return;

        IBOSecLogValue secLog = new BOSecLogBean();

        StringBuffer bf = new StringBuffer();
        // Only new and delete are described for tenant-user links; any other code produces content
        // with no prefix.
        if (doneCode == operateType_new) {
            bf.append("新增租户与用户的关联：");
        }
        if (doneCode == operateType_delete) {
            bf.append("删除租户与用户的关联：");
        }

        bf.append("租户ID=").append(rela.getTenantId()).append(",用户ID=")
                .append(rela.getUserId());

        secLog.setOptObject(SEC_TENANT_USER_RELA);
        // Keyed by the link id, while the content names the tenant and user it joins.
        secLog.setOptKey(rela.getRelaId());
        secLog.setContent(bf.toString());
        secLog.setOptType(String.valueOf(doneCode));
        secLog.setSource("uspa");
        secLog.setOptTime(DateUtils.getDefaultSysDate());
        secLog.setOptUser(WebAppSessionManager.getUserId());
        secLog.setLogId(secLogQuerySv.getNewId());
        try {
            secLogOperateSv.saveValue(secLog);
        } catch (USPAException e) {
            throw new RuntimeException("记录日志出错！", e);
        }
    }

    @Override
    public void saveUserRoleLog(IBOSecUserRoleRelaValue rela, int doneCode)
            throws Exception {
        if (!USPAConfUtil.canLogging())
            return;

        IBOSecLogValue secLog = new BOSecLogBean();

        StringBuffer bf = new StringBuffer();
        // Same scheme as the tenant-user link: only new and delete get a prefix.
        if (doneCode == operateType_new) {
            bf.append("新增用户与角色的关联：");
        }
        if (doneCode == operateType_delete) {
            bf.append("删除用户与角色的关联：");
        }

        bf.append("用户ID=").append(rela.getUserId()).append(",角色ID=")
                .append(rela.getRoleId());

        secLog.setOptObject(SEC_USER_ROLE_RELA);
        // Keyed by the link id; the content holds the user id and role id.
        secLog.setOptKey(rela.getRelaId());
        secLog.setContent(bf.toString());
        secLog.setOptType(String.valueOf(doneCode));
        secLog.setSource("uspa");
        secLog.setOptTime(DateUtils.getDefaultSysDate());
        // The operator is taken from the current session, as in the other entity logs.
        secLog.setOptUser(WebAppSessionManager.getUserId());
        secLog.setLogId(secLogQuerySv.getNewId());
        try {
            secLogOperateSv.saveValue(secLog);
        } catch (USPAException e) {
            throw new RuntimeException("记录日志出错！", e);
        }
    }

}
