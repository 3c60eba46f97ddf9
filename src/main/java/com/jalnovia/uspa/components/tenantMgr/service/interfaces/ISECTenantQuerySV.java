package com.jalnovia.uspa.components.tenantMgr.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;

import java.util.Map;

public interface ISECTenantQuerySV
{
    public Map getSecTenantList(Map paraMap) throws Exception;


    public Map getSecTenantByCondition(Map paraMap) throws Exception;
    /**
     * 根据userId获取用户与租户关联表实体信息
     * @param userId
     * @return
     * @throws Exception
     */
    public IBOSecTenantUserRelaValue[] getUserRelTenant(Long userId) throws Exception;
    
    /**
     * 根据userId获取tenantId 和 secTenantId
     * @param userId
     * @return Map:secTenantId, tenantId
     * @throws Exception
     */
    public Map queryUserRelTenantId(String userId) throws Exception;
    
    /**
     * 获取secTenantId下所有用户的userId和userName，secTenantId为0时按userId查找其secTenantId
     * @param userId
     * @return Map
     * @throws Exception
     */
    public Map queryForUser(Long userId , Long secTenantId) throws Exception;
}
