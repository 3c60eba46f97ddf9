package com.jalnovia.uspa.atom.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title: 审批表</p>
 * <p>Description: BOSecApproveBean Object Value Interface, Index By Primary Key</p>
 */
public interface IBOSecApproveValue extends DataStructInterface {
    /**
     * BO属性：审批原因
     */
    String S_ApproveReason = "APPROVE_REASON";
    /**
     * BO属性：状态
     */
    String S_State = "STATE";
    /**
     * BO属性：申请日期
     */
    String S_ApplicationDate = "APPLICATION_DATE";
    /**
     * BO属性：审批id
     */
    String S_ApproveId = "APPROVE_ID";
    /**
     * BO属性：审批类型
     */
    String S_ApproveType = "APPROVE_TYPE";
    /**
     * BO属性：审批日期
     */
    String S_ApproveDate = "APPROVE_DATE";
    /**
     * BO属性：审核来源
     */
    String S_ApproveSource = "APPROVE_SOURCE";
    /**
     * BO属性：审批结果
     */
    String S_ApproveResult = "APPROVE_RESULT";
    /**
     * BO属性：审批人Id
     */
    String S_ApproverId = "APPROVER_ID";
    /**
     * BO属性：所属租户ID
     */
    String S_TenantId = "TENANT_ID";
    /**
     * BO属性：审批内容
     */
    String S_ApproveContent = "APPROVE_CONTENT";
    /**
     * BO属性：申请人ID
     */
    String S_ApplicantId = "APPLICANT_ID";

    /**
     * 获取：审批原因
     */
    String getApproveReason();

    /**
     * 获取：状态
     */
    String getState();

    /**
     * 获取：申请日期
     */
    Timestamp getApplicationDate();

    /**
     * 获取：审批id
     */
    long getApproveId();

    /**
     * 获取：审批类型
     */
    String getApproveType();

    /**
     * 获取：审批日期
     */
    Timestamp getApproveDate();

    /**
     * 获取：审核来源
     */
    String getApproveSource();

    /**
     * 获取：审批结果
     */
    String getApproveResult();

    /**
     * 获取：审批人Id
     */
    long getApproverId();

    /**
     * 获取：所属租户ID
     */
    long getTenantId();

    /**
     * 获取：审批内容
     */
    String getApproveContent();

    /**
     * 获取：申请人ID
     */
    long getApplicantId();

    /**
     * 设置：审批原因
     */
    void setApproveReason(String approveReason);

    /**
     * 设置：状态
     */
    void setState(String state);

    /**
     * 设置：申请日期
     */
    void setApplicationDate(Timestamp applicationDate);

    /**
     * 设置：审批id
     */
    void setApproveId(long approveId);

    /**
     * 设置：审批类型
     */
    void setApproveType(String approveType);

    /**
     * 设置：审批日期
     */
    void setApproveDate(Timestamp approveDate);

    /**
     * 设置：审核来源
     */
    void setApproveSource(String approveSource);

    /**
     * 设置：审批结果
     */
    void setApproveResult(String approveResult);

    /**
     * 设置：审批人Id
     */
    void setApproverId(long approverId);

    /**
     * 设置：所属租户ID
     */
    void setTenantId(long tenantId);

    /**
     * 设置：审批内容
     */
    void setApproveContent(String approveContent);

    /**
     * 设置：申请人ID
     */
    void setApplicantId(long applicantId);
}
