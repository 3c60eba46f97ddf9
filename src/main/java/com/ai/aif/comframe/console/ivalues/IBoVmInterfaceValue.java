/*
 * Describes an interface entry with a name, a numeric id and a last-modified value, each addressed
 * by an S_ key constant or by its accessors.
 */
package com.ai.aif.comframe.console.ivalues;

import com.ai.appframe2.common.DataStructInterface;

/**
 * InterfaceId and Lastmodifieddate are both primitive longs, so neither can be null.
 * Lastmodifieddate is stored as a number, not as a Timestamp.
 */
public interface IBoVmInterfaceValue extends DataStructInterface
{
    
    /**
     * InterfaceName属性，String 类型
     */
    public final static String S_InterfaceName = "INTERFACE_NAME";
    
    /**
     * InterfaceId属性，long 类型
     */
    public final static String S_InterfaceId = "INTERFACE_ID";
    
    /**
     * Lastmodifieddate属性，long 类型
     */
    public final static String S_Lastmodifieddate = "LASTMODIFIEDDATE";
    
    
    /**
     * 设置 InterfaceName,该字段为：，类型为String
     */
    public void setInterfaceName(String value);
    
    /**
     * 获取 InterfaceName,该字段为：，类型为String
     */
    public String getInterfaceName();
    
    /**
     * 设置 InterfaceId,该字段为：，类型为long
     */
    public void setInterfaceId(long value);
    
    /**
     * 获取 InterfaceId,该字段为：，类型为long
     */
    public long getInterfaceId();
    
    /**
     * 设置 Lastmodifieddate,该字段为：，类型为long
     */
    public void setLastmodifieddate(long value);
    
    /**
     * 获取 Lastmodifieddate,该字段为：，类型为long
     */
    public long getLastmodifieddate();
    
}
