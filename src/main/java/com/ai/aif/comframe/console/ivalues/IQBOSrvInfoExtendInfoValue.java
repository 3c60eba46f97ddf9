package com.ai.aif.comframe.console.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

public interface IQBOSrvInfoExtendInfoValue extends DataStructInterface
{
    
    /**
     * ValidDate属性，Timestamp 类型
     */
    public final static String S_ValidDate = "VALID_DATE";
    
    /**
     * OpId属性，long 类型
     */
    public final static String S_OpId = "OP_ID";
    
    /**
     * ServiceCode属性，String 类型
     */
    public final static String S_ServiceCode = "SERVICE_CODE";
    
    /**
     * Remarks属性，String 类型
     */
    public final static String S_Remarks = "REMARKS";
    
    /**
     * Status属性，String 类型
     */
    public final static String S_Status = "STATUS";
    
    /**
     * Description属性，String 类型
     */
    public final static String S_Description = "DESCRIPTION";
    
    /**
     * ServiceId属性，long 类型
     */
    public final static String S_ServiceId = "SERVICE_ID";
    
    /**
     * ExpireDate属性，Timestamp 类型
     */
    public final static String S_ExpireDate = "EXPIRE_DATE";
    
    /**
     * PathMapping属性，String 类型
     */
    public final static String S_PathMapping = "PATH_MAPPING";
    
    /**
     * SrvMethod属性，String 类型
     */
    public final static String S_SrvMethod = "SRV_METHOD";
    
    /**
     * ServiceName属性，String 类型
     */
    public final static String S_ServiceName = "SERVICE_NAME";
    
    /**
     * Protocol属性，String 类型
     */
    public final static String S_Protocol = "PROTOCOL";
    
    /**
     * SrvReturn属性，String 类型
     */
    public final static String S_SrvReturn = "SRV_RETURN";
    
    /**
     * MappingCode属性，String 类型
     */
    public final static String S_MappingCode = "MAPPING_CODE";
    
    /**
     * RelatedTemplateTag属性，String 类型
     */
    public final static String S_RelatedTemplateTag = "RELATED_TEMPLATE_TAG";
    
    /**
     * CenterCode属性，String 类型
     */
    public final static String S_CenterCode = "CENTER_CODE";
    
    /**
     * ExtC属性，String 类型
     */
    public final static String S_ExtC = "EXT_C";
    
    /**
     * ExtB属性，String 类型
     */
    public final static String S_ExtB = "EXT_B";
    
    /**
     * CreateDate属性，Timestamp 类型
     */
    public final static String S_CreateDate = "CREATE_DATE";
    
    /**
     * SrvInterface属性，String 类型
     */
    public final static String S_SrvInterface = "SRV_INTERFACE";
    
    /**
     * ExtA属性，String 类型
     */
    public final static String S_ExtA = "EXT_A";
    
    /**
     * Version属性，String 类型
     */
    public final static String S_Version = "VERSION";
    
    /**
     * ServiceExtendType属性，String 类型
     */
    public final static String S_ServiceExtendType = "SERVICE_EXTEND_TYPE";
    
    /**
     * SrvImplClass属性，String 类型
     */
    public final static String S_SrvImplClass = "SRV_IMPL_CLASS";
    
    /**
     * ServiceType属性，String 类型
     */
    public final static String S_ServiceType = "SERVICE_TYPE";
    
    
    /**
     * 设置 ValidDate,该字段为：有效时间起始,类型为Timestamp
     */
    public void setValidDate(Timestamp value);
    
    /**
     * 获取 ValidDate,该字段为：有效时间起始,类型为Timestamp
     */
    public Timestamp getValidDate();
    
    /**
     * 设置 OpId,该字段为：操作员id,类型为long
     */
    public void setOpId(long value);
    
    /**
     * 获取 OpId,该字段为：操作员id,类型为long
     */
    public long getOpId();
    
    /**
     * 设置 ServiceCode,该字段为：serviceCode,类型为String
     */
    public void setServiceCode(String value);
    
    /**
     * 获取 ServiceCode,该字段为：serviceCode,类型为String
     */
    public String getServiceCode();
    
    /**
     * 设置 Remarks,该字段为：备注,类型为String
     */
    public void setRemarks(String value);
    
    /**
     * 获取 Remarks,该字段为：备注,类型为String
     */
    public String getRemarks();
    
    /**
     * 设置 Status,该字段为：服务状态,类型为String
     */
    public void setStatus(String value);
    
    /**
     * 获取 Status,该字段为：服务状态,类型为String
     */
    public String getStatus();
    
    /**
     * 设置 Description,该字段为：描述,类型为String
     */
    public void setDescription(String value);
    
    /**
     * 获取 Description,该字段为：描述,类型为String
     */
    public String getDescription();
    
