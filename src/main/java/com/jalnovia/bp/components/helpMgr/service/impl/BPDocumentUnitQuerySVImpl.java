/*
 * Builds the help document tree from a single query for all records with DATA_STATUS 1. Records
 * whose parent id is 0 become roots; getDocumentHelp then walks the list depth-first, and for each
 * node findChildrenDocumentHelp scans the full array for records whose parent id equals that
 * node's DOCUMENT_ID, attaches them under a "children" key and recurses into them. The result Map
 * carries the root list in DATAS and the count of all active records in TOTAL.
 */
package com.jalnovia.bp.components.helpMgr.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.atom.content.ivalues.IBOBPHelpdocumentValue;
import com.jalnovia.bp.atom.content.service.interfaces.IBPHelpdocumentQuerySV;
import com.jalnovia.bp.components.helpMgr.service.interfaces.IBPDocumentUnitQuerySV;
import com.jalnovia.bp.utils.PartTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件名: BPDocumentUnitQuerySVImpl.java
 * 
 * 功能：帮助文档维护Components查询接口实现层
 */
public class BPDocumentUnitQuerySVImpl implements IBPDocumentUnitQuerySV
{
	
	/**
	 * 获取帮助文档信息列表（树结构）
	 */
	public Map loadHelpDocumentInfo(Map input) throws Exception
	{
		Map retMap = new HashMap();
		IBPHelpdocumentQuerySV helpdocumentQuerySV = (IBPHelpdocumentQuerySV) ServiceFactory.getService(IBPHelpdocumentQuerySV.class);
		
        StringBuilder sql = new StringBuilder();

        sql.append("DATA_STATUS").append("=").append("1");
		
        // No parameter map is needed because the condition is a literal; the whole active set is
        // loaded once and reused by every child lookup.
        IBOBPHelpdocumentValue allHelpDocument[] = helpdocumentQuerySV.getBPHelpdocumentInfos(null, sql.toString(), null, -1, -1);

        List<Map> document = new ArrayList<>();

        // 获取最顶级
        for (int i = 0; i < allHelpDocument.length; i++)
        {
            // Active records whose parent is not among the loaded records never appear in the
            // tree, though they still count toward TOTAL.
            if (allHelpDocument[i].getDocumentPid() == 0)
                document.add(PartTool.parseToMap(allHelpDocument[i]));
        }

        // 递归找当前帮助文档的子帮助文档
        getDocumentHelp(document, allHelpDocument);

        retMap.put("DATAS", document);
        
		retMap.put("TOTAL", allHelpDocument.length);
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		return retMap;
	}
	
    /**
     * 获取帮助文档树数据
     * 
     * @throws Exception
     */
    public void getDocumentHelp(List<Map> treeList, IBOBPHelpdocumentValue[] allHelpdocumentValues) throws Exception
    {
        for (int i = 0; i < treeList.size(); i++)
        {
            // Each call scans the full array, so building the tree costs up to nodes times records
            // comparisons; e.g. 100 records means up to 10,000 checks.
            List children = findChildrenDocumentHelp(treeList.get(i), allHelpdocumentValues);
            if (children.size() > 0)
            {
                // Leaves get no "children" key at all rather than an empty list.
                treeList.get(i).put("children", children);
                getDocumentHelp(children, allHelpdocumentValues);
            }
        }
    }

    /**
     * 找到子节点
     *
     * @param documentValue 当前元素
     * @param allHelpdocumentValues 所有内容
     * @return
     */
    public List<Map> findChildrenDocumentHelp(Map documentValue, IBOBPHelpdocumentValue[] allHelpdocumentValues) throws Exception
    {
        List<Map> documentList = new ArrayList<>();
        for (int i = 0; i < allHelpdocumentValues.length; i++)
        {
            // The parent's DOCUMENT_ID is read back from its parsed Map and converted with
            // toString and Long.parseLong, so this relies on parseToMap storing the id under that
            // exact key.
            if (allHelpdocumentValues[i].getDocumentPid() == Long.parseLong(documentValue.get("DOCUMENT_ID").toString()))
            {
                documentList.add(transferToMap(allHelpdocumentValues[i]));
            }
        }
        return documentList;
    }

    /**
     * Wraps PartTool.parseToMap for child nodes; roots are converted by calling parseToMap
     * directly.
     */
    public Map transferToMap(IBOBPHelpdocumentValue current) throws Exception
    {
        return PartTool.parseToMap(current);
    }

}
