/*
 * Describes a service extension record as a typed key/value row: a service code, an extension key
 * and value, remarks and a numeric id. Each field can be reached through a typed getter/setter
 * pair or through an S_ constant that holds its upper-case field name. Callers write fields with
 * the setters and read them back with the getters; the implementing class is supplied elsewhere.
 */
package com.ai.aif.comframe.console.ivalues;

import com.ai.appframe2.common.DataStructInterface;

/**
 * Only ServiceExtId is a long, so its getter returns a primitive and cannot report an absent value
 * as null, unlike the four String fields.
 */
public interface IBOCsfSrvServiceExtendInfoValue extends DataStructInterface
{
    
    /**
     * ServiceCode属性，String 类型
     */
    public final static String S_ServiceCode = "SERVICE_CODE";
    
    /**
     * ExtendValue属性，String 类型
     */
    public final static String S_ExtendValue = "EXTEND_VALUE";
    
    /**
     * Remarks属性，String 类型
     */
    public final static String S_Remarks = "REMARKS";
    
    /**
     * ExtendKey属性，String 类型
     */
    public final static String S_ExtendKey = "EXTEND_KEY";
    
    /**
     * ServiceExtId属性，long 类型
     */
    public final static String S_ServiceExtId = "SERVICE_EXT_ID";
    
    
    /**
     * 设置 ServiceCode,该字段为：服务编码，类型为String
     */
    public void setServiceCode(String value);
    
    /**
     * 获取 ServiceCode,该字段为：服务编码，类型为String
     */
    public String getServiceCode();
    
    /**
     * 设置 ExtendValue,该字段为：扩展属性值，类型为String
     */
    public void setExtendValue(String value);
    
    /**
     * 获取 ExtendValue,该字段为：扩展属性值，类型为String
     */
    public String getExtendValue();
    
    /**
     * 设置 Remarks,该字段为：备注，类型为String
     */
    public void setRemarks(String value);
    
    /**
     * 获取 Remarks,该字段为：备注，类型为String
     */
    public String getRemarks();
    
    /**
     * 设置 ExtendKey,该字段为：扩展属性名，类型为String
     */
    public void setExtendKey(String value);
    
    /**
     * 获取 ExtendKey,该字段为：扩展属性名，类型为String
     */
    public String getExtendKey();
    
    /**
     * 设置 ServiceExtId,该字段为：服务扩展编码，类型为long
     */
    public void setServiceExtId(long value);
    
    /**
     * 获取 ServiceExtId,该字段为：服务扩展编码，类型为long
     */
    public long getServiceExtId();
    
}