    /**
     * 设置 ServiceId,该字段为：服务id,类型为long
     */
    public void setServiceId(long value);
    
    /**
     * 获取 ServiceId,该字段为：服务id,类型为long
     */
    public long getServiceId();
    
    /**
     * 设置 ExpireDate,该字段为：有效时间终止,类型为Timestamp
     */
    public void setExpireDate(Timestamp value);
    
    /**
     * 获取 ExpireDate,该字段为：有效时间终止,类型为Timestamp
     */
    public Timestamp getExpireDate();
    
    /**
     * 设置 PathMapping,该字段为：Path映射,类型为String
     */
    public void setPathMapping(String value);
    
    /**
     * 获取 PathMapping,该字段为：Path映射,类型为String
     */
    public String getPathMapping();
    
    /**
     * 设置 SrvMethod,该字段为：组件方法,类型为String
     */
    public void setSrvMethod(String value);
    
    /**
     * 获取 SrvMethod,该字段为：组件方法,类型为String
     */
    public String getSrvMethod();
    
    /**
     * 设置 ServiceName,该字段为：服务名称,类型为String
     */
    public void setServiceName(String value);
    
    /**
     * 获取 ServiceName,该字段为：服务名称,类型为String
     */
    public String getServiceName();
    
    /**
     * 设置 Protocol,该字段为：协议,类型为String
     */
    public void setProtocol(String value);
    
    /**
     * 获取 Protocol,该字段为：协议,类型为String
     */
    public String getProtocol();
    
    /**
     * 设置 SrvReturn,该字段为：返回类型,类型为String
     */
    public void setSrvReturn(String value);
    
    /**
     * 获取 SrvReturn,该字段为：返回类型,类型为String
     */
    public String getSrvReturn();
    
    /**
     * 设置 MappingCode,该字段为：映射编码,类型为String
     */
    public void setMappingCode(String value);
    
    /**
     * 获取 MappingCode,该字段为：映射编码,类型为String
     */
    public String getMappingCode();
    
    /**
     * 设置 RelatedTemplateTag,该字段为：绑定模板标签,类型为String
     */
    public void setRelatedTemplateTag(String value);
    
    /**
     * 获取 RelatedTemplateTag,该字段为：绑定模板标签,类型为String
     */
    public String getRelatedTemplateTag();
    
    /**
     * 设置 CenterCode,该字段为：接入中心编码,类型为String
     */
    public void setCenterCode(String value);
    
    /**
     * 获取 CenterCode,该字段为：接入中心编码,类型为String
     */
    public String getCenterCode();
    
    /**
     * 设置 ExtC,该字段为：扩展字段3,类型为String
     */
    public void setExtC(String value);
    
    /**
     * 获取 ExtC,该字段为：扩展字段3,类型为String
     */
    public String getExtC();
    
    /**
     * 设置 ExtB,该字段为：扩展字段2,类型为String
     */
    public void setExtB(String value);
    
    /**
     * 获取 ExtB,该字段为：扩展字段2,类型为String
     */
    public String getExtB();
    
    /**
     * 设置 CreateDate,该字段为：服务创建时间,类型为Timestamp
     */
    public void setCreateDate(Timestamp value);
    
    /**
     * 获取 CreateDate,该字段为：服务创建时间,类型为Timestamp
     */
    public Timestamp getCreateDate();
    
    /**
     * 设置 SrvInterface,该字段为：服务接口,类型为String
     */
    public void setSrvInterface(String value);
    
    /**
     * 获取 SrvInterface,该字段为：服务接口,类型为String
     */
    public String getSrvInterface();
    
    /**
     * 设置 ExtA,该字段为：扩展字段1,类型为String
     */
    public void setExtA(String value);
    
    /**
     * 获取 ExtA,该字段为：扩展字段1,类型为String
     */
    public String getExtA();
    
    /**
     * 设置 Version,该字段为：版本号,类型为String
     */
    public void setVersion(String value);
    
    /**
     * 获取 Version,该字段为：版本号,类型为String
     */
    public String getVersion();
    
    /**
     * 设置 ServiceExtendType,该字段为：服务扩展类型,类型为String
     */
    public void setServiceExtendType(String value);
    
    /**
     * 获取 ServiceExtendType,该字段为：服务扩展类型,类型为String
     */
    public String getServiceExtendType();
    
    /**
     * 设置 SrvImplClass,该字段为：服务实现类,类型为String
     */
    public void setSrvImplClass(String value);
    
    /**
     * 获取 SrvImplClass,该字段为：服务实现类,类型为String
     */
    public String getSrvImplClass();
    
    /**
     * 设置 ServiceType,该字段为：服务类型,类型为String
     */
    public void setServiceType(String value);
    
    /**
     * 获取 ServiceType,该字段为：服务类型,类型为String
     */
    public String getServiceType();
    
}
