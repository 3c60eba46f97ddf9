package com.jalnovia.bp.components.helpMgr.service.interfaces;

import java.util.Map;

/**
 * 文件名: IBPDocumentUnitQuerySV.java
 * 
 * 功能：帮助文档维护Components查询接口
 */
public interface IBPDocumentUnitQuerySV
{
	
	/**
     * 获取帮助文档信息列表（树结构）
     */
	public Map loadHelpDocumentInfo(Map input) throws Exception;
	
}
