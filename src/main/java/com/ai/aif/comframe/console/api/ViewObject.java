/*
 * Base for view objects: transTo yields null for any class, while newPo instantiates whatever
 * class PoImplFactory maps the requested type to.
 */
package com.ai.aif.comframe.console.api;

import com.ai.aif.comframe.console.factory.PoImplFactory;

public abstract class ViewObject implements Convertible{

    @Override
    public <T> T transTo(Class<T> clazz) {
        return null;
    }
    
    protected <T> T newPo(Class<T> clazz) throws Exception{
    	Class<?> poImplClass = PoImplFactory.getImpl(clazz);
    	return (T) poImplClass.newInstance();
    }

}
