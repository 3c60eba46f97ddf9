/*
 * Contract for objects that turn themselves into an instance of a requested class.
 */
package com.ai.aif.comframe.console.api;

public interface Convertible {

    public <T> T transTo(Class<T> clazz);

}
