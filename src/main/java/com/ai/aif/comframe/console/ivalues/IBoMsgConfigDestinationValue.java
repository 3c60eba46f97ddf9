/*
 * Describes a message destination configuration: a business code and type, a destination code,
 * name and type, an ordering flag and a creation time. Each of the seven fields has an S_ constant
 * naming its upper-case key plus a getter/setter pair of the matching Java type. Code can
 * therefore address a field either by its name string or by its accessor.
 */
package com.ai.aif.comframe.console.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * The Bussiness spelling is shared by the constants and the accessors, so lookups must use it
 * exactly as written. IsOrder is held as a String rather than a boolean, so callers compare text
 * values. CreateDate is the only field of type java.sql.Timestamp; every other field is a String.
 */
public interface IBoMsgConfigDestinationValue extends DataStructInterface
{
    
    /**
     * CreateDate属性，Timestamp 类型
     */
    public final static String S_CreateDate = "CREATE_DATE";
    
    /**
     * DestinationType属性，String 类型
     */
    public final static String S_DestinationType = "DESTINATION_TYPE";
    
    /**
     * BussinessCode属性，String 类型
     */
    public final static String S_BussinessCode = "BUSSINESS_CODE";
    
    /**
     * DestinationName属性，String 类型
     */
    public final static String S_DestinationName = "DESTINATION_NAME";
    
    /**
     * DestinationCode属性，String 类型
     */
    public final static String S_DestinationCode = "DESTINATION_CODE";
    
    /**
     * BussinessType属性，String 类型
     */
    public final static String S_BussinessType = "BUSSINESS_TYPE";
    
    /**
     * IsOrder属性，String 类型
     */
    public final static String S_IsOrder = "IS_ORDER";
    
    
    /**
     * 设置 CreateDate,类型为Timestamp
     */
    public void setCreateDate(Timestamp value);
    
    /**
     * 获取 CreateDate,类型为Timestamp
     */
    public Timestamp getCreateDate();
    
    /**
     * 设置 DestinationType,类型为String
     */
    public void setDestinationType(String value);
    
    /**
     * 获取 DestinationType,类型为String
     */
    public String getDestinationType();
    
    /**
     * 设置 BussinessCode,类型为String
     */
    public void setBussinessCode(String value);
    
    /**
     * 获取 BussinessCode,类型为String
     */
    public String getBussinessCode();
    
    /**
     * 设置 DestinationName,类型为String
     */
    public void setDestinationName(String value);
    
    /**
     * 获取 DestinationName,类型为String
     */
    public String getDestinationName();
    
    /**
     * 设置 DestinationCode,类型为String
     */
    public void setDestinationCode(String value);
    
    /**
     * 获取 DestinationCode,类型为String
     */
    public String getDestinationCode();
    
    /**
     * 设置 BussinessType,类型为String
     */
    public void setBussinessType(String value);
    
    /**
     * 获取 BussinessType,类型为String
     */
    public String getBussinessType();
    
    /**
     * 设置 IsOrder,类型为String
     */
    public void setIsOrder(String value);
    
    /**
     * 获取 IsOrder,类型为String
     */
    public String getIsOrder();
    
}
