/*
 * Serves the workflow template editor console. Handlers read request parameters, call services
 * obtained from ServiceFactory, and then either write JSON or plain text to the response or return
 * a Map for the caller to serialize. Template editing revolves around a lock kept in the template
 * relation's analyze state: "N#" followed by a user code marks that user as holder, and a value
 * starting with "Y" marks the template free. saveTemplateInfo, deleteTemplates and
 * updateTemplateRelation all read that state, and among these handlers only updateTemplateRelation
 * sets it directly. Saves and deletes refresh the template and template-version caches afterwards,
 * while getCSF_RegisterByCode and its recursive helper turn flat parameter metadata into the tree
 * the editor shows.
 */
package com.ai.aif.comframe.console.web;

import com.ai.aif.comframe.console.bo.BOVmTemplateVersionPojo;
import com.ai.aif.comframe.console.bo.BoVmSelfTaskBean;
import com.ai.aif.comframe.console.helper.JavaCodeFormattingUtil;
import com.ai.aif.comframe.console.helper.JsonUtil;
import com.ai.aif.comframe.console.helper.SelectModel;
import com.ai.aif.comframe.console.helper.Trans2RespData;
import com.ai.aif.comframe.console.helper.WebContainer;
import com.ai.aif.comframe.console.helper.XTransfer;
import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceInfoValue;
import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceParamValue;
import com.ai.aif.comframe.console.ivalues.IBoServiceInfoValue;
import com.ai.aif.comframe.console.ivalues.ICSFCenterInfoValue;
import com.ai.aif.comframe.console.ivalues.IVmTemplateVersionValue;
import com.ai.aif.comframe.console.service.interfaces.IBusiParamInfoSV;
import com.ai.aif.comframe.console.service.interfaces.ICenterServiceFormatSV;
import com.ai.aif.comframe.console.service.interfaces.ICsfSrvWfSV;
import com.ai.aif.comframe.console.service.interfaces.IMethodSV;
import com.ai.aif.comframe.console.service.interfaces.ISelfTaskSV;
import com.ai.aif.comframe.console.service.interfaces.ITemplateSV;
import com.ai.aif.comframe.console.service.interfaces.IVmQuerySV;
import com.ai.aif.comframe.console.vo.VmTemplateVersionVo;
import com.ai.appframe2.common.AIConfigManager;
import com.ai.appframe2.complex.cache.CacheFactory;
import com.ai.appframe2.complex.cache.ICache;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.XmlUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.ai.comframe.cache.VmTemplateCacheImpl;
import com.ai.comframe.cache.VmTemplateVersionCacheImpl;
import com.ai.comframe.config.bo.BOVmTemplateBean;
import com.ai.comframe.config.bo.BOVmTemplateRelationBean;
import com.ai.comframe.config.ivalues.IBOVmExTemplateValue;
import com.ai.comframe.config.ivalues.IBOVmTemplateRelationValue;
import com.ai.comframe.config.ivalues.IBOVmTemplateValue;
import com.ai.comframe.config.ivalues.IBOVmTemplateVersionValue;
import com.ai.comframe.config.service.interfaces.IWorkflowConsoleSV;
import com.ai.comframe.vm.template.WorkflowTemplate;
import com.ai.comframe.vm.template.impl.WorkflowTemplateImpl;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.jalnovia.bp.utils.DateUtil;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds no instance fields, so every handler looks up its services on each call and the static
 * logger is the only shared member. Handlers that take a response write their own output, directly
 * or through WebContainer, except createService, which writes nothing.
 */
public class TemplateEditAction extends BaseAction {
    private static final Log log = LogFactory.getLog(TemplateEditAction.class);

