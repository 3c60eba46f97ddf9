/*
 * Maintains users for the user-management component: creating and editing users together with
 * their role links, marking users deleted, and resetting or changing passwords. Each public method
 * reads string fields from the input map through PartTool, with empty-string defaults, and gets
 * the atom-layer query and operate services from ServiceFactory. It loads rows with a
 * named-parameter condition such as USER_CODE =:USER_CODE, changes the returned value objects and
 * hands them back to an operate service to persist. Results come back in a new map holding
 * RESULT_CODE, "1" for success and "0" for a rejected request, plus a Chinese RESULT_MSG, while
 * database or parsing failures propagate as exceptions.
 */
package com.jalnovia.uspa.components.usermgr.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.bo.BOSecUserBean;
import com.jalnovia.uspa.atom.bo.BOSecUserRoleRelaBean;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecTenantUserRelaOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecTenantUserRelaQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserQuerySV;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserRoleRelaOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserRoleRelaQuerySV;
import com.jalnovia.uspa.common.EncryptFactory;
import com.jalnovia.uspa.common.service.interfaces.IEncrypt;
import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.usermgr.service.interfaces.IBPSecUserOperateSV;
import com.jalnovia.uspa.utils.LogUtil;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields, so every call fetches its services afresh and keeps no state between calls.
 */
