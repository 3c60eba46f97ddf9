/*
 * Declares operations on business parameter records. These cover approve, up, down and delete
 * state changes keyed by an array of ids, a batch save, and lookups by service code, parameter
 * type or parent property id.
 */
package com.ai.aif.comframe.console.dao.interfaces;

import com.ai.aif.comframe.console.bo.BOCsfSrvServiceParamBean;
import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceParamValue;

public interface IBusiParamInfoDAO {
	void approveBusiParamInfoStateByCode(String[] id) throws Exception;

	/**
	 * Overloaded by the next method, which takes no paramState argument.
	 */
	void upBusiParamInfoStateByCode(String[] id,String paramType,String paramState) throws Exception;

	void upBusiParamInfoStateByCode(String[] id,String paramType) throws Exception;

	void downBusiParamInfoStateByCode(String[] id,String paramType) throws Exception;

	void deleteBusiParamInfoStateByCode(String[] id) throws Exception;

	void saveBusiParamInfo(IBOCsfSrvServiceParamValue[] busiParamInfo) throws Exception;

	BOCsfSrvServiceParamBean[] getBusiParamInfoByCode(String srvCode) throws Exception;

	BOCsfSrvServiceParamBean[] getBusiParamInfoByParamType(String paramType) throws Exception;

	BOCsfSrvServiceParamBean[] getPropertiesByParent(long propertyId) throws Exception;

}
