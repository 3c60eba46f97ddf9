/*
 * Stand-in for AppFrame2's BaseAction, written from this project's callers: the actions extend it and
 * call none of its members; ActionServlet dispatches to their public methods.
 */
package com.ai.appframe2.web.action;

public class BaseAction {
}
