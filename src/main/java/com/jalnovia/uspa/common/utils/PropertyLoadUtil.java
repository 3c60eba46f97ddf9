/*
 * Loads configuration files as a Properties parsed from a caller's Reader, as one UTF-8 string, or
 * as a raw FileInputStream, and merges one Properties into another. Read and open failures are
 * logged rather than thrown, so callers get an empty Properties, a partial string or null.
 */
package com.jalnovia.uspa.common.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Description : 属性加载工具类
 * 
 */
public final class PropertyLoadUtil {

    private PropertyLoadUtil() {
    }

    private static String ENCODING_UTF8 = "utf-8";
    
    private static final Log LOG = LogFactory.getLog(PropertyLoadUtil.class);

    /**
     * 
     * Description: 读取属性配置文件
     * @param pReader 
     * @return properties
     */
    public static Properties getPropertiesByPro(Reader pReader) {
        // Created before the load so that a failed load still returns this object, possibly empty
        // or partly filled; the reader is not closed here and stays with the caller.
        Properties vProperties = new Properties();
        try {
            vProperties.load(pReader);
        } catch (IOException e1) {
            LOG.error("PropertyLoadUtil.getPropertiesByPro 异常", e1);
        }
        return vProperties;
    }

    /**
     * Description: 按字符串的方式读取属性文件
     * @param pPath 
     * @return str
     * @throws IOException 
     */
    public static String getPropertiesByStr(String pPath) throws IOException {
        StringBuilder sb = new StringBuilder();
        InputStream is = null;
        BufferedReader br = null;
        InputStreamReader isr = null;
        try {
            is = new FileInputStream(pPath);
            isr = new InputStreamReader(is, ENCODING_UTF8);
            br = new BufferedReader(isr);
            String strTem;
            // Each line is appended without its terminator, so a file holding "a=1" and "b=2" on
            // two lines comes back as "a=1b=2".
            while ((strTem = br.readLine()) != null) {
                sb.append(strTem);
            }
        } catch (Exception e) {
            // Open or read errors are only logged and whatever was read so far is returned; only
            // an IOException from the close calls below reaches the caller.
            LOG.error("PropertyLoadUtil.getPropertiesByStr 异常", e);
        } finally {
            // Each is null-checked because opening can fail before that object was created.
            if (br != null) {
                br.close();
            }
            if (isr != null) {
                isr.close();
            }
            if (is != null) {
                is.close();
            }
        }
        return sb.toString();
    }

    /**
     * Description: 以inputStream的方式读取属性文件
     * @param pPath
     * @return inputStream
     */
    public static InputStream getPropertiesByIns(String pPath) {
        File vFile = new File(pPath);
        InputStream vInputStream = null;
        try {
            vInputStream = new FileInputStream(vFile);
        } catch (FileNotFoundException e) {
            LOG.error("PropertyLoadUtil.getPropertiesByIns 异常", e);
        }
        // Null when the file cannot be opened; a returned stream must be closed by the caller.
        return vInputStream;
    }
    
    /**
     * Description: 合并一个property文件的内容到现在
     * @param targetProperties 目标属性
     * @param properties 属性
     */
    public static void mergeProperties(Properties targetProperties, Properties properties) { 
        // Both arguments must be non-null, else IllegalArgumentException; putAll overwrites keys
        // already in the target, so the second argument wins on duplicates.
        if (targetProperties != null && properties != null) {
            targetProperties.putAll(properties);
        } else { 
            throw new IllegalArgumentException("target cant be null!");
        }
    }  
}
