/*
 * Declares persistence for code-registration records, service parameters and service info, with
 * parameter beans saved either singly or as a batch.
 */
package com.ai.aif.comframe.console.dao.interfaces;

import com.ai.aif.comframe.console.bo.BOCsfRegisterByCodeInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceParamBean;

public interface IBmgDAO {
	/**
	 * 保存注册信息
	 * @param registerInfo
	 * @throws Exception
	 */
	void saveCsfRegisterByCodeInfo(BOCsfRegisterByCodeInfoBean registerInfo)
			throws Exception;

	/**
	 * 保存参数
	 * @param aBoCsfSrvServiceParamBean
	 * @throws Exception
	 */
	void saveBatchCsfSrvServiceParamBean(
			BOCsfSrvServiceParamBean[] aBoCsfSrvServiceParamBean)
			throws Exception;

	/**
	 * 保存参数
	 * @param aBoCsfSrvServiceParamBean
	 * @throws Exception
	 */
	void saveCsfSrvServiceParamBean(BOCsfSrvServiceParamBean aBoCsfSrvServiceParamBean) throws Exception;

	/**
	 * Single-bean save for service info beans, alongside the single-bean parameter save above.
	 */
	void saveCsfSrvServiceInfoBean(BOCsfSrvServiceInfoBean aBoCsfSrvServiceInfoBean) throws Exception;
}