    /**
     * 查询服务信息列表
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void queryServiceInfos(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Pages a filtered service list. The total is counted first because WebContainer needs it,
        // together with the request, to compute the start and end index passed to the data query.
        ICsfSrvWfSV srvWfService = (ICsfSrvWfSV) ServiceFactory.getService(ICsfSrvWfSV.class);
        String centerCode = request.getParameter("centerCode");
        String serviceType = request.getParameter("serviceType");
        String srv_code = request.getParameter("srv_code");
        String srv_name = request.getParameter("srv_name");
        String srv_interface = request.getParameter("srv_interface");
        String srvExtendType = request.getParameter("serviceExtendType");
        // Absent request parameters are stored as null values, so the filter map always holds all
        // six keys.
        Map<String, String> reqMap = new HashMap<String, String>();
        log.info("enter AopWfServiceInfoAction queryServiceInfos");
        reqMap.put("CENTER_CODE", centerCode);
        reqMap.put("SERVICE_NAME", srv_name);
        reqMap.put("srv_code", srv_code);
        reqMap.put("SRV_INTERFACE", srv_interface);
        reqMap.put("serviceType", serviceType);
        reqMap.put("srvExtendType", srvExtendType);


        int total = srvWfService.queryCsfWfServiceInfoCount(reqMap);
        WebContainer result = new WebContainer(request, total);
        IBOCsfSrvServiceInfoValue[] values = srvWfService.queryCsfWfServiceInfos(reqMap, result.getStartIndex(),
                result.getEndIndex());

        // Each row of the requested window is added to the container, which then prints the rows
        // as JSON.
        for (int i = 0; i < values.length; i++) {
            result.putResultBO(values[i]);
        }
        result.printJsonToResponse(response);
    }


    /**
     * 查询BO属性对应下拉选择数据
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void getBOProperties(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Builds dropdown options for the properties of a BO type. The type is first looked up as
        // a service return type; if some service returns it, that service's non-input parameters
        // supply the options, otherwise the parameters registered under that type name do.
        ICsfSrvWfSV srvWfService = (ICsfSrvWfSV) ServiceFactory.getService(ICsfSrvWfSV.class);
        IBusiParamInfoSV paramService = (IBusiParamInfoSV) ServiceFactory.getService(IBusiParamInfoSV.class);
        String boType = request.getParameter("boType");
        Map<String, String> reqMap = new HashMap<String, String>();
        reqMap.put("srvReturnType", boType);
        IBOCsfSrvServiceParamValue[] params = null;
        List<SelectModel> selectJson = new ArrayList<SelectModel>();
        // The window 0 to 1 asks for at most the first matching service, and only values[0] is
        // used.
        IBOCsfSrvServiceInfoValue[] values = srvWfService.queryCsfWfServiceInfos(reqMap, 0, 1);
        List<IBOCsfSrvServiceParamValue> paramValues = new ArrayList<>();
        if (values.length != 0){
            //获取该服务所有在类里的元数据
            params = paramService.getBusiParamInfoByCode(values[0].getServiceCode());
//          去除入参元数据
            for (IBOCsfSrvServiceParamValue param : params) {
                // Anything whose direction is not "IN", compared ignoring case, is kept, so output
                // parameters and entries with another or null direction all become options.
                if (!"IN".equalsIgnoreCase(param.getParamInout())) {
                    paramValues.add(param);
                }
            }
        }else {
            //若该服务不存在
            params = paramService.getPropertiesByParamType(boType);
            // Arrays.asList gives a fixed-size view over the array, which is enough because the
            // list is only iterated below.
            paramValues = Arrays.asList(params);
        }
        // Each option shows the parameter key as its text and carries the parameter's Java type as
        // its value, so picking a property yields its type.
        for (IBOCsfSrvServiceParamValue param : paramValues) {
            SelectModel model = new SelectModel();
            model.setText(param.getParamKey());
            model.setValue(param.getParamType());
            selectJson.add(model);
        }
        // The encoding has to be set before getWriter is called for UTF-8 to apply to the writer.
        response.setCharacterEncoding("UTF-8");
        //传json对象
        String jsonStr = JSON.toJSONString(selectJson);
        PrintWriter pw = response.getWriter();
        pw.print(jsonStr);
        pw.flush();
        pw.close();
    }

    /**
     * 查询中心信息对应下拉选择数据
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void getCenterInfos(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Builds center dropdown options, using each center code as both the option value and its
        // text.
        ICsfSrvWfSV srvWfService = (ICsfSrvWfSV) ServiceFactory.getService(ICsfSrvWfSV.class);

        List<SelectModel> selectJson = new ArrayList<SelectModel>();
        ICSFCenterInfoValue[] values = srvWfService.getCenterInfos();

        for (int i = 0; i < values.length; i++) {
            values[i].getCenterInfoId();
            String centerCode = values[i].getCenterInfoCode();
            SelectModel model = new SelectModel();

            model.setValue(centerCode);
            model.setText(centerCode);

            selectJson.add(model);

        }

        // Unlike getBOProperties, no character encoding is set here, so the container's default
        // applies to the JSON.
        PrintWriter pw = response.getWriter();
        String jsonString = JSON.toJSONString(selectJson);
        pw.write(jsonString);
        pw.flush();
        pw.close();

    }

    /**
     * Recursively builds the parameter tree under paramId for one direction. An entry is a child
     * when its parent key equals paramId as a decimal string, and blank or "-1" parent keys count
     * as "0", so the root call with 0 collects the top-level entries. Parent keys must form a
     * tree, since every matched entry is recursed into with its own id.
     */
    private JSONArray getChildrenParam(long paramId, String inout, IBOCsfSrvServiceParamValue[] busiParamInfoBeans) {
        //返回子节点树形
        JSONArray returnObj = new JSONArray();
        for (IBOCsfSrvServiceParamValue busiParamInfoBean : busiParamInfoBeans) {

            // At the root of the OUT tree, a top-level entry keyed "return" wraps the return
            // value. The method returns that wrapper's children directly and drops any nodes
            // collected so far, because getCSF_RegisterByCode adds its own return node. Example:
            // with return (id 5, top-level) and child code (parent "5"), the call with 0 gives
            // [code].
            if ("OUT".equalsIgnoreCase(inout) && "return".equals(busiParamInfoBean.getParamKey()) && (StringUtils.isBlank(busiParamInfoBean.getParentParamKey()) || "-1".equals(busiParamInfoBean.getParentParamKey())) && paramId <= 0) {
                //返回参数并且是顶级参数，进入子元素处理
                return getChildrenParam(busiParamInfoBean.getParamId(), inout, busiParamInfoBeans);
            }

            //判断当前参数的json父节点值
            String parentParamKey = busiParamInfoBean.getParentParamKey();
            if (StringUtils.isBlank(busiParamInfoBean.getParentParamKey()) || "-1".equals(busiParamInfoBean.getParentParamKey())) {
                parentParamKey = "0";
            }
            // Direction is matched here with a case-sensitive equals, while the "return" check
            // above ignores case. Both id and text are the parameter key, and the type is repeated
            // as the description.
            if (Long.valueOf(paramId).toString().equals(parentParamKey) && inout.equals(busiParamInfoBean.getParamInout())) {
                //参数节点返回
                JSONObject paramObj = new JSONObject();
                JSONObject attributes = new JSONObject();
                paramObj.put("id", busiParamInfoBean.getParamKey());
                paramObj.put("text", busiParamInfoBean.getParamKey());
                attributes.put("type", busiParamInfoBean.getParamType());
                attributes.put("desc", busiParamInfoBean.getParamType());
                paramObj.put("attributes", attributes);
                //获取子节点
                JSONArray children = getChildrenParam(busiParamInfoBean.getParamId(), inout, busiParamInfoBeans);
                // A node without children is marked with state "open" instead of carrying an empty
                // children array; a node with children gets no state value.
                if (children.size() == 0) {
                    paramObj.put("state", "open");
                } else {
                    paramObj.put("children", children);
                }
                returnObj.add(paramObj);
            }
        }
        return returnObj;
    }

    /**
     * 根据编码返回服务树型结构
     *
     * @return
     * @throws Exception
     */
    public JSONArray getCSF_RegisterByCode(String srv_code) throws Exception {

        // Returns a one-element array holding a tree rooted at the service code, with an "inparam"
        // node for inputs and, unless the service returns void, a "return" node typed with the
        // service's return type. An unknown service code yields an empty array.
        IBusiParamInfoSV busiParamInfoSV = (IBusiParamInfoSV) ServiceFactory.getService(IBusiParamInfoSV.class);
        ICsfSrvWfSV srvWfService = (ICsfSrvWfSV) ServiceFactory.getService(ICsfSrvWfSV.class);

        Map<String, String> reqMap = new HashMap<String, String>();
        reqMap.put("srv_code", srv_code);

        //自身元数据参数
        IBOCsfSrvServiceParamValue[] busiParamInfoBeans = busiParamInfoSV.getBusiParamInfoByCode(srv_code);

        // Up to ten rows are requested, but only the first is used for the extend type and the
        // return type.
        IBOCsfSrvServiceInfoValue[] values = srvWfService.queryCsfWfServiceInfos(reqMap, 0, 10);
        if (values.length == 0) {
            return new JSONArray();
        }
        String extType = values[0].getServiceExtendType();
        // For services with extend type "1", every top-level input entry is dropped. The ids of
        // the entries keyed "parameters" and "templateTag" are remembered so that their children
        // can be lifted to the top level below. All other entries, including every non-input one,
        // are kept.
        if ("1".equals(extType)) {
            List<IBOCsfSrvServiceParamValue> busiBusiBeans = new ArrayList<>();
            long parametersId = 0;
            long templateTagId = 0;
            for (IBOCsfSrvServiceParamValue param : busiParamInfoBeans) {
                if ("IN".equals(param.getParamInout())) {
                    if (StringUtils.isEmpty(param.getParentParamKey()) || "-1".equals(param.getParentParamKey())) {
                        if ("parameters".equals(param.getParamKey())) parametersId = param.getParamId();
                        else if ("templateTag".equals(param.getParamKey())) templateTagId = param.getParamId();
                    } else {
                        busiBusiBeans.add(param);
                    }
                } else {
                    busiBusiBeans.add(param);
                }
            }
            for (IBOCsfSrvServiceParamValue p : busiBusiBeans) {
                // A kept entry whose parent is one of those two wrappers loses its parent key and
                // so counts as top-level in getChildrenParam. Example: parameters has id 12 and
                // custId has parent "12"; custId's parent becomes "", so it appears directly under
                // inparam.
                if (!StringUtils.isEmpty(p.getParentParamKey()) && (p.getParentParamKey().equals(parametersId + "") || p.getParentParamKey().equals(templateTagId + "")))  {
                    p.setParentParamKey("");
                }
            }

            busiParamInfoBeans = busiBusiBeans.toArray(new IBOCsfSrvServiceParamValue[0]);
        }

        //外部服务参数
        JSONArray jsonArr = new JSONArray();
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("id", srv_code);
        jsonObj.put("text", srv_code);
        jsonObj.put("state", "open");

        JSONArray params = new JSONArray();
        JSONObject inparam = new JSONObject();
        JSONObject returnObj = new JSONObject();
        inparam.put("id", "inparam");
        inparam.put("text", "inparam");
        JSONArray inputArr = getChildrenParam(0, "IN", busiParamInfoBeans);
        JSONArray returnChildren = new JSONArray();
        //设置输入

        if (inputArr.size() == 0) {
            // With no input parameters, the inparam node becomes a leaf marked "open" instead of
            // carrying an empty children array.
            log.info("服务" + srv_code + "没有入参");
            inparam.put("state", "open");

        } else {
            inparam.put("children", inputArr);

        }

        JSONObject outputAtt = new JSONObject();
        returnObj.put("id", "return");
        returnObj.put("text", "return");
        // Services with extend type "1" are shown as returning java.util.Map whatever return type
        // is recorded. Other services show the recorded srvReturn as both type and description.
        if ("1".equalsIgnoreCase(extType)) {
            outputAtt.put("type", "java.util.Map");
            outputAtt.put("desc", "java.util.Map");
        } else {
            outputAtt.put("type", values[0].getSrvReturn());
            outputAtt.put("desc", values[0].getSrvReturn());
        }
        returnObj.put("attributes", outputAtt);
        //设置输出
        returnChildren = getChildrenParam(0, "OUT", busiParamInfoBeans);
        if (returnChildren.size() == 0) {
            returnObj.put("state", "open");
        } else {
            returnObj.put("children", returnChildren);
        }

        params.add(inparam);
        // The return node is left out when srvReturn is exactly "void", even for extend type "1"
        // services shown as Map, and even though its children were already built.
        if (!"void".equals(values[0].getSrvReturn())) {
            params.add(returnObj);
        }

        jsonObj.put("children", params);
        jsonArr.add(jsonObj);


        return jsonArr;

    }