public class BPSecUserOperateSVImpl implements IBPSecUserOperateSV {
	/**
     * 用户操作具体实现函数
     */
    public Map operateUser(Map input) throws Exception {
    	// Dispatches on OPER_TYPE: ADD creates a user and MOD edits one by USER_ID. Any other
    	// value, including a missing one, matches neither branch and returns an empty map with no
    	// RESULT_CODE.
    	Map retMap = new HashMap();
    	String operateType = PartTool.getString(input, "OPER_TYPE", "");
    	String userCode = PartTool.getString(input, "USER_CODE", "");
    	String userName = PartTool.getString(input, "USER_NAME", "");
    	String userPass = PartTool.getString(input, "PASSWORD", "");
    	String userCompany = PartTool.getString(input, "COMPANY", "");
    	String userRole = PartTool.getString(input, "USER_ROLE", "");
    	String userTel = PartTool.getString(input, "TEL_NUM", "");
    	String userEmail = PartTool.getString(input, "EMAIL", "");
    	String userStatus = PartTool.getString(input, "STATE", "");
    	String userId = PartTool.getString(input, "USER_ID", "");
    	String userType = PartTool.getString(input, "USER_TYPE", "");
    	// TENANT is read but its value is discarded, so it has no effect on any branch below.
    	PartTool.getLong(input, "TENANT", 0L);
    	
    	ISecUserOperateSV secUserOperateSV = (ISecUserOperateSV)ServiceFactory.getService(ISecUserOperateSV.class);
    	ISecUserQuerySV secUserQuerySV = (ISecUserQuerySV)ServiceFactory.getService(ISecUserQuerySV.class);
    	// 用户与角色关系服务
    	ISecUserRoleRelaOperateSV userRoleRelaOperateSV = (ISecUserRoleRelaOperateSV)ServiceFactory.getService(ISecUserRoleRelaOperateSV.class);
    	ISecUserRoleRelaQuerySV userRoleRelaQuerySV = (ISecUserRoleRelaQuerySV)ServiceFactory.getService(ISecUserRoleRelaQuerySV.class);
    	
    	// The session user supplies CREATE_USER on add and UPDATE_USER on modify, and getUserId is
    	// called on it in both branches.
    	UserInfoInterface loginUser = WebAppSessionManager.getUser();
    	if(operateType.equals("ADD")){
        	//增加用户时检索是否存在相同编码的用户
        	StringBuilder sql = new StringBuilder();
        	Map param = new HashMap();
        	// Builds the condition USER_CODE =:USER_CODE, with the code bound as a named parameter
        	// rather than concatenated into the text.
        	sql.append("USER_CODE").append(" =:").append("USER_CODE");
        	param.put("USER_CODE", userCode);
    		IBOSecUserValue[] userValues = secUserQuerySV.getSecUserInfos(null, sql.toString(), param, -1, -1);
    		
    		// Any existing row with the same code rejects the add, so codes stay unique as far as
    		// this check goes.
    		if(userValues.length > 0){
    			retMap.put("RESULT_CODE", "0");
        		retMap.put("RESULT_MSG", "用户编码已存在");
    		}
    		else{
    			BOSecUserBean user = new BOSecUserBean();
        		// The id is fetched before saving because the role links below need it as their
        		// USER_ID.
        		long newUserId = secUserQuerySV.getNewId();
        		user.setUserId(newUserId);
        		user.setCompany(userCompany);
        		user.setUserCode(userCode);
        		user.setUserName(userName);
        		IEncrypt encrypt = EncryptFactory.getIEncrypt();
        		// Only the encrypted form is stored. updatePass later compares against
        		// encrypt(oldpass), so it depends on the encryptor producing the same output for
        		// the same input.
        		user.setPassword(encrypt.encrypt(userPass));
        		user.setUserType(userType);
        		user.setTelNum(userTel);
        		user.setEmail(userEmail);
        		user.setState(userStatus);
        		user.setCreateUser(loginUser.getUserId());
        		user.setCreateTime(DateUtils.getDefaultSysDate());
        		
        		secUserOperateSV.saveValue(user);
        		// Logged with type 1 after saving; modify and password changes log with 2, and
        		// delete logs with 3.
        		LogUtil.saveUserLog(user,1);
        		
        		// 保存用户与角色关系
        		if(StringUtil.isNotEmpty(userRole)){
        			// USER_ROLE is a comma-separated list of numeric role ids. For example, "3,5"
        			// yields two link rows for roles 3 and 5, each with state U and its own new
        			// id. A non-numeric entry makes Long.parseLong throw after the user has
        			// already been saved.
        			String[] userRoles = userRole.split(",");
            		// The length check matters for input such as ",", which split turns into an
            		// empty array because trailing empty strings are dropped.
            		if(userRoles.length > 0){
            			for(String role : userRoles){
                    		IBOSecUserRoleRelaValue userRoleRelaBean = new BOSecUserRoleRelaBean();
                    	    userRoleRelaBean.setRelaId(userRoleRelaQuerySV.getNewId());
                    	    userRoleRelaBean.setUserId(newUserId);
                    	    userRoleRelaBean.setRoleId(Long.parseLong(role));
                    	    userRoleRelaBean.setCreateTime(DateUtils.getDefaultSysDate());
                        	userRoleRelaBean.setState("U");
                        	userRoleRelaOperateSV.saveValue(userRoleRelaBean);
                        }
                    }
        	    }
        		
        		retMap.put("RESULT_CODE", "1");
        		retMap.put("RESULT_MSG", "执行完成");
    		}
    		
        }
    	else if(operateType.equals("MOD")){
    		// Without USER_ID the request is rejected with the empty-parameter message.
    		if(StringUtil.isNotEmpty(userId)){
    			//修改用户信息时检索是否存在相同编码的用户
    			StringBuilder sql = new StringBuilder();
            	Map param = new HashMap();
            	sql.append("USER_CODE").append(" =:").append("USER_CODE");
            	param.put("USER_CODE", userCode);
        		IBOSecUserValue[] userValues = secUserQuerySV.getSecUserInfos(null, sql.toString(), param, -1, -1);
        		
        		// This duplicate check lets a user keep its own code. Two or more matches always
        		// reject, while a single match rejects only when its USER_ID differs from the one
        		// being edited. For example, editing user 7 with a code held only by user 7
        		// passes, but the same code held by user 9 is rejected.
        		if(userValues.length > 0){
        			if(userValues.length != 1){
        				retMap.put("RESULT_CODE", "0");
                		retMap.put("RESULT_MSG", "用户编码已存在");
                		return retMap;
        			}
        			else if(userValues[0].getUserId() != Long.parseLong(userId)){
        				retMap.put("RESULT_CODE", "0");
                		retMap.put("RESULT_MSG", "用户编码已存在");
                		return retMap;
        			}
        		}
        		
    			// The builder and map are reused and now hold USER_ID =:USER_ID. The role-link
    			// query further down relies on them still holding this condition.
    			sql.delete(0, sql.length());
    			param.clear();
    			sql.append("").append("USER_ID").append(" =:").append("USER_ID");
        		param.put("USER_ID", userId);
        		IBOSecUserValue[] userValue = secUserQuerySV.getSecUserInfos(null, sql.toString(), param, -1, -1);
        		if(userValue.length > 0){
        			boolean userTypeModified = false;
        			userValue[0].setCompany(userCompany);
        			userValue[0].setUserCode(userCode);
        			userValue[0].setUserName(userName);
        			userValue[0].setTelNum(userTel);
        			userValue[0].setEmail(userEmail);
        			userValue[0].setState(userStatus);
        			// The old type is compared before it is overwritten, so the tenant cleanup
        			// below runs only on an actual type change.
        			if(!userValue[0].getUserType().equals(userType)){
        				userTypeModified = true;
        			}
        			userValue[0].setUserType(userType);
        			userValue[0].setUpdateUser(loginUser.getUserId());
        			userValue[0].setUpdateTime(DateUtils.getDefaultSysDate());
        			secUserOperateSV.saveValue(userValue[0]);
        			LogUtil.saveUserLog(userValue[0],2);
        			
        			// 更新用户与角色关系
        			if(StringUtil.isNotEmpty(userRole)){
        				//查询用户对应的所有角色，如果有值，全部更新为删除
                		IBOSecUserRoleRelaValue[] userRoleRelaValues = userRoleRelaQuerySV.getSecUserRoleRelaInfos(null, sql.toString(), param, -1, -1);
                		// Role links are replaced only when USER_ROLE is supplied, so an empty
                		// USER_ROLE leaves the user's existing links untouched. Existing links are
                		// marked with delete() and persisted in one batch before the new set is
                		// inserted.
                		if(userRoleRelaValues.length > 0){
                			for(int i = 0; i < userRoleRelaValues.length; i++){
                				userRoleRelaValues[i].delete();
                			}
                			userRoleRelaOperateSV.saveBatchValues(userRoleRelaValues);
                		}
                		
            			// New links are built the same way as in ADD, using the edited user's id
            			// from the input.
            			String[] userRoles = userRole.split(",");
                		if(userRoles.length > 0){
                			for(String role : userRoles){
                        		IBOSecUserRoleRelaValue userRoleRelaBean = new BOSecUserRoleRelaBean();
                        	    userRoleRelaBean.setRelaId(userRoleRelaQuerySV.getNewId());
                        	    userRoleRelaBean.setUserId(Long.parseLong(userId));
                        	    userRoleRelaBean.setRoleId(Long.parseLong(role));
                        	    userRoleRelaBean.setCreateTime(DateUtils.getDefaultSysDate());
                            	userRoleRelaBean.setState("U");
                            	userRoleRelaOperateSV.saveValue(userRoleRelaBean);
                            }
                        }
            	    }
        			
        			// 用户类型变更时删除用户所属租户关系
        			if(userTypeModified){
        				ISecTenantUserRelaQuerySV iSecTenantUserRelaQuerySV = (ISecTenantUserRelaQuerySV) ServiceFactory.getService(ISecTenantUserRelaQuerySV.class); 
                    	ISecTenantUserRelaOperateSV iSecTenantUserRelaOperateSV = (ISecTenantUserRelaOperateSV) ServiceFactory.getService(ISecTenantUserRelaOperateSV.class);
                    	// Finds tenant relations by USER_ID. Only the first one returned is
                    	// deleted, and any other rows are left as they are.
                    	Criteria query = new Criteria();
                    	query.addEqual("USER_ID", Long.parseLong(userId));
                    	IBOSecTenantUserRelaValue[] rels = iSecTenantUserRelaQuerySV.getSecTenantUserRelaByCriteria(query, -1, -1);
                    	if(rels != null && rels.length > 0){
                    		// delete() marks the value, and deleteValue then removes it through
                    		// the operate service.
                    		rels[0].delete();
                    		iSecTenantUserRelaOperateSV.deleteValue(rels[0]);
                    	}
        			}
        			
        			retMap.put("RESULT_CODE", "1");
            		retMap.put("RESULT_MSG", "执行完成");
        		}
        		else{
        			// No row with that USER_ID exists.
        			retMap.put("RESULT_CODE", "0");
            		retMap.put("RESULT_MSG", "未找到对应数据");
        		}
    		}
    		else{
    			retMap.put("RESULT_CODE", "0");
        		retMap.put("RESULT_MSG", "参数为空");
    		}
    	}
    	
	    return retMap;
    }
    
