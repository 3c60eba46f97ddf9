/*
 * Backs menu maintenance over HTTP: adding or changing a menu entry, listing the entries under a
 * parent, deleting an entry and changing its state. Each handler copies request parameters into a
 * map with upper-case keys and passes it to ISECFunctionOperateSV for writes or
 * ISECFunctionQuerySV for reads. The returned map goes back as JSON through
 * HttpUtils.showMapToJson. The handlers share no fields, so they need no particular call order.
 */
package com.jalnovia.uspa.action.menu;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.components.menumgr.service.interfaces.ISECFunctionOperateSV;
import com.jalnovia.uspa.components.menumgr.service.interfaces.ISECFunctionQuerySV;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 菜单管理类
 */
public class MenuAction extends BaseAction {
    /**
     * 增加或者修改菜单时调用
     *
     * @param requst
     * @param response
     * @throws Exception
     */
    public void addMenu(HttpServletRequest requst,
                        HttpServletResponse response) throws Exception {//增加或者修改菜单
        //取值
        String parentId = HttpUtil.getParameter(requst, "parentId");
        String funcName = requst.getParameter("funcName");
        String funcCode = requst.getParameter("funcCode");
        String funcUrl = requst.getParameter("funcUrl");
        String funcImg = requst.getParameter("funcImg");
        String urlType = requst.getParameter("urlType");
        String funcSort = requst.getParameter("funcSeq");
        String state = requst.getParameter("state");

        String functionId = requst.getParameter("funcId");
        Map input = new HashMap();
        // Optional fields enter the map only when StringUtil.isNotEmpty accepts them, so an empty
        // form field sends no key at all. Of these values, only the function code is trimmed.
        if (StringUtil.isNotEmpty(parentId))
            input.put("PARENT_ID", parentId);
        if (StringUtil.isNotEmpty(funcName))
            input.put("FUNC_NAME", funcName);
        if (StringUtil.isNotEmpty(funcCode))
            input.put("FUNC_CODE", funcCode.trim());
        if (StringUtil.isNotEmpty(funcUrl))
            input.put("FUNC_URL", funcUrl);
        if (StringUtil.isNotEmpty(funcImg))
            input.put("FUNC_IMG", funcImg);
        if (StringUtil.isNotEmpty(urlType))
            input.put("URL_TYPE", urlType);
        if (StringUtil.isNotEmpty(funcSort))
            input.put("FUNC_SEQ", funcSort);
        // STATE is always sent to the service, and a missing or empty state becomes "U".
        if (StringUtil.isEmpty(state))
            state = "U";
        input.put("STATE", state);
        // The operation defaults to ADD. A non-empty funcId replaces it with MOD under the same
        // key and adds FUNC_ID, so one handler serves both creating and editing. For example,
        // funcId=42 sends OPER_TYPE MOD with FUNC_ID 42, while a request with no funcId sends ADD
        // and no FUNC_ID key.
        input.put("OPER_TYPE", "ADD");

        if (StringUtil.isNotEmpty(functionId)) {
            input.put("FUNC_ID", functionId);
            input.put("OPER_TYPE", "MOD");
        }
        ISECFunctionOperateSV isecFunctionOperateSV = (ISECFunctionOperateSV) ServiceFactory.getService(ISECFunctionOperateSV.class);
        // The single opeateSecFunction call gets the whole map, and the OPER_TYPE value set above
        // is what tells the two cases apart.
        Map retMap = isecFunctionOperateSV.opeateSecFunction(input);

        //返回
        HttpUtils.showMapToJson(response, retMap);
    }

    /**
     * 查询菜单或者某个目录下的菜单时调用
     *
     * @param requst
     * @param response
     * @throws Exception
     */
    public void getMenuInfos(HttpServletRequest requst,
                             HttpServletResponse response) throws Exception {
        String funcName = requst.getParameter("funcName");
        String funcCode = requst.getParameter("funcCode");
        String funcURL = requst.getParameter("funcUrl");
        String parentId = requst.getParameter("parentId");
        String state = requst.getParameter("funcState");

        Map input = new HashMap();
        if (StringUtil.isNotEmpty(funcName))
            input.put("FUNC_NAME", funcName.trim());
        if (StringUtil.isNotEmpty(funcCode))
            input.put("FUNC_CODE", funcCode.trim());
        if (StringUtil.isNotEmpty(funcURL))
            input.put("FUNC_URL", funcURL.trim());
        // PARENT_ID is always sent, and a request with no parentId queries under "-1". Name, code
        // and URL are trimmed here, while the state filter is passed exactly as sent.
        if (StringUtil.isEmpty(parentId))
            parentId = "-1";
        input.put("PARENT_ID", parentId);
        if (StringUtil.isNotEmpty(state))
            input.put("STATE", state);
        ISECFunctionQuerySV isecFunctionQuerySV = (ISECFunctionQuerySV) ServiceFactory.getService(ISECFunctionQuerySV.class);
        Map retMap = isecFunctionQuerySV.getAllSubSecFunctions(input);

        HttpUtils.showMapToJson(response, retMap);
    }

    /**
     * 删除菜单时调用
     *
     * @param requst
     * @param response
     * @throws Exception
     */
    public void delMenu(HttpServletRequest requst,
                        HttpServletResponse response) throws Exception {
        // If the id is empty, the map still goes to delSecFunction, but without a FUNC_ID key.
        String functionId = HttpUtil.getParameter(requst, "funcId");
        Map input = new HashMap();
        if (StringUtil.isNotEmpty(functionId))
            input.put("FUNC_ID", functionId);
        ISECFunctionOperateSV isecFunctionOperateSV = (ISECFunctionOperateSV) ServiceFactory.getService(ISECFunctionOperateSV.class);
        Map retMap = isecFunctionOperateSV.delSecFunction(input);

        HttpUtils.showMapToJson(response, retMap);
    }

    /**
     * 功能描述：
     * 菜单状态更新
     *
     * @param requst
     * @param response
     * @throws Exception
     */
    public void updateMenuState(HttpServletRequest requst,
                                HttpServletResponse response) throws Exception {
        // Either key may be missing when its parameter is empty, and the map is still passed to
        // updateSecFunctionState as it stands.
        String functionId = HttpUtil.getParameter(requst, "funcId");
        String state = HttpUtil.getParameter(requst, "funcState");
        Map input = new HashMap();
        if (StringUtil.isNotEmpty(functionId))
            input.put("FUNC_ID", functionId);
        if (StringUtil.isNotEmpty(state))
            input.put("STATE", state);

        ISECFunctionOperateSV isecFunctionOperateSV = (ISECFunctionOperateSV) ServiceFactory.getService(ISECFunctionOperateSV.class);
        Map retMap = isecFunctionOperateSV.updateSecFunctionState(input);

        HttpUtils.showMapToJson(response, retMap);
    }


}
