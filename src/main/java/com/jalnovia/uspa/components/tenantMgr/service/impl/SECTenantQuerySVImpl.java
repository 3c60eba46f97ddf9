/*
 * Answers tenant lookups: paged lists of active tenants filtered by code or name, tenants a user
 * is or is not related to, a user's tenant relation rows, and the users under a security tenant.
 * Each method reads its filters, builds a SQL condition or full statement with named parameters,
 * and runs it through services from ServiceFactory or through UspaExecSqlUtil. The two paged
 * methods call ObjectUtils.setPageInfo before reading X_START and X_END, and, like queryForUser,
 * return a map with DATAS, TOTAL, RESULT_CODE "1" and RESULT_MSG. The class holds no fields, so
 * each call looks up its services anew.
 */
package com.jalnovia.uspa.components.tenantMgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.common.service.interfaces.ISqlExecSV;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecTenantQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecTenantUserRelaQuerySV;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantQuerySV;
import com.jalnovia.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;

public class SECTenantQuerySVImpl implements ISECTenantQuerySV
{
    @Override
    public Map getSecTenantList(Map input) throws Exception
    {
        Map retMap = new HashMap();
        String tenantCode = PartTool.getString(input, "TENANT_CODE", "");
        String tenantName = PartTool.getString(input, "TENANT_NAME", "");
        // Runs before X_START and X_END are read, so the page bounds come from the input map as
        // setPageInfo leaves it.
        ObjectUtils.setPageInfo(input);
        int startNum = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(input.get("X_START")));
        int endNum = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(input.get("X_END")));
        int total = 0;
        // The "1 = 1" seed lets every later clause start with AND; the state clause that follows
        // restricts the list to tenants in state U.
        StringBuilder condition = new StringBuilder(" 1 = 1 ");
        Map parameter = new HashMap();
        condition.append(" AND ").append("STATE").append("='").append("U").append("'");
        // With both filters given, a tenant matches if either its name or its code matches, not
        // both; e.g. code "A1" and name "North" bind %A1% and %North% into "(TENANT_NAME like ...
        // OR TENANT_CODE like ...)".
        if (StringUtil.isNotEmpty(tenantName) && StringUtil.isNotEmpty(tenantCode))
        {
            condition.append(" AND (").append("TENANT_NAME").append("  like :").append("TENANT_NAME");
            condition.append(" OR ").append("TENANT_CODE").append("  like :").append("TENANT_CODE").append(")");
            parameter.put("TENANT_CODE", "%" + tenantCode + "%");
            parameter.put("TENANT_NAME", "%" + tenantName + "%");
        }
        else if (StringUtil.isNotEmpty(tenantName))
        {
            condition.append(" AND ").append("TENANT_NAME").append("  like :").append("TENANT_NAME");
            parameter.put("TENANT_NAME", "%" + tenantName + "%");
        }
        else if (StringUtil.isNotEmpty(tenantCode))
        {
            condition.append(" AND ").append("TENANT_CODE").append("  like :").append("TENANT_CODE");
            parameter.put("TENANT_CODE", "%" + tenantCode + "%");
        }
        ISecTenantQuerySV secTenantQuerySV = (ISecTenantQuerySV) ServiceFactory.getService(ISecTenantQuerySV.class);
        // Counts first with the same condition and parameters; rows are fetched only for a
        // positive count, so on zero the result stays null and DATAS is whatever
        // getMapsByContainers returns for null.
        total = secTenantQuerySV.getSecTenantCount(condition.toString(), parameter);
        DataContainerInterface[] result = null;
        if (total > 0)
        {
            // The page bounds read above are passed straight through with the shared condition, so
            // TOTAL and DATAS describe the same filter.
            result = (DataContainerInterface[]) secTenantQuerySV.getSecTenantInfos(null, condition.toString(), parameter, startNum, endNum);
        }
        retMap.put("DATAS", PartTool.getMapsByContainers(result));
        retMap.put("TOTAL", total);
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "执行完成");
        return retMap;
    }
    
    @Override
    public Map getSecTenantByCondition(Map input) throws Exception
    {
        Map retMap = new HashMap();
        String tenantCode = PartTool.getString(input, "TENANT_CODE", "");
        String tenantName = PartTool.getString(input, "TENANT_NAME", "");
        String userId = PartTool.getString(input, "USER_ID", "");
        String isRelated = PartTool.getString(input, "IS_RELATED", "");
        // A user id is required because both branches below filter relation rows by USER_ID.
        if (StringUtil.isEmpty(userId))
        {
            throw new Exception("请选择用户！");
        }
        ObjectUtils.setPageInfo(input);
        int startNum = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(input.get("X_START")));
        int endNum = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(input.get("X_END")));
        DataContainerInterface[] tenants = null;
        Map param = new HashMap();
        StringBuffer sql = new StringBuffer();
        // IS_RELATED "Y" joins to the user's active relation rows; any other value, including
        // empty, lists the tenants the user is not actively related to.
        if ("Y".equals(isRelated))
        {
            sql.append("select a.").append("TENANT_ID");
            sql.append(",a.").append("TENANT_CODE");
            sql.append(",a.").append("TENANT_NAME").append(" from ").append("SEC_TENANT").append(" a,");
            sql.append("SEC_TENANT_USER_RELA").append(" b ");
            sql.append(" where 1=1 ");
            sql.append(" and a.").append("TENANT_ID").append(" = b.");
            sql.append("SEC_TENANT_ID");
            sql.append(" and b.").append("USER_ID").append(" = :").append("USER_ID");
            param.put("USER_ID", userId);
            sql.append(" and b.").append("STATE").append(" = 'U'");
        }
        else
        {
            sql.append("select a.").append("TENANT_ID");
            sql.append(",a.").append("TENANT_CODE");
            sql.append(",a.").append("TENANT_NAME").append(" from ").append("SEC_TENANT").append(" a ");
            sql.append(" where 1=1 ");
            // 排除该用户已关联的租户
            StringBuffer relSql = new StringBuffer("select a.").append("SEC_TENANT_ID");
            relSql.append(" from ").append("SEC_TENANT_USER_RELA").append(" a");
            relSql.append(" where a.").append("USER_ID").append(" = :");
            relSql.append("USER_ID");
            relSql.append(" and a.").append("STATE").append(" = 'U'");
            Map relParam = new HashMap();
            relParam.put("USER_ID", userId);
            // The user's active relation ids are fetched in a separate query and written into the
            // SQL as a literal NOT IN list rather than a bound parameter.
            DataContainerInterface[] relTenants = UspaExecSqlUtil.getQueryDCs(relSql, relParam);
            // The length check keeps an empty "not in ()" out of the SQL; e.g. ids 10 and 12 build
            // ",10,12", and substring(1) drops the leading comma to give "not in (10,12)".
            if (relTenants != null && relTenants.length > 0)
            {
            	String exceptTenants = "";
                for (DataContainerInterface tenant : relTenants)
                {
                    exceptTenants += "," + tenant.getAsString("SEC_TENANT_ID");
                }
                sql.append(" and a.").append("TENANT_ID").append(" not in (");
                sql.append(exceptTenants.substring(1)).append(")");
            }
        }
        // Same either-matches rule as in getSecTenantList, here on the a. alias shared by both
        // branches.
        if (StringUtil.isNotEmpty(tenantCode) && StringUtil.isNotEmpty(tenantName))
        {
            sql.append(" and (a.").append("TENANT_CODE").append(" like :").append("TENANT_CODE");
            sql.append(" or a.").append("TENANT_NAME").append(" like :").append("TENANT_NAME").append(" )");
            param.put("TENANT_CODE", "%" + tenantCode + "%");
            param.put("TENANT_NAME", "%" + tenantName + "%");
        }
        else if (StringUtil.isNotEmpty(tenantName))
        {
            sql.append(" and a.").append("TENANT_NAME").append(" like :").append("TENANT_NAME");
            param.put("TENANT_NAME", "%" + tenantName + "%");
        }
        else if (StringUtil.isNotEmpty(tenantCode))
        {
            sql.append(" and a.").append("TENANT_CODE").append(" like :").append("TENANT_CODE");
            param.put("TENANT_CODE", "%" + tenantCode + "%");
        }
        // Appended after the filters so both branches only return tenants whose own state is U.
        sql.append(" and a.").append("STATE").append(" = 'U'");
        // The unpaged query is run in full just to get the row count for TOTAL; the same SQL and
        // parameters are then re-run with the page bounds, and only when that count is positive.
        tenants = UspaExecSqlUtil.getQueryDCs(sql, param);
        DataContainerInterface[] pagetenants = null;
        if (tenants != null && tenants.length > 0)
        {
            pagetenants = UspaExecSqlUtil.queryOracle(sql.toString(), param, startNum, endNum);
        }
        Map rtn = new HashMap();
        rtn.put("RESULT_CODE", "1");
        rtn.put("RESULT_MSG", "操作成功！");
        // TOTAL is the full match count while DATAS holds only the requested page.
        rtn.put("TOTAL", tenants != null ? tenants.length : 0);
        rtn.put("DATAS", PartTool.getMapsByContainers(pagetenants));
        return rtn;
    }
    
    @Override
    public IBOSecTenantUserRelaValue[] getUserRelTenant(Long userId) throws Exception
    {
        // Returns every relation row for the user whatever its state, unlike queryUserRelTenantId;
        // a null userId fails on the unboxing in longValue.
        ISecTenantUserRelaQuerySV tenantUserRelaQuerySV = (ISecTenantUserRelaQuerySV) ServiceFactory.getService(ISecTenantUserRelaQuerySV.class);
        Criteria sql = new Criteria();
        sql.addEqual("USER_ID", userId.longValue());
        IBOSecTenantUserRelaValue[] tenantUserRelaValues = tenantUserRelaQuerySV.getSecTenantUserRelaByCriteria(sql, -1, -1);
        return tenantUserRelaValues;
    }
    
    @Override
    public Map queryUserRelTenantId(String userId) throws Exception
    {
        Map retMap = new HashMap();
        ISecTenantUserRelaQuerySV secTenantUserRelaQuerySV = (ISecTenantUserRelaQuerySV) ServiceFactory.getService(ISecTenantUserRelaQuerySV.class);
        Criteria cri = new Criteria();
        // Long.parseLong throws NumberFormatException for an empty or non-numeric userId, so the
        // caller must pass digits.
        cri.addEqual("USER_ID", Long.parseLong(userId));
        cri.addEqual("STATE", "U");
        IBOSecTenantUserRelaValue[] tenantUserValues = secTenantUserRelaQuerySV.getSecTenantUserRelaByCriteria(cri, -1, -1);
        // Only the first active relation row is used; with no row the map comes back empty rather
        // than holding null ids.
        if (ArrayUtils.isNotEmpty(tenantUserValues))
        {
            retMap.put("secTenantId", tenantUserValues[0].getSecTenantId());
            retMap.put("tenantId", tenantUserValues[0].getTenantId());
        }
        return retMap;
    }
    
    @Override
    public Map queryForUser(Long userId, Long secTenantId) throws Exception
    {
        Map retMap = new HashMap();
        ISqlExecSV sqlExecSV = (ISqlExecSV) ServiceFactory.getService(ISqlExecSV.class);
        StringBuffer condition = new StringBuffer();
        Map param = new HashMap();
        // A secTenantId of 0 means none was given and triggers the catalog lookup; a null argument
        // would throw on equals.
        if (secTenantId.equals(0L))
        {
            // 未指定secTenantId时，通过用户所属租户的目录查找
            StringBuffer sql = new StringBuffer();
            // Walks the user's relation rows to their TENANT_IDs, then to the catalogs listing
            // those tenants, then to each catalog's SEC_TENANT_ID.
            sql.append(" SELECT ").append("SEC_TENANT_ID").append(" from ");
            sql.append("BP_TENANT_CATALOG").append(" ");
            sql.append(" WHERE ").append("TENANT_CATALOG_ID").append(" IN (");
            sql.append(" SELECT ").append("TENANT_CATALOG_ID").append(" from ");
            sql.append("BP_CATALOG_TENANTS");
            sql.append(" WHERE ").append("TENANT_ID").append(" IN ( ");
            sql.append(" SELECT ").append("TENANT_ID").append(" from ");
            sql.append("SEC_TENANT_USER_RELA").append(" ");
            sql.append(" WHERE ").append("USER_ID").append(" = :").append("USER_ID");
            sql.append(" ))");
            param.put("USER_ID", userId);
            DataContainerInterface[] secTenantIdValues = sqlExecSV.queryByCond(sql, param);
            // The first catalog row wins; with no row, secTenantId stays 0 and the user query
            // below runs with 0.
            if (ArrayUtils.isNotEmpty(secTenantIdValues))
            {
                // The value is read as a string and parsed, so a non-numeric SEC_TENANT_ID would
                // throw here.
                secTenantId = Long.parseLong(secTenantIdValues[0].get("SEC_TENANT_ID").toString());
            }
        }
        // Lists users with any relation row under the security tenant, whatever that row's state.
        condition.append(" SELECT ").append("USER_ID").append(",").append("USER_NAME").append(" FROM ");
        condition.append("SEC_USER").append(" ");
        condition.append(" WHERE ").append("USER_ID").append(" IN ( ");
        condition.append(" SELECT ").append("USER_ID").append(" FROM ");
        condition.append("SEC_TENANT_USER_RELA").append(" ");
        condition.append(" WHERE ").append("SEC_TENANT_ID").append(" = :").append("SEC_TENANT_ID").append(" ) ");
        // The param map still holds USER_ID from the lookup above, so the second query receives
        // that extra key alongside SEC_TENANT_ID.
        param.put("SEC_TENANT_ID", secTenantId);
        DataContainerInterface[] userValues = sqlExecSV.queryByCond(condition, param);
        // An empty or null result returns a fresh empty list and a total of 0, so callers never
        // see null DATAS.
        if (ArrayUtils.isEmpty(userValues))
        {
            retMap.put("DATAS", new ArrayList<>());
            retMap.put("TOTAL", 0);
            retMap.put("RESULT_CODE", "1");
            retMap.put("RESULT_MSG", "执行完成");
            return retMap;
        }
        retMap.put("DATAS", PartTool.getMapsByContainers(userValues));
        retMap.put("TOTAL", userValues.length);
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "执行完成");
        return retMap;
    }
}
