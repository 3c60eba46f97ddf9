package com.jalnovia.bp.common.service.interfaces;

import com.ai.appframe2.common.DataContainerInterface;

import java.util.Map;

/**
 * Description : 执行sql查询的服务
 * 
 */
public interface ISqlExecSV {

	/**
	 * Description: 按sql查询数据，每行一个DataContainer（键为大写的列名，值为字符串）
	 * @param sql 完整的查询语句，参数写作 :NAME
	 * @param params 参数，可为null
	 * @return 结果数组，无数据时为空数组
	 * @throws Exception e
	 */
	public DataContainerInterface[] queryByCond(StringBuffer sql, Map params) throws Exception;
}
