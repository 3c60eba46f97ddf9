/*
 * Reads and edits BMG extension points through RestTemplateClient calls to the domain controller.
 * getExtensionSourceCode starts from the extension's default text or default enum value. When a
 * tenant and an ability are given, it replaces that default with the tenant's implementation,
 * found in its business identifiers and rendered by getImplContent. updateExtensionInfo copies the
 * mapped input keys onto the fetched extension map and saves that map back.
 */
package com.jalnovia.bp.components.extensionmgr.service.impl;

import com.ai.bmg.biz_identifier.model.BizIdentifier;
import com.ai.bmg.biz_identifier.model.ClassExtImpl;
import com.ai.bmg.biz_identifier.model.EnumExtImpl;
import com.ai.bmg.biz_identifier.model.ExtsionImpl;
import com.ai.bmg.biz_identifier.model.ScriptExtImpl;
import com.ai.bmg.biz_identifier.model.TextExtImpl;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.components.extensionmgr.service.interfaces.IBPExtensionUnitOperateSV;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 扩展点 (BMG Extension) 的维护与源码查看
 */
public class BPExtensionUnitOperateSVImpl implements IBPExtensionUnitOperateSV {

	/** 入参键 -> BMG 扩展点的属性 */
	private static final String[][] PROPERTIES = { { "EXTENSION_NAME", "name" }, { "EXTENSION_CODE", "code" },
			{ "EXTENSION_TYPE", "extensionType" }, { "EXTENSION_CLASS", "extensionClass" },
			{ "EXTENSION_DESCRIPTION", "description" }, { "IMPL_DESC", "implDesc" } };

	/**
	 * 扩展点 EXTENSION_ID 的源码: 租户 TENANT_ID 在能力 ABILITY_ID 的业务标识中对它的实现 (IMPL_TYPE 为实现的类型);
	 * flag 非空或租户未实现时为扩展点的默认源码 (IMPL_TYPE "default"): 类扩展点为其接口源码, 文本扩展点为默认文本,
	 * 枚举扩展点为默认值. DATAS 为 {EXTENSION_ID, EXTENSION_CODE, EXTENSION_TYPE, IMPL_TYPE, SOURCE_CODE}
	 */
	@Override
	public Map getExtensionSourceCode(Map input) throws Exception {
		String extensionId = ObjectUtils.getStringByObj(input.get("EXTENSION_ID"));
		Map extension = StringUtils.isEmpty(extensionId) ? null
				: RestTemplateClient.getOne(BmgControllerEnum.domain, "findExtension/" + extensionId, null, Map.class);
		if (extension == null) {
			return result("0", "未找到对应数据");
		}
		Map datas = new HashMap();
		datas.put("EXTENSION_ID", extension.get("extensionId"));
		datas.put("EXTENSION_CODE", extension.get("code"));
		datas.put("EXTENSION_TYPE", extension.get("extensionType"));
		datas.put("IMPL_TYPE", "default");
		datas.put("SOURCE_CODE", extension.get("defaultText"));
		// An enum value with isDefault 1 replaces defaultText as the default source. If several
		// values are flagged, the last one wins.
		for (Map value : ObjectUtils.getMapsByObj(extension.get("enumValueList"))) {
			if (ObjectUtils.getIntegerByObj(value.get("isDefault")) == 1) {
				datas.put("SOURCE_CODE", value.get("code"));
			}
		}
		// The tenant lookup runs only when flag is absent and both ids are present. Both ids are
		// cast to String and parsed with Long.valueOf, so they must be numeric strings.
		if (input.get("flag") == null && input.get("TENANT_ID") != null && input.get("ABILITY_ID") != null) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("tenantId", Long.valueOf((String) input.get("TENANT_ID")));
			param.put("abilityId", Long.valueOf((String) input.get("ABILITY_ID")));
			List<BizIdentifier> bizs = RestTemplateClient.getList(BmgControllerEnum.bizIdentifier,
					"findByTenantIdAndBizAbilityIdOfBizIdentifier", param, BizIdentifier.class);
			// Every identifier's implementations are scanned, and each match on the extension id
			// overwrites the result, so with several matches the last one scanned is returned.
			// IMPL_TYPE is the runtime class's simple name, such as TextExtImpl.
			for (int i = 0; bizs != null && i < bizs.size(); i++) {
				for (ExtsionImpl impl : bizs.get(i).getExtsionImplList()) {
					if (extensionId.equals(String.valueOf(impl.getExtensionId()))) {
						datas.put("IMPL_TYPE", impl.getClass().getSimpleName());
						datas.put("SOURCE_CODE", getImplContent(impl));
					}
				}
			}
		}
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", datas);
		return retMap;
	}

	/**
	 * 修改扩展点 EXTENSION_ID 的名称、编码、类型、接口类、描述、实现说明 (入参中有的)
	 */
	@Override
	public Map updateExtensionInfo(Map input) throws Exception {
		String extensionId = ObjectUtils.getStringByObj(input.get("EXTENSION_ID"));
		Map extension = StringUtils.isEmpty(extensionId) ? null
				: RestTemplateClient.getOne(BmgControllerEnum.domain, "findExtension/" + extensionId, null, Map.class);
		if (extension == null) {
			return result("0", "未找到对应数据");
		}
		// Only keys present with a non-null value are copied, so omitted fields keep their fetched
		// values. The whole fetched map is then sent to saveExtension.
		for (String[] property : PROPERTIES) {
			if (input.get(property[0]) != null) {
				extension.put(property[1], input.get(property[0]));
			}
		}
		// doneDate is stamped on every update, even when no property was supplied.
		extension.put("doneDate", DateUtils.getDefaultSysDate());
		RestTemplateClient.mod(BmgControllerEnum.domain, "saveExtension", extension);
		return result("1", "执行完成");
	}

	/**
	 * 扩展实现的内容: 枚举实现为所选值, 文本实现为文本, 脚本实现为脚本, 类实现为实现类的全名
	 */
	public static String getImplContent(ExtsionImpl impl) {
		if (impl instanceof EnumExtImpl) {
			return ((EnumExtImpl) impl).getEnumCode();
		} else if (impl instanceof TextExtImpl) {
			return ((TextExtImpl) impl).getTextContent();
		} else if (impl instanceof ScriptExtImpl) {
			return ((ScriptExtImpl) impl).getScriptContent();
		}
		// Anything that is not an enum, text or script implementation is handled as a class
		// implementation.
		return ((ClassExtImpl) impl).getClassFullName();
	}

	private static Map result(String code, String msg) {
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", code);
		retMap.put("RESULT_MSG", msg);
		return retMap;
	}
}
