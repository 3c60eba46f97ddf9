/*
 * Stand-in for BMG's ClassExtImpl (com.ai.bmg.biz_identifier.model), written from this project's callers:
 * an implementation by a Java class and its methods (before, after, replace, reflect, exception).
 */
package com.ai.bmg.biz_identifier.model;

import java.util.List;

public class ClassExtImpl extends ExtsionImpl {
    private String classFullName;
    private List<ClassImplMethod> implMethodList;

    public String getClassFullName() { return classFullName; }
    public void setClassFullName(String classFullName) { this.classFullName = classFullName; }
    public List<ClassImplMethod> getImplMethodList() { return implMethodList; }
    public void setImplMethodList(List<ClassImplMethod> implMethodList) { this.implMethodList = implMethodList; }
}
