/*
 * Resolves a value interface to its annotated implementation class by a naming rule.
 */
package com.ai.aif.comframe.console.factory;

import com.ai.aif.comframe.console.annotation.Pojo;

/**
 * PO 接口 → 其 @Pojo 实现类: console.ivalues.IXxxValue → console.bo.BOXxxPojo
 */
public class PoImplFactory {

    public static <T> Class<?> getImpl(Class<T> clazz) throws Exception {
        // For example, IVmTemplateVersionValue becomes BOVmTemplateVersionPojo; a simple name that
        // does not match the pattern stays unchanged.
        String name = clazz.getSimpleName().replaceAll("^I(.*)Value$", "BO$1Pojo");
        String pkg = clazz.getPackage().getName();
        Class<?> impl = Class.forName(pkg.substring(0, pkg.lastIndexOf('.')) + ".bo." + name);
        // Both checks must pass, so the returned class carries @Pojo and implements clazz.
        if (!impl.isAnnotationPresent(Pojo.class) || !clazz.isAssignableFrom(impl)) {
            throw new Exception("no @Pojo implementation of " + clazz.getName());
        }
        return impl;
    }
}
