/*
 * Declares data access for center service definitions. It covers single and batch saves, deletes
 * and edits of service info values, and paged lists paired with count methods. It also covers
 * lookups by id, code, name, system code or tag, and reads of extend info, center data and
 * protocol data.
 */
package com.ai.aif.comframe.console.dao.interfaces;

import com.ai.aif.comframe.console.bo.BOCsfSrvServiceExtendInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.ivalues.IBOCSFStaticDataValue;
import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceInfoValue;

import java.util.List;
import java.util.Map;

public interface ICenterServiceFormatDAO {

    /**
     * Looks up one service by an id given as a string. Compare queryCenterSrvById, which returns
     * the concrete bean type.
     */
    public IBOCsfSrvServiceInfoValue query(String id) throws Exception;

    public IBOCsfSrvServiceInfoValue[] queryCenterSrv(String status, Map<String, String> parameters) throws Exception;

    /**
     * Takes the service name as the only criterion and returns an array of values.
     */
    public IBOCsfSrvServiceInfoValue[]  queryBySRV_NAME(String SRV_NAME) throws Exception;

    public void save(IBOCsfSrvServiceInfoValue o) throws Exception;

    /**
     * The array form returns a boolean, while the single-value form above returns nothing.
     */
    public boolean save(IBOCsfSrvServiceInfoValue[] o) throws Exception;

    public BOCsfSrvServiceExtendInfoBean[] getExtendInfoBeans(String ext) throws Exception ;

    /**
     * Paged list whose total comes from getCenterServiceCount with the same parameter map.
     */
    public IBOCsfSrvServiceInfoValue[] getCenterService(Map<String, String> parameters, int num, int count) throws Exception;

    public int getCenterServiceCount(Map<String, String> parameters) throws Exception;

    public void addCenterService(BOCsfSrvServiceInfoBean bean) throws Exception;

    public String[] deleteCenterService(IBOCsfSrvServiceInfoValue[] values) throws Exception;

    public BOCsfSrvServiceInfoBean queryCenterSrvById(String id) throws Exception;

    public  IBOCsfSrvServiceInfoValue[] getInfoByCode(String srvCode)  throws Exception;

	public IBOCsfSrvServiceInfoValue[] getSrvInfosByCodeSystemCode(String systemCode, Map<String, String> parameter) throws Exception;

    /**
     * The ids arrive as one String rather than an array, unlike getServiceInfoBySrvCode.
     */
    public IBOCsfSrvServiceInfoValue[] getCenterSrvByIds(String ids) throws Exception;

    public IBOCsfSrvServiceInfoValue[] getZkSrvAndExtInfos(String[] serviceCodes) throws Exception;

    public IBOCsfSrvServiceInfoValue[] getZkSrvAndExtInfosByCode(String serviceCode) throws Exception;


    public void modifyCenterSrv(BOCsfSrvServiceInfoBean bean) throws Exception;

    /**
     * Uses a raw Map, unlike the typed maps elsewhere. getSrvSyncZkInfoCount takes the same map
     * for the total.
     */
    public IBOCsfSrvServiceInfoValue[] getSrvSyncZkInfo(Map parameters,int num, int count) throws Exception;

    public int getSrvSyncZkInfoCount(Map parameters)throws Exception;


    public IBOCsfSrvServiceInfoValue[] getServiceInfoBySrvCode(String[] srvCodes)throws Exception;

    /**
     * 获取服务定义不携带组织结构的服务列表
     * @param parameters
     * @param num
     * @param count
     * @return
     */
    public IBOCsfSrvServiceInfoValue[] getCenterServiceWithNoCatalogue(Map<String, String> parameters,int num, int count) throws Exception;

    /**
     * 获取服务定义不携带组织结构的服务列表数量
     * @param parameters
     * @return
     * @throws Exception
     */
    public int getCenterServiceCountWithNoCatalogue(Map<String, String> parameters) throws Exception;

    /**
     * 获取数据中心信息
     * @param serviceId
     * @return
     * @throws Exception
     */
    public IBOCSFStaticDataValue[] getCenterInfo(String serviceId) throws Exception;

    /**
     * Unlike most members, these two save overloads declare no checked exception, so
     * implementations cannot throw one and must handle such failures inside.
     */
    public void save(String srvCode,String srvName,String srvType,String srvVersion,String srvDesc);

	public void save(String serviceCode, String serviceName, String interfaceInfo, String implInfo, String desc,
			String nS, String opId, String state, Map<String, String> interfaceInfoExtendMap);

	public void editSave(String serviceCode,String serviceName,String serviceType,String serviceGroup,String interfaceInfo,
    		String serviceotype,String serverC,String serverI, String serviceStatus) throws Exception;

	public IBOCsfSrvServiceInfoValue[] getSrvCode()throws Exception;

	public IBOCSFStaticDataValue[] getProtocolInfo(String serviceId) throws Exception;

    public IBOCsfSrvServiceInfoValue[] getTemplateTag(String tag) throws Exception;

    /**
     * 服务设置运行模式，包括生产模式和测试模式
     * @throws Exception
     */
    void optMapServerState(String serverCode,String mapGroup)throws Exception;

    /**
     * Returns a boolean, as the batch save does, rather than nothing as the single
     * save(IBOCsfSrvServiceInfoValue) does.
     */
    boolean operatesave(IBOCsfSrvServiceInfoValue o) throws Exception;

	/**
	 * 获取服务定义携带组织结构的服务列表数量
	 * @param parameters
	 * @return
	 * @throws Exception
	 */
	public int getCenterServiceCountFilterByPermission(Map<String, String> parameters,List servicePermission) throws Exception;

	/**
	 * 获取服务定义携带组织结构的服务列表
	 * @param parameters
	 * @param num
	 * @param count
	 * @return
	 */
	public IBOCsfSrvServiceInfoValue[] getCenterServiceFilterByPermission(Map<String, String> parameters,List servicePermission,int num,int count) throws Exception;


    /**
     * Looks up by service code and returns one bean, whereas getInfoByCode returns an array of
     * values.
     */
    public BOCsfSrvServiceInfoBean getServiceInfoByServiceCode(String serviceCode)throws Exception;
}