    /**
     * 用户删除具体实现函数
     */
    public Map delUser(Map input) throws Exception {
    	// Marks the user row as deleted and persists it; role links and tenant relations are not
    	// touched here.
    	Map retMap = new HashMap();
    	String userId = PartTool.getString(input, "USER_ID", "");
    	
    	ISecUserOperateSV secUserOperateSV = (ISecUserOperateSV)ServiceFactory.getService(ISecUserOperateSV.class);
    	ISecUserQuerySV secUserQuerySV = (ISecUserQuerySV)ServiceFactory.getService(ISecUserQuerySV.class);
    	
    	if(StringUtil.isNotEmpty(userId)){
    		StringBuilder sql = new StringBuilder();
        	Map param = new HashMap();
        	sql.append("USER_ID").append(" =:").append("USER_ID");
        	// Unlike the other methods, the id is bound as a long, defaulting to -1 when it cannot
        	// be read. The presence check above still uses the string form.
        	param.put("USER_ID", PartTool.getLong(input,"USER_ID",-1L));
        	IBOSecUserValue[] userValue = secUserQuerySV.getSecUserInfos(null, sql.toString(), param, -1, -1);
        	if(userValue.length > 0){
        		// delete() only flags the value. The saveValue call below writes the deletion, and
        		// the log entry is written between the two.
        		userValue[0].delete();
        		LogUtil.saveUserLog(userValue[0], 3);
        		secUserOperateSV.saveValue(userValue[0]);
        		
        		retMap.put("RESULT_CODE", "1");
        		retMap.put("RESULT_MSG", "执行完成");
        	}
        	else{
        		retMap.put("RESULT_CODE", "0");
        		retMap.put("RESULT_MSG", "未找到对应数据");
        	}
    	}
    	else{
    		retMap.put("RESULT_CODE", "0");
    		retMap.put("RESULT_MSG", "参数为空");
    	}
    	
	    return retMap;
    }
    
