/*
 * Service contract for viewing an extension point's source code and updating its descriptive
 * fields, with parameter maps in and out.
 */
package com.jalnovia.bp.components.extensionmgr.service.interfaces;

import java.util.Map;

public interface IBPExtensionUnitOperateSV {
	/** Called by ExtensionAction.getExtensionSourceCode */
	public Map getExtensionSourceCode(Map input) throws Exception;

	/** Called by ExtensionAction.updateExtensionInfo */
	public Map updateExtensionInfo(Map input) throws Exception;
}
