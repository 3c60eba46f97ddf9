/*
 * Static access for BoVmInterfaceBean: rows from a raw SQL string, batch save and new ids, each
 * passed straight to BeanEngine.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBoVmInterfaceValue;
import com.ai.appframe2.bo.BeanEngine;

import java.util.Map;

public class BoVmInterfaceEngine {

    /**
     * Takes full SQL text plus its parameters, not just a condition.
     */
    public static BoVmInterfaceBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BoVmInterfaceBean.class, sql, parameter);
    }

    public static void save(IBoVmInterfaceValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BoVmInterfaceBean.class);
    }
}
