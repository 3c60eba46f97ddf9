/*
 * Declares an action type extending BaseAction that adds no handlers of its own.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.web.action.BaseAction;

public class FileAction extends BaseAction {
}
