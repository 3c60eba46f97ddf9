/*
 * Declares a value contract for a center access entry with twelve properties. Each property pairs
 * an S_ constant that holds its upper-case key string with a setter and a getter. CenterInfoId is
 * the only long property. All the others are Strings: the code, class, address, access protocol,
 * access implementation, service access type, status, remark and the three fields ExtA, ExtB and
 * ExtC.
 */
package com.ai.aif.comframe.console.ivalues;

import com.ai.appframe2.common.DataStructInterface;

/**
 * Each key string is its property name with underscores between words, so CenterAccessProtol maps
 * to CENTER_ACCESS_PROTOL and CenterServiceAccessType to CENTER_SERVICE_ACCESS_TYPE. A renamed
 * accessor should have its constant changed so the two stay paired. CenterAddress, AccessImpl and
 * the Ext fields are plain Strings, so this interface does not check any structure inside them.
 * Only the CenterInfoId getter returns a primitive, so it has no null state, while each String
 * getter can return null.
 */
public interface ICSFCenterInfoValue extends DataStructInterface
{
    
    /**
     * ExtC属性，String 类型
     */
    public final static String S_ExtC = "EXT_C";
    
    /**
     * ExtB属性，String 类型
     */
    public final static String S_ExtB = "EXT_B";
    
    /**
     * CenterAccessProtol属性，String 类型
     */
    public final static String S_CenterAccessProtol = "CENTER_ACCESS_PROTOL";
    
    /**
     * Status属性，String 类型
     */
    public final static String S_Status = "STATUS";
    
    /**
     * AccessImpl属性，String 类型
     */
    public final static String S_AccessImpl = "ACCESS_IMPL";
    
    /**
     * ExtA属性，String 类型
     */
    public final static String S_ExtA = "EXT_A";
    
    /**
     * CenterInfoCode属性，String 类型
     */
    public final static String S_CenterInfoCode = "CENTER_INFO_CODE";
    
    /**
     * CenterClass属性，String 类型
     */
    public final static String S_CenterClass = "CENTER_CLASS";
    
    /**
     * CenterAddress属性，String 类型
     */
    public final static String S_CenterAddress = "CENTER_ADDRESS";
    
    /**
     * CenterInfoId属性，long 类型
     */
    public final static String S_CenterInfoId = "CENTER_INFO_ID";
    
    /**
     * Remark属性，String 类型
     */
    public final static String S_Remark = "REMARK";
    
    /**
     * CenterServiceAccessType属性，String 类型
     */
    public final static String S_CenterServiceAccessType = "CENTER_SERVICE_ACCESS_TYPE";
    
    
    /**
     * 设置 ExtC,该字段为：保留字段3,类型为String
     */
    public void setExtC(String value);
    
    /**
     * 获取 ExtC,该字段为：保留字段3,类型为String
     */
    public String getExtC();
    
    /**
     * 设置 ExtB,该字段为：保留字段2,类型为String
     */
    public void setExtB(String value);
    
    /**
     * 获取 ExtB,该字段为：保留字段2,类型为String
     */
    public String getExtB();
    
    /**
     * 设置 CenterAccessProtol,该字段为：访问协议,类型为String
     */
    public void setCenterAccessProtol(String value);
    
    /**
     * 获取 CenterAccessProtol,该字段为：访问协议,类型为String
     */
    public String getCenterAccessProtol();
    
    /**
     * 设置 Status,该字段为：状态,类型为String
     */
    public void setStatus(String value);
    
    /**
     * 获取 Status,该字段为：状态,类型为String
     */
    public String getStatus();
    
    /**
     * 设置 AccessImpl,该字段为：访问实现,类型为String
     */
    public void setAccessImpl(String value);
    
    /**
     * 获取 AccessImpl,该字段为：访问实现,类型为String
     */
    public String getAccessImpl();
    
    /**
     * 设置 ExtA,该字段为：保留字段1,类型为String
     */
    public void setExtA(String value);
    
    /**
     * 获取 ExtA,该字段为：保留字段1,类型为String
     */
    public String getExtA();
    
    /**
     * 设置 CenterInfoCode,该字段为：接入信息编号,类型为String
     */
    public void setCenterInfoCode(String value);
    
    /**
     * 获取 CenterInfoCode,该字段为：接入信息编号,类型为String
     */
    public String getCenterInfoCode();
    
    /**
     * 设置 CenterClass,该字段为：中间件类型,类型为String
     */
    public void setCenterClass(String value);
    
    /**
     * 获取 CenterClass,该字段为：中间件类型,类型为String
     */
    public String getCenterClass();
    
    /**
     * 设置 CenterAddress,该字段为：访问配置信息,类型为String
     */
    public void setCenterAddress(String value);
    
    /**
     * 获取 CenterAddress,该字段为：访问配置信息,类型为String
     */
    public String getCenterAddress();
    
    /**
     * 设置 CenterInfoId,该字段为：接入信息ID,类型为long
     */
    public void setCenterInfoId(long value);
    
    /**
     * 获取 CenterInfoId,该字段为：接入信息ID,类型为long
     */
    public long getCenterInfoId();
    
    /**
     * 设置 Remark,该字段为：备注,类型为String
     */
    public void setRemark(String value);
    
    /**
     * 获取 Remark,该字段为：备注,类型为String
     */
    public String getRemark();
    
    /**
     * 设置 CenterServiceAccessType,该字段为：服务访问类型,类型为String
     */
    public void setCenterServiceAccessType(String value);
    
    /**
     * 获取 CenterServiceAccessType,该字段为：服务访问类型,类型为String
     */
    public String getCenterServiceAccessType();
    
}
