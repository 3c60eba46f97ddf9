/*
 * Handles user listing, user search and login. The listing method builds raw SQL whose scope
 * depends on USER_TYPE, runs one paged query, then reruns the same SQL unpaged to count rows. The
 * search method builds a named-parameter condition for the user query service. Login checks the
 * lockout window, compares the encrypted password, updates error counters, fills a session
 * UserInfo and loads MENU and ACTION data, either for everything or through the user's roles. No
 * instance state is kept; services come from ServiceFactory on each call, and only userLogin reads
 * the two lockout constants.
 */
package com.jalnovia.uspa.components.usermgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.common.ivalues.IBOBsStaticDataValue;
import com.ai.common.util.StaticDataUtil;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecAuthorValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecActionQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecAuthorQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecTenantUserRelaQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserRoleRelaQuerySV;
import com.jalnovia.uspa.common.EncryptFactory;
import com.jalnovia.uspa.common.service.impl.UserInfo;
import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.menumgr.service.interfaces.ISECFunctionQuerySV;
import com.jalnovia.uspa.components.usermgr.service.interfaces.IBPSecUserQuerySV;
import com.jalnovia.uspa.utils.LogUtil;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;

public class BPSecUserQuerySVImpl implements IBPSecUserQuerySV{

    /** 连续输错密码达此次数后, 自最后一次输错起锁定登录 LOCK_MINUTES 分钟 */
    private static final int MAX_ERR_NUM = 5;

    /**
     * Compared in milliseconds in userLogin as LOCK_MINUTES * 60000L, so 30 becomes 1,800,000 ms.
     * The long literal keeps the product in long arithmetic.
     */
    private static final int LOCK_MINUTES = 30;
    
