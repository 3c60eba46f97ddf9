/*
 * Wraps each array element in a target-class instance through a one-argument public constructor.
 */
package com.ai.aif.comframe.console.helper;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

/**
 * 把 BO 数组逐个包装为指定类 (用其以 BO 为唯一参数的构造方法, 如 BOVmTemplateVersionPojo)
 */
public class XTransfer {

    public static <T> T[] translate(Object[] values, Class<T> clazz) throws Exception {
        // Array.newInstance creates a genuine clazz array, so the cast holds; empty input gives an
        // empty array.
        T[] result = (T[]) Array.newInstance(clazz, values.length);
        for (int i = 0; i < values.length; i++) {
            result[i] = wrapperOf(clazz, values[i]).newInstance(values[i]);
        }
        return result;
    }

    private static <T> Constructor<T> wrapperOf(Class<T> clazz, Object value) throws Exception {
        for (Constructor<?> c : clazz.getConstructors()) {
            // The constructor is chosen per element, so differing element types may use different
            // constructors.
            if (c.getParameterTypes().length == 1 && c.getParameterTypes()[0].isInstance(value)) {
                return (Constructor<T>) c;
            }
        }
        throw new Exception(clazz.getName() + " has no constructor taking " + value.getClass().getName());
    }
}
