/*
 * Describes how a service call is identified: interface name, method name, return type and
 * parameters, all kept as plain Strings. Each of the four fields pairs an S_ key constant with a
 * getter and a setter.
 */
package com.ai.aif.comframe.console.ivalues;

import com.ai.appframe2.common.DataStructInterface;

/**
 * ReturnType and Parameters are text rather than Class objects, so any conversion into real types
 * or argument lists is left to the code that reads them.
 */
public interface IBoServiceInfoValue extends DataStructInterface
{
    
    /**
     * InterfaceName属性，String 类型
     */
    public final static String S_InterfaceName = "INTERFACE_NAME";
    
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
     * 设置 InterfaceName,该字段为：接口名称,类型为String
     */
    public void setInterfaceName(String value);
    
    /**
     * 获取 InterfaceName,该字段为：接口名称,类型为String
     */
    public String getInterfaceName();
    
    /**
     * 设置 ReturnType,该字段为：服务返回值，类型为String
     */
    public void setReturnType(String value);
    
    /**
     * 获取 ReturnType,该字段为：服务返回值，类型为String
     */
    public String getReturnType();
    
    /**
     * 设置 MethodName,该字段为：方法名称，类型为String
     */
    public void setMethodName(String value);
    
    /**
     * 获取 MethodName,该字段为：方法名称，类型为String
     */
    public String getMethodName();
    
    /**
     * 设置 Parameters,该字段为：参数，类型为String
     */
    public void setParameters(String value);
    
    /**
     * 获取 Parameters,该字段为：参数，类型为String
     */
    public String getParameters();
    
}
