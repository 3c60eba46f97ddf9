/*
 * Loads the function rows under one parent from the atom query service and copies each into a
 * FunctionMenu with string fields. TreeUtils then nests them into a tree rooted at that parent ID.
 * The result map carries the tree under DATAS and the number of rows fetched under TOTAL.
 */
package com.jalnovia.uspa.components.menumgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.pojo.FunctionMenu;
import com.jalnovia.uspa.atom.service.interfaces.ISecFunctionQuerySV;
import com.jalnovia.uspa.components.menumgr.service.interfaces.ISECFunctionQuerySV;
import com.jalnovia.uspa.utils.TreeUtils;
import com.jalnovia.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;

public class SECFunctionQuerySVImpl implements ISECFunctionQuerySV {
    @Override
    public Map getAllSubSecFunctions(Map inputMap) throws Exception {
        DataContainerInterface[] result = null;
        Map resultMap = new HashMap();
        long parentId = 0;
        // An empty or missing PARENT_ID means -1. Any other value is converted through
        // getIntegerByObj and widened to long.
        if (StringUtil.isEmpty(PartTool.getString(inputMap, "PARENT_ID", ""))){
            parentId = -1L;

        }else {
            parentId = ObjectUtils.getIntegerByObj(inputMap.get("PARENT_ID"));

        }
        ISecFunctionQuerySV secFunctionQuery = (ISecFunctionQuerySV) ServiceFactory.getService(ISecFunctionQuerySV.class);
        result = (DataContainerInterface[]) secFunctionQuery.getAllSubSecFunctions(parentId,inputMap);
        // TOTAL counts the flat rows returned by the service, not the top-level nodes of the built
        // tree.
        int total = result.length;
        List<FunctionMenu> menuList = new ArrayList<FunctionMenu>();
        if (!ArrayUtils.isEmpty(result)) {
            for (DataContainerInterface json : result){
                FunctionMenu funcMenu = new FunctionMenu();
                copyFuncMenu(json, funcMenu);
                menuList.add(funcMenu);
            }
        }
        // parentId+"" turns -1 into "-1", so the root is given as a string, matching the string
        // PARENT_ID values that copyFuncMenu sets.
        final List<FunctionMenu> treeList = TreeUtils.listToTree(menuList, parentId+"");
        resultMap.put("DATAS",treeList);
        resultMap.put("TOTAL", total);
        resultMap.put("RESULT_CODE", "1");
        resultMap.put("RESULT_MSG", "执行完成");
        return resultMap;
    }

    /**
     * Copies each column as a string. IS_LEAF is taken from the row as returned, not worked out
     * here.
     */
    private void copyFuncMenu(DataContainerInterface json, FunctionMenu funcMenu) throws Exception {
        funcMenu.setFuncId(json.getAsString("FUNC_ID"));
        funcMenu.setFuncCode(json.getAsString("FUNC_CODE"));
        funcMenu.setFuncName(json.getAsString("FUNC_NAME"));
        funcMenu.setParentId(json.getAsString("PARENT_ID"));
        funcMenu.setFuncUrl(json.getAsString("FUNC_URL"));
        funcMenu.setFuncSeq(json.getAsString("FUNC_SEQ"));
        funcMenu.setFuncImg(json.getAsString("FUNC_IMG"));
        funcMenu.setIsLeaf(json.getAsString("IS_LEAF"));
        funcMenu.setState(json.getAsString("STATE"));
        funcMenu.setUrlType(json.getAsString("URL_TYPE"));
    }
}
