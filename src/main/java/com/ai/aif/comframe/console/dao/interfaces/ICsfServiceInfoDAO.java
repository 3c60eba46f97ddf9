package com.ai.aif.comframe.console.dao.interfaces;

import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;

public interface ICsfServiceInfoDAO {
	/**
	 * 根据状态获取服务
	 * @param status
	 * @return
	 * @throws Exception
	 */
	public BOCsfSrvServiceInfoBean[] getCsfSrvServiceByStatus(String status) throws Exception;
}
