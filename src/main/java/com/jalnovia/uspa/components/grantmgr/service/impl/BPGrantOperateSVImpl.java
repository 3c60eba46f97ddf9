/*
 * Grants or revokes a role's permissions on actions (entity type A) or on menu functions (entity
 * type F), chosen by the "type" and "flag" entries of the input map. For ADD it builds new author
 * beans with fresh ids, the session user as creator and state "U", and saves them in one batch.
 * For function grants it also adds each selected item's parent and skips functions the role
 * already holds. For DEL it joins the chosen ids into a comma list, queries the role's active
 * author rows of that entity type and deletes them in a batch.
 */
package com.jalnovia.uspa.components.grantmgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.common.service.interfaces.ISqlExecSV;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.uspa.atom.bo.BOSecAuthorBean;
import com.jalnovia.uspa.atom.ivalues.IBOSecAuthorValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecAuthorOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecAuthorQuerySV;
import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.grantmgr.service.interfaces.IBPGrantOperateSV;
import com.jalnovia.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BPGrantOperateSVImpl implements IBPGrantOperateSV{

	@Override
	public Map modifyAuthor(Map input) throws Exception {
		ISecAuthorOperateSV secAuthorOperateSV = (ISecAuthorOperateSV) ServiceFactory.getService(ISecAuthorOperateSV.class);
		ISecAuthorQuerySV secAuthorQuerySV = (ISecAuthorQuerySV) ServiceFactory.getService(ISecAuthorQuerySV.class);
		ISqlExecSV sqlExecSV=(ISqlExecSV) ServiceFactory.getService(ISqlExecSV.class);
		// The session user's id is stamped as CREATE_USER on every new grant.
		UserInfoInterface user=WebAppSessionManager.getUser();
		Map resultMap = new HashMap();
		String roleId = ObjectUtils.getStringByObj(input.get("ROLE_ID"));
		String flag = ObjectUtils.getStringByObj(input.get("flag"));
		String type = ObjectUtils.getStringByObj(input.get("type"));
		// Holds one map per selected item, keyed ACTION_ID for actions or FUNC_ID and PARENT_ID
		// for functions.
		List<Map> maps= (List)input.get("maps");
		DataContainerInterface[] result=null;
		IBOSecAuthorValue[] secAuthorValues=null;
		// Collects the comma-joined id list that the DEL branch places in its IN clause.
		String entityId="";
		if(type.equals("1")){//1：按 ACTION_ID 授权，实体类型为 A
			// Action grants get one new row per selected entry, with no lookup of existing grants.
			secAuthorValues=new IBOSecAuthorValue[maps.size()];
			if(flag.equals("ADD")){//ADD为添加权限
				for(int i=0;i<maps.size();i++)
				{
					long ACTION_ID = ObjectUtils.getLongByObj(maps.get(i).get("ACTION_ID"));
					IBOSecAuthorValue secAuthorValue=new BOSecAuthorBean();
					long newAuthorId=secAuthorQuerySV.getNewId();
					secAuthorValue.setAuthorId(newAuthorId);
					secAuthorValue.setCreateTime(DateUtils.getDefaultSysDate());
					secAuthorValue.setCreateUser(user.getUserId());
					secAuthorValue.setEntityId(ACTION_ID);
					secAuthorValue.setEntityType("A");
					secAuthorValue.setRoleId(ObjectUtils.getLongByObj(roleId));
					secAuthorValue.setState("U");
					secAuthorValues[i]=secAuthorValue;
				}
			}else if(flag.equals("DEL")){//DEL为删除权限
				for(int i=0;i<maps.size();i++)
				{
					// With ACTION_ID 5 and 9 the list grows ",5" then ",5,9", and substring(1)
					// gives "5,9"; an empty maps list makes substring(1) throw on "".
					String s=toIdLiteral(maps.get(i).get("ACTION_ID"));
					entityId=entityId+","+s;
				}
				entityId=entityId.substring(1);
			}
		}else//其他：按 FUNC_ID 授权，实体类型为 F
		{
			List<IBOSecAuthorValue> list=new ArrayList<IBOSecAuthorValue>();
			if(flag.equals("ADD")){
				String funId = "";
				String tmpId = "";
				List<String> funIdList = new ArrayList<String>();
				for(int i=0;i<maps.size();i++)
				{
					tmpId = toIdLiteral(maps.get(i).get("FUNC_ID"));
					funId=funId+","+tmpId;//同时带上父菜单id一并授权
					funIdList.add(tmpId);
					// A PARENT_ID of "-1" means no parent; any other parent is appended so the
					// parent menu is granted with the child, e.g. FUNC_ID 31 with PARENT_ID 3 adds
					// "31,3".
					if (!"-1".equals(maps.get(i).get("PARENT_ID").toString()) 
							&& !list.contains(maps.get(i).get("PARENT_ID").toString())) {
						funId = funId+","+toIdLiteral(maps.get(i).get("PARENT_ID"));
					}
				}
				funId=funId.substring(1);
				StringBuffer sql=new StringBuffer();
				// Looking the ids up in SEC_FUNCTION yields one row per existing function, so an
				// id repeated in funId, such as a parent shared by two children, gives one grant,
				// and an id with no function row gives none.
				sql.append("select distinct(M.FUNC_ID) as ID,M.* from SEC_FUNCTION" +
						" M where M.FUNC_ID in ( ");
				sql.append(funId);
				sql.append(" )");
				result = sqlExecSV.queryByCond(sql, null);
				for(int i=0;i<result.length;i++)
				{
					long FUNC_ID = ObjectUtils.getLongByObj(result[i].get("FUNC_ID"));
					IBOSecAuthorValue secAuthorValue=new BOSecAuthorBean();
					long newAuthorId=secAuthorQuerySV.getNewId();
					secAuthorValue.setAuthorId(newAuthorId);
					secAuthorValue.setCreateTime(DateUtils.getDefaultSysDate());
					secAuthorValue.setCreateUser(user.getUserId());
					secAuthorValue.setEntityId(FUNC_ID);
					secAuthorValue.setEntityType("F");
					secAuthorValue.setRoleId(ObjectUtils.getLongByObj(roleId));
					secAuthorValue.setState("U");
					
					// Counts this role's active F grants on the function; the bean is queued only
					// when the count is zero, so functions the role already holds are not granted
					// again.
					StringBuilder condition = new StringBuilder(" 1 = 1 ");
					Map parameter = new HashMap();
					
					condition.append(" AND ").append("STATE").append(" ='U' ");
					
					condition.append(" AND ").append("ENTITY_TYPE").append(" ='F' ");
					
					if(StringUtil.isNotEmpty(ObjectUtils.getStringByObj(roleId))){
						
						condition.append(" AND ").append("ROLE_ID") .
									append(" = :").append("ROLE_ID");
						parameter.put("ROLE_ID", ObjectUtils.getStringByObj(roleId));
					}
		
					if(StringUtil.isNotEmpty(ObjectUtils.getStringByObj(result[i].get("FUNC_ID")))){
						
						condition.append(" AND ").append("ENTITY_ID") .
									append(" like :").append("ENTITY_ID");
						parameter.put("ENTITY_ID",ObjectUtils.getStringByObj(result[i].get("FUNC_ID")));
					}
					
					int count = secAuthorQuerySV.getSecAuthorCount(condition.toString(), parameter);
					
					if( count <= 0){
						list.add(secAuthorValue);
					}
				}
				secAuthorValues=new IBOSecAuthorValue[list.size()];
				list.toArray(secAuthorValues);
			}else if(flag.equals("DEL"))
			{
				for(int i=0;i<maps.size();i++)
				{
					String s=toIdLiteral(maps.get(i).get("FUNC_ID"));
					entityId=entityId+","+s;
				}
				entityId=entityId.substring(1);
			}
		}
		// ADD saves whichever array its branch built; a flag other than ADD or DEL reaches the end
		// with nothing done and returns an empty map.
		if(flag.equals("ADD")){
			secAuthorOperateSV.saveBatchValues(secAuthorValues); 
			resultMap.put("RESULT_CODE","1");
			resultMap.put("RESULT_MSG","执行完成");
		}else if(flag.equals("DEL")){
			StringBuilder condition = new StringBuilder(" 1 = 1 ");
			Map parameter = new HashMap();
			
			condition.append(" AND ").append("STATE").append(" ='U' ");
			
			if(StringUtil.isNotEmpty(roleId)){
				
				condition.append(" AND ").append("ROLE_ID") .append(" = :").append("ROLE_ID");
				parameter.put("ROLE_ID", roleId );
			}
			// The entity type in the filter follows "type", so the same id numbers under the other
			// entity type are not removed.
			condition.append(" AND ").append("ENTITY_TYPE").append(type.equals("1") ? " ='A' " : " ='F' ");
			condition.append(" AND ").append("ENTITY_ID") .append(" in ( ").append(entityId).append(" ) ");
			
			IBOSecAuthorValue[] secAuthorInfos = secAuthorQuerySV.getSecAuthorInfos(null, condition.toString(), parameter,-1,-1);
			
			// Each found row is marked deleted before the batch call; no match gives RESULT_CODE
			// "0" and "未找到对应数据".
			if(secAuthorInfos.length > 0){
				
				for (IBOSecAuthorValue s : secAuthorInfos ){
					
					s.delete();
				}
				
				secAuthorOperateSV.deleteBatchValues(secAuthorInfos);
				resultMap.put("RESULT_CODE","1");
				resultMap.put("RESULT_MSG","执行完成");
			}else{
				
				resultMap.put("RESULT_CODE","0");
				resultMap.put("RESULT_MSG","未找到对应数据");
			}
		}
		return resultMap;
	}

	/**
	 * Trims the value, parses it as a long and prints it back, so " 007 " becomes "7", and text
	 * that is not a number throws NumberFormatException before any SQL is built.
	 */
	private static String toIdLiteral(Object value) {
		return String.valueOf(Long.parseLong(value.toString().trim()));
	}

}
