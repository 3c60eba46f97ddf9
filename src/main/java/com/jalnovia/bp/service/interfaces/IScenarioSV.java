package com.jalnovia.bp.service.interfaces;

import java.util.Map;

public interface IScenarioSV {
	/** Called by ScenarioAction.delScenario */
	public Map delScenario(Map input) throws Exception;

	/** Called by ScenarioAction.delTenantScenarioBiz */
	public Map delTenantScenarioBiz(Map input) throws Exception;

	/** Called by ScenarioAction.findScenarioById */
	public Map findScenarioById(Map input) throws Exception;

	/** Called by ScenarioAction.getScenarioChart */
	public Map getScenarioChart(Map input) throws Exception;

	/** Called by ScenarioAction.getTenantScenarioAbilityList */
	public Map getTenantScenarioAbilityList(Map input) throws Exception;

	/** Called by ScenarioAction.getTenantScenarioList */
	public Map getTenantScenarioList(Map input) throws Exception;

	/** Called by ScenarioAction.getUnrelatedScenarioList */
	public Map getUnrelatedScenarioList(Map input) throws Exception;

	/** Called by ScenarioAction.listAbilityByScenarioId */
	public Map listAbilityByScenarioId(Map input) throws Exception;

	/** Called by ScenarioAction.listBranchScenarioCatalogs */
	public Map listBranchScenarioCatalogs(Map input) throws Exception;

	/** Called by ScenarioAction.listBranchScenariosByScenarioCatalogId */
	public Map listBranchScenariosByScenarioCatalogId(Map input) throws Exception;

	/** Called by ScenarioAction.listScenarios */
	public Map listScenarios(Map input) throws Exception;

	/** Called by ScenarioAction.offlineScenario */
	public Map offlineScenario(Map input) throws Exception;

	/** Called by ScenarioAction.onlineScenario */
	public Map onlineScenario(Map input) throws Exception;

	/** Called by ScenarioAction.saveScenario */
	public Map saveScenario(Map input) throws Exception;

	/** Called by ScenarioAction.saveTenantScenarioBiz */
	public Map saveTenantScenarioBiz(Map input) throws Exception;

	/** Called by ScenarioAction.updateScenario */
	public Map updateScenario(Map input) throws Exception;

	/** Called by ScenarioAction.updateScenarioXml */
	public Map updateScenarioXml(Map input) throws Exception;
}
