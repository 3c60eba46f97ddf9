/*
 * Loads tenant records whose STATE column equals "U" through the tenant query service and returns
 * them in a map under a single key, this class object, so callers read one array.
 */
package com.jalnovia.uspa.cache;

import com.ai.appframe2.complex.cache.impl.AbstractCache;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecTenantQuerySV;

import java.util.HashMap;

public class SecTenantCacheImpl extends AbstractCache {

	public HashMap getData() throws Exception{
		HashMap map = new HashMap();
		
		ISecTenantQuerySV secTenantQuerySV=(ISecTenantQuerySV)ServiceFactory.getService(ISecTenantQuerySV.class);
		Criteria cri=new Criteria();
		
		cri.addEqual("STATE", "U");
		
		IBOSecTenantValue[] aValues=secTenantQuerySV.getSecTenantByCriteria(cri,-1,-1);
		
		// A null or empty query result is replaced by an empty array, so the stored value is never
		// null.
		if(aValues==null||aValues.length==0){
			aValues=new IBOSecTenantValue[0];
		}
		map.put(SecTenantCacheImpl.class, aValues);
		return map;
	}

}