    /**
     * 保存编辑器中的模板数据信息
     *
     * @return 结果编码与结果信息
     * @throws Exception
     */
    public Map saveTemplateInfo(String templateXml, String srvCode, String templateTag, String isNew, String queueId, String staffId, String engineType, String label, String templateType, String validDate, String expireDate) throws Exception {
        // Creates or updates a template from editor XML and returns RESULT_CODE "1" with
        // RESULT_MSG "SUCCESS" on success, or "0" with a message otherwise. An existing tag is
        // refused when isNew is "Y" or when another user holds the lock, and is updated otherwise.
        // A new tag is inserted.
        Timestamp now = DateUtils.getDefaultSysDate();
        Timestamp expDate = null;
        Timestamp valDate = null;
        IBOVmTemplateValue templateBean = null;

        String resultMsg = "模板保存成功";
        String result = "0";
        Map map = new HashMap();

        // Both checks run before the early return, so when tag and queue are both blank, the queue
        // message, set last, is the one reported.
        if (StringUtils.isBlank(templateTag)) {
            resultMsg = "模板标识为空!";
            result = "0";
        }

        if (StringUtils.isBlank(queueId)) {
            resultMsg = "队列为空!";
            result = "0";
        }

        if (StringUtils.isBlank(templateTag) || StringUtils.isBlank(queueId)) {
            map.put("RESULT_CODE", result);
            map.put("RESULT_MSG", resultMsg);
            return map;
        }

        // A malformed escape in the label throws out of the method before any service call.
        if (StringUtils.isNotBlank(label)) {
            label = URLDecoder.decode(label, "UTF-8");
        }

        // Timestamp.valueOf needs the year-month-day hours:minutes:seconds form with optional
        // fractions. Any other text, such as a date without a time, throws
        // IllegalArgumentException out of the method, because this parsing sits outside every try
        // block.
        if (validDate != null && !"".equals(validDate)) {
            valDate = Timestamp.valueOf(validDate);
        }

        if (expireDate != null && !"".equals(expireDate)) {
            expDate = Timestamp.valueOf(expireDate);
        }

        ITemplateSV templateSv = (ITemplateSV) ServiceFactory.getService(ITemplateSV.class);

        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("TEMPLATE_TAG", templateTag);
        reqMap.put("checkEqual", "1");

        // A count above zero chooses the update path over the insert path. checkTemplateExsit runs
        // the same query with the same two keys, so both agree on whether a tag exists.
        int total = templateSv.countTemplate(reqMap);
        // The default expire date is the current time plus 100 years, used whenever no expireDate
        // was given.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(Calendar.YEAR, 100);

        //若模板标识存在
        if (total > 0) {
            //新增模板，不覆盖
            if ("Y".equals(isNew)) {
                // An existing tag is refused with code "0" when isNew is "Y", and nothing is
                // written or refreshed.
                resultMsg = "模版已经存在，请重新命名模版编码!";
                result = "0";

                map.put("RESULT_CODE", result);
                map.put("RESULT_MSG", resultMsg);

            } else {
                //    覆盖更新模板，先判断是否已经锁定
                BOVmTemplateRelationBean relationBean = templateSv.queryVmTemplateRelationBean(templateTag);
                // The analyze state holds the lock: for "N#" followed by a user code, the text
                // after the first "#" names the holder, compared with the session user ignoring
                // case.
                String state = relationBean.getAnalyzeState();

                if (StringUtils.isNotEmpty(state) && state.startsWith("N#")) {
                    //如果是其他用户锁定
                    if (!WebAppSessionManager.getUser().getUserCode().equalsIgnoreCase(state.split("#")[1])) {

                        resultMsg = "模板已被" + state.split("#")[1] + "锁定，修改保存前请先解锁!";
                        result = "0";
                        map.put("RESULT_CODE", result);
                        map.put("RESULT_MSG", resultMsg);
                    } else {
                        //本人锁定可以保存
                        templateBean = templateSv.queryVmTemplateBean(templateTag);
                        // The stored row is reloaded and overwritten with the editor's values:
                        // state "U", publish "Y", and createStaff replaced by the saving staff.
                        // The valid date defaults to the state date just set, the moment of
                        // saving.
                        templateBean.setTemplateTag(templateTag);
                        templateBean.setStateDate(now);
                        templateBean.setPublish("Y");
                        templateBean.setQueueId(queueId);
                        templateBean.setEngineType(engineType);
                        templateBean.setLabel(label);
                        templateBean.setTemplateType(templateType);
                        templateBean.setCreateStaff(staffId);
                        templateBean.setState("U");
                        try {
                            //正常更新模板
                            templateSv.updateVmTemplate(templateBean, expDate != null ? expDate : new Timestamp(calendar.getTime().getTime()), valDate != null ? valDate : templateBean.getStateDate(), staffId, templateXml, srvCode);
                            // This "1" is what later triggers the cache refresh. A failed update
                            // is only logged at info level and reported as "0".
                            result = "1";
                            resultMsg = "SUCCESS";
                            map.put("RESULT_CODE", result);
                            map.put("RESULT_MSG", resultMsg);
                        } catch (Exception e) {
                            log.info("saveTemplateInfo" + e.toString());
                            resultMsg = "模板保存失败!";
                            result = "0";
                            map.put("RESULT_CODE", result);
                            map.put("RESULT_MSG", resultMsg);
                        }

                    }
                } else {
                    //未被锁定
                    templateBean = templateSv.queryVmTemplateBean(templateTag);
                    // Same update as in the self-locked branch, applied to a template whose state
                    // is empty or does not start with "N#", whoever is saving.
                    templateBean.setTemplateTag(templateTag);
                    templateBean.setStateDate(now);
                    templateBean.setPublish("Y");
                    templateBean.setQueueId(queueId);
                    templateBean.setEngineType(engineType);
                    templateBean.setLabel(label);
                    templateBean.setTemplateType(templateType);
                    templateBean.setCreateStaff(staffId);
                    templateBean.setState("U");
                    try {
                        //正常更新模板
                        templateSv.updateVmTemplate(templateBean, expDate != null ? expDate : new Timestamp(calendar.getTime().getTime()), valDate != null ? valDate : templateBean.getStateDate(), staffId, templateXml, srvCode);
                        result = "1";
                        resultMsg = "SUCCESS";
                        map.put("RESULT_CODE", result);
                        map.put("RESULT_MSG", resultMsg);
                    } catch (Exception e) {
                        log.info("saveTemplateInfo" + e.toString());
                        resultMsg = "模板保存失败!";
                        result = "0";
                        map.put("RESULT_CODE", result);
                        map.put("RESULT_MSG", resultMsg);
                    }
                }
            }
            //若模板标识不存在，则新增模板
        } else {
            // A new template gets the current time as create date, state date and default valid
            // date, with the same state "U" and publish "Y" as an update.
            templateBean = new BOVmTemplateBean();
            templateBean.setCreateDate(now);
            templateBean.setTemplateTag(templateTag);
            templateBean.setCreateStaff(staffId);
            templateBean.setCreateDate(now);
            templateBean.setStateDate(now);
            templateBean.setPublish("Y");
            templateBean.setQueueId(queueId);
            templateBean.setEngineType(engineType);
            templateBean.setLabel(label);
            templateBean.setTemplateType(templateType);
            templateBean.setState("U");
            try {
                templateSv.saveVmTemplate(templateBean, expDate != null ? expDate : new Timestamp(calendar.getTime().getTime()), valDate != null ? valDate : templateBean.getCreateDate(), staffId, templateXml, srvCode);
                result = "1";
                resultMsg = "SUCCESS";
                map.put("RESULT_CODE", result);
                map.put("RESULT_MSG", resultMsg);
            } catch (Exception e) {
                log.info("saveTemplateInfo" + e.toString());
                resultMsg = "模板保存失败!";
                result = "0";
                map.put("RESULT_CODE", result);
                map.put("RESULT_MSG", resultMsg);
            }
        }

        // The caches are refreshed only after a successful save. A refresh failure is logged and
        // does not change the result already in the map, so the save still reports success.
        if ("1".equals(result)) {
            try {
                // Cache instances are looked up by implementation class; if no entry exists, the
                // refresh call fails and the catch below absorbs it.
                ICache vmTemplateCache = (ICache) CacheFactory._getCacheInstances().get(VmTemplateCacheImpl.class);
                vmTemplateCache.refresh();

                ICache vmTemplateVersionCache = (ICache) CacheFactory._getCacheInstances().get(VmTemplateVersionCacheImpl.class);
                vmTemplateVersionCache.refresh();
            } catch (Exception e) {
                log.error(e.getMessage());
            }
        }

        return map;
    }

