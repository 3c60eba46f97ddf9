/*
 * Contract for template records: save or update a template with start and end timestamps and three
 * strings, list templates and versions by condition map with start and end numbers, count, delete,
 * and read template and relation beans by template code.
 */
package com.ai.aif.comframe.console.service.interfaces;

import com.ai.comframe.config.bo.BOVmTemplateBean;
import com.ai.comframe.config.bo.BOVmTemplateRelationBean;
import com.ai.comframe.config.ivalues.IBOVmExTemplateValue;
import com.ai.comframe.config.ivalues.IBOVmTemplateValue;
import com.ai.comframe.config.ivalues.IBOVmTemplateVersionValue;

import java.sql.Timestamp;
import java.util.Map;

public abstract interface ITemplateSV
{
  /**
   * Shares its parameter list with updateVmTemplate below, and both return a String whose meaning
   * the contract does not fix.
   */
  public abstract String saveVmTemplate(IBOVmTemplateValue template, Timestamp startTime, Timestamp endTime, String param1, String param2, String param3)
    throws Exception;

  public abstract String updateVmTemplate(IBOVmTemplateValue template, Timestamp startTime, Timestamp endTime, String param1, String param2, String param3)
    throws Exception;

  public abstract void saveProcessSrv(String param1, String param2, String param3, String param4)
    throws Exception;

  public abstract IBOVmExTemplateValue[] queryTemplates(Map<String, String> conditions, int startNum, int endNum)
    throws Exception;

  public abstract int queryTemplateCounts(Map<String, String> conditions)
    throws Exception;

  public abstract void deleteTemplate(String templateCode)
    throws Exception;

  public abstract IBOVmTemplateVersionValue[] queryTemplateVsions(Map<String, String> conditions, int startNum, int endNum)
    throws Exception;

  public abstract BOVmTemplateBean queryVmTemplateBean(String templateCode)
    throws Exception;

  /**
   * Takes only a condition map, like queryTemplateCounts above, so two counting methods share one
   * parameter type.
   */
  public abstract int countTemplate(Map<String, String> conditions)
    throws Exception;

  public abstract BOVmTemplateRelationBean queryVmTemplateRelationBean(String templateCode)
    throws Exception;

  public abstract void updateVmTemplateRelationBean(String param1, String param2)
    throws Exception;
}
