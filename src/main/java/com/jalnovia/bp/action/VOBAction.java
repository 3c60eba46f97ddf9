/*
 * Declares an action class that adds no members to BaseAction.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.web.action.BaseAction;

public class VOBAction extends BaseAction {
}
