/*
 * Declares data access for workflow services and plain service info. It covers paged queries
 * paired with counts, center info reads, single and batch saves, id generation, and
 * code-registration reads with a publish-state update.
 */
package com.ai.aif.comframe.console.dao.interfaces;

import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.ivalues.IBOCsfRegisterByCodeInfoValue;
import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceInfoValue;
import com.ai.aif.comframe.console.ivalues.ICSFCenterInfoValue;

import java.util.Map;

public interface ICsfSrvWfDAO {

	/**
	 * 获取工作流服务
	 * @param parameter
	 * @param startIndex
	 * @param endIndex
	 * @return
	 * @throws Exception
	 */
	public IBOCsfSrvServiceInfoValue[] queryCsfWfServiceInfos(
			Map<String, String> parameter, int startIndex, int endIndex)
			throws Exception;

	/**
	 * 获取工作流数量
	 * @param parameter
	 * @return
	 * @throws Exception
	 */
	public int queryCsfWfServiceInfoCount(
			Map<String, String> parameter) throws Exception;

	/**
	 * 获取中心数据
	 * @return
	 * @throws Exception
	 */
	public ICSFCenterInfoValue[] getCenterInfos() throws Exception;

	/**
	 * 保存服务信息
	 */
	public void saveCsfSrvServiceInfo(BOCsfSrvServiceInfoBean aInfoBean)
			throws Exception;

	/**
	 * Returns one concrete bean for a service code, unlike queryCsfServiceRelateInfo, which takes
	 * a code and returns an array.
	 */
	public BOCsfSrvServiceInfoBean queryCsfSrvServiceInfoBean(
			String serviceCode) throws Exception;

	/**
	 * Pages with startIndex and endIndex. queryCsfServiceInfoCount takes the same four filters and
	 * should be given the same values so that its total matches.
	 */
	public IBOCsfSrvServiceInfoValue[] queryCsfServiceInfo(String srv_code,String srv_name, String service_group, String state,int startIndex, int endIndex) throws Exception;

	public int queryCsfServiceInfoCount(String srv_code,
			String srv_name,String service_group, String state) throws Exception;

	public IBOCsfSrvServiceInfoValue[] queryCsfServiceRelateInfo(String srv_code)
			throws Exception;

	public long getNewId(String seq) throws Exception;

	/**
	 * Batch counterpart of saveCsfSrvServiceInfo, taking value interfaces rather than the concrete
	 * bean.
	 */
	public void saveBathSrvs(IBOCsfSrvServiceInfoValue[] srvInfos)
			throws Exception;

	/**
	 * 获取所有的代码化信息
	 * @return
	 * @throws Exception
	 */
	public IBOCsfRegisterByCodeInfoValue[] getAllCsfRegisterByCode()
		throws Exception;

	/**
	 * 成功的修改发布状态
	 * @param code
	 * @param pubState
	 * @throws Exception
	 */
	public void transSucessCsfRegistCode(String code,String pubState)
		throws Exception;
}
