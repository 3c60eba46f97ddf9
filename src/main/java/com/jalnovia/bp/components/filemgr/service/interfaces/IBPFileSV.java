package com.jalnovia.bp.components.filemgr.service.interfaces;

import java.util.Map;

public interface IBPFileSV {
	/** Called by FileManageAction.deleteFile */
	public Map deleteFile(Map input) throws Exception;

	/** Called by AbilityAction.getCollectDir */
	public Map getAbilityJarDir(Map input) throws Exception;

	/** Called by FileManageAction.getSDKCatalog */
	public Map getSDKCatalog(String ftpCode) throws Exception;

	/** Called by FileManageAction.getUploadPath */
	public Map getUploadPath(String ftpCode) throws Exception;
}
