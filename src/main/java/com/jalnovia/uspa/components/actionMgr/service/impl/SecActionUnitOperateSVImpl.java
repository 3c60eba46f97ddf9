/*
 * Adds, modifies or deletes a single security action record, chosen by the OPERATION code in the
 * input map. It first looks up existing actions with the same ACTION_CODE through the query
 * service, and each branch checks that result before saving one bean through the operate service.
 * It returns RESULT_CODE "1" and RESULT_MSG "SUCCESS" on success, or RESULT_CODE "0" with a
 * message when a code clash or a missing record blocks the change. A blank or unknown OPERATION
 * throws instead.
 */
package com.jalnovia.uspa.components.actionMgr.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.uspa.atom.bo.BOSecActionBean;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecActionOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecActionQuerySV;
import com.jalnovia.uspa.components.actionMgr.service.interfaces.ISecActionUnitOperateSV;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class SecActionUnitOperateSVImpl implements ISecActionUnitOperateSV{

	@Override
	public Map manageAction(Map input) throws Exception {
		
		Map rtn = new HashMap();
		
		String actionName = ObjectUtils.getStringByObj(input.get("ACTION_NAME"));
		String actionCode = ObjectUtils.getStringByObj(input.get("ACTION_CODE"));
		String actionId = ObjectUtils.getStringByObj(input.get("ACTION_ID"));
		String operation = ObjectUtils.getStringByObj(input.get("OPERATION"));
		
		// OPERATION is checked before any service lookup, so an empty value fails without touching
		// the database.
		if (StringUtil.isEmpty(operation)) {
			throw new Exception("参数'OPERATION'不能为空，请选择要操作的类型！");
		}
		
		ISecActionQuerySV secActionQuerySV = (ISecActionQuerySV) ServiceFactory
				.getService(ISecActionQuerySV.class);
		ISecActionOperateSV secActionOperateSV = (ISecActionOperateSV) ServiceFactory
				.getService(ISecActionOperateSV.class);
		
		// This one lookup by code serves all three branches: A refuses when any match exists, M
		// when the match carries a different id, and D when there is no match.
		Criteria sql = new Criteria();
		sql.addEqual("ACTION_CODE", actionCode);
		IBOSecActionValue[] action = secActionQuerySV.getSecActionByCriteria(sql, -1, -1);
		
		if( "A".equalsIgnoreCase(operation)){ //新增
			
			if(action != null && action.length >= 1){
				rtn.put("RESULT_MSG","功能编码"+actionCode+"已存在，无法新增！");
				rtn.put("RESULT_CODE","0");
				return rtn;
			}
			
			// Add ignores any ACTION_ID in the input; the id comes from getNewId and the state
			// starts as "U".
			IBOSecActionValue actionBean = new BOSecActionBean();
			actionBean.setActionCode(actionCode);
			actionBean.setActionName(actionName);
			actionBean.setCreateTime(DateUtils.getDefaultSysDate());
			
			actionBean.setActionId(secActionQuerySV.getNewId());
			actionBean.setState("U");
			secActionOperateSV.saveValue(actionBean);
		}else if ( "M".equalsIgnoreCase(operation)){  //修改
			
			if(action !=null && action.length >0){
				// Only the first match is compared, by the string form of its id: with ACTION_ID
				// "12", an existing row with id 12 passes, while id 15 returns RESULT_CODE "0".
				if( !actionId.equals(action[0].getActionId()+"")){
					rtn.put("RESULT_MSG","功能编码"+actionCode+"已存在，无法修改！");
					rtn.put("RESULT_CODE","0");
					return rtn;
				}
			}
			IBOSecActionValue actionBean = new BOSecActionBean();
			actionBean.setActionId(Long.parseLong(actionId));
			// Unlike the add branch, the bean is switched to the old status before its fields are
			// set, which separates this save from the insert above.
			actionBean.setStsToOld();
			actionBean.setActionCode(actionCode);
			actionBean.setActionName(actionName);
			actionBean.setUpdateTime(DateUtils.getDefaultSysDate());
			
			secActionOperateSV.saveValue(actionBean);
			
		}else if( "D".equalsIgnoreCase(operation)){ //删除
			
			if(action == null || action.length < 1){
				rtn.put("RESULT_MSG","功能编码"+actionCode+"不存在，无法删除！");
				rtn.put("RESULT_CODE","0");
				return rtn;
			}
			
			IBOSecActionValue actionBean = new BOSecActionBean();
			// Delete uses the id of the row found by code, not the ACTION_ID from the input.
			actionBean.setActionId(action[0].getActionId());
			actionBean.setStsToOld();
			actionBean.delete();
			
			secActionOperateSV.saveValue(actionBean);
		}else {
			
			throw new Exception("参数'OPERATION'只能是'A'、'M'、'D'，请确认！");
		}
		
		rtn.put("RESULT_MSG","SUCCESS");
		rtn.put("RESULT_CODE","1");
		return rtn;
	}

}
