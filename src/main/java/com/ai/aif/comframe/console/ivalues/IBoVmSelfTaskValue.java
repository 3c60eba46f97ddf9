/*
 * Declares a value contract for a task record that also carries its group's type and title. It has
 * five String properties, and each one pairs an S_ constant holding its upper-case key with a
 * setter and a getter.
 */
package com.ai.aif.comframe.console.ivalues;

import com.ai.appframe2.common.DataStructInterface;

/**
 * Every property is a String, including TaskType and GroupType, so this interface does not
 * restrict them to a fixed set of values. Each key constant is its property name with underscores
 * between words, e.g. TaskTitle to TASK_TITLE and GroupTitle to GROUP_TITLE.
 */
public interface IBoVmSelfTaskValue extends DataStructInterface
{
    
    /**
     * TaskTitle属性，String 类型
     */
    public final static String S_TaskTitle = "TASK_TITLE";
    
    /**
     * GroupType属性，String 类型
     */
    public final static String S_GroupType = "GROUP_TYPE";
    
    /**
     * TaskType属性，String 类型
     */
    public final static String S_TaskType = "TASK_TYPE";
    
    /**
     * Content属性，String 类型
     */
    public final static String S_Content = "CONTENT";
    
    /**
     * GroupTitle属性，String 类型
     */
    public final static String S_GroupTitle = "GROUP_TITLE";
    
    
    /**
     * 设置 TaskTitle,该字段为：，类型为String
     */
    public void setTaskTitle(String value);
    
    /**
     * 获取 TaskTitle,该字段为：，类型为String
     */
    public String getTaskTitle();
    
    /**
     * 设置 GroupType,该字段为：组类型,类型为String
     */
    public void setGroupType(String value);
    
    /**
     * 获取 GroupType,该字段为：组类型,类型为String
     */
    public String getGroupType();
    
    /**
     * 设置 TaskType,该字段为：任务类型,类型为String
     */
    public void setTaskType(String value);
    
    /**
     * 获取 TaskType,该字段为：任务类型,类型为String
     */
    public String getTaskType();
    
    /**
     * 设置 Content,该字段为：，类型为String
     */
    public void setContent(String value);
    
    /**
     * 获取 Content,该字段为：，类型为String
     */
    public String getContent();
    
    /**
     * 设置 GroupTitle,该字段为：，类型为String
     */
    public void setGroupTitle(String value);
    
    /**
     * 获取 GroupTitle,该字段为：，类型为String
     */
    public String getGroupTitle();
    
}