    /**
     * Returns DATAS, one page of template rows as maps, and TOTAL, the count of all matches. The
     * service is asked for every match (-1, -1) and paging happens in memory through PageUtil. A
     * null result from the service makes the method return null instead of a map.
     */
    public Map queryTemplates(String serviceCode,String templateTag, String templateType, String label, String workflowType, String keyWord, String tenantCode, int startNum, int endNum) throws Exception {
        ITemplateSV templateService = (ITemplateSV) ServiceFactory.getService(ITemplateSV.class);

        Map<String, String> reqMap = new HashMap<>();
        Map retMap = new HashMap();

        reqMap.put("SERVICE_CODE", serviceCode);
        reqMap.put("TEMPLATE_TAG", templateTag);
        reqMap.put("TEMPLATE_TYPE", templateType);
        reqMap.put("workflowType", workflowType);
        reqMap.put("keyword", keyWord);
        reqMap.put("tenantCode", tenantCode);
        reqMap.put("LABEL", label);

        //根据参数查询所有流程模板标识
        IBOVmExTemplateValue[] values = templateService.queryTemplates(reqMap, -1, -1);
        if (values == null) return null;
        List<IBOVmExTemplateValue> vmExTemplateValues = Arrays.asList(values);

        List<Map> mapList = new ArrayList<>();

        for (IBOVmExTemplateValue vmExTemplateValue : vmExTemplateValues) {

            Map map = new HashMap();
            map.put("state", vmExTemplateValue.getState());
            map.put("createStaff", vmExTemplateValue.getCreateStaff());
            map.put("label", vmExTemplateValue.getLabel());
            map.put("templateTag", vmExTemplateValue.getTemplateTag());
            map.put("remark", vmExTemplateValue.getRemark());
            map.put("publish", vmExTemplateValue.getPublish());
            map.put("engineType", vmExTemplateValue.getEngineType());
            map.put("templateType", vmExTemplateValue.getTemplateType());
            map.put("analyzeState", vmExTemplateValue.getAnalyzeState());
            map.put("queueId", vmExTemplateValue.getQueueId());
            map.put("multiCenter", vmExTemplateValue.getMultiCenter());
            map.put("version", vmExTemplateValue.getVersion());
            // Dates are formatted to strings through DateUtil without an explicit pattern, unlike
            // queryWorkflowTemplates, which puts the raw values.
            map.put("createDate", DateUtil.parseDate2String(vmExTemplateValue.getCreateDate(), (String) null));
            map.put("stateDate", DateUtil.parseDate2String(vmExTemplateValue.getStateDate(), (String) null));

            mapList.add(map);
        }

        //分页信息
        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(startNum, endNum);
        int start = pageMap.get("X_START");
        int end = pageMap.get("X_END");
        //分页
        List<Map> pagedList = PageUtil.getPagedData(mapList, start, end);

        retMap.put("DATAS", pagedList);
        // TOTAL counts every matching template, not just the rows of this page.
        retMap.put("TOTAL", vmExTemplateValues.size());

        return retMap;
    }

