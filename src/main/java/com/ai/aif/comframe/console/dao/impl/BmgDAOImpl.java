/*
 * Persists registration-by-code, service-info and service-parameter beans by handing each call
 * straight to the matching static engine's save or saveBatch method. No filtering, merging or
 * validation happens here, so whatever the engine does with new versus existing beans decides
 * whether a call inserts or updates.
 */
package com.ai.aif.comframe.console.dao.impl;

import com.ai.aif.comframe.console.bo.BOCsfRegisterByCodeInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfRegisterByCodeInfoEngine;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoEngine;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceParamBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceParamEngine;
import com.ai.aif.comframe.console.dao.interfaces.IBmgDAO;

public class BmgDAOImpl implements IBmgDAO {

	@Override
	public void saveCsfRegisterByCodeInfo(BOCsfRegisterByCodeInfoBean aRegisterByCodeInfoValue) throws Exception {
		BOCsfRegisterByCodeInfoEngine.save(aRegisterByCodeInfoValue);
 	}
	
	@Override
	public void saveBatchCsfSrvServiceParamBean(BOCsfSrvServiceParamBean[] aBusiParamInfoValues) throws Exception {
		// The whole array goes to the engine in one saveBatch call rather than one save per
		// element.
		BOCsfSrvServiceParamEngine.saveBatch(aBusiParamInfoValues);
	}
	
	@Override
	public void saveCsfSrvServiceParamBean(BOCsfSrvServiceParamBean aBusiParamInfoValue) throws Exception {
		BOCsfSrvServiceParamEngine.save(aBusiParamInfoValue);
	}
	
	@Override
	public void saveCsfSrvServiceInfoBean(BOCsfSrvServiceInfoBean aServiceInfoValue) throws Exception {
		BOCsfSrvServiceInfoEngine.save(aServiceInfoValue);
	}

}
