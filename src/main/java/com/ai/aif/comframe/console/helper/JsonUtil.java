/*
 * Two fastjson serializers: one for a plain map, one for an array of data-container beans.
 */
package com.ai.aif.comframe.console.helper;

import com.ai.appframe2.common.DataContainerInterface;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.jalnovia.bp.utils.PartTool;

import java.util.Map;

/**
 * JSON 序列化
 */
public class JsonUtil {

    public static String getJsonFromMap(Map map) {
        // Dates become formatted strings, and repeated references are written in full rather than
        // as $ref markers.
        return JSON.toJSONString(map, SerializerFeature.WriteDateUseDateFormat,
                SerializerFeature.DisableCircularReferenceDetect);
    }

    /**
     * BO 数组转为 JSON 数组, 每个 BO 一个对象 (键为大写列名, 见 PartTool.parseToMap)
     */
    public static String getJsonFromBOListtoArray(DataContainerInterface[] beans) {
        // Unlike getJsonFromMap, no serializer features are set here.
        return JSON.toJSONString(PartTool.getMapsByContainers(beans));
    }
}
