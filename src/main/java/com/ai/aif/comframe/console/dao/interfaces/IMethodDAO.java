/*
 * Declares the method-record operations that MethodDAOImpl implements, plus a count and a paged
 * query over service info records.
 */
package com.ai.aif.comframe.console.dao.interfaces;

import com.ai.aif.comframe.console.bo.BoVmMethodBean;
import com.ai.aif.comframe.console.ivalues.IBoServiceInfoValue;

import java.util.Map;

public interface IMethodDAO {
	
		void saveMethod(BoVmMethodBean[] aBeans) throws Exception;

		long getNewId() throws Exception;

		BoVmMethodBean[] queryMethod(Map<String, String> parameter) throws Exception;

		/**
		 * Pairs with queryServiceInfos; pass the same map to both.
		 */
		int queryServiceInfoCount(Map<String, String> reqMap) throws Exception;

		IBoServiceInfoValue[] queryServiceInfos(Map<String, String> reqMap, int startIndex, int endIndex) throws Exception;
}
