package com.jalnovia.uspa.atom.ivalues;

import com.ai.appframe2.common.DataStructInterface;

/**
 * <p>Title: 代码表</p>
 * <p>Description: BOSecStaticDataBean Object Value Interface, Index By Primary Key</p>
 */
public interface IBOSecStaticDataValue extends DataStructInterface {
    /**
     * BO属性：排序id
     */
    String S_SortId = "SORT_ID";
    /**
     * BO属性：显示名（多语言）
     */
    String S_CodeNameNls = "CODE_NAME_NLS";
    /**
     * BO属性：显示名
     */
    String S_CodeName = "CODE_NAME";
    /**
     * BO属性：参数类型
     */
    String S_CodeType = "CODE_TYPE";
    /**
     * BO属性：参数代码
     */
    String S_CodeId = "CODE_ID";
    /**
     * BO属性：外部代码
     */
    String S_ExternCode = "EXTERN_CODE";

    /**
     * 获取：排序id
     */
    long getSortId();

    /**
     * 获取：显示名（多语言）
     */
    String getCodeNameNls();

    /**
     * 获取：显示名
     */
    String getCodeName();

    /**
     * 获取：参数类型
     */
    long getCodeType();

    /**
     * 获取：参数代码
     */
    long getCodeId();

    /**
     * 获取：外部代码
     */
    String getExternCode();

    /**
     * 设置：排序id
     */
    void setSortId(long sortId);

    /**
     * 设置：显示名（多语言）
     */
    void setCodeNameNls(String codeNameNls);

    /**
     * 设置：显示名
     */
    void setCodeName(String codeName);

    /**
     * 设置：参数类型
     */
    void setCodeType(long codeType);

    /**
     * 设置：参数代码
     */
    void setCodeId(long codeId);

    /**
     * 设置：外部代码
     */
    void setExternCode(String externCode);
}
