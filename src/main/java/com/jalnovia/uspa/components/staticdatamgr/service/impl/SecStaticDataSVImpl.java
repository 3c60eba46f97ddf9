/*
 * Looks up rows of the static-data table through a query service fetched from ServiceFactory on
 * each call. One method filters by CODE_TYPE alone and returns every match, the other adds CODE_ID
 * and returns a single row. Both build an equality Criteria and pass -1,-1 as the range arguments.
 */
package com.jalnovia.uspa.components.staticdatamgr.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecStaticDataValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecStaticDataQuerySV;
import com.jalnovia.uspa.components.staticdatamgr.service.interfaces.ISecStaticDataSV;

import org.apache.commons.lang.ArrayUtils;

public class SecStaticDataSVImpl implements ISecStaticDataSV {

	 
	/**
	 * 根据类型获取静态数据
	 */
	@Override
	public IBOSecStaticDataValue[] getStaticDataByType(Long codeType)
			throws Exception {

		ISecStaticDataQuerySV secStaticDataQuerySV = (ISecStaticDataQuerySV) ServiceFactory
				.getService(ISecStaticDataQuerySV.class);
		Criteria staticdataCri = new Criteria();
		// codeType is unboxed with longValue(), so a null codeType throws NullPointerException
		// before any query runs.
		staticdataCri.addEqual("CODE_TYPE", codeType.longValue());//CODE_TYPE是数据库名
		IBOSecStaticDataValue[] data = secStaticDataQuerySV.getSecStaticDataByCriteria(staticdataCri, -1,-1);
		
		return data;
	}

	/**
	 * 根据类型和编码获取静态数据
	 */
	@Override
	public IBOSecStaticDataValue getStaticDataByTypeAndId(Long codeType,Long codeId)
			throws Exception {

		ISecStaticDataQuerySV secStaticDataQuerySV = (ISecStaticDataQuerySV) ServiceFactory
				.getService(ISecStaticDataQuerySV.class);
		Criteria staticdataCri = new Criteria();
		staticdataCri.addEqual("CODE_TYPE", codeType.longValue());//CODE_TYPE是数据库名
		staticdataCri.addEqual("CODE_ID", codeId.longValue());//CODE_ID是数据库名
		IBOSecStaticDataValue[] data = secStaticDataQuerySV.getSecStaticDataByCriteria(staticdataCri, -1,-1);
		// A null or empty result means no match, and the caller gets null rather than an
		// exception.
		if(ArrayUtils.isEmpty(data)){
			return null;
		}
		// If several rows share the type and id, only the first in the returned order is used.
		return data[0];
	}



}
