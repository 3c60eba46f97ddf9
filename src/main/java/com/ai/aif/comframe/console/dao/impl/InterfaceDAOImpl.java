/*
 * Stores, numbers and looks up interface beans through BoVmInterfaceEngine.
 */
package com.ai.aif.comframe.console.dao.impl;

import com.ai.aif.comframe.console.bo.BoVmInterfaceBean;
import com.ai.aif.comframe.console.bo.BoVmInterfaceEngine;
import com.ai.aif.comframe.console.dao.interfaces.IInterfaceDAO;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class InterfaceDAOImpl implements IInterfaceDAO {

	@Override
	public void saveInterface(BoVmInterfaceBean[] aBeans) throws Exception {
		BoVmInterfaceEngine.save(aBeans);
	}

	@Override
	public long getNewId() throws Exception {
		return BoVmInterfaceEngine.getNewId().longValue();
	}

	/**
	 * Selects every row of the table the bean maps to, narrowed to interface_name only when
	 * parameter holds a non-blank interfaceName. The whole parameter map is passed to the engine
	 * as bind values.
	 */
	@Override
	public BoVmInterfaceBean[] queryInterface(Map<String, String> parameter) throws Exception {
		String sql="select t.* from "+BoVmInterfaceBean.getObjectTypeStatic().getMapingEnty()+" t";
		if(StringUtils.isNotBlank(parameter.get("interfaceName"))){
			sql+=" where t.interface_name = :interfaceName";
		}
		return BoVmInterfaceEngine.getBeansFromSql(sql, parameter);
	}

}
