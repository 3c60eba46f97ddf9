package com.jalnovia.uspa.atom.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title: 功能表</p>
 * <p>Description: BOSecFunctionBean Object Value Interface, Index By Primary Key</p>
 */
public interface IBOSecFunctionValue extends DataStructInterface {
    /**
     * BO属性：功能序号
     */
    String S_FuncSeq = "FUNC_SEQ";
    /**
     * BO属性：状态
     */
    String S_State = "STATE";
    /**
     * BO属性：创建时间
     */
    String S_CreateTime = "CREATE_TIME";
    /**
     * BO属性：功能代码
     */
    String S_FuncCode = "FUNC_CODE";
    /**
     * BO属性：功能面板图标
     */
    String S_FuncImg = "FUNC_IMG";
    /**
     * BO属性：最后修改时间
     */
    String S_UpdateTime = "UPDATE_TIME";
    /**
     * BO属性：功能URL
     */
    String S_FuncUrl = "FUNC_URL";
    /**
     * BO属性：功能id
     */
    String S_FuncId = "FUNC_ID";
    /**
     * BO属性：功能名
     */
    String S_FuncName = "FUNC_NAME";
    /**
     * BO属性：创建人
     */
    String S_CreateUser = "CREATE_USER";
    /**
     * BO属性：是否叶子节点
     */
    String S_IsLeaf = "IS_LEAF";
    /**
     * BO属性：URL类型
     */
    String S_UrlType = "URL_TYPE";
    /**
     * BO属性：最后修改人
     */
    String S_UpdateUser = "UPDATE_USER";
    /**
     * BO属性：父功能id
     */
    String S_ParentId = "PARENT_ID";

    /**
     * 获取：功能序号
     */
    int getFuncSeq();

    /**
     * 获取：状态
     */
    String getState();

    /**
     * 获取：创建时间
     */
    Timestamp getCreateTime();

    /**
     * 获取：功能代码
     */
    String getFuncCode();

    /**
     * 获取：功能面板图标
     */
    String getFuncImg();

    /**
     * 获取：最后修改时间
     */
    Timestamp getUpdateTime();

    /**
     * 获取：功能URL
     */
    String getFuncUrl();

    /**
     * 获取：功能id
     */
    long getFuncId();

    /**
     * 获取：功能名
     */
    String getFuncName();

    /**
     * 获取：创建人
     */
    long getCreateUser();

    /**
     * 获取：是否叶子节点
     */
    String getIsLeaf();

    /**
     * 获取：URL类型
     */
    String getUrlType();

    /**
     * 获取：最后修改人
     */
    long getUpdateUser();

    /**
     * 获取：父功能id
     */
    long getParentId();

    /**
     * 设置：功能序号
     */
    void setFuncSeq(int funcSeq);

    /**
     * 设置：状态
     */
    void setState(String state);

    /**
     * 设置：创建时间
     */
    void setCreateTime(Timestamp createTime);

    /**
     * 设置：功能代码
     */
    void setFuncCode(String funcCode);

    /**
     * 设置：功能面板图标
     */
    void setFuncImg(String funcImg);

    /**
     * 设置：最后修改时间
     */
    void setUpdateTime(Timestamp updateTime);

    /**
     * 设置：功能URL
     */
    void setFuncUrl(String funcUrl);

    /**
     * 设置：功能id
     */
    void setFuncId(long funcId);

    /**
     * 设置：功能名
     */
    void setFuncName(String funcName);

    /**
     * 设置：创建人
     */
    void setCreateUser(long createUser);

    /**
     * 设置：是否叶子节点
     */
    void setIsLeaf(String isLeaf);

    /**
     * 设置：URL类型
     */
    void setUrlType(String urlType);

    /**
     * 设置：最后修改人
     */
    void setUpdateUser(long updateUser);

    /**
     * 设置：父功能id
     */
    void setParentId(long parentId);
}
