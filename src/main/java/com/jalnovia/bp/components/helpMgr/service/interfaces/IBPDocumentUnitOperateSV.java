package com.jalnovia.bp.components.helpMgr.service.interfaces;

import java.util.Map;

/**
 * 文件名: IBPDocumentUnitOperateSV.java
 * 
 * 功能：帮助文档维护Components接口
 */
public interface IBPDocumentUnitOperateSV
{
	
	/**
     * 保存帮助文档信息
     */
	public Map saveHelpDocument(Map input) throws Exception;
	
	/**
     * 删除帮助文档
     */
	public Map deleteHelpDocument(Map input) throws Exception;
	
}
