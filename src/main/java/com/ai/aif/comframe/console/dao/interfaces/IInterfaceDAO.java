/*
 * Declares batch saving, new id generation and map-filtered queries for interface records, in the
 * same shape as IMethodDAO.
 */
package com.ai.aif.comframe.console.dao.interfaces;

import com.ai.aif.comframe.console.bo.BoVmInterfaceBean;

import java.util.Map;

public interface IInterfaceDAO {
	
		void saveInterface(BoVmInterfaceBean[] aBeans) throws Exception;

		long getNewId() throws Exception;

		BoVmInterfaceBean[] queryInterface(Map<String, String> parameter) throws Exception;
}
