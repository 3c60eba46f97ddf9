package com.jalnovia.uspa.components.grantmgr.service.interfaces;

import java.util.Map;

public interface IBPGrantOperateSV {

    /**
     * 修改授权
     * @param input
     * @return Map
     * @throws Exception 
     */
    public Map modifyAuthor(Map input) throws Exception;

}
