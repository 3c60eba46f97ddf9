/*
 * Queries workflow records through BOVmWfEngine: it counts or pages through them by optional
 * filters, and fetches one by workflow id. The count and list methods build the same SQL condition
 * and named-parameter map. A page from the list therefore agrees with the total from the count
 * when both get the same filters, so any change to one filter block must be copied to the other.
 */
package com.ai.aif.comframe.workflow.dao.impl;

import com.ai.aif.comframe.workflow.bo.BOVmWfBean;
import com.ai.aif.comframe.workflow.bo.BOVmWfEngine;
import com.ai.aif.comframe.workflow.dao.interfaces.IVmWfDAO;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class VmWfDAOImpl implements IVmWfDAO {
    
    @Override
    public int countVmWf(String id,String state,String startDate,String endDate) throws Exception {
        
        // Starting with 1=1 lets each optional filter be appended with a leading and, whatever
        // came before; with no filters the condition matches every row.
        StringBuffer condition = new StringBuffer(" 1=1 ");
        HashMap<String, String> params = new HashMap<String, String>();
        
        
        if(StringUtils.isNotBlank(id)){
            condition.append(" and ").append("WORKFLOW_ID").append(" like :id");
            // The id is wrapped in % wildcards, so a search for 12 matches any WORKFLOW_ID
            // containing 12; values are bound as parameters, not spliced into the SQL text.
            params.put("id", "%" + id + "%");
         }
        // "-1" means no state filter
        if(StringUtils.isNotBlank(state)&&!state.equals("-1")){
            condition.append(" and ").append("STATE").append("= :state");
            params.put("state", state);
         }
        // The date filter applies only when both bounds are given; one alone is ignored. Adding 1
        // to the end date moves the exclusive upper bound to the next midnight, so an endDate
        // equal to startDate covers that whole day.
        if(StringUtils.isNotBlank(startDate)&&StringUtils.isNotBlank(endDate)){
            
            condition.append(" and ").append("CREATE_DATE")
                           .append(" >= to_date( :startDate , 'yyyy-MM-dd') AND CREATE_DATE < to_date( :endDate , 'yyyy-MM-dd') + 1");
          
            params.put("startDate", startDate);
            params.put("endDate", endDate);
         }
        
        
        return BOVmWfEngine.getBeansCount(condition.toString(), params);
        
    }
    
    @Override
    public BOVmWfBean[] listVmWfByIdAndTypeAndStateAndStartDateAndEndDate(String id, String state,
                    String startDate, String endDate, int startIndex, int endIndex)
                    throws Exception {
        
        StringBuffer condition = new StringBuffer(" 1=1 ");
        HashMap<String, String> params = new HashMap<String, String>();
        
        if(StringUtils.isNotBlank(id)){
            condition.append(" and ").append("WORKFLOW_ID").append(" like :id");
            params.put("id", "%" + id + "%");
         }
        
        // "-1" means no state filter
        if(StringUtils.isNotBlank(state)&&!state.equals("-1")){
            condition.append(" and ").append("STATE").append("= :state");
            params.put("state", state);
         }
        
        if(StringUtils.isNotBlank(startDate)&&StringUtils.isNotBlank(endDate)){
            condition.append(" and ").append("CREATE_DATE")
                           .append(" >= to_date( :startDate , 'yyyy-MM-dd') AND CREATE_DATE < to_date( :endDate , 'yyyy-MM-dd') + 1");
          
            params.put("startDate", startDate);
            params.put("endDate", endDate);
         }
        
        // startIndex and endIndex are passed straight to the engine to select the page of rows.
        BOVmWfBean[] beans = BOVmWfEngine.getBeans(null, condition.toString(), params, startIndex, endIndex, false);
        
        return beans;
    }
    
    @Override
    public BOVmWfBean getVmWfByWorkflowId(String id) throws Exception {
        String condition = "WORKFLOW_ID = :S_WORKFLOW_ID";
        Map map = new HashMap();
        map.put("S_WORKFLOW_ID", id);

        BOVmWfBean beans[] = BOVmWfEngine.getBeans(condition, map);
        // Exactly one row returns it, and no rows or a null result give null. More than one row
        // raises an exception, since the id is queried as a key.
        if (beans != null && beans.length == 1) {
            return beans[0];
        }
        else if (beans != null && beans.length > 1) {
            throw new Exception("[ERROR]More datas than one queryed by PK");
        }
        else
            return null;
    }

}
