/*
 * Saves and deletes help document records by reading flat keys from a request Map and handing
 * persistence to the help document query and operate services obtained from ServiceFactory.
 * saveHelpDocument branches on DOCUMENT_ID: a positive id loads the active record and patches only
 * the fields that were supplied, while any other value builds a new active record with a freshly
 * issued id. deleteHelpDocument looks up every record with the given id and removes them in one
 * batch call. Both methods report through a returned Map with RESULT_CODE "1" or "0" and a
 * RESULT_MSG, and a successful save also adds a DATAS map of the stored record.
 */
package com.jalnovia.bp.components.helpMgr.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.atom.content.bo.BOBPHelpdocumentBean;
import com.jalnovia.bp.atom.content.ivalues.IBOBPHelpdocumentValue;
import com.jalnovia.bp.atom.content.service.interfaces.IBPHelpdocumentOperateSV;
import com.jalnovia.bp.atom.content.service.interfaces.IBPHelpdocumentQuerySV;
import com.jalnovia.bp.components.helpMgr.service.interfaces.IBPDocumentUnitOperateSV;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件名: BPDocumentUnitOperateSVImpl.java
 * 
 * 功能：帮助文档维护Components操作接口实现层
 */
public class BPDocumentUnitOperateSVImpl implements IBPDocumentUnitOperateSV
{
	
    /**
     * 保存或更新帮助文档信息
     */
    public Map saveHelpDocument(Map input) throws Exception
    {
        Map retMap = new HashMap();
        
        // Zero is the default handed to PartTool.getLong; helpId <= 0 selects the insert branch,
        // and pHelpId <= 0 leaves the parent unchanged on update.
        long pHelpId = PartTool.getLong(input, "DOCUMENT_PID", 0);
        long helpId = PartTool.getLong(input, "DOCUMENT_ID", 0);
        String documentName = PartTool.getString(input, "DOCUMENT_NAME", "");
        String documentCode = PartTool.getString(input, "DOCUMENT_CODE", "");
        String documentDesc = PartTool.getString(input, "DOCUMENT_DESCRIPTION", "");
        String documentCon = PartTool.getString(input, "DOCUMENT_CONTENT", "");
        String documentRemark = PartTool.getString(input, "REMARKS", "");
        // opId is applied only in the insert branch; an update keeps the stored operator and done
        // date.
        String opId = PartTool.getString(input, "OP_ID", "");
        
        IBPHelpdocumentOperateSV helpdocumentOperateSV = (IBPHelpdocumentOperateSV) ServiceFactory.getService(IBPHelpdocumentOperateSV.class);
        IBPHelpdocumentQuerySV helpdocumentQuerySV = (IBPHelpdocumentQuerySV) ServiceFactory.getService(IBPHelpdocumentQuerySV.class);
        
        // Only a positive id counts as an existing record; e.g. DOCUMENT_ID 42 updates record 42,
        // while 0 or -5 creates a new record.
        if (helpId > 0)
        { // 更新
            StringBuilder sql = new StringBuilder(" 1= 1");

            Map param = new HashMap();
            // The filter becomes " 1= 1 AND DATA_STATUS=1 AND DOCUMENT_ID=:DOCUMENT_ID", so a
            // record in any other status is not found here and gets the "0" result; the id is
            // passed as a bound parameter, not written into the text.
            sql.append(" AND ").append("DATA_STATUS").append("=").append("1");
            sql.append(" AND ").append("DOCUMENT_ID").append("=:").append("DOCUMENT_ID");
            param.put("DOCUMENT_ID", helpId);

            // Only the first match is edited below; any further rows returned for the same id are
            // left as they are.
            IBOBPHelpdocumentValue helpdocumentValues[] = helpdocumentQuerySV.getBPHelpdocumentInfos(null, sql.toString(), param, -1, -1);
            
            if (helpdocumentValues.length > 0)
            {
                // Each field is overwritten only when a value was supplied: the parent id must be
                // positive and strings must be non-empty, so this path can neither clear a field
                // to empty nor reset the parent to 0.
                if (pHelpId > 0)
                    helpdocumentValues[0].setDocumentPid(pHelpId);
                if (StringUtil.isNotEmpty(documentCode))
                    helpdocumentValues[0].setDocumentCode(documentCode);
                if (StringUtil.isNotEmpty(documentCon))
                    helpdocumentValues[0].setDocumentContent(documentCon);
                if (StringUtil.isNotEmpty(documentDesc))
                    helpdocumentValues[0].setDocumentDescription(documentDesc);
                if (StringUtil.isNotEmpty(documentName))
                    helpdocumentValues[0].setDocumentName(documentName);
                if (StringUtil.isNotEmpty(documentRemark))
                    helpdocumentValues[0].setRemarks(documentRemark);

                helpdocumentOperateSV.saveValue(helpdocumentValues[0]);
                
                // DATAS holds the record after the edits, converted to a Map by
                // PartTool.parseToMap.
                retMap.put("DATAS", PartTool.parseToMap(helpdocumentValues[0]));
                
                retMap.put("RESULT_CODE", "1");
                retMap.put("RESULT_MSG", "执行完成");
            }
            else
            {
                // RESULT_CODE "0" means no active record matched the id, and nothing is written.
                retMap.put("RESULT_CODE", "0");
                retMap.put("RESULT_MSG", "未找到对应数据更新");
            }
        }
        else
        { // 新增
            IBOBPHelpdocumentValue bphelpdocumentValue = new BOBPHelpdocumentBean();

            // New records start with DATA_STATUS "1", the status that the update lookup and the
            // tree query both filter on.
            bphelpdocumentValue.setDataStatus("1");
            
            // Unlike update, every field is set as given, including empty strings and a parent id
            // of 0, which the tree query treats as a top-level document.
            bphelpdocumentValue.setDocumentPid(pHelpId);
            bphelpdocumentValue.setDocumentCode(documentCode);
            bphelpdocumentValue.setDocumentContent(documentCon);
            bphelpdocumentValue.setDocumentDescription(documentDesc);
            bphelpdocumentValue.setDocumentName(documentName);
            bphelpdocumentValue.setRemarks(documentRemark);
            bphelpdocumentValue.setOpId(String.valueOf(opId));
            bphelpdocumentValue.setDoneDate(DateUtils.getDefaultSysDate());
            
            // The id is issued by the query service's getNewId before saving, so the DATAS map
            // returned below already carries the new DOCUMENT_ID.
            bphelpdocumentValue.setDocumentId(helpdocumentQuerySV.getNewId());

            helpdocumentOperateSV.saveValue(bphelpdocumentValue);
            
            retMap.put("DATAS", PartTool.parseToMap(bphelpdocumentValue));
            
            retMap.put("RESULT_CODE", "1");
            retMap.put("RESULT_MSG", "执行完成");
        }
        return retMap;
    }
    
