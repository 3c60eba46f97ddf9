/*
 * Declares a service contract with three Map-driven operations, two returning a Map and one
 * returning a JSONObject, each allowed to throw Exception.
 */
package com.jalnovia.bp.components.UnifyInfosFromVOB.service.interfaces;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public interface IUnifyInfosFromVOBSV {

	public Map unifyAbilityAndActivities(Map map) throws Exception;

	public Map insertOrUpdateAppInfo(Map map) throws Exception;

	public JSONObject syncAppInfoFromBmg(Map map) throws Exception;

}
