/*
 * Hashes a string with a digest algorithm named in configuration and returns the result as base64
 * or lowercase hex. Any failure is rethrown as USPAException.
 */
package com.jalnovia.uspa.common.service.impl;

import com.jalnovia.uspa.common.exception.USPAException;
import com.jalnovia.uspa.common.service.interfaces.IEncrypt;
import com.jalnovia.uspa.common.utils.USPAConfUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

/**
 * Description : 摘要加密，算法取 hash.algorithm，编码取 hash.encoding（hex 或 base64）
 */
public class HashEncryptImpl implements IEncrypt {

    public String encrypt(String sourceStr) throws USPAException {
        try {
            // The algorithm name is read from configuration on every call. An unknown name or a
            // null sourceStr throws inside the try block and ends up wrapped by the catch.
            byte[] hash = MessageDigest.getInstance(USPAConfUtil.getProperty(USPAConfUtil.HASH_ALGORITHM))
                    .digest(sourceStr.getBytes(StandardCharsets.UTF_8));
            // Any other encoding setting, including a missing one, falls back to hex.
            if ("base64".equalsIgnoreCase(USPAConfUtil.getProperty(USPAConfUtil.HASH_ENCODING))) {
                return Base64.getEncoder().encodeToString(hash);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Each byte becomes two lowercase hex digits, with negatives taken as unsigned (-1
                // gives "ff"), so a 32-byte digest yields 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new USPAException("加密失败", e);
        }
    }
}
