/*
 * Plain holder: datas starts null and total starts at 0 until set, and Trans2RespData fills both.
 */
package com.ai.aif.comframe.console.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 流程模板版本列表的响应: {DATAS:[版本行], TOTAL:总数}
 */
public class VmTemplateVersionVo {
    private List datas;
    private int total;

    /**
     * The annotated getters make fastjson emit uppercase keys instead of datas and total.
     */
    @JSONField(name = "DATAS")
    public List getDatas() {
        return datas;
    }

    public void setDatas(List datas) {
        this.datas = datas;
    }

    @JSONField(name = "TOTAL")
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
