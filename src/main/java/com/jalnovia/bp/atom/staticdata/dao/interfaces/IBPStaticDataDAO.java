package com.jalnovia.bp.atom.staticdata.dao.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.atom.staticdata.ivalues.IBOBPStaticDataValue;

import java.util.Map;

public  interface IBPStaticDataDAO
{
	
	
	

	/**
	 * 获取对象BP_STATIC_DATA信息
	 * @param condition 获取条件（eg:"a.id=:id"）
	 * @param parameter condition语句中的参数Map（eg:"parameterMap.put("id" , value);"）
	 * @param startNum 返回结果起始号码。若从1开始，则赋值1。
	 * @param endNum 返回结果终止号码，若有1000条数据，全程获取，则赋 值（startNum + 999）。若每页30条信息，要读第二页，则s=31,e=60。
	 * @return IBOBPStaticDataValue
	 * @throws Exception
	 * @描 述 getBPStaticDataInfos ：获取对象BP_STATIC_DATA信息方法
	 */
	public IBOBPStaticDataValue[] getBPStaticDataInfos(String[] cols,String condition, Map parameter, int startNum, int endNum) throws Exception;

	/**
	 * 取得得对象BP_STATIC_DATA信息数量
	 * @param condition
	 * @param parameter
	 * @return
	 * @throws Exception
	 */
	public int getBPStaticDataCount(String condition, Map parameter)throws Exception;
	
	/**
	 * 通过Criteria来获取查询结果信息
	 * @param sql
	 * @param startNum
	 * @param endNum
	 * @return
	 * @throws Exception
	 */
	public IBOBPStaticDataValue[] getBPStaticDataByCriteria(Criteria sql,int startNum, int endNum)throws Exception;

	/**
	 * 通过传入的任意SQL获取对象BP_STATIC_DATA信息
	 * @param sql
	 * @param parameter condition语句中的参数Map（eg:"parameterMap.put("id" , value);"）
	 * @return IBOBPStaticDataValue
	 * @throws Exception
	 * @描 述 getBPStaticDataInfosBySql ：通过传入的任意SQL获取对象BP_STATIC_DATA信息方法
	 */
	public IBOBPStaticDataValue[] getBPStaticDataInfosBySql(String sql, Map parameter)throws Exception;

	/**
	 * 通过传入的任意SQL获取对象BP_STATIC_DATA信息的数量
	 * @param sql
	 * @param parameter
	 * @return
	 * @throws Exception
	 */
	public int getBPStaticDataCountBySql(String sql, Map parameter)throws Exception;
	
	public void save(IBOBPStaticDataValue value)throws Exception;
	
	public void saveBatch(IBOBPStaticDataValue[] values)throws Exception;
	
	public void delete(IBOBPStaticDataValue value)throws Exception;
	
	public void deleteBatch(IBOBPStaticDataValue[] values)throws Exception;
	
	/**
	 * 生成Id
	 * @return
	 * @throws Exception
	 */
	public long getNewId()throws Exception;
}
