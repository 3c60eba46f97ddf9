/*
 * Adds, modifies, deletes or changes the state of menu function records from request maps. Each
 * call returns a map holding RESULT_CODE "1" on success, or "0" with a RESULT_MSG explaining the
 * failure. Every method gets the atom-level query and operate services from ServiceFactory. It
 * finds rows through a named-parameter condition such as "FUNC_ID =:FUNC_ID", changes the first
 * match and saves it, then writes a function log entry. Input keys are read through PartTool with
 * defaults, so a missing key becomes an empty string, -1 or 0 instead of an error.
 */
package com.jalnovia.uspa.components.menumgr.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.bo.BOSecFunctionBean;
import com.jalnovia.uspa.atom.ivalues.IBOSecFunctionValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecFunctionOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecFunctionQuerySV;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.menumgr.service.interfaces.ISECFunctionOperateSV;
import com.jalnovia.uspa.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class SECFunctionOperateSVImpl implements ISECFunctionOperateSV {

	@Override
    public Map opeateSecFunction(Map in) throws Exception {
        Map retMap = new HashMap();
        String operteType = PartTool.getString(in, "OPER_TYPE", "");
        WebAppSessionManager.getUser();
        ISecFunctionOperateSV secFunctionOperateSV = (ISecFunctionOperateSV) ServiceFactory.getService(ISecFunctionOperateSV.class);
        ISecFunctionQuerySV secFunctionQuerySV = (ISecFunctionQuerySV) ServiceFactory.getService(ISecFunctionQuerySV.class);
        //菜单新增
        if (operteType.equals("ADD")) {
            StringBuilder sql = new StringBuilder();
            Map param = new HashMap();
            // The condition text names the parameter, and param binds that name to the requested
            // code.
            sql.append("FUNC_CODE").append(" =:").append("FUNC_CODE");
            param.put("FUNC_CODE", PartTool.getString(in, "FUNC_CODE", ""));
            IBOSecFunctionValue[] functionValues = secFunctionQuerySV.getSecFunctionInfos(null, sql.toString(), param, -1, -1);
            // Any existing row with this code rejects the add, which keeps FUNC_CODE unique. A
            // missing code is checked as an empty string too.
            if (functionValues.length > 0) {
                retMap.put("RESULT_CODE", "0");
                retMap.put("RESULT_MSG", "菜单编码已存在");
                return retMap;
            }
            IBOSecFunctionValue dc = new BOSecFunctionBean();
            // The new ID comes from the query service before anything is saved.
            dc.setFuncId(secFunctionQuerySV.getNewId());
            dc.setFuncCode(PartTool.getString(in, "FUNC_CODE", ""));
            dc.setFuncImg(PartTool.getString(in, "FUNC_IMG", ""));
            dc.setFuncUrl(PartTool.getString(in, "FUNC_URL", ""));
            dc.setUrlType(PartTool.getString(in, "URL_TYPE", ""));
            dc.setFuncName(PartTool.getString(in, "FUNC_NAME", ""));
            // When FUNC_SEQ or PARENT_ID is missing it defaults to -1. That matches the -1 root
            // that SECFunctionQuerySVImpl uses when no PARENT_ID is given.
            dc.setFuncSeq(PartTool.getInt(in, "FUNC_SEQ", -1));
            dc.setParentId(PartTool.getLong(in, "PARENT_ID", -1L));
            dc.setState(PartTool.getString(in, "STATE", "U"));
            dc.setCreateTime(DateUtils.getDefaultSysDate());
            dc.setUpdateTime(DateUtils.getDefaultSysDate());
            secFunctionOperateSV.saveValue(dc);
            retMap.put("RESULT_CODE", "1");
            retMap.put("RESULT_MSG", "执行完成");
            // The log entry is written only after saveValue returns, so a save that throws leaves
            // no log entry. Code 1 marks an add.
            LogUtil.saveFunctionLog(dc, 1);
        } else if (operteType.equals("MOD")) {//菜单修改
            // A missing FUNC_ID yields -1, which ends in "参数为空" without touching any data.
            if (PartTool.getLong(in, "FUNC_ID", -1L) != -1L) {
                StringBuilder sql = new StringBuilder();
                Map param = new HashMap();
                sql.append("FUNC_CODE").append(" =:").append("FUNC_CODE");
                param.put("FUNC_CODE", PartTool.getString(in, "FUNC_CODE", ""));
                IBOSecFunctionValue[] functionValues = secFunctionQuerySV.getSecFunctionInfos(null, sql.toString(), param, -1, -1);
                // The same code may stay on the record being edited: the change is refused only
                // when the first row holding this code has a different ID. For example, editing ID
                // 5 and keeping code "A" passes, but switching to a code held by ID 7 fails.
                if (functionValues.length > 0 && functionValues[0].getFuncId() != PartTool.getLong(in, "FUNC_ID", 0L)) {
                    retMap.put("RESULT_CODE", "0");
                    retMap.put("RESULT_MSG", "菜单编码已存在");
                    return retMap;
                }
                // The builder and param map are reused. param still holds FUNC_CODE, which the new
                // FUNC_ID condition does not reference.
                sql.delete(0, sql.length());
                sql.append("FUNC_ID").append(" =:").append("FUNC_ID");
                param.put("FUNC_ID", PartTool.getLong(in, "FUNC_ID", 0L));
                IBOSecFunctionValue[] secFunctionValues = secFunctionQuerySV.getSecFunctionInfos(null, sql.toString(), param, -1, -1);
                if (null != secFunctionValues && secFunctionValues.length > 0) {
                    // Every editable field is overwritten from the input, so an omitted key resets
                    // the stored value to its default (empty string, -1 or "U") instead of keeping
                    // it. Create time is left as stored.
                    secFunctionValues[0].setFuncCode(PartTool.getString(in, "FUNC_CODE", ""));
                    secFunctionValues[0].setFuncImg(PartTool.getString(in, "FUNC_IMG", ""));
                    secFunctionValues[0].setFuncUrl(PartTool.getString(in, "FUNC_URL", ""));
                    secFunctionValues[0].setUrlType(PartTool.getString(in, "URL_TYPE", ""));
                    secFunctionValues[0].setFuncName(PartTool.getString(in, "FUNC_NAME", ""));
                    secFunctionValues[0].setFuncSeq(PartTool.getInt(in, "FUNC_SEQ", -1));
                    secFunctionValues[0].setParentId(PartTool.getLong(in, "PARENT_ID", -1L));
                    secFunctionValues[0].setState(PartTool.getString(in, "STATE", "U"));
                    secFunctionValues[0].setUpdateTime(DateUtils.getDefaultSysDate());
                    secFunctionOperateSV.saveValue(secFunctionValues[0]);
                    // The row is saved first and then logged with code 2 for a modify.
                    LogUtil.saveFunctionLog(secFunctionValues[0], 2);
                    retMap.put("RESULT_CODE", "1");
                    retMap.put("RESULT_MSG", "执行完成");
                } else {
                    retMap.put("RESULT_CODE", "0");
                    retMap.put("RESULT_MSG", "入参错误");
                }
            } else {
                retMap.put("RESULT_CODE", "0");
                retMap.put("RESULT_MSG", "参数为空");
            }

        }
        return retMap;
    }

	@Override
    public Map delSecFunction(Map param) throws Exception {
        Map retMap = new HashMap();
        if (PartTool.getLong(param, "FUNC_ID", 0L) != 0L) {
            StringBuilder sql = new StringBuilder();
            Map input = new HashMap();
            sql.append("FUNC_ID").append(" =:").append("FUNC_ID");
            input.put("FUNC_ID", PartTool.getLong(param, "FUNC_ID", 0L));
            ISecFunctionOperateSV secFunctionOperateSV = (ISecFunctionOperateSV) ServiceFactory.getService(ISecFunctionOperateSV.class);
            ISecFunctionQuerySV secFunctionQuerySV = (ISecFunctionQuerySV) ServiceFactory.getService(ISecFunctionQuerySV.class);
            IBOSecFunctionValue[] secFunctionValues = secFunctionQuerySV.getSecFunctionInfos(null, sql.toString(), input, -1, -1);
            if (null != secFunctionValues && secFunctionValues.length > 0) {
                secFunctionValues[0].delete();
                secFunctionOperateSV.deleteValue(secFunctionValues[0]);
                // The log uses the field values still held in memory after deletion, with code 3
                // for a delete.
                LogUtil.saveFunctionLog(secFunctionValues[0], 3);
                retMap.put("RESULT_CODE", "1");
                retMap.put("RESULT_MSG", "执行完成");

            } else {
                retMap.put("RESULT_CODE", "0");
                retMap.put("RESULT_MSG", "未找到对应数据");
            }
        } else {
            retMap.put("RESULT_CODE", "0");
            retMap.put("RESULT_MSG", "参数为空");
        }
        return retMap;
    }


	@Override
    public Map updateSecFunctionState(Map param) throws Exception {
        Map retMap = new HashMap();
        if (PartTool.getLong(param, "FUNC_ID", 0L) != 0L) {
            StringBuilder sql = new StringBuilder();
            Map input = new HashMap();
            sql.append("FUNC_ID").append(" =:").append("FUNC_ID");
            input.put("FUNC_ID", PartTool.getLong(param, "FUNC_ID", 0L));
            ISecFunctionOperateSV secFunctionOperateSV = (ISecFunctionOperateSV) ServiceFactory.getService(ISecFunctionOperateSV.class);
            ISecFunctionQuerySV secFunctionQuerySV = (ISecFunctionQuerySV) ServiceFactory.getService(ISecFunctionQuerySV.class);
            IBOSecFunctionValue[] secFunctionValues = secFunctionQuerySV.getSecFunctionInfos(null, sql.toString(), input, -1, -1);
            if (null != secFunctionValues && secFunctionValues.length > 0) {
                secFunctionValues[0].setState(PartTool.getString(param, "STATE", "U"));
                secFunctionOperateSV.saveValue(secFunctionValues[0]);
                LogUtil.saveFunctionLog(secFunctionValues[0], 2);
                retMap.put("RESULT_CODE", "1");
                retMap.put("RESULT_MSG", "执行完成");

            } else {
                retMap.put("RESULT_CODE", "0");
                retMap.put("RESULT_MSG", "未找到对应数据");
            }
        } else {
            retMap.put("RESULT_CODE", "0");
            retMap.put("RESULT_MSG", "参数为空");
        }
        return retMap;
    }


}
