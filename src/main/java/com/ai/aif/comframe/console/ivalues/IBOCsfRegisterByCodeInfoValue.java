package com.ai.aif.comframe.console.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOCsfRegisterByCodeInfoValue extends DataStructInterface
{
    
    /**
     * XmlContent13属性，String 类型
     */
    public final static String S_XmlContent13 = "XML_CONTENT13";
    
    /**
     * XmlContent12属性，String 类型
     */
    public final static String S_XmlContent12 = "XML_CONTENT12";
    
    /**
     * XmlContent11属性，String 类型
     */
    public final static String S_XmlContent11 = "XML_CONTENT11";
    
    /**
     * XmlContent10属性，String 类型
     */
    public final static String S_XmlContent10 = "XML_CONTENT10";
    
    /**
     * XmlContent17属性，String 类型
     */
    public final static String S_XmlContent17 = "XML_CONTENT17";
    
    /**
     * XmlContent16属性，String 类型
     */
    public final static String S_XmlContent16 = "XML_CONTENT16";
    
    /**
     * XmlContent15属性，String 类型
     */
    public final static String S_XmlContent15 = "XML_CONTENT15";
    
    /**
     * ServiceCode属性，String 类型
     */
    public final static String S_ServiceCode = "SERVICE_CODE";
    
    /**
     * XmlContent14属性，String 类型
     */
    public final static String S_XmlContent14 = "XML_CONTENT14";
    
    /**
     * XmlContent19属性，String 类型
     */
    public final static String S_XmlContent19 = "XML_CONTENT19";
    
    /**
     * XmlContent18属性，String 类型
     */
    public final static String S_XmlContent18 = "XML_CONTENT18";
    
    /**
     * Flag属性，String 类型
     */
    public final static String S_Flag = "FLAG";
    
    /**
     * Id属性，long 类型
     */
    public final static String S_Id = "ID";
    
    /**
     * XmlContent24属性，String 类型
     */
    public final static String S_XmlContent24 = "XML_CONTENT24";
    
    /**
     * XmlContent3属性，String 类型
     */
    public final static String S_XmlContent3 = "XML_CONTENT3";
    
    /**
     * XmlContent23属性，String 类型
     */
    public final static String S_XmlContent23 = "XML_CONTENT23";
    
    /**
     * XmlContent4属性，String 类型
     */
    public final static String S_XmlContent4 = "XML_CONTENT4";
    
    /**
     * XmlContent1属性，String 类型
     */
    public final static String S_XmlContent1 = "XML_CONTENT1";
    
    /**
     * XmlContent22属性，String 类型
     */
    public final static String S_XmlContent22 = "XML_CONTENT22";
    
    /**
     * XmlContent2属性，String 类型
     */
    public final static String S_XmlContent2 = "XML_CONTENT2";
    
    /**
     * XmlContent21属性，String 类型
     */
    public final static String S_XmlContent21 = "XML_CONTENT21";
    
    /**
     * XmlContent7属性，String 类型
     */
    public final static String S_XmlContent7 = "XML_CONTENT7";
    
    /**
     * XmlContent8属性，String 类型
     */
    public final static String S_XmlContent8 = "XML_CONTENT8";
    
    /**
     * XmlContent5属性，String 类型
     */
    public final static String S_XmlContent5 = "XML_CONTENT5";
    
    /**
     * XmlContent25属性，String 类型
     */
    public final static String S_XmlContent25 = "XML_CONTENT25";
    
    /**
     * XmlContent6属性，String 类型
     */
    public final static String S_XmlContent6 = "XML_CONTENT6";
    
    /**
     * XmlContent9属性，String 类型
     */
    public final static String S_XmlContent9 = "XML_CONTENT9";
    
    /**
     * XmlContent20属性，String 类型
     */
    public final static String S_XmlContent20 = "XML_CONTENT20";
    
    
    /**
     * 设置 XmlContent13,该字段为：，类型为String
     */
    public void setXmlContent13(String value);
    
    /**
     * 获取 XmlContent13,该字段为：，类型为String
     */
    public String getXmlContent13();
    
    /**
     * 设置 XmlContent12,该字段为：，类型为String
     */
    public void setXmlContent12(String value);
    
    /**
     * 获取 XmlContent12,该字段为：，类型为String
     */
    public String getXmlContent12();
    
    /**
     * 设置 XmlContent11,该字段为：，类型为String
     */
    public void setXmlContent11(String value);
    
    /**
     * 获取 XmlContent11,该字段为：，类型为String
     */
    public String getXmlContent11();
    
    /**
     * 设置 XmlContent10,该字段为：，类型为String
     */
    public void setXmlContent10(String value);
    
    /**
     * 获取 XmlContent10,该字段为：，类型为String
     */
    public String getXmlContent10();
    
    /**
     * 设置 XmlContent17,该字段为：，类型为String
     */
    public void setXmlContent17(String value);
    
    /**
     * 获取 XmlContent17,该字段为：，类型为String
     */
    public String getXmlContent17();
    
    /**
     * 设置 XmlContent16,该字段为：，类型为String
     */
    public void setXmlContent16(String value);
    
    /**
     * 获取 XmlContent16,该字段为：，类型为String
     */
    public String getXmlContent16();
    
    /**
     * 设置 XmlContent15,该字段为：，类型为String
     */
    public void setXmlContent15(String value);
    
    /**
     * 获取 XmlContent15,该字段为：，类型为String
     */
    public String getXmlContent15();
    
    /**
     * 设置 ServiceCode,该字段为：服务编码，类型为String
     */
    public void setServiceCode(String value);
    
    /**
     * 获取 ServiceCode,该字段为：服务编码，类型为String
     */
    public String getServiceCode();
    
    /**
     * 设置 XmlContent14,该字段为：，类型为String
     */
    public void setXmlContent14(String value);
    
    /**
     * 获取 XmlContent14,该字段为：，类型为String
     */
    public String getXmlContent14();
    
    /**
     * 设置 XmlContent19,该字段为：，类型为String
     */
    public void setXmlContent19(String value);
    
    /**
     * 获取 XmlContent19,该字段为：，类型为String
     */
    public String getXmlContent19();
    
    /**
     * 设置 XmlContent18,该字段为：，类型为String
     */
    public void setXmlContent18(String value);
    
    /**
     * 获取 XmlContent18,该字段为：，类型为String
     */
    public String getXmlContent18();
    
    /**
     * 设置 Flag,该字段为：标记，类型为String
     */
    public void setFlag(String value);
    
    /**
     * 获取 Flag,该字段为：标记，类型为String
     */
    public String getFlag();
    
    /**
     * 设置 Id,该字段为：，类型为long
     */
    public void setId(long value);
    
    /**
     * 获取 Id,该字段为：，类型为long
     */
    public long getId();
    
    /**
     * 设置 XmlContent24,该字段为：，类型为String
     */
    public void setXmlContent24(String value);
    
    /**
     * 获取 XmlContent24,该字段为：，类型为String
     */
    public String getXmlContent24();
    
    /**
     * 设置 XmlContent3,该字段为：，类型为String
     */
    public void setXmlContent3(String value);
    
    /**
     * 获取 XmlContent3,该字段为：，类型为String
     */
    public String getXmlContent3();
    
    /**
     * 设置 XmlContent23,该字段为：，类型为String
     */
    public void setXmlContent23(String value);
    
    /**
     * 获取 XmlContent23,该字段为：，类型为String
     */
    public String getXmlContent23();
    
    /**
     * 设置 XmlContent4,该字段为：，类型为String
     */
    public void setXmlContent4(String value);
    
    /**
     * 获取 XmlContent4,该字段为：，类型为String
     */
    public String getXmlContent4();
    
    /**
     * 设置 XmlContent1,该字段为：，类型为String
     */
    public void setXmlContent1(String value);
    
    /**
     * 获取 XmlContent1,该字段为：，类型为String
     */
    public String getXmlContent1();
    
    /**
     * 设置 XmlContent22,该字段为：，类型为String
     */
    public void setXmlContent22(String value);
    
    /**
     * 获取 XmlContent22,该字段为：，类型为String
     */
    public String getXmlContent22();
    
    /**
     * 设置 XmlContent2,该字段为：，类型为String
     */
    public void setXmlContent2(String value);
    
    /**
     * 获取 XmlContent2,该字段为：，类型为String
     */
    public String getXmlContent2();
    
    /**
     * 设置 XmlContent21,该字段为：，类型为String
     */
    public void setXmlContent21(String value);
    
    /**
     * 获取 XmlContent21,该字段为：，类型为String
     */
    public String getXmlContent21();
    
    /**
     * 设置 XmlContent7,该字段为：，类型为String
     */
    public void setXmlContent7(String value);
    
    /**
     * 获取 XmlContent7,该字段为：，类型为String
     */
    public String getXmlContent7();
    
    /**
     * 设置 XmlContent8,该字段为：，类型为String
     */
    public void setXmlContent8(String value);
    
    /**
     * 获取 XmlContent8,该字段为：，类型为String
     */
    public String getXmlContent8();
    
    /**
     * 设置 XmlContent5,该字段为：，类型为String
     */
    public void setXmlContent5(String value);
    
    /**
     * 获取 XmlContent5,该字段为：，类型为String
     */
    public String getXmlContent5();
    
    /**
     * 设置 XmlContent25,该字段为：，类型为String
     */
    public void setXmlContent25(String value);
    
    /**
     * 获取 XmlContent25,该字段为：，类型为String
     */
    public String getXmlContent25();
    
    /**
     * 设置 XmlContent6,该字段为：，类型为String
     */
    public void setXmlContent6(String value);
    
    /**
     * 获取 XmlContent6,该字段为：，类型为String
     */
    public String getXmlContent6();
    
    /**
     * 设置 XmlContent9,该字段为：，类型为String
     */
    public void setXmlContent9(String value);
    
    /**
     * 获取 XmlContent9,该字段为：，类型为String
     */
    public String getXmlContent9();
    
    /**
     * 设置 XmlContent20,该字段为：，类型为String
     */
    public void setXmlContent20(String value);
    
    /**
     * 获取 XmlContent20,该字段为：，类型为String
     */
    public String getXmlContent20();
    
}