    /**
     * 删除流程模板
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void deleteTemplates(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Deletes one template and writes result and resultMsg as JSON. Here result "0" means
        // deleted or nothing done, and "1" means refused or failed, the reverse of
        // saveTemplateInfo's codes.
        ITemplateSV templateService = (ITemplateSV) ServiceFactory.getService(ITemplateSV.class);

        // The parameter is used as a single tag for both the lock lookup and the delete.
        String templateTags = request.getParameter("templateTags");
        Map<String, String> rs = new HashMap<String, String>();
        log.info("enter AopWfServiceInfoAction deleteTemplates");
        String result = "0";
        String resultMsg = "";

        try {
            //查询是否锁定
            IBOVmTemplateRelationValue value = templateService.queryVmTemplateRelationBean(templateTags);
            String state = value.getAnalyzeState();

            //判断锁定
            if (StringUtils.isNotEmpty(state)) {

                // Deletion happens only when the state is "N#" with the current user as holder, or
                // when it starts with "Y". An empty state or any other value deletes nothing yet
                // still reports result "0" with an empty message.
                if (state.startsWith("N#")) {
                    String[] args = state.split("#");

                    // The holder at args[1] is compared with the session user ignoring case, as in
                    // saveTemplateInfo.
                    String userCode = WebAppSessionManager.getUser().getUserCode();

                    //判断为本人锁定
                    if (StringUtils.equalsIgnoreCase(userCode, args[1])) {
                        //本人锁定可以删除
                        templateService.deleteTemplate(templateTags);

                        resultMsg = "流程模板删除成功！";
                    } else {
                        result = "1";
                        resultMsg = "流程模板已被" + args[1] + "锁定，本用户不能进行删除！！";
                    }
                } else if (state.startsWith("Y")) {
                    //未锁定直接删除
                    templateService.deleteTemplate(templateTags);

                    resultMsg = "流程模板删除成功！";
                }
            }
        } catch (Exception e) {
            // Any failure ends here, including a missing relation row, which fails at
            // getAnalyzeState; result becomes "1" with the exception text as message.
            log.error(e);
            result = "1";
            resultMsg = e.toString();
        }

        // Both caches are refreshed whatever the outcome, even when nothing was deleted.
        try {
            ICache vmTemplateCache = (ICache) CacheFactory._getCacheInstances().get(VmTemplateCacheImpl.class);
            vmTemplateCache.refresh();

            ICache vmTemplateVersionCache = (ICache) CacheFactory._getCacheInstances().get(VmTemplateVersionCacheImpl.class);
            vmTemplateVersionCache.refresh();
        } catch (Exception e) {
            log.error(e.getMessage());
        }

        rs.put("result", result);
        rs.put("resultMsg", resultMsg);

        // UTF-8 is set before getWriter so that it applies to the written JSON.
        response.setCharacterEncoding("UTF-8");
        PrintWriter pw = response.getWriter();
        String jsonString = JsonUtil.getJsonFromMap(rs);
        pw.write(jsonString);
        pw.flush();
        pw.close();
    }

    /**
     * 查看当前模板标识是否存在
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void checkTemplateExsit(HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Writes a bare code as plain text: "1" when a template with this tag exists, "0" when
        // none does, and "2" when the tag parameter is blank.
        String isExit = "0";
        ITemplateSV templateService = (ITemplateSV) ServiceFactory.getService(ITemplateSV.class);

        String TEMPLATE_TAG = request.getParameter("TemplateTag");

        if (StringUtils.isNotBlank(TEMPLATE_TAG)) {
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("TEMPLATE_TAG", TEMPLATE_TAG);
            reqMap.put("checkEqual", "1");

            int total = 0;
            total = templateService.countTemplate(reqMap);

            if (total > 0) {
                isExit = "1";
            }
        } else {
            isExit = "2";
            log.info("模板标记为空");
        }


        PrintWriter pw = response.getWriter();
        pw.write(isExit);
        pw.flush();
        pw.close();

    }

    /**
     * 部署当前流程
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void createService(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Publishes the workflow as a service through saveProcessSrv, after URL-decoding
        // templateInfo as UTF-8 when it is present. Nothing is written to the response, and any
        // service exception propagates to the caller.
        ITemplateSV sv = (ITemplateSV) ServiceFactory.getService(ITemplateSV.class);

        String taskTag = request.getParameter("taskTag");
        /**
         * 服务类型
         */
        String serviceType = request.getParameter("serviceType");
        /**
         * 服务所在的中心
         */
        String centerCode = request.getParameter("centerCode");
        /**
         * 模板的xml，这里指工作流
         */
        String templateXml = request.getParameter("templateInfo");
        if (StringUtils.isNotBlank(templateXml)) {
            templateXml = URLDecoder.decode(templateXml, "UTF-8");

        }

