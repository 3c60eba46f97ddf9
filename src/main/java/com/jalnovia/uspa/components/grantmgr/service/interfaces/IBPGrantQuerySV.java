package com.jalnovia.uspa.components.grantmgr.service.interfaces;

import java.util.Map;

public interface IBPGrantQuerySV {

    /**
     * 查询角色列表
     * @param input
     * @return Map
     * @throws Exception 
     */
    public Map getRoleList(Map input) throws Exception;

    /**
     * 查询菜单列表
     * @param input
     * @return Map
     * @throws Exception 
     */
    public Map getMenuList(Map input) throws Exception;

    /**
     * 查询所有功能列表
     * @param input
     * @return Map
     * @throws Exception 
     */
    public Map getFunctionList(Map input) throws Exception;

}
