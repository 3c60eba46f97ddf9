/*
 * Creates one IEncrypt instance when the class loads, using the class name in the
 * encrypt.implclass property, and hands that same instance to every caller.
 */
package com.jalnovia.uspa.common;

import com.jalnovia.uspa.common.service.interfaces.IEncrypt;
import com.jalnovia.uspa.common.utils.USPAConfUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 加密工厂类，通过配置装载相应的加密接口实现
 *
 */
public class EncryptFactory {
    private static IEncrypt encrypt;

    private static transient Log logger = LogFactory
            .getLog(EncryptFactory.class);
    static {
        try {
            encrypt = (IEncrypt) Class.forName(
                    USPAConfUtil.getProperty("encrypt.implclass"))
                    .newInstance();
        } catch (Exception e) {
            // An Exception here is only logged, so encrypt stays null and getIEncrypt returns
            // null.
            logger.error(e);
        }

    }


    public static IEncrypt getIEncrypt() {
        return encrypt;
    }

}