    /**
     * 删除帮助文档
     */
    public Map deleteHelpDocument(Map input) throws Exception
    {
        Map retMap = new HashMap();
        IBPHelpdocumentOperateSV helpdocumentOperateSV = (IBPHelpdocumentOperateSV) ServiceFactory.getService(IBPHelpdocumentOperateSV.class);
        IBPHelpdocumentQuerySV helpdocumentQuerySV = (IBPHelpdocumentQuerySV) ServiceFactory.getService(IBPHelpdocumentQuerySV.class);

        long helpId = PartTool.getLong(input, "DOCUMENT_ID", 0);

        // Unlike the update lookup, no DATA_STATUS condition is added, so records with this id are
        // matched whatever their status.
        StringBuilder sql = new StringBuilder(" 1= 1");

        sql.append(" AND ").append("DOCUMENT_ID").append("=:").append("DOCUMENT_ID");

        Map param = new HashMap();
        param.put("DOCUMENT_ID", helpId);

        IBOBPHelpdocumentValue helpdocumentValues[] = helpdocumentQuerySV.getBPHelpdocumentInfos(null, sql.toString(), param, -1, -1);
        
        if (helpdocumentValues.length > 0)
        {
            // Each value is marked for deletion before the batch call, and deleteBatchValues then
            // receives all matches at once.
            for (int i = 0; i < helpdocumentValues.length; i++)
            { // 标记为删除
                helpdocumentValues[i].delete();
            }
            helpdocumentOperateSV.deleteBatchValues(helpdocumentValues);
            
            retMap.put("RESULT_CODE", "1");
            retMap.put("RESULT_MSG", "执行完成");
        }
        else
        {
            // RESULT_CODE "0" means no record with this id was found in any status.
            retMap.put("RESULT_CODE", "0");
            retMap.put("RESULT_MSG", "未找到对应数据");
        }
        return retMap;
    }
}