        sv.saveProcessSrv(templateXml, taskTag, serviceType, centerCode);
    }


    /**
     * 流程模板导出
     *
     * @param req
     * @param response
     * @throws Exception
     */
    public void exportFlow(HttpServletRequest req, HttpServletResponse response) throws Exception {
        // Sends templateInfo back as a GBK download named after the tag with a .wvm suffix. A
        // blank tag does not stop the export: a missing tag gives the file name null.wvm.
        String templateXml = req.getParameter("templateInfo");

        String templateTag = req.getParameter("TemplateTag");
        String resultMsg = "Export sucessful!";
        String result = "0";

        if (StringUtils.isBlank(templateTag)) {
            resultMsg = "templateTag is empty!";
            result = "-1";
        }

        try {
            PrintWriter outPrintWriter = null;
            String fileName = null;
            try {
                // reset clears buffered output and headers set earlier, and the charset must be
                // set before getWriter for GBK to take effect.
                response.reset();
                response.setCharacterEncoding("GBK");
                response.setContentType("text/html;charset=GBK");

                fileName = templateTag + ".wvm";
                response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
                outPrintWriter = response.getWriter();
                outPrintWriter.print(templateXml);
                outPrintWriter.flush();
                response.setStatus(HttpServletResponse.SC_OK);
                response.flushBuffer();
            } catch (Exception e) {
                throw e;
            } finally {
                if (outPrintWriter != null) {
                    outPrintWriter.close();
                }
            }

        } catch (Exception e) {
            // Failures are logged at info level and not rethrown, so the caller sees no exception.
            log.info("saveTemplateInfo" + e.toString());
            resultMsg = "Export Interface Error!";
            result = "-1";
        }
    }

    /**
     * 导出工作流至Java代码环境
     *
     * @param templateInfo 工作流内容
     * @param templateTag  模板标识
     * @return 文件名、Java代码及结果信息
     * @throws Exception
     */
    public Map exportProcessImplFile(String templateInfo, String templateTag) throws Exception {
        // Generates Java source from workflow XML and returns FILE_NAME, JAVA_CODE, RESULT_CODE
        // and RESULT_MSG. A blank tag sets code "0", but generation still runs and success does
        // not reset that code, so JAVA_CODE can be filled while the code says "0". A parse or
        // generation failure gives "0" with the exception message, and no FILE_NAME or JAVA_CODE.
        Map res = new HashMap();
        String resultMsg = "导出成功!";
        String result = "1";

        if (StringUtils.isBlank(templateTag)) {
            resultMsg = "templateTag为空";
            result = "0";
        }

        try {
            // The XML is encoded as GBK bytes before parsing, so characters GBK cannot encode are
            // replaced before the parser sees them. A null templateInfo throws here and ends in
            // the outer catch.
            WorkflowTemplate template = new WorkflowTemplateImpl(templateTag, null, XmlUtil.parseXml(new ByteArrayInputStream(templateInfo.getBytes("GBK"))));
            StringBuffer buffer = new StringBuffer();
            template.toJavaCode(buffer, 0);

            PrintWriter outPrintWriter = null;
            String fileName = null;
            // The file name is the tag plus "_AIProcess". If it contains a dot, only the text
            // after the last dot is kept, e.g. tag "flow.OrderFlow" gives "OrderFlow_AIProcess".
            fileName = new StringBuilder().append(templateTag).append("_").append("AIProcess").toString();
            if (fileName.indexOf(".") > -1) {
                fileName = fileName.substring(fileName.lastIndexOf(".") + 1);
            }
            try {

                // The generated code is placed in package com.ai.bmg.process by prepending the
                // package line.
                String javaCode = new StringBuffer("package com.ai.bmg.process;\n\n").append(buffer).toString();
                //去掉getVmServiceInvoke调用中多余的括号
                javaCode = javaCode.replace("getVmServiceInvoke((\"csfService\")", "getVmServiceInvoke(\"csfService\")");
                try {
                    // When formatting fails, the unformatted code is returned instead.
                    javaCode = JavaCodeFormattingUtil.tryFormat(javaCode);
                } catch (Exception e) {
                    log.error(e.getMessage());
                }

                res.put("FILE_NAME", fileName);
                res.put("JAVA_CODE", javaCode);
            } catch (Exception e) {
                throw e;
            } finally {
                if (outPrintWriter != null) {
                    outPrintWriter.close();
                }
            }
        } catch (Exception e) {
            log.info("exprort servImpl" + e.toString());
            resultMsg = e.getMessage();
            result = "0";
        }
        res.put("RESULT_CODE", result);
        res.put("RESULT_MSG", resultMsg);
        return res;
    }

    /**
     * 查询异构服务
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void queryCenterService(HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Pages services filtered by every request parameter. Each parameter's first value is
        // copied into a string map, srvName and srvDesc are URL-decoded once more, and then
        // counting and windowing work as in queryServiceInfos.
        log.info("ServiceFormatAction queryCenterService is start..");

        ICenterServiceFormatSV centerServiceFormatSV = (ICenterServiceFormatSV) ServiceFactory.getService(ICenterServiceFormatSV.class);

        Map<String, String> paramMap = new HashMap<String, String>();
        Map<String, String[]> map = request.getParameterMap();
        for (Map.Entry<String, String[]> entry : map.entrySet()) {
            // 把HttpServletRequest中的参数名称和参数值放到map中去
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            // getParameterMap values are String arrays, so repeated parameters keep only their
            // first value; the else branch covers any other value type.
            if (value instanceof String[]) {
                paramMap.put(entry.getKey(), ((String[]) value)[0]);
            } else {
                paramMap.put(entry.getKey(), value.toString());
            }
        }


        // These two are decoded a second time after the container's own decoding; that second pass
        // also turns a literal + into a space and throws on an incomplete % escape.
        if (!StringUtils.isEmpty(paramMap.get("srvName"))) {
            String srvName = URLDecoder.decode(paramMap.get("srvName"), "utf-8");
            paramMap.put("srvName", srvName);
        }
        if (!StringUtils.isEmpty(paramMap.get("srvDesc"))) {
            String srvDesc = URLDecoder.decode(paramMap.get("srvDesc"), "utf-8");
            paramMap.put("srvDesc", srvDesc);
        }

        int total = 0;
        IBOCsfSrvServiceInfoValue[] centerSrvInfos = null;
        AIConfigManager.getConfigItem("UserManagerClass");
        total = centerServiceFormatSV.getCenterServiceCount(paramMap);
        WebContainer result = new WebContainer(request, total);
        centerSrvInfos = centerServiceFormatSV.getCenterService(paramMap, result.getStartIndex(), result.getEndIndex());

        // Every returned row is logged at info level, one line per row.
        log.info("centerSrvInfos的长度是:" + centerSrvInfos.length);
        for (int i = 0; i < centerSrvInfos.length; i++) {
            log.info("获取的数据是:" + centerSrvInfos[i]);
            result.putResultBO(centerSrvInfos[i]);
        }

        result.printJsonToResponse(response);
    }

    /**
     * 加载流程配置模板文件
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void getWorkflowXml(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Uses the comframe config ITemplateSV, not the console ITemplateSV imported above. Writes
        // the current template XML for the tag, or an empty body when none is found, after setting
        // a GBK content type before getWriter.
        com.ai.comframe.config.service.interfaces.ITemplateSV templateSV = (com.ai.comframe.config.service.interfaces.ITemplateSV) ServiceFactory.getService(com.ai.comframe.config.service.interfaces.ITemplateSV.class);
        String templateTag = request.getParameter("templateTag");
        String t = templateSV.getCurTemplate(templateTag);
        response.setContentType("text/xml; charset=GBK");
        PrintWriter pw = response.getWriter();
        String str = "";
        if (t != null) {
            str = t.toString();
        }
        pw.write(str);
        pw.flush();
        pw.close();
    }

    /**
     * 加载流程配置自定义属性文件
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void getTaskXml(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Replies with taskXml set to the content of the first self task of the requested type, or
        // the JSON of an empty map when none matches. The content type says text/xml with GBK, and
        // the body is the JSON built by JsonUtil.
        ISelfTaskSV selfTaskSV = (ISelfTaskSV) ServiceFactory.getService(ISelfTaskSV.class);
        request.getParameter("taskTitle");
        String taskType = request.getParameter("taskType");

        Map<String, String> reqMap = new HashMap<String, String>();
        Map<String, String> retMap = new HashMap<String, String>();
        reqMap.put("taskType", taskType);
        BoVmSelfTaskBean[] beans = selfTaskSV.querySelfTask(reqMap);
        if (beans.length != 0)
            retMap.put("taskXml", beans[0].getContent());
        response.setContentType("text/xml; charset=GBK");
        PrintWriter pw = response.getWriter();
        pw.print(JsonUtil.getJsonFromMap(retMap));
        pw.flush();
        pw.close();
    }

    /**
     * 保存流程自定义属性文件
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void saveSelfTaskInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Adds, edits or deletes self-task groups and tasks: a blank taskFlag selects the group
        // branch driven by groupFlag, and any other value selects the task branch driven by
        // taskFlag. The reply's msg stays "0" unless a duplicate type is found, in which case it
        // names that type. A flag other than add, edit or del never changes data.
        ISelfTaskSV selfTaskSV = (ISelfTaskSV) ServiceFactory.getService(ISelfTaskSV.class);
        Map<String, String> retMap = new HashMap<String, String>();
        retMap.put("msg", "0");
        String groupTitle = request.getParameter("groupTitle");
        String groupType = request.getParameter("groupType");
        request.getParameter("oldGroupTitle");
        String oldGroupType = request.getParameter("oldGroupType");
        String taskTitle = request.getParameter("taskTitle");
        String taskType = request.getParameter("taskType");
        request.getParameter("oldTaskTitle");
        String oldTaskType = request.getParameter("oldTaskType");
        String groupFlag = request.getParameter("groupFlag");
        String taskFlag = request.getParameter("taskFlag");
        String content = request.getParameter("content");
        // The content is URL-decoded as UTF-8 only when it is present.
        if (StringUtils.isNotBlank(content)) {
            content = URLDecoder.decode(content, "UTF-8");
        }

        Map<String, String> reqMap = new HashMap<String, String>();
        List<BoVmSelfTaskBean> aBeans = new ArrayList<BoVmSelfTaskBean>();
        List<BoVmSelfTaskBean> dBeans = new ArrayList<BoVmSelfTaskBean>();
        //是否配置任务类型
        if (null == taskFlag || "".equals(taskFlag)) {
            //配置组
            reqMap.put("groupType", groupType);
            // In group mode, rows are looked up by the new group type. A clash is reported when
            // such rows exist and the request is an add, or an edit to a different type; an edit
            // that keeps its type passes. Example: edit with groupType "A", oldGroupType "B" and
            // rows of "A" present gives the clash message.
            BoVmSelfTaskBean[] beans = selfTaskSV.querySelfTask(reqMap);
            if (beans.length != 0 && !"del".equals(groupFlag)
                    && ("add".equals(groupFlag) || !groupType.equals(oldGroupType))) {
                retMap.put("msg", "已经配置组类型" + groupType);
            } else {
                // del marks every row of the given group type, its tasks included, for deletion
                // and saves them in one call.
                if ("del".equals(groupFlag)) {
                    for (int i = 0; i < beans.length; i++) {
                        beans[i].delete();
                        dBeans.add(beans[i]);
                    }
                    selfTaskSV.saveSelfTask(dBeans.toArray(new BoVmSelfTaskBean[dBeans.size()]));
                }
                if ("edit".equals(groupFlag)) {
                    // An edit re-queries by the old type and renames every row of that group, so
                    // its tasks move with it.
                    reqMap.put("groupType", oldGroupType);
                    beans = selfTaskSV.querySelfTask(reqMap);
                    for (int i = 0; i < beans.length; i++) {
                        beans[i].setGroupTitle(groupTitle);
                        beans[i].setGroupType(groupType);
                        aBeans.add(beans[i]);
                    }
                    selfTaskSV.saveSelfTask(aBeans.toArray(new BoVmSelfTaskBean[aBeans.size()]));
                } else if ("add".equals(groupFlag)) {
                    // A new group is stored as a row carrying only the group title and type.
                    BoVmSelfTaskBean bean = new BoVmSelfTaskBean();
                    bean.setGroupTitle(groupTitle);
                    bean.setGroupType(groupType);
                    aBeans.add(bean);
                    selfTaskSV.saveSelfTask(aBeans.toArray(new BoVmSelfTaskBean[aBeans.size()]));
                }
            }
        } else {
            reqMap.put("taskType", taskType);
            // In task mode, rows are looked up by the new task type. A clash is reported for an
            // add of an existing type, or an edit that renames onto an existing type; an edit
            // keeping its type passes.
            BoVmSelfTaskBean[] beans = selfTaskSV.querySelfTask(reqMap);
            if (beans.length != 0 && !"del".equals(taskFlag)
                    && (!"edit".equals(taskFlag) || !taskType.equals(oldTaskType))) {
                retMap.put("msg", "已经配置任务类型" + taskType);
            } else {
                // del removes every row with this task type in one save call.
                if ("del".equals(taskFlag)) {
                    for (int i = 0; i < beans.length; i++) {
                        beans[i].delete();
                        dBeans.add(beans[i]);
                    }
                    selfTaskSV.saveSelfTask(dBeans.toArray(new BoVmSelfTaskBean[dBeans.size()]));
                }
                if ("edit".equals(taskFlag)) {
                    // An edit is a delete followed by a re-insert: the rows of the old task type
                    // are deleted here and a fresh row is saved below. Example: editing T1 into T2
                    // with no T2 present deletes the T1 rows and adds one T2 row with the
                    // submitted content.
                    reqMap.put("taskType", oldTaskType);
                    beans = selfTaskSV.querySelfTask(reqMap);
                    for (int i = 0; i < beans.length; i++) {
                        beans[i].delete();
                        dBeans.add(beans[i]);
                    }
                    selfTaskSV.saveSelfTask(dBeans.toArray(new BoVmSelfTaskBean[dBeans.size()]));
                }
                if ("edit".equals(taskFlag) || "add".equals(taskFlag)) {
                    // The new row also carries the submitted group fields, so the task is saved
                    // under that group.
                    BoVmSelfTaskBean bean = new BoVmSelfTaskBean();
                    bean.setGroupTitle(groupTitle);
                    bean.setGroupType(groupType);
                    bean.setTaskType(taskType);
                    bean.setTaskTitle(taskTitle);
                    bean.setContent(content);
                    aBeans.add(bean);
                    selfTaskSV.saveSelfTask(aBeans.toArray(new BoVmSelfTaskBean[aBeans.size()]));
                }
            }
        }
        response.setContentType("text/xml; charset=GBK");
        PrintWriter pw = response.getWriter();
        pw.print(JsonUtil.getJsonFromMap(retMap));
        pw.flush();
        pw.close();
    }


    /**
     * 获取流程配置自定义属性文件信息
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void getAllSelfTask(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // An empty criteria map is passed, so no filter value is given, and the returned rows are
        // written as a JSON array.
        ISelfTaskSV selfTaskSV = (ISelfTaskSV) ServiceFactory.getService(ISelfTaskSV.class);
        Map<String, String> reqMap = new HashMap<String, String>();
        BoVmSelfTaskBean[] beans = selfTaskSV.querySelfTask(reqMap);
        response.setContentType("text/xml; charset=GBK");
        PrintWriter pw = response.getWriter();
        pw.print(JsonUtil.getJsonFromBOListtoArray(beans));
        pw.flush();
        pw.close();
    }

    /**
     * Lists templates by queue, tag and type through the comframe console service, fetching every
     * row and paging in memory. Returns DATAS, TOTAL and RESULT_CODE "1", with an empty list and
     * total 0 when nothing matches; dates stay as raw values.
     */
    public Map queryWorkflowTemplates(String queueId, String templateTag, String templateType, int startNum, int endNum) throws Exception {
        Map retMap = new HashMap();

        IWorkflowConsoleSV sv = (IWorkflowConsoleSV) ServiceFactory.getService(IWorkflowConsoleSV.class);

        IBOVmTemplateValue[] values = sv.getVmTemplates(queueId, templateTag, templateType, -1, -1);

        if (values.length <= 0) {
            retMap.put("DATAS", new ArrayList<>());
            retMap.put("TOTAL", 0);
            retMap.put("RESULT_CODE", "1");
        } else {
            List<IBOVmTemplateValue> vmTemplateValues = Arrays.asList(values);

            List<Map> mapList = new ArrayList<>();
            for (IBOVmTemplateValue vmTemplateValue : vmTemplateValues) {
                Map map = new HashMap();
                map.put("createDate", vmTemplateValue.getCreateDate());
                map.put("templateTag", vmTemplateValue.getTemplateTag());
                map.put("queueId", vmTemplateValue.getQueueId());
                map.put("stateDate", vmTemplateValue.getStateDate());
                map.put("templateType", vmTemplateValue.getTemplateType());
                map.put("label", vmTemplateValue.getLabel());
                map.put("state", vmTemplateValue.getState());
                map.put("publish", vmTemplateValue.getPublish());
                map.put("engineType", vmTemplateValue.getEngineType());
                map.put("createStaff", vmTemplateValue.getCreateStaff());
                map.put("remark", vmTemplateValue.getRemark());

                mapList.add(map);

                //分页信息
                Map<String, Integer> pageMap = PageUtil.getStartAndEnd(startNum, endNum);
                int start = pageMap.get("X_START");
                int end = pageMap.get("X_END");
                //分页
                List<Map> pagedList = PageUtil.getPagedData(mapList, start, end);

                retMap.put("DATAS", pagedList);
                retMap.put("TOTAL", vmTemplateValues.size());
                retMap.put("RESULT_CODE", "1");
            }
        }

        return retMap;
    }

    /**
     * 查询动态服务信息列表
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void querySVServiceInfos(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Pages registered service methods filtered by interface and method name, counting first
        // and then fetching the window, as queryServiceInfos does.
        IMethodSV methodSv = (IMethodSV) ServiceFactory.getService(IMethodSV.class);

        String interfaceName = request.getParameter("interfaceName");
        String methodName = request.getParameter("methodName");
        Map<String, String> reqMap = new HashMap<String, String>();

        // A non-blank filter is wrapped in % for a LIKE-style substring match, and a blank one is
        // left out of the map.
        if (StringUtils.isNotBlank(interfaceName))
            reqMap.put("interfaceName", "%" + interfaceName + "%");
        if (StringUtils.isNotBlank(methodName))
            reqMap.put("methodName", "%" + methodName + "%");

        int total = methodSv.queryServiceInfoCount(reqMap);
        WebContainer result = new WebContainer(request, total);
        IBoServiceInfoValue[] values = methodSv.queryServiceInfos(reqMap, result.getStartIndex(), result.getEndIndex());
        for (int i = 0; i < values.length; i++) {
            result.putResultBO(values[i]);
        }
        result.printJsonToResponse(response);
    }

    /**
     * 加锁解锁
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void updateTemplateRelation(HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Locks or unlocks a template for the session user and replies with RESULT_CODE "1" in
        // every case, success or refusal, so only RESULT_MSG tells them apart. A state parameter
        // starting with "N#" asks to unlock; any other value, or none, asks to lock.
        String templateTag = request.getParameter("templateTag");
        String state = request.getParameter("state");

        ITemplateSV templateService = (ITemplateSV) ServiceFactory.getService(ITemplateSV.class);
        if (log.isDebugEnabled()) {
            log.debug("enter TemplateEditAction updateTemplateRelation,templateTag:" + templateTag + ",state:" + state);
        }

        //获取当前用户
        String userCode = WebAppSessionManager.getUser().getUserCode();
        //获取已保存的锁定人
        IBOVmTemplateRelationValue relation = templateService.queryVmTemplateRelationBean(templateTag);
        // A missing relation row, or a stored state that does not start with "N#", means nobody
        // holds the lock.
        String storedState = relation == null ? null : relation.getAnalyzeState();
        // The holder is everything after "N#", e.g. "N#u01" gives u01. A holder equal to the
        // current user ignoring case does not block.
        String owner = (storedState != null && storedState.startsWith("N#")) ? storedState.substring(2) : null;
        boolean lockedByOther = owner != null && !StringUtils.equalsIgnoreCase(userCode, owner);
        Map retMap = new HashMap();
        retMap.put("RESULT_CODE", "1");

        if (StringUtils.isNotEmpty(state)) {
            if (state.startsWith("N#")) {
                //判断为当前用户锁定
                if (!lockedByOther) {
                    // Unlocking writes "Y", the value deleteTemplates treats as free. Example:
                    // stored "N#u01", current user u02 and a request state of "N#u01" gives the
                    // refusal message instead.
                    templateService.updateVmTemplateRelationBean(templateTag, "Y");

                    retMap.put("RESULT_MSG", "流程模板解锁成功！");
                    WebContainer.printResultToResponse(response, retMap);
                } else {
                    retMap.put("RESULT_MSG", "流程模板已被" + owner + "锁定，本用户不能进行解锁！！");
                    WebContainer.printResultToResponse(response, retMap);
                }
            } else if (lockedByOther) {
                retMap.put("RESULT_MSG", "流程模板已被" + owner + "锁定，本用户不能进行加锁！！");
                WebContainer.printResultToResponse(response, retMap);
            } else {
                //由当前用户加锁
                templateService.updateVmTemplateRelationBean(templateTag, "N#" + userCode);

                // Locking writes "N#" plus the current user code; relocking a template the user
                // already holds rewrites the same value.
                retMap.put("RESULT_MSG", "流程模板加锁成功！");
                WebContainer.printResultToResponse(response, retMap);
            }
        } else if (lockedByOther) {
            retMap.put("RESULT_MSG", "流程模板已被" + owner + "锁定，本用户不能进行加锁！！");
            WebContainer.printResultToResponse(response, retMap);
        } else {
            //由当前用户加锁
            templateService.updateVmTemplateRelationBean(templateTag, "N#" + userCode);

            retMap.put("RESULT_MSG", "流程模板加锁成功！");
            WebContainer.printResultToResponse(response, retMap);
        }

    }

    /**
     * 查询流程模板版本列表
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void queryTemplateVersions(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Lists every version of one template tag. The service rows are translated to console
        // pojos and wrapped with their count into a VmTemplateVersionVo. That object is serialized
        // with dates in fastjson's default date format and null strings written as "".
        String templateTag = request.getParameter("templateTag");

        ITemplateSV templateService = (ITemplateSV) ServiceFactory
                .getService(ITemplateSV.class);
        Map<String, String> reqMap = new HashMap<String, String>();
        reqMap.put("tags", templateTag);
        int total = 0;
        IBOVmTemplateVersionValue[] values = templateService
                .queryTemplateVsions(reqMap, -1, -1);
        IVmTemplateVersionValue[] voValues = null;
        String jsonStr = null;
        //总数
        if (values != null && values.length > 0) {
            voValues = XTransfer.translate(values, BOVmTemplateVersionPojo.class);
            total = voValues.length;
            VmTemplateVersionVo vo = Trans2RespData.translate(voValues, total, VmTemplateVersionVo.class);

            response.setCharacterEncoding("UTF-8");
            jsonStr = JSON
                    .toJSONString(
                            vo,
                            SerializerFeature.WriteDateUseDateFormat,
                            SerializerFeature.WriteNullStringAsEmpty);

        } else {
            jsonStr = JSON
                    .toJSONString("{}");
        }
        PrintWriter pw = response.getWriter();
        pw.write(jsonStr);
        pw.flush();
        pw.close();
    }

    /**
     * 查询流程实例的队列名称列表
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void queryBMGQueue(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Writes the queue configuration map returned by the query service as JSON, with no
        // request parameters used.
        IVmQuerySV sv = (IVmQuerySV) ServiceFactory.getService(IVmQuerySV.class);

        Map retMap = sv.queryBMGVmQueueConfigValues();
        PrintWriter pw = response.getWriter();
        pw.print(JsonUtil.getJsonFromMap(retMap));
        pw.flush();
        pw.close();
    }


    /**
     * 类型描述符与Java类型名称的对应，如 [Z : boolean[]
     */
    enum Primitive {
        /**
         * Each constant is the one-letter JVM descriptor of a primitive or void, so valueOf can
         * map a descriptor letter to its Java type name.
         */
        Z("boolean"), B("byte"), C("char"), I("int"), J("long"), D("double"), V("void"), S("short"), F("float");
        private String type;

        Primitive(String type) {
            setType(type);
        }

        /**
         * Turns a descriptor into a Java type name. Each leading '[' appends "[]", so
         * returnType.length() >>> 1 is the number of brackets to skip. Example: "[[I" gives
         * "[][]", skips 2 characters, leaves "I" and returns "int[][]". A longer remainder loses
         * its first character and has slashes turned into dots, e.g. "[Ljava/util/Map" gives
         * "java.util.Map[]".
         */
        public static String getRealType(String type) {
            String returnType = "";
            for (char c : type.toCharArray()) {
                if ('[' != c) {
                    break;
                } else {
                    returnType += "[]";
                }
            }
            type = type.substring(returnType.length() >>> 1);
            // An unknown single letter makes valueOf throw IllegalArgumentException, and an empty
            // remainder, as from "[", makes substring(1) throw.
            if (type.length() == 1) {
                return Primitive.valueOf(type).getType() + returnType;
            } else {
                return type.substring(1).replace('/', '.') + returnType;
            }
        }

        public String getType() {
            return this.type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


}
