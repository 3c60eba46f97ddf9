package com.jalnovia.uspa.atom.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title: 日志表</p>
 * <p>Description: BOSecLogBean Object Value Interface, Index By Primary Key</p>
 */
public interface IBOSecLogValue extends DataStructInterface {
    /**
     * BO属性：操作对象关键字
     */
    String S_OptKey = "OPT_KEY";
    /**
     * BO属性：日志id
     */
    String S_LogId = "LOG_ID";
    /**
     * BO属性：日志来源
     */
    String S_Source = "SOURCE";
    /**
     * BO属性：操作用户
     */
    String S_OptUser = "OPT_USER";
    /**
     * BO属性：更新内容
     */
    String S_Content = "CONTENT";
    /**
     * BO属性：操作类型
     */
    String S_OptType = "OPT_TYPE";
    /**
     * BO属性：操作时间
     */
    String S_OptTime = "OPT_TIME";
    /**
     * BO属性：操作对象
     */
    String S_OptObject = "OPT_OBJECT";

    /**
     * 获取：操作对象关键字
     */
    long getOptKey();

    /**
     * 获取：日志id
     */
    long getLogId();

    /**
     * 获取：日志来源
     */
    String getSource();

    /**
     * 获取：操作用户
     */
    long getOptUser();

    /**
     * 获取：更新内容
     */
    String getContent();

    /**
     * 获取：操作类型
     */
    String getOptType();

    /**
     * 获取：操作时间
     */
    Timestamp getOptTime();

    /**
     * 获取：操作对象
     */
    String getOptObject();

    /**
     * 设置：操作对象关键字
     */
    void setOptKey(long optKey);

    /**
     * 设置：日志id
     */
    void setLogId(long logId);

    /**
     * 设置：日志来源
     */
    void setSource(String source);

    /**
     * 设置：操作用户
     */
    void setOptUser(long optUser);

    /**
     * 设置：更新内容
     */
    void setContent(String content);

    /**
     * 设置：操作类型
     */
    void setOptType(String optType);

    /**
     * 设置：操作时间
     */
    void setOptTime(Timestamp optTime);

    /**
     * 设置：操作对象
     */
    void setOptObject(String optObject);
}
