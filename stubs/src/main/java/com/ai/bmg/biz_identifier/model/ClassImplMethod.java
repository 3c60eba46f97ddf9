/*
 * Stand-in for BMG's ClassImplMethod (com.ai.bmg.biz_identifier.model), written from this project's callers:
 * a method of a ClassExtImpl.
 */
package com.ai.bmg.biz_identifier.model;

public class ClassImplMethod extends ImplMethod {
}
