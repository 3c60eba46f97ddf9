package com.jalnovia.uspa.components.staticdatamgr.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecStaticDataValue;

/**
 * SEC_STATIC_DATA数据manager服务接口
 */
public interface ISecStaticDataSV {
	
	/**
	 * 获取同一类型的所有的静态数据
	 */
	public IBOSecStaticDataValue[] getStaticDataByType(Long codeType) throws Exception;

	/**
	 * 获取某一个具体的静态数据
	 */
	public IBOSecStaticDataValue getStaticDataByTypeAndId(Long codeType,Long codeId) throws Exception;
	
	

}
