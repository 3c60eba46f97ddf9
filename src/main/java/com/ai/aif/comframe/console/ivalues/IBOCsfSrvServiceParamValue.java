package com.ai.aif.comframe.console.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

public interface IBOCsfSrvServiceParamValue extends DataStructInterface
{
    
    /**
     * ValidDate属性，Timestamp 类型
     */
    public final static String S_ValidDate = "VALID_DATE";
    
    /**
     * ServiceCode属性，String 类型
     */
    public final static String S_ServiceCode = "SERVICE_CODE";
    
    /**
     * Remarks属性，String 类型
     */
    public final static String S_Remarks = "REMARKS";
    
    /**
     * ParamInout属性，String 类型
     */
    public final static String S_ParamInout = "PARAM_INOUT";
    
    /**
     * ParentParamKey属性，String 类型
     */
    public final static String S_ParentParamKey = "PARENT_PARAM_KEY";
    
    /**
     * DefalutVal属性，String 类型
     */
    public final static String S_DefalutVal = "DEFALUT_VAL";
    
    /**
     * ParamKey属性，String 类型
     */
    public final static String S_ParamKey = "PARAM_KEY";
    
    /**
     * ParamName属性，String 类型
     */
    public final static String S_ParamName = "PARAM_NAME";
    
    /**
     * Status属性，String 类型
     */
    public final static String S_Status = "STATUS";
    
    /**
     * Version属性，String 类型
     */
    public final static String S_Version = "VERSION";
    
    /**
     * ParamId属性，long 类型
     */
    public final static String S_ParamId = "PARAM_ID";
    
    /**
     * Isnull属性，String 类型
     */
    public final static String S_Isnull = "ISNULL";
    
    /**
     * ParamIndex属性，long 类型
     */
    public final static String S_ParamIndex = "PARAM_INDEX";
    
    /**
     * ParamType属性，String 类型
     */
    public final static String S_ParamType = "PARAM_TYPE";
    
    /**
     * ExpireDate属性，Timestamp 类型
     */
    public final static String S_ExpireDate = "EXPIRE_DATE";
    
    
    /**
     * 设置 ValidDate,该字段为：有效起始时间,类型为Timestamp
     */
    public void setValidDate(Timestamp value);
    
    /**
     * 获取 ValidDate,该字段为：有效起始时间,类型为Timestamp
     */
    public Timestamp getValidDate();
    
    /**
     * 设置 ServiceCode,该字段为：服务编码,类型为String
     */
    public void setServiceCode(String value);
    
    /**
     * 获取 ServiceCode,该字段为：服务编码,类型为String
     */
    public String getServiceCode();
    
    /**
     * 设置 Remarks,该字段为：描述,类型为String
     */
    public void setRemarks(String value);
    
    /**
     * 获取 Remarks,该字段为：描述,类型为String
     */
    public String getRemarks();
    
    /**
     * 设置 ParamInout,该字段为：参数输入输出类型,类型为String
     */
    public void setParamInout(String value);
    
    /**
     * 获取 ParamInout,该字段为：参数输入输出类型,类型为String
     */
    public String getParamInout();
    
    /**
     * 设置 ParentParamKey,该字段为：父参数key,类型为String
     */
    public void setParentParamKey(String value);
    
    /**
     * 获取 ParentParamKey,该字段为：父参数key,类型为String
     */
    public String getParentParamKey();
    
    /**
     * 设置 DefalutVal,该字段为：参数默认值,类型为String
     */
    public void setDefalutVal(String value);
    
    /**
     * 获取 DefalutVal,该字段为：参数默认值,类型为String
     */
    public String getDefalutVal();
    
    /**
     * 设置 ParamKey,该字段为：参数key,类型为String
     */
    public void setParamKey(String value);
    
    /**
     * 获取 ParamKey,该字段为：参数key,类型为String
     */
    public String getParamKey();
    
    /**
     * 设置 ParamName,该字段为：参数名称,类型为String
     */
    public void setParamName(String value);
    
    /**
     * 获取 ParamName,该字段为：参数名称,类型为String
     */
    public String getParamName();
    
    /**
     * 设置 Status,该字段为：参数状态,类型为String
     */
    public void setStatus(String value);
    
    /**
     * 获取 Status,该字段为：参数状态,类型为String
     */
    public String getStatus();
    
    /**
     * 设置 Version,该字段为：版本号,类型为String
     */
    public void setVersion(String value);
    
    /**
     * 获取 Version,该字段为：版本号,类型为String
     */
    public String getVersion();
    
    /**
     * 设置 ParamId,该字段为：参数Id,类型为long
     */
    public void setParamId(long value);
    
    /**
     * 获取 ParamId,该字段为：参数Id,类型为long
     */
    public long getParamId();
    
    /**
     * 设置 Isnull,该字段为：是否允许为空,类型为String
     */
    public void setIsnull(String value);
    
    /**
     * 获取 Isnull,该字段为：是否允许为空,类型为String
     */
    public String getIsnull();
    
    /**
     * 设置 ParamIndex,该字段为：参数在参数序列中的顺序,类型为long
     */
    public void setParamIndex(long value);
    
    /**
     * 获取 ParamIndex,该字段为：参数在参数序列中的顺序,类型为long
     */
    public long getParamIndex();
    
    /**
     * 设置 ParamType,该字段为：参数类型,类型为String
     */
    public void setParamType(String value);
    
    /**
     * 获取 ParamType,该字段为：参数类型,类型为String
     */
    public String getParamType();
    
    /**
     * 设置 ExpireDate,该字段为：终止时间,类型为Timestamp
     */
    public void setExpireDate(Timestamp value);
    
    /**
     * 获取 ExpireDate,该字段为：终止时间,类型为Timestamp
     */
    public Timestamp getExpireDate();
    
}
