/*
 * Exposes three web actions. Each reads request parameters, passes them to the
 * IUnifyInfosFromVOBSV service obtained from ServiceFactory, and writes the service's returned map
 * to the response as JSON through HttpUtils.showMapToJson. Two of the actions parse a JSON request
 * parameter first; the third forwards a plain appCode.
 */
package com.jalnovia.bp.action.unifyfromvob;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.action.BaseAction;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.jalnovia.bp.components.UnifyInfosFromVOB.service.interfaces.IUnifyInfosFromVOBSV;
import com.jalnovia.bp.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UnifyFromVOBAction extends BaseAction {

    public void getAbilityInfos(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String activityInfo = request.getParameter("abilityInfo");
        // Feature.DisableSpecialKeyDetect stops fastjson from treating special keys such as $ref
        // as references. The cast requires the parameter to be a JSON object, so a JSON array here
        // fails with ClassCastException.
        Map activityMap = (Map) JSON.parse(activityInfo, Feature.DisableSpecialKeyDetect);

        IUnifyInfosFromVOBSV unifyInfosFromVOBSV = (IUnifyInfosFromVOBSV) ServiceFactory.getService(IUnifyInfosFromVOBSV.class);

        Map map = unifyInfosFromVOBSV.unifyAbilityAndActivities(activityMap);

        HttpUtils.showMapToJson(response, map);
    }

    public void insertOrUpdateAppInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String appInfo = request.getParameter("appInfoList");

        Map appInfoMap = new HashMap();

        // Here the parameter must be a JSON array. It is wrapped under the key "appInfoMap"
        // because the service method takes a Map, not the array itself.
        JSONArray jsonArray = (JSONArray) JSON.parse(appInfo, Feature.DisableSpecialKeyDetect);
        appInfoMap.put("appInfoMap", jsonArray);
        IUnifyInfosFromVOBSV unifyInfosFromVOBSV = (IUnifyInfosFromVOBSV) ServiceFactory.getService(IUnifyInfosFromVOBSV.class);

        Map map = unifyInfosFromVOBSV.insertOrUpdateAppInfo(appInfoMap);

        HttpUtils.showMapToJson(response, map);
    }

    public void syncAppInfoFromBmg(HttpServletRequest request, HttpServletResponse response) throws Exception {

        IUnifyInfosFromVOBSV unifyInfosFromVOBSV = (IUnifyInfosFromVOBSV)ServiceFactory.getService(IUnifyInfosFromVOBSV.class);
        // appCode is forwarded as read, so a missing parameter reaches the service as a null value
        // under the "appCode" key.
        String appCode = request.getParameter("appCode");
        Map input = new HashMap();
        input.put("appCode",appCode);
        JSONObject json = unifyInfosFromVOBSV.syncAppInfoFromBmg(input);
        // JSONObject implements Map, so the sync result is written the same way as the other
        // actions' maps.
        HttpUtils.showMapToJson(response,json);
    }

}
