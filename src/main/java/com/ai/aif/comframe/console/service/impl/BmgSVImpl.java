/*
 * Registers services by code. saveDomainService first checks that no service-info, parameter or
 * register-by-code record exists for the code. It then turns the input and output parameter text
 * into parameter beans, builds a method-description XML string, and saves a service-info record,
 * any parameter records and the XML record. Each save method assigns a fresh id from the matching
 * engine before handing the bean to the DAO. The lookup methods build a SERVICE_CODE condition
 * with named parameters for the engines' getBeans. Results come back as a map with RESULT_CODE 1
 * on success, or 0 plus a message on each rejection.
 */
package com.ai.aif.comframe.console.service.impl;

import com.ai.aif.comframe.console.bo.BOCsfRegisterByCodeInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfRegisterByCodeInfoEngine;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoEngine;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceParamBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceParamEngine;
import com.ai.aif.comframe.console.dao.interfaces.IBmgDAO;
import com.ai.aif.comframe.console.service.interfaces.IBmgSV;
import com.ai.appframe2.service.ServiceFactory;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class BmgSVImpl implements IBmgSV {

  /**
   * The DAO is fetched from ServiceFactory once, when this object is constructed.
   */
  IBmgDAO dao = (IBmgDAO) ServiceFactory.getService(IBmgDAO.class);

  @Override
  public void saveCsfRegisterByCodeInfo(BOCsfRegisterByCodeInfoBean bean) throws Exception {
    // The id comes from the engine's getNewId and overwrites any id the caller set; the two other
    // save methods do the same for their beans.
    bean.setId(BOCsfRegisterByCodeInfoEngine.getNewId().longValue());
    dao.saveCsfRegisterByCodeInfo(bean);
  }

  @Override
  public void saveBatchCsfSrvServiceParamBean(BOCsfSrvServiceParamBean[] beans) throws Exception {
    for(BOCsfSrvServiceParamBean bean:beans){
      bean.setParamId(BOCsfSrvServiceParamEngine.getNewId().longValue());
    }
    dao.saveBatchCsfSrvServiceParamBean(beans);
  }

  @Override
  public void saveCsfSrvServiceInfoBean(BOCsfSrvServiceInfoBean bean) throws Exception {
    bean.setServiceId(BOCsfSrvServiceInfoEngine.getNewId().longValue());
    dao.saveCsfSrvServiceInfoBean(bean);
  }

  @Override
  public BOCsfSrvServiceInfoBean[] getServiceInfosByServiceCodes(List<String> codes)
      throws Exception {
    // The leading 1 = 1 lets every later clause begin with and. For codes [A, B], the condition
    // gets in ( :SERVICE_CODE_0 , :SERVICE_CODE_1 ) with SERVICE_CODE_0=A and SERVICE_CODE_1=B.
    StringBuilder condition = new StringBuilder(" 1 = 1 ");
    condition.append(" and SERVICE_CODE in ( ");
    Map params = new HashMap();
    for(int i=0;i<codes.size();i++){
      // each code is bound as a named parameter
      params.put("SERVICE_CODE_" + i, codes.get(i));
      if(i == 0){
        condition.append(" :SERVICE_CODE_" + i + " ");
      }else{
        condition.append(", :SERVICE_CODE_" + i + " ");
      }
    }
    condition.append(" ) ");
    return BOCsfSrvServiceInfoEngine.getBeans(condition.toString(),params);
  }

  @Override
  public BOCsfSrvServiceInfoBean[] getServiceInfoByCode(String code) throws Exception {
    StringBuilder condition = new StringBuilder(" 1 = 1 ");
    condition.append(" and SERVICE_CODE in ( :SERVICE_CODE )");
    Map params = new HashMap();
    params.put("SERVICE_CODE", code);
    return BOCsfSrvServiceInfoEngine.getBeans(condition.toString(),params);
  }

  @Override
  public BOCsfSrvServiceParamBean[] getServiceParamByCode(String code) throws Exception {
    StringBuilder condition = new StringBuilder(" 1 = 1 ");
    condition.append(" and SERVICE_CODE in ( :SERVICE_CODE )");
    Map params = new HashMap();
    params.put("SERVICE_CODE", code);
    return BOCsfSrvServiceParamEngine.getBeans(condition.toString(),params);
  }

  @Override
  public BOCsfRegisterByCodeInfoBean[] getRegisterByCode(String code) throws Exception {
    StringBuilder condition = new StringBuilder(" 1 = 1 ");
    condition.append(" and SERVICE_CODE in ( :SERVICE_CODE )");
    Map params = new HashMap();
    params.put("SERVICE_CODE", code);
    return BOCsfRegisterByCodeInfoEngine.getBeans(condition.toString(),params);
  }

  @Override
  public Map saveDomainService(String code, String version, String methodCode, String interfaceCode, String classCode, String inParam, String outParam) throws Exception {
    BOCsfRegisterByCodeInfoBean[] registerByCode = getRegisterByCode(code);
    BOCsfSrvServiceInfoBean[] serviceInfoByCode = getServiceInfoByCode(code);
    BOCsfSrvServiceParamBean[] serviceParamByCode = getServiceParamByCode(code);
    // A record for the code in any one of the three tables rejects the whole registration before
    // anything is built or saved.
    if(registerByCode.length!=0 || serviceInfoByCode.length!=0 || serviceParamByCode.length!=0){
      Map retMap = new HashMap();
      retMap.put("RESULT_CODE","0");
      retMap.put("RESULT_MSG","code已存在");
      return retMap;
    }
    String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
            "<method name=\""+methodCode+"\" interface=\""+interfaceCode+"\" implClass=\""+classCode+"\" extendType=\"\" desc=\"\" signature=\"\">"
            +"<inparam>\n<input type=\"java.util.Map\">\n";
    int size = 0;
    // inParam is a comma-separated list of entries, each made of two words split on a space, with
    // the first word taken as the type and the second as the name. For example, String userId,Long
    // age yields two IN beans.
    String[] params = StringUtils.isNotEmpty(inParam) ? inParam.split(",") : new String[0];
    // The array has one slot per input entry plus one for the output. size counts only the filled
    // slots, so with two inputs and no output it ends at 2 of 3.
    BOCsfSrvServiceParamBean[] ins = new BOCsfSrvServiceParamBean[params.length+1];
    // flag stays true until at least one parameter bean is built, and the batch save is skipped
    // while it is true.
    boolean flag = true;
    if(StringUtils.isNotEmpty(inParam)){
      for (String param : params) {
        String[] p = param.split(" ");
        // Validation returns before any save, so a malformed entry leaves nothing written.
        if(p.length<2){
          Map retMap = new HashMap();
          retMap.put("RESULT_CODE","0");
          retMap.put("RESULT_MSG","输入参数不符合规范");
          return retMap;
        }
        flag = false;
        BOCsfSrvServiceParamBean in = new BOCsfSrvServiceParamBean();
        in.setServiceCode(code);
        in.setParamInout("IN");
        in.setParamName(p[1]);
        in.setParamKey(p[1]);
        in.setParamType(p[0]);
        xml+="<"+p[0]+" type=\""+p[1]+"\" desc=\"\"/>";
        ins[size++]=in;
      }

    }
    xml+="</input>\n";
    if(StringUtils.isNotEmpty(outParam)){
      flag = false;
      BOCsfSrvServiceParamBean out = new BOCsfSrvServiceParamBean();
      out.setServiceCode(code);
      out.setParamInout("OUT");
      String[] split = outParam.split(" ");
      if(split.length<2){
        Map retMap = new HashMap();
        retMap.put("RESULT_CODE","0");
        retMap.put("RESULT_MSG","输出参数不符合规范");
        return retMap;
      }
      out.setParamName(split[1]);
      out.setParamKey(split[1]);
      out.setParamType(split[0]);
      // Both the return element and SrvReturn use the second word of outParam.
      xml+=" </inparam>\n <return type=\""+split[1]+"\"/>\n</method>";
      ins[size++]=out;
    }else{
      xml+=" </inparam>\n</method>";
    }
    //处理service_info
    BOCsfSrvServiceInfoBean srvServiceInfoBean = new BOCsfSrvServiceInfoBean();
    srvServiceInfoBean.setServiceCode(code);
    srvServiceInfoBean.setSrvInterface(interfaceCode);
    srvServiceInfoBean.setSrvImplClass(classCode);
    srvServiceInfoBean.setSrvMethod(methodCode);
    srvServiceInfoBean.setCreateDate(new Timestamp(new Date().getTime()));
    if(StringUtils.isNotEmpty(outParam)){
      // split[1] exists here because the same split already passed the length check above.
      String[] split = outParam.split(" ");
      srvServiceInfoBean.setSrvReturn(split[1]);
    }
    // New services are stored with status P and the caller's version.
    srvServiceInfoBean.setStatus("P");
    srvServiceInfoBean.setVersion(version);

    BOCsfRegisterByCodeInfoBean boCsfRegisterByCodeInfoBean = new BOCsfRegisterByCodeInfoBean();
    boCsfRegisterByCodeInfoBean.setServiceCode(code);
    int len = xml.length();
    int group = len / 4000;
    // The whole XML string goes into XmlContent1, whatever its length.
    boCsfRegisterByCodeInfoBean.setXmlContent1(xml);

    // Saves go through the IBmgSV instance obtained from ServiceFactory rather than through this
    // object directly, in the order service info, then parameters, then register XML.
    IBmgSV bmgSV = (IBmgSV) ServiceFactory.getService(IBmgSV.class);
    bmgSV.saveCsfSrvServiceInfoBean(srvServiceInfoBean);
    if(!flag){
      // only the filled slots of ins are saved
      bmgSV.saveBatchCsfSrvServiceParamBean(Arrays.copyOf(ins, size));
    }
    bmgSV.saveCsfRegisterByCodeInfo(boCsfRegisterByCodeInfoBean);

    Map retMap = new HashMap();
    retMap.put("RESULT_CODE","1");
    retMap.put("RESULT_MSG","存储成功");
    return retMap;
  }
}
