/*
 * Declares a value contract for a method record. It has five properties, and each one pairs an S_
 * constant holding its upper-case key string with a setter and a getter. MethodId and InterfaceId
 * are long. ReturnType, MethodName and Parameters are String.
 */
package com.ai.aif.comframe.console.ivalues;

import com.ai.appframe2.common.DataStructInterface;

/**
 * The two id getters return primitive long, so an id cannot be null the way the String properties
 * can. Parameters is a single String rather than a collection, so several parameters must share
 * one value. Each key constant is its property name with underscores between words, e.g. MethodId
 * to METHOD_ID.
 */
public interface IBoVmMethodValue extends DataStructInterface
{
    
    /**
     * MethodId属性，long 类型
     */
    public final static String S_MethodId = "METHOD_ID";
    
    /**
     * InterfaceId属性，long 类型
     */
    public final static String S_InterfaceId = "INTERFACE_ID";
    
    /**
     * ReturnType属性，String 类型
     */
    public final static String S_ReturnType = "RETURN_TYPE";
    
    /**
     * MethodName属性，String 类型
     */
    public final static String S_MethodName = "METHOD_NAME";
    
    /**
     * Parameters属性，String 类型
     */
    public final static String S_Parameters = "PARAMETERS";
    
    
    /**
     * 设置 MethodId,该字段为：，类型为long
     */
    public void setMethodId(long value);
    
    /**
     * 获取 MethodId,该字段为：，类型为long
     */
    public long getMethodId();
    
    /**
     * 设置 InterfaceId,该字段为：，类型为long
     */
    public void setInterfaceId(long value);
    
    /**
     * 获取 InterfaceId,该字段为：，类型为long
     */
    public long getInterfaceId();
    
    /**
     * 设置 ReturnType,该字段为：，类型为String
     */
    public void setReturnType(String value);
    
    /**
     * 获取 ReturnType,该字段为：，类型为String
     */
    public String getReturnType();
    
    /**
     * 设置 MethodName,该字段为：，类型为String
     */
    public void setMethodName(String value);
    
    /**
     * 获取 MethodName,该字段为：，类型为String
     */
    public String getMethodName();
    
    /**
     * 设置 Parameters,该字段为：，类型为String
     */
    public void setParameters(String value);
    
    /**
     * 获取 Parameters,该字段为：，类型为String
     */
    public String getParameters();
    
}