    /**
     * 用户密码重置具体实现函数
     */
    public Map resetPass(Map input) throws Exception {
    	// Sets a new password without checking the old one, and requires both USER_ID and PASSWORD
    	// to be non-empty.
    	Map retMap = new HashMap();
    	String userId = PartTool.getString(input, "USER_ID", "");
    	String pass = PartTool.getString(input, "PASSWORD", "");
    	
    	ISecUserOperateSV secUserOperateSV = (ISecUserOperateSV)ServiceFactory.getService(ISecUserOperateSV.class);
    	ISecUserQuerySV secUserQuerySV = (ISecUserQuerySV)ServiceFactory.getService(ISecUserQuerySV.class);
    	
    	if(StringUtil.isNotEmpty(userId) && StringUtil.isNotEmpty(pass)){
    		StringBuilder sql = new StringBuilder();
    		Map param = new HashMap();
        	sql.append("USER_ID").append(" =:").append("USER_ID");
    		param.put("USER_ID", userId);
    		IBOSecUserValue[] userValue = secUserQuerySV.getSecUserInfos(null, sql.toString(), param, -1, -1);
    		
    		if(userValue.length > 0){
    			IEncrypt encrypt = EncryptFactory.getIEncrypt();
    			userValue[0].setPassword(encrypt.encrypt(pass));
    			// Only UPDATE_TIME is refreshed here; UPDATE_USER keeps its old value, unlike the
    			// MOD branch of operateUser.
    			userValue[0].setUpdateTime(DateUtils.getDefaultSysDate());
    			LogUtil.saveUserLog(userValue[0],2);
    			secUserOperateSV.saveValue(userValue[0]);
        		
        		retMap.put("RESULT_CODE", "1");
        		retMap.put("RESULT_MSG", "执行完成");
    		}
    		else{
    			retMap.put("RESULT_CODE", "0");
        		retMap.put("RESULT_MSG", "未找到对应数据");
    		}
    	}
    	else{
    		retMap.put("RESULT_CODE", "0");
    		retMap.put("RESULT_MSG", "参数为空");
    	}
    	
	    return retMap;
    }
    
