package com.ai.aif.comframe.console.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOCSFStaticDataValue extends DataStructInterface
{
    
    /**
     * State属性，String 类型
     */
    public final static String S_State = "STATE";
    
    /**
     * CodeName属性，String 类型
     */
    public final static String S_CodeName = "CODE_NAME";
    
    /**
     * ExternCodeType属性，String 类型
     */
    public final static String S_ExternCodeType = "EXTERN_CODE_TYPE";
    
    /**
     * CodeDesc属性，String 类型
     */
    public final static String S_CodeDesc = "CODE_DESC";
    
    /**
     * CodeValue属性，String 类型
     */
    public final static String S_CodeValue = "CODE_VALUE";
    
    /**
     * SortId属性，int 类型
     */
    public final static String S_SortId = "SORT_ID";
    
    /**
     * CodeTypeAlias属性，String 类型
     */
    public final static String S_CodeTypeAlias = "CODE_TYPE_ALIAS";
    
    /**
     * CodeType属性，String 类型
     */
    public final static String S_CodeType = "CODE_TYPE";
    

    /**
     * 设置 State,该字段为：状态，类型为String
     */
    public void setState(String value);
    
    /**
     * 获取 State,该字段为：状态，类型为String
     */
    public String getState();
    
    /**
     * 设置 CodeName,该字段为：编码名称，类型为String
     */
    public void setCodeName(String value);
    
    /**
     * 获取 CodeName,该字段为：编码名称，类型为String
     */
    public String getCodeName();
    
    /**
     * 设置 ExternCodeType,该字段为：外部编码类型，类型为String
     */
    public void setExternCodeType(String value);
    
    /**
     * 获取 ExternCodeType,该字段为：外部编码类型，类型为String
     */
    public String getExternCodeType();
    
    /**
     * 设置 CodeDesc,该字段为：编码描述，类型为String
     */
    public void setCodeDesc(String value);
    
    /**
     * 获取 CodeDesc,该字段为：编码描述，类型为String
     */
    public String getCodeDesc();
    
    /**
     * 设置 CodeValue,该字段为：编码值，类型为String
     */
    public void setCodeValue(String value);
    
    /**
     * 获取 CodeValue,该字段为：编码值，类型为String
     */
    public String getCodeValue();
    
    /**
     * 设置 SortId,该字段为：排序，类型为int
     */
    public void setSortId(int value);
    
    /**
     * 获取 SortId,该字段为：排序，类型为int
     */
    public int getSortId();
    
    /**
     * 设置 CodeTypeAlias,该字段为：编码类型别名，类型为String
     */
    public void setCodeTypeAlias(String value);
    
    /**
     * 获取 CodeTypeAlias,该字段为：编码类型别名，类型为String
     */
    public String getCodeTypeAlias();
    
    /**
     * 设置 CodeType,该字段为：编码类型，类型为String
     */
    public void setCodeType(String value);
    
    /**
     * 获取 CodeType,该字段为：编码类型，类型为String
     */
    public String getCodeType();
    
}
