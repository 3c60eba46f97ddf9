/*
 * Reads and updates service parameter rows through BOCsfSrvServiceParamEngine, finding them by
 * service code, parameter type or parent key. The three updating methods follow one pattern: for
 * each service code they fill a criteria bean with that code and fetch the matching beans. They
 * then change fields on those beans and write them all with one saveBatch call per code. Because
 * each code is saved before the next is read, a failure partway through leaves the earlier codes
 * already written.
 */
package com.ai.aif.comframe.console.dao.impl;

import com.ai.aif.comframe.console.bo.BOCsfSrvServiceParamBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceParamEngine;
import com.ai.aif.comframe.console.dao.interfaces.IBusiParamInfoDAO;
import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceParamValue;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class BusiParamInfoDAOImpl implements IBusiParamInfoDAO {


	@Override
	public void approveBusiParamInfoStateByCode(String[] aCodes) throws Exception {
		// A null or empty code array does nothing.
		if(aCodes != null && aCodes.length > 0) {
			for (int i = 0; i < aCodes.length; i++) {
                BOCsfSrvServiceParamBean criteria =new BOCsfSrvServiceParamBean();
                criteria.setServiceCode(aCodes[i]);
				BOCsfSrvServiceParamBean[] pbeans = BOCsfSrvServiceParamEngine.getBeans(criteria);
				if(pbeans != null && pbeans.length > 0) {
					// The beans are copied by reference into a new array and saved with no field
					// changed.
					BOCsfSrvServiceParamBean[] toUpdate = new BOCsfSrvServiceParamBean[pbeans.length];
					for (int j = 0; j < pbeans.length; j++) {
						toUpdate[j] = pbeans[j];
					}
					BOCsfSrvServiceParamEngine.saveBatch(toUpdate);
				}
			}
		}
	}
	
	@Override
	public void upBusiParamInfoStateByCode(String[] aCodes, String aValidDate,
			String aParamStatue) throws Exception {

		// The pattern expects slash-separated date and time text. A string that fails to parse
		// throws ParseException out of the method, after any earlier codes have already been
		// saved.
		SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
		
		for (int i = 0; i < aCodes.length; i++) {
            BOCsfSrvServiceParamBean criteria =new BOCsfSrvServiceParamBean();
            criteria.setServiceCode(aCodes[i]);
			BOCsfSrvServiceParamBean[] pbeans = BOCsfSrvServiceParamEngine.getBeans(criteria);
			if(pbeans != null && pbeans.length > 0) {
				BOCsfSrvServiceParamBean[] toUpdate = new BOCsfSrvServiceParamBean[pbeans.length];
				for (int j = 0; j < pbeans.length; j++) {
					// The status is set on every matched bean, even when no valid date is given.
					pbeans[j].setStatus(aParamStatue);
					// If aValidDate is null or empty, the stored valid date is left as it is.
					if(!("".equals(aValidDate) || aValidDate == null)){
						pbeans[j].setValidDate(new Timestamp(sf.parse(aValidDate).getTime()));
					}
					toUpdate[j] = pbeans[j];
				}
				BOCsfSrvServiceParamEngine.saveBatch(toUpdate);
			}
		}

	}
	
	/**
	 * aValidDate is not used
	 */
	@Override
	public void upBusiParamInfoStateByCode(String[] aCodes, String aValidDate) throws Exception {
		
		for (int i = 0; i < aCodes.length; i++) {
            BOCsfSrvServiceParamBean criteria =new BOCsfSrvServiceParamBean();
            criteria.setServiceCode(aCodes[i]);
			BOCsfSrvServiceParamBean[] pbeans = BOCsfSrvServiceParamEngine.getBeans(criteria);

			if(pbeans != null && pbeans.length > 0) {
				BOCsfSrvServiceParamBean[] toUpdate = new BOCsfSrvServiceParamBean[pbeans.length];
				// The timestamp is taken once per code, so all parameters of one service code get
				// the same valid date.
				Timestamp vd = new Timestamp(System.currentTimeMillis());
				// Every matched bean gets this fixed far-future expire timestamp.
				Timestamp ed = Timestamp.valueOf("2099-12-12 00:00:00");
				for (int j = 0; j < pbeans.length; j++) {
					pbeans[j].setValidDate(vd);
					pbeans[j].setExpireDate(ed);
					toUpdate[j] = pbeans[j];
				}
				BOCsfSrvServiceParamEngine.saveBatch(toUpdate);
			}
		}  
	}
	
	@Override
	public void downBusiParamInfoStateByCode(String[] aCodes, String aValidDate) throws Exception {
	}

	@Override
	public void saveBusiParamInfo(IBOCsfSrvServiceParamValue[] aBusiParamInfoValues) throws Exception {
		BOCsfSrvServiceParamEngine.saveBatch(aBusiParamInfoValues);
	}

	@Override
	public BOCsfSrvServiceParamBean[] getBusiParamInfoByCode(String aCode) throws Exception {
		// The base " 1=1 " lets each optional clause begin with " and ".
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String,String> para = new HashMap<String,String>();
		// If the code is blank, neither the filter nor the ordering is added, so every parameter
		// row is returned with no ordering.
		if(StringUtils.isNotBlank(aCode)) {
			condition.append(" and ").append("SERVICE_CODE").append("=:code");
			condition.append(" order by ").append("PARAM_INDEX");
			para.put("code",aCode);
		}
		return BOCsfSrvServiceParamEngine.getBeans(condition.toString(),para);

	}

	@Override
	public void deleteBusiParamInfoStateByCode(String[] aCodes)
			throws Exception {
	}

	public static void append(StringBuffer sb, String key, String value) {
		sb.append("&").append(key).append("=").append(value);
	}

	@Override
	public BOCsfSrvServiceParamBean[] getBusiParamInfoByParamType(String aParamType) throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String,String> para = new HashMap<String,String>();
		// Same shape as the lookup by code: a blank type returns all rows, unordered.
		if(StringUtils.isNotBlank(aParamType)) {
			condition.append(" and ").append("PARAM_TYPE").append("=:paramType");
			condition.append(" order by ").append("PARAM_INDEX");
			para.put("paramType",aParamType);
		}
		return BOCsfSrvServiceParamEngine.getBeans(condition.toString(),para);
	}

	@Override
	public BOCsfSrvServiceParamBean[] getPropertiesByParent(long paramId)
			throws Exception {
		StringBuffer condition = new StringBuffer(" 1=1 ");
		HashMap<String,String> para = new HashMap<String,String>();
		// Unlike the other lookups, the parent filter is always applied.
		condition.append(" and ").append("PARENT_PARAM_KEY").append("=:paramId");
		condition.append(" order by ").append("PARAM_INDEX");
		// The key is bound as its decimal string, for example 42 becomes "42", because the
		// parameter map holds only strings.
		para.put("paramId",Long.valueOf(paramId).toString());
		return BOCsfSrvServiceParamEngine.getBeans(condition.toString(),para);
	}
	
}
