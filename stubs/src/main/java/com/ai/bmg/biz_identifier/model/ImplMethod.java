/*
 * Stand-in for BMG's ImplMethod (com.ai.bmg.biz_identifier.model), written from this project's callers:
 * a method of an implementation class and the kind of its call; MethodImplType.getCode() is the constant's name.
 */
package com.ai.bmg.biz_identifier.model;

public class ImplMethod {
    public enum MethodImplType {
        Before, After, Replace, Reflect, Exception;

        public String getCode() {
            return name();
        }
    }

    private MethodImplType methodImplType;
    private String name;

    public MethodImplType getMethodImplType() { return methodImplType; }
    public void setMethodImplType(MethodImplType methodImplType) { this.methodImplType = methodImplType; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
