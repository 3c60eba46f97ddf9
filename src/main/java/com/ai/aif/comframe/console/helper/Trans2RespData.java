/*
 * Builds a response VO of any VmTemplateVersionVo subtype from a row array and a separately
 * supplied total.
 */
package com.ai.aif.comframe.console.helper;

import com.ai.aif.comframe.console.vo.VmTemplateVersionVo;

import java.util.Arrays;

/**
 * 由行与总数生成响应 VO
 */
public class Trans2RespData {

    public static <T extends VmTemplateVersionVo> T translate(Object[] values, int total, Class<T> voClass)
            throws Exception {
        // voClass needs an accessible no-argument constructor.
        T vo = voClass.newInstance();
        vo.setDatas(Arrays.asList(values));
        vo.setTotal(total);
        return vo;
    }
}
