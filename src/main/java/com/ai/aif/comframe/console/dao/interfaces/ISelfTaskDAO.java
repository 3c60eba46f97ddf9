/*
 * Declares batch saving and map-filtered listing of self-task records.
 */
package com.ai.aif.comframe.console.dao.interfaces;

import com.ai.aif.comframe.console.bo.BoVmSelfTaskBean;

import java.util.Map;

public interface ISelfTaskDAO {

	void saveSelfTask(BoVmSelfTaskBean[] aBeans) throws Exception;

	BoVmSelfTaskBean[] querySelfTask(Map<String, String> parameter) throws Exception;

}