    /**
     * Returns a map with DATAS (only when the page has rows), TOTAL, RESULT_CODE "1" and
     * RESULT_MSG; RESULT_CODE is "1" on every path that returns. Scope by USER_TYPE: "admin" lists
     * every active user, "bpTenant" only the caller's own row, and "tenant" the caller plus users
     * linked to BP tenants in the catalogs of the caller's security tenant.
     */
    @SuppressWarnings({"unchecked"})
    public Map getUserInfos(Map input) throws Exception
    {
        Map retMap = new HashMap();
        //获取分页信息
    	ObjectUtils.setPageInfo(input);
    	//参数定义
    	String userType = PartTool.getString(input, "USER_TYPE", "");
    	// Defaults to 0 when absent. Only the tenant and bpTenant branches use it, concatenated
    	// straight into their SQL; the admin branch ignores it.
    	Long userId = PartTool.getLong(input, "USER_ID", 0l);
    	String userCode = PartTool.getString(input, "USER_CODE", "");
    	String userName = PartTool.getString(input, "USER_NAME", "");
    	String userEmail = PartTool.getString(input, "EMAIL", "");
    	String userTel = PartTool.getString(input, "TEL_NUM", "");
    	// Read after ObjectUtils.setPageInfo(input) has run on the same map; -1 is passed through
    	// to queryOracle as is when a key is missing.
    	int startNum = PartTool.getInt(input,"X_START",-1);
        int endNum = PartTool.getInt(input,"X_END",-1);
        int total = 0;
        //针对不同权限进行不同查询
        StringBuilder sql = new StringBuilder();
        // The outer select wraps the joins in a derived table so STATE, USER_NAME and the other
        // filter columns appended later can be named without a table alias. TENANT_NAME joins the
        // security tenant name and the BP tenant name with Oracle's ||, which treats a null side
        // as empty, so whichever join matched supplies the name.
        if("admin".equals(userType)){        //管理员-可查询所有用户信息
        	sql.append(" select * from ( ");
        	sql.append(" select t1.*, t2.TENANT_NAME || t3.NAME as TENANT_NAME from ( ");
        	sql.append(" select a.*, b.TENANT_ID,b.SEC_TENANT_ID from SEC_USER a ");
        	sql.append(" left join SEC_TENANT_USER_RELA b ");
        	sql.append(" on a.USER_ID = b.USER_ID) t1 ");
        	sql.append(" left join sec_tenant t2 on t1.SEC_TENANT_ID = t2.TENANT_ID");
        	sql.append(" left join BP_TENANT t3 on t1.TENANT_ID = t3.TENANT_ID ) ");
        	// "1=1" gives the later filters a WHERE to follow, so each of them can start with "
        	// and".
        	sql.append(" where 1=1 and STATE = 'U' ");
        }else if ("tenant".equals(userType)) {        //等保租户、门户租户
        	//获取归属的bp_tenant_id
        	Long secTenantId = 0l;
        	StringBuffer condition = new StringBuffer();
        	condition.append(" select SEC_TENANT_ID from SEC_TENANT_USER_RELA ");
        	// Finds the security tenant the calling user belongs to; only the first returned row
        	// is used below.
        	condition.append(" where USER_ID = '"+ userId +"'");
        	DataContainerInterface[] relSecTenant = UspaExecSqlUtil.getQueryDCs(condition,null);
        	// A user with no tenant relation sees only its own active row, with TENANT_NAME set to
        	// an empty string.
        	if (ArrayUtils.isEmpty(relSecTenant)){
        		sql.append(" select t1.*, ''as TENANT_NAME from SEC_USER t1 ");
        		sql.append(" where 1=1 and STATE = 'U' ");
        		sql.append(" and USER_ID = "+userId+"");
        	}else {
            	secTenantId = Long.parseLong(relSecTenant[0].get("SEC_TENANT_ID").toString());
            	StringBuffer query = new StringBuffer();
            	// Collects the BP tenant ids whose catalogs belong to this security tenant; these
            	// decide which other users the caller may list.
            	query.append(" select TENANT_ID from BP_CATALOG_TENANTS ");
            	query.append("where TENANT_CATALOG_ID in ( select TENANT_CATALOG_ID from BP_TENANT_CATALOG " +
    					"where SEC_TENANT_ID = "+ secTenantId +") " );
            	DataContainerInterface[] relTenants = UspaExecSqlUtil.getQueryDCs(query,null);
        		if (ArrayUtils.isEmpty(relTenants)) {
        			sql.append(" select * from ( ");
        	    	sql.append(" select t1.*, t2.TENANT_NAME from ( ");
        	    	sql.append(" select a.*, b.TENANT_ID,b.SEC_TENANT_ID from SEC_USER a ");
        	    	sql.append(" left join SEC_TENANT_USER_RELA b ");
        	    	sql.append(" on a.USER_ID = b.USER_ID) t1 ");
        	    	sql.append(" left join SEC_TENANT t2 on t1.SEC_TENANT_ID = t2.TENANT_ID ) ");
        	    	sql.append(" where USER_ID = "+userId+""); 
				}else {
						sql.append(" select * from ( ");
						sql.append(" select * from ( ");
						sql.append(" select t1.*, t2.TENANT_NAME from ( ");
						sql.append(" select a.*, b.TENANT_ID,b.SEC_TENANT_ID from SEC_USER a ");
						sql.append(" left join SEC_TENANT_USER_RELA b ");
						sql.append(" on a.USER_ID = b.USER_ID) t1 ");
						sql.append(" left join SEC_TENANT t2 on t1.SEC_TENANT_ID = t2.TENANT_ID ) ");
						sql.append(" where USER_ID = "+userId+""); //当前用户
						String tenantIds = "";
						for (DataContainerInterface tenant : relTenants) {
							tenantIds = tenantIds +","+ tenant.getAsString("TENANT_ID");
						}
						sql.append(" union ");
						sql.append(" select * from ( ");
						sql.append(" select t1.*,t3.TENANT_ID,null as SEC_TENANT_ID,t3.NAME as TENANT_NAME from ( ");
						sql.append(" select * from SEC_USER where USER_ID in ( "); //查询租户地市租户所创建的用户
						sql.append(" select USER_ID from SEC_TENANT_USER_RELA where TENANT_ID in ("+tenantIds.substring(1)+")");//所归属的bp租户id
						sql.append(") ) t1");
						sql.append(" left join SEC_TENANT_USER_RELA t2 on t1.USER_ID = t2.USER_ID  ");
						sql.append(" left join BP_TENANT t3 on t2.TENANT_ID = t3.TENANT_ID) )");
					}
        		// Picks the connector. The empty-tenants query already has a WHERE, so it gets
        		// "and"; the union wrapper has none yet, so it gets "where 1=1". Either way the
        		// name filters below can start with "and".
        		sql.append(ArrayUtils.isEmpty(relTenants) ? " and STATE = 'U' " : " where 1=1 and STATE = 'U' ");
        	}
		}else if("bpTenant".equals(userType)){ //地市租户
        	// BP-tenant users see only their own active row. TENANT_NAME comes from BP_TENANT, and
        	// SEC_TENANT_ID is a null column so the shape matches the other branches.
        	sql.append(" select * from ( ");
        	sql.append(" select t1.*, t3.NAME as TENANT_NAME from ( ");
        	sql.append(" select a.*, b.TENANT_ID,null as SEC_TENANT_ID from SEC_USER a ");
        	sql.append(" left join SEC_TENANT_USER_RELA b ");
        	sql.append(" on a.USER_ID = b.USER_ID) t1 ");
        	sql.append(" left join BP_TENANT t3 on t1.TENANT_ID = t3.TENANT_ID ) ");
        	sql.append(" where 1=1 and STATE = 'U' ");
        	sql.append(" and USER_ID = "+userId+"");
		}
        //查询条件-进行模糊查询
        if (StringUtil.isNotEmpty(userName)) {
        	// Each filter is a substring match inside its own quoted literal. escapeSql doubles
        	// single quotes first, so input a'b becomes '%a''b%'.
        	sql.append(" and USER_NAME like'%"+ escapeSql(userName) +"%' ");
        }
        if (StringUtil.isNotEmpty(userCode)) {
        	sql.append(" and USER_CODE like'%"+ escapeSql(userCode) +"%' ");
        }
        if (StringUtil.isNotEmpty(userEmail)) {
        	sql.append(" and EMAIL like'%"+ escapeSql(userEmail) +"%' ");
        }
        if (StringUtil.isNotEmpty(userTel)) { 
        	sql.append(" and TEL_NUM like'%"+ escapeSql(userTel) +"%' ");
        }
        // Ordering comes before paging, so each page holds the most recently logged-in users
        // first.
        sql.append(" order by LOGIN_TIME desc ");
	    DataContainerInterface[] userValues = UspaExecSqlUtil.queryOracle(sql.toString(),null, startNum, endNum);
        if(ArrayUtils.isNotEmpty(userValues)){
        	total = UspaExecSqlUtil.query(sql.toString(), null).length;
        	retMap.put("DATAS", PartTool.getMapsByContainers(userValues));
        }
        retMap.put("TOTAL", total);
        retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
        return retMap;
    }