    /**
     * 用户密码更新具体实现函数
     */
    public Map updatePass(Map input) throws Exception {
    	// Changes a password only after confirming the old one, and requires USER_ID, OLD_PASS and
    	// NEW_PASS all to be non-empty.
    	Map retMap = new HashMap();
    	String userId = PartTool.getString(input, "USER_ID", "");
    	String oldpass = PartTool.getString(input, "OLD_PASS", "");
    	String newpass = PartTool.getString(input, "NEW_PASS", "");
    	
    	ISecUserOperateSV secUserOperateSV = (ISecUserOperateSV)ServiceFactory.getService(ISecUserOperateSV.class);
    	ISecUserQuerySV secUserQuerySV = (ISecUserQuerySV)ServiceFactory.getService(ISecUserQuerySV.class);
    	
    	if(StringUtil.isNotEmpty(userId) && StringUtil.isNotEmpty(newpass) && StringUtil.isNotEmpty(oldpass)){
    		StringBuilder sql = new StringBuilder();
    		Map param = new HashMap();
        	sql.append("USER_ID").append(" =:").append("USER_ID");
    		param.put("USER_ID", userId);
    		IBOSecUserValue[] userValue = secUserQuerySV.getSecUserInfos(null, sql.toString(), param, -1, -1);
    		
    		if(userValue.length > 0){
    			// The stored value is compared with a fresh encryption of OLD_PASS, so no
    			// decryption is needed. A mismatch returns the wrong-old-password message, and
    			// nothing is saved.
    			if(userValue[0].getPassword().equals(EncryptFactory.getIEncrypt().encrypt(oldpass))){
    				IEncrypt encrypt = EncryptFactory.getIEncrypt();
        			userValue[0].setPassword(encrypt.encrypt(newpass));
        			userValue[0].setUpdateTime(DateUtils.getDefaultSysDate());
        			LogUtil.saveUserLog(userValue[0],2);
        			secUserOperateSV.saveValue(userValue[0]);
            		
            		retMap.put("RESULT_CODE", "1");
            		retMap.put("RESULT_MSG", "执行完成");
    			}
    			else{
    				retMap.put("RESULT_CODE", "0");
            		retMap.put("RESULT_MSG", "原密码错误");
    			}
    		}
    		else{
    			retMap.put("RESULT_CODE", "0");
        		retMap.put("RESULT_MSG", "未找到对应数据");
    		}
    	}
    	else{
    		retMap.put("RESULT_CODE", "0");
    		retMap.put("RESULT_MSG", "参数为空");
    	}
    	
	    return retMap;
    }
}
