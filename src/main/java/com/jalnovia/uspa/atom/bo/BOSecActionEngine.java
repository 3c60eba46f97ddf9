/*
 * Static gateway that ties every read, save and id request to BOSecActionBean and hands it to the
 * framework's BeanEngine. It holds no state, so calls need no particular order and no instance.
 * The DAO layer calls these methods and gets bean arrays back.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;

import java.util.Map;

public class BOSecActionEngine {

    /**
     * Selects the given columns under a condition with its parameter map. startNum and endNum pass
     * to BeanEngine unchanged, and the engine decides the row window.
     */
    public static BOSecActionBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecActionBean.class, cols, condition, parameter, startNum, endNum);
    }

    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOSecActionBean.class, condition, parameter);
    }

    public static BOSecActionBean[] getBeans(Criteria sql, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecActionBean.class, sql, startNum, endNum);
    }

    public static BOSecActionBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BOSecActionBean.class, sql, parameter);
    }

    public static void save(IBOSecActionValue value) throws Exception {
        BeanEngine.save(value);
    }

    public static void saveBatch(IBOSecActionValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOSecActionBean.class);
    }
}
