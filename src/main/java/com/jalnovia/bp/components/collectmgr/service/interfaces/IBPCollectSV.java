package com.jalnovia.bp.components.collectmgr.service.interfaces;

import java.util.Map;

public interface IBPCollectSV {
	/** Called by AbilityAction.abilityJarUpload */
	public Map abiJarUploadRecord(Map input) throws Exception;

	/** Called by AbilityAction.collcetAbility */
	public Map collcet(Map input) throws Exception;

	/** Called by AbilityAction.collectdomain */
	public Map domainCollcet(Map input) throws Exception;

	/** Called by AbilityAction.saveForwardAbilityInfos */
	public Map saveForwardAbilityInfos(Map input) throws Exception;
}
