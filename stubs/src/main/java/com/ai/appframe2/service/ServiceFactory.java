/*
 * Stand-in for AppFrame2's ServiceFactory, written from this project's callers: one instance per
 * service interface, found by the naming rule p.interfaces.IFoo -> p.impl.FooImpl.
 */
package com.ai.appframe2.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceFactory {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<Class<?>, Object>();

    public static <T> T getService(Class<T> serviceInterface) {
        Object service = SERVICES.get(serviceInterface);
        if (service == null) {
            synchronized (SERVICES) {
                service = SERVICES.get(serviceInterface);
                if (service == null) {
                    service = newImpl(serviceInterface);
                    SERVICES.put(serviceInterface, service);
                }
            }
        }
        return serviceInterface.cast(service);
    }

    private static Object newImpl(Class<?> serviceInterface) {
        String pkg = serviceInterface.getPackage().getName();
        String implName = pkg.substring(0, pkg.lastIndexOf('.')) + ".impl."
                + serviceInterface.getSimpleName().substring(1) + "Impl";
        try {
            return Class.forName(implName).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no implementation " + implName + " for " + serviceInterface.getName(), e);
        }
    }
}
