package com.jalnovia.uspa.common.service.interfaces;

import com.jalnovia.uspa.common.exception.USPAException;

/**
 * Description : 加密解密接口
 * 
 */
public interface IEncrypt {
    
	/**
	 * Description: 加密方法
	 * @param sourceStr 原始字符串
	 * @return 加密后
	 * @throws USPAException 自定义异常
	 */
    public String encrypt(String sourceStr) throws USPAException;
}