    // 转义单引号，防止拼接到SQL字符串中的值破坏语句
    private static String escapeSql(String value) {
        // Turns every single quote into two, e.g. it's becomes it''s. Callers pass only values
        // already checked as non-empty, so value is never null here.
        return value.replace("'", "''");
    }
    
    /**
     * 按用户编码或名称查询用户
     * @param userName
     * @param userCode
     * @param startNum
     * @param endNum
     * @return
     * @throws Exception
     */
    @SuppressWarnings({"unchecked","rawtypes"})
    public Map getUserInfosByCodeOrName(String userCode, String userName, int startNum, int endNum) throws Exception {
        Map retMap = new HashMap();
        int total = 0;
        // Starts from "1=1" so that with no search terms the same condition matches every user,
        // both for the count and for the fetch.
        StringBuilder sql = new StringBuilder("1=1 ");
        Map param = new HashMap();
        //模糊查询
        if (StringUtil.isNotEmpty(userCode) && StringUtil.isNotEmpty(userName)) {
            // Builds "(USER_CODE like:USER_CODE or USER_NAME LIKE:USER_NAME)" with named
            // parameters; the wildcards go into the bound values, so code "ad" binds as "%ad%". A
            // row matching either field is returned.
            sql.append(" and (").append("USER_CODE").append(" like:").append("USER_CODE");
            param.put("USER_CODE", "%"+userCode+"%");
            sql.append(" or ").append("USER_NAME").append(" LIKE:").append("USER_NAME").append(")");
            param.put("USER_NAME", "%"+userName+"%");
        }
        ISecUserQuerySV secUserQuerySV = (ISecUserQuerySV) ServiceFactory.getService(ISecUserQuerySV.class);
        // 查询记录数量
        total = secUserQuerySV.getSecUserCount(sql.toString(),param);
        IBOSecUserValue[] result=null;
        // 记录信息不为空
        if(total>0){
            result = secUserQuerySV.getSecUserInfos(null,sql.toString(),param,startNum,endNum);
            retMap.put("DATAS", PartTool.getMapsByContainers(result));
        }
        retMap.put("TOTAL", total);
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "执行完成");
        return retMap;
    }

    /**
     * 用户登录
     *
     * 入参说明  Map[USER_CODE:''用户编码',PASSWORD:'用户密码']
     *
     * 返回参数  Map[RESULT_CODE:'1':成功'0':失败',RESULT_MSG:'返回消息',DATAS:[Map:[USER:用户信息,MENU:ACTION:]]]
     *
     * @param input 用户登录参数
     *
     * @return Map 用户登录信息
     *
     * @see IBPSecUserQuerySV#userLogin(java.util.Map)
     */
    @SuppressWarnings({"unchecked"})
    public Map userLogin(Map input) throws Exception
    {
        Map retMap = new HashMap();

        String userCode = PartTool.getString(input,"USER_CODE","");
        String userPass = PartTool.getString(input,"PASSWORD","");

        // Both code and password must be non-empty; otherwise the call fails with "登录信息为空" and no
        // service is looked up.
        if(StringUtil.isNotEmpty(userCode) && StringUtil.isNotEmpty(userPass)){
            StringBuilder sql = new StringBuilder();
            Map param = new HashMap();
            // Exact match on USER_CODE through a named parameter; every check below uses only the
            // first returned row.
            sql.append("USER_CODE").append(" =:").append("USER_CODE");
            param.put("USER_CODE", userCode);

            ISecUserQuerySV secUserQuerySV = (ISecUserQuerySV) ServiceFactory.getService(ISecUserQuerySV.class);
            ISecTenantUserRelaQuerySV secTenantUserRelaQuerySV = (ISecTenantUserRelaQuerySV) ServiceFactory.getService(ISecTenantUserRelaQuerySV.class);
            ISecUserOperateSV secUserOperateSV = (ISecUserOperateSV) ServiceFactory.getService(ISecUserOperateSV.class);
            IBOSecUserValue[] userValues = secUserQuerySV.getSecUserInfos(null, sql.toString(), param, -1, -1);
            ISecActionQuerySV secActionQuerySV = (ISecActionQuerySV) ServiceFactory.getService(ISecActionQuerySV.class);
            ISECFunctionQuerySV isecFunctionQuerySV = (ISECFunctionQuerySV) ServiceFactory.getService(ISECFunctionQuerySV.class);

            if(userValues.length > 0){
                // Lockout check, made before the password is compared, so even a correct password
                // is refused while locked. LOGIN_TIME is stamped on each failure too. Example:
                // after the fifth failure, an attempt 20 minutes later is refused; after 31
                // minutes it passes this check, and the count is reset only by a correct password.
                if(userValues[0].getErrNum() >= MAX_ERR_NUM && userValues[0].getLoginTime() != null
                        && DateUtils.getDefaultSysDate().getTime() - userValues[0].getLoginTime().getTime() < LOCK_MINUTES * 60000L){
                    retMap.put("RESULT_CODE","0");
                    retMap.put("RESULT_MSG","密码错误次数过多，请" + LOCK_MINUTES + "分钟后再试");
                    return retMap;
                }
                // The input is encrypted with the EncryptFactory encryptor and compared with the
                // stored value, so the stored password must be in that same encrypted form.
                if(EncryptFactory.getIEncrypt().encrypt(userPass).equals(userValues[0].getPassword())){
                    //判断用户状态是否有效
                    if(userValues[0].getState().equals("E")){
                        retMap.put("RESULT_CODE","0");
                        retMap.put("RESULT_MSG","用户状态未激活");
                        return retMap;
                    }
                    // A successful login clears the error count and records the time and client
                    // IP, and the row is saved before the session data is built; the next lockout
                    // count starts from zero.
                    userValues[0].setErrNum(0);
                    userValues[0].setLoginTime(DateUtils.getDefaultSysDate());
                    userValues[0].setLoginIp(PartTool.getString(input,"clientIp",""));
                    secUserOperateSV.saveValue(userValues[0]);
                    
                    // Session object kept by WebAppSessionManager.setUser at the end of the
                    // success path; its tenant id and admin flag are filled in below.
                    UserInfoInterface userInfo = new UserInfo();
                    userInfo.setSessionId(PartTool.getString(input,"SESSION_ID",""));
                    userInfo.setUserId(userValues[0].getUserId());
                    userInfo.setUserCode(userValues[0].getUserCode());
                    userInfo.setUserName(userValues[0].getUserName());
                    userInfo.setEmail(userValues[0].getEmail());
                    userInfo.setTelNum(userValues[0].getTelNum());
                    userInfo.setUserType(userValues[0].getUserType());
                    
                    StringBuilder conn = new StringBuilder();
                    Map paramper = new HashMap();
                    // Reads the user's relations to tenants that have STATE U; only the first one
                    // is used.
                    conn.append("USER_ID").append(" =:").append("USER_ID");
                    paramper.put("USER_ID", userValues[0].getUserId());
                    conn.append(" AND ").append("STATE").append(" =:").append("STATE");
                    paramper.put("STATE", "U");
                    IBOSecTenantUserRelaValue[] secTenantUserRelaValue = secTenantUserRelaQuerySV.getSecTenantUserRelaInfos(null,conn.toString(),paramper,-1,-1);
                    if (!ArrayUtils.isEmpty(secTenantUserRelaValue)){
                    	StringBuffer sb = new StringBuffer();
                    	String tenantId = null;
                    	// "tenant" users take the security tenant id and all other user types take
                    	// the BP tenant id. With no active relation the tenant id stays null.
                    	if ("tenant".equals(userValues[0].getUserType())) {
                    		tenantId = Long.toString(secTenantUserRelaValue[0].getSecTenantId());
						}else {
							tenantId = Long.toString(secTenantUserRelaValue[0].getTenantId());
						}
                    	userInfo.setTenantId(tenantId);
					}else {
						userInfo.setTenantId(null);
					}
                    // The password is cleared before the row is converted into the USER map, so
                    // the response does not carry it. This comes after the saveValue call above.
                    userValues[0].setPassword("");
                    Map userMap = new HashMap();
                    userMap.put("USER", PartTool.getMapsByContainers(userValues[0]));
                    // The admin account comes from static data AUTH_ADMINISTOR: if its first entry
                    // has code value "1", its code name is the admin USER_CODE. If the list is
                    // empty or the value differs, no user is treated as admin.
                    IBOBsStaticDataValue[] configs = StaticDataUtil.getStaticData("AUTH_ADMINISTOR");
                    String login = "";
                    if (configs.length > 0 && configs[0].getCodeValue().equals("1")) {
                        login = configs[0].getCodeName();
                    }
                    if (StringUtil.isNotEmpty(login)&&userCode.equals(login)) {
                        userInfo.setIsAdmin("Y");
                        // 查询菜单信息
                        StringBuilder condition = new StringBuilder(" 1 = 1 ");
                        condition.append(" AND ").append("STATE").append("='").append("U").append("'");
                        Map parameter = new HashMap();
                        parameter.put("STATE", "U");
                        Map functMap = isecFunctionQuerySV.getAllSubSecFunctions(parameter);
                        if ("1".equals(PartTool.getString(functMap, "RESULT_CODE", ""))) {
                            userMap.put("MENU", functMap.get("DATAS"));
                        }
                        // 查询操作权限
                        IBOSecActionValue[] actionValues = secActionQuerySV.getSecActionInfos(null, condition.toString(),
                                null, -1, -1);
                        userMap.put("ACTION", PartTool.getMapsByContainers(actionValues));
                    } else {
                        userInfo.setIsAdmin("N");
                        // Non-admin path: active user-role links give role ids, their active
                        // authorities give function and action ids, and those ids give MENU and
                        // ACTION. A user with no roles or no authorities gets neither key.
                        StringBuilder condition = new StringBuilder(" 1 = 1 ");
                        Map parameter = new HashMap();
                        condition.append(" AND ").append("USER_ID").append(" =:").append("USER_ID");
                        condition.append(" AND ").append("STATE").append("='").append("U").append("'");
                        parameter.put("USER_ID", userValues[0].getUserId());
                        // 查询用户角色
                        ISecUserRoleRelaQuerySV secUserRoleRelaQuerySV = (ISecUserRoleRelaQuerySV) ServiceFactory.getService(ISecUserRoleRelaQuerySV.class);
                        IBOSecUserRoleRelaValue[] secUserRoleRelaValue = secUserRoleRelaQuerySV
                                .getSecUserRoleRelaInfos(null, condition.toString(), parameter, -1, -1);
                        if (secUserRoleRelaValue.length > 0) {
                            // 角色id
                            String userRoleIds = "";
                            // Joins the role ids with commas and no trailing comma, e.g. roles 3
                            // and 7 give "3,7".
                            for (int i = 0; i < secUserRoleRelaValue.length; i++) {
                                userRoleIds += secUserRoleRelaValue[i].getRoleId();
                                if (i < secUserRoleRelaValue.length - 1) {
                                    userRoleIds += ",";
                                }
                            }
                            // 查询用户对应的角色的权限
                            if (StringUtil.isNotEmpty(userRoleIds)) {
                                parameter.clear();
                                condition.delete(0, condition.length());
                                // A comma at index above zero means several ids: "3,7" gives
                                // ROLE_ID IN (3,7) and "3" gives ROLE_ID =3. The same choice is
                                // made below for function and action ids.
                                if (userRoleIds.indexOf(",") > 0) {
                                    condition.append("ROLE_ID").append(" IN (").append(userRoleIds).append(") ");
                                } else {
                                    condition.append("ROLE_ID").append(" =").append(userRoleIds);
                                }
                                condition.append(" AND ").append("STATE").append("='").append("U").append("'");
                                // 查询用户对应的角色的权限
                                ISecAuthorQuerySV authorQuerySV = (ISecAuthorQuerySV) ServiceFactory.getService(ISecAuthorQuerySV.class);
                                IBOSecAuthorValue[] authorValues = authorQuerySV.getSecAuthorInfos(null, condition.toString(),
                                        null, -1, -1);
                                if (authorValues.length > 0) {
                                    String funStr = "";
                                    String actStr = "";
                                    for (int n = 0; n < authorValues.length; n++) {
                                        // Entity type "A" collects action ids and "F" collects
                                        // function ids, each followed by a comma that is cut off
                                        // before use; other types are ignored.
                                        if (authorValues[n].getEntityType().equals("A")) {
                                            actStr += authorValues[n].getEntityId() + ",";
                                        } else if (authorValues[n].getEntityType().equals("F")) {
                                            funStr += authorValues[n].getEntityId() + ",";
                                        }
                                    }
                                    // 查询权限
                                    if (StringUtil.isNotEmpty(funStr)) {
                                        funStr = funStr.substring(0, funStr.length() - 1);
                                        parameter.clear();
                                        condition.delete(0, condition.length());
                                        if (funStr.indexOf(",") > 0) {
                                            condition.append(" AND ").append("FUNC_ID").append(" IN (").append(funStr)
                                                    .append(") ");
                                            // The FUNC_ID entry holds the whole SQL fragment, "
                                            // AND FUNC_ID IN (...)" or " AND FUNC_ID =n", rather
                                            // than a plain value, and is passed with STATE U to
                                            // the function service.
                                            parameter.put("FUNC_ID", condition.toString());
                                        } else {
                                            condition.append(" AND ").append("FUNC_ID").append(" =").append(funStr);
                                            parameter.put("FUNC_ID", condition.toString());
                                        }
                                        parameter.put("STATE", "U");
                                        Map functMap = isecFunctionQuerySV.getAllSubSecFunctions(parameter);
                                        // MENU is set only when the function service reports
                                        // RESULT_CODE "1"; otherwise the key is left out.
                                        if ("1".equals(PartTool.getString(functMap, "RESULT_CODE", ""))) {
                                            userMap.put("MENU", functMap.get("DATAS"));
                                        }
                                    }
                                    if (StringUtil.isNotEmpty(actStr)) {
                                        actStr = actStr.substring(0, actStr.length() - 1);
                                        condition.delete(0, condition.length());
                                        if (actStr.indexOf(",") > 0) {
                                            condition.append("ACTION_ID").append(" IN (").append(actStr).append(") ");
                                        } else {
                                            condition.append("ACTION_ID").append(" =").append(actStr);
                                        }
                                        condition.append(" AND ").append("STATE").append(" ='").append("U").append("'");
                                        // 查询操作权限
                                        IBOSecActionValue[] actionValues = secActionQuerySV.getSecActionInfos(null,
                                                condition.toString(), null, -1, -1);
                                        userMap.put("ACTION", PartTool.getMapsByContainers(actionValues));
                                    }
                                }
                            }
                        }
                    }
                    // The session user is stored and a login log of type 4 is written only on the
                    // successful path, after the menus and actions are resolved.
                    WebAppSessionManager.setUser(userInfo);
                    LogUtil.saveUserLog(userValues[0], 4);
                    
                    retMap.put("DATAS", userMap);
                    retMap.put("RESULT_CODE","1");
			        retMap.put("RESULT_MSG","执行完成");
                }else{
                    // Wrong password: the error count goes up by one, and LOGIN_TIME becomes the
                    // time of this failure, which the lockout window is measured from. Example: a
                    // count of 4 becomes 5, and the next 30 minutes are locked.
                    userValues[0].setLoginIp(PartTool.getString(input,"clientIp",""));
                    userValues[0].setLoginTime(DateUtils.getDefaultSysDate());
                    userValues[0].setErrNum(userValues[0].getErrNum()+1);
                    secUserOperateSV.saveValue(userValues[0]);
                    retMap.put("RESULT_CODE","0");
                    retMap.put("RESULT_MSG","用户密码错误");
                }
            }else{
                // No user has this code. Nothing is saved, so unknown codes never count toward a
                // lockout.
                retMap.put("RESULT_CODE","0");
                retMap.put("RESULT_MSG","用户名称错误");
            }
        }else{
            retMap.put("RESULT_CODE","0");
            retMap.put("RESULT_MSG", "登录信息为空");
        }
        return retMap;
    }
    
}
