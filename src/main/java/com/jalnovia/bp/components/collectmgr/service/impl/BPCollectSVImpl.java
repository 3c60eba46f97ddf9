/*
 * Collects jar packages from an FTP server and records what each jar's manifest declares. Ability
 * jars go through collectAbilities and collectAbility: readJar downloads and parses the jar, the
 * ability is saved through the BMG REST client, each activity section is saved and linked in
 * BP_ABILITY_REL_ACTIVITY, and a second pass sets parent activities. Domain jars go through
 * collectDomain, which saves the domain, then its services, then the extensions that refer to
 * those services, and finally calls linkExtensions once per service that gained extensions. The
 * public methods wrap per-file results with datas or result. An exception on any file turns the
 * whole call into one failure result, but files saved before it stay saved.
 */
package com.jalnovia.bp.components.collectmgr.service.impl;

import com.ai.bmg.ability.model.Ability;
import com.ai.bmg.domain.model.DomainService;
import com.ai.bmg.domain.model.Extension;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.components.abilitymgr.service.impl.BPAbilityUnitOperateSVImpl;
import com.jalnovia.bp.components.abilitymgr.service.impl.BPAbilityUnitQuerySVImpl;
import com.jalnovia.bp.components.activitymgr.service.impl.BPActivityUnitOperateSVImpl;
import com.jalnovia.bp.components.collectmgr.service.interfaces.IBPCollectSV;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.bp.utils.ftp.FtpUtil;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 采集 FTP 上的能力包与领域包 (jar): 把包的清单 (META-INF/MANIFEST.MF) 声明的内容记入 BMG (能力、领域、领域服务、扩展点)
 * 与活动表.
 * <ul>
 * <li>能力包 &lt;能力编码&gt;[-&lt;版本&gt;].jar: 主属性 Ability-Name, Ability-Description; 每个有 Activity-Name 的段是一个活动,
 * 段名为活动编码, 属性 Activity-Name, Activity-Description, Service-Code (调用的领域服务), Parent-Activity (父活动编码).</li>
 * <li>领域包 &lt;领域编码&gt;.jar: 主属性 Domain-Name, Domain-Description; 每个有 Service-Name 的段是一个领域服务 (段名为服务编码,
 * 属性 Service-Name, Service-Description); 每个有 Extension-Name 的段是一个扩展点 (段名为扩展点编码, 属性 Extension-Name,
 * Service-Code (所属服务), Extension-Type, Extension-Class, Extension-Description, Default-Text); 包中有 Extension-Class
 * 的源文件 (&lt;类路径&gt;.java) 时, 它是该扩展点的默认源码.</li>
 * </ul>
 */
public class BPCollectSVImpl implements IBPCollectSV {

	/**
	 * 采集刚上传到 ABILITY_PATH 基准目录的能力包 FILE_NAMES ("a.jar,b.jar,"), 其活动记为扩展层 EXTENTION_LAYER, 操作员 USER_ID
	 */
	@Override
	public Map abiJarUploadRecord(Map input) throws Exception {
		String layer = ObjectUtils.getStringByObj(input.get("EXTENTION_LAYER"));
		String userId = ObjectUtils.getStringByObj(input.get("USER_ID"));
		// An empty layer becomes null, and so does an empty user id or the literal string "null".
		// With a null operator, collectAbility leaves the ability's existing opId untouched.
		return collectAbilities("ABILITY_PATH", ObjectUtils.getStringByObj(input.get("FILE_NAMES")),
				StringUtils.isEmpty(layer) ? null : layer, StringUtils.isEmpty(userId) || "null".equals(userId) ? null : userId);
	}

	/**
	 * 采集 FTP 编码 FTP_CODE (默认 ABILITY_PATH) 基准目录下的能力包 FILE_NAMES (逗号分隔, 相对基准目录的路径, 如 "order/order-1.0.jar")
	 */
	@Override
	public Map collcet(Map input) throws Exception {
		// No layer or operator is passed, so collected activities get a null EXTENSION_LAYER and
		// the abilities keep their current opId.
		return collectAbilities(PartTool.getString(input, "FTP_CODE", "ABILITY_PATH"), ObjectUtils.getStringByObj(input.get("FILE_NAMES")), null, null);
	}

	/**
	 * 采集领域包: FTP_FILES 为 FTP 编码 FTP_CODE 的文件树 (getdomainCatalog) 中选中的节点 {fileName, path, isDir}, 其中的 .jar 文件
	 */
	@Override
	public Map domainCollcet(Map input) throws Exception {
		List<Map> datas = new ArrayList<Map>();
		try {
			FtpUtil ftp = new FtpUtil(PartTool.getString(input, "FTP_CODE", "DOMAIN_PATH"));
			for (Map file : ObjectUtils.getMapsByObj(input.get("FTP_FILES"))) {
				String fileName = ObjectUtils.getStringByObj(file.get("fileName"));
				// Only leaf nodes whose isDir is not "1" and whose name ends in ".jar" are
				// collected; other selected nodes are skipped silently.
				if (!"1".equals(ObjectUtils.getStringByObj(file.get("isDir"))) && fileName.endsWith(".jar")) {
					datas.add(collectDomain(ftp, ObjectUtils.getStringByObj(file.get("path")), fileName));
				}
			}
		} catch (Exception e) {
			// The first failing jar stops the loop, and only its message is returned. Domains
			// collected before it are already saved.
			return result("0", "采集失败: " + e.getMessage());
		}
		return datas.isEmpty() ? result("0", "没有要采集的文件") : datas(datas);
	}

	/**
	 * 保存转发能力 ABILITY_ID 的活动: 以 ACT_LIST 中各项的 ACTIVITY_ID 取代该能力原有的活动
	 */
	@Override
	public Map saveForwardAbilityInfos(Map input) throws Exception {
		String abilityId = ObjectUtils.getStringByObj(input.get("ABILITY_ID"));
		if (StringUtils.isEmpty(abilityId)) {
			return result("0", "能力ID为空");
		}
		Map param = new HashMap();
		param.put("ABILITY_ID", abilityId);
		// Every existing link of the ability is soft-deleted first, so ACT_LIST fully replaces the
		// set. linkActivity only looks at DATA_STATUS '1' rows, so it then inserts a fresh row for
		// each listed activity. Example: links A and B with ACT_LIST [B, C] leaves the old A and B
		// rows at '0' and adds new active rows for B and C.
		UspaExecSqlUtil.execSQL("UPDATE BP_ABILITY_REL_ACTIVITY SET DATA_STATUS = '0' WHERE ABILITY_ID = :ABILITY_ID", param);
		for (Map act : ObjectUtils.getMapsByObj(input.get("ACT_LIST"))) {
			if (StringUtils.isNotEmpty(ObjectUtils.getStringByObj(act.get("ACTIVITY_ID")))) {
				linkActivity(abilityId, ObjectUtils.getStringByObj(act.get("ACTIVITY_ID")));
			}
		}
		return result("1", "执行完成");
	}

	private Map collectAbilities(String ftpCode, String fileNames, String layer, String opId) {
		List<Map> datas = new ArrayList<Map>();
		try {
			FtpUtil ftp = new FtpUtil(ftpCode);
			// StringUtils.split drops empty tokens, so a trailing comma as in "a.jar,b.jar,"
			// yields exactly two names.
			for (String name : StringUtils.split(fileNames, ",")) {
				int slash = name.trim().lastIndexOf('/');
				// Splits at the last slash of the trimmed name. "order/order-1.0.jar" gives path
				// "order" and file "order-1.0.jar"; "x.jar" gives path "" and file "x.jar".
				datas.add(collectAbility(ftp, slash < 0 ? "" : name.trim().substring(0, slash), name.trim().substring(slash + 1), layer, opId));
			}
		} catch (Exception e) {
			return result("0", "采集失败: " + e.getMessage());
		}
		return datas.isEmpty() ? result("0", "没有要采集的文件") : datas(datas);
	}

	/** 采集一个能力包: 能力编码为文件名中第一个 "-" 之前的部分 (无 "-" 时为去掉 .jar 的文件名); 重复采集时版本加 1 */
	private Map collectAbility(FtpUtil ftp, String path, String fileName, String layer, String opId) throws Exception {
		Manifest manifest = readJar(ftp, path, fileName, null);
		Attributes main = manifest.getMainAttributes();
		// A dash must come after the first character. "order-1.0.jar" gives "order", "order.jar"
		// gives "order", and "-x.jar" (dash at index 0) gives "-x".
		String code = fileName.indexOf('-') > 0 ? fileName.substring(0, fileName.indexOf('-')) : StringUtils.removeEnd(fileName, ".jar");
		Ability ability = RestTemplateClient.getOne(BmgControllerEnum.ability, "findAbilityByCode/" + code, null, Ability.class);
		// A new ability starts offline at version "0", named after its code. An existing one has
		// its version bumped, for example "3" becomes "4".
		if (ability == null) {
			ability = new Ability();
			ability.setCode(code);
			ability.setName(code);
			ability.setVersion("0");
			ability.setSource(Ability.Source.of(BPAbilityUnitOperateSVImpl.SOURCE));
			ability.setStatus(Ability.Status.of(BPAbilityUnitQuerySVImpl.OFFLINE));
			ability.setDataStatus("1");
			ability.setCreateDate(DateUtils.getDefaultSysDate());
		} else {
			ability.setVersion(String.valueOf(ObjectUtils.getLongByObj(ability.getVersion()) + 1));
		}
		// Manifest values only overwrite when present, so a re-collected ability keeps its stored
		// name and description when the jar omits them.
		if (main.getValue("Ability-Name") != null) {
			ability.setName(main.getValue("Ability-Name"));
		}
		if (main.getValue("Ability-Description") != null) {
			ability.setDescription(main.getValue("Ability-Description"));
		}
		if (opId != null) {
			ability.setOpId(opId);
		}
		ability.setDoneDate(DateUtils.getDefaultSysDate());
		String abilityId = RestTemplateClient.mod(BmgControllerEnum.ability, "saveAbility", ability);

		// Maps activity code (the section name) to the id returned by saveActivity. It holds only
		// sections that have Activity-Name and is the set the parent pass below works from.
		Map<String, String> activityIds = new HashMap<String, String>();
		for (Map.Entry<String, Attributes> entry : manifest.getEntries().entrySet()) {
			Attributes attributes = entry.getValue();
			if (attributes.getValue("Activity-Name") != null) {
				Map activity = new HashMap();
				activity.put("ACTIVITY_ID", BPActivityUnitOperateSVImpl.activityIdByCode(entry.getKey(), ""));
				activity.put("ACTIVITY_CODE", entry.getKey());
				activity.put("ACTIVITY_NAME", attributes.getValue("Activity-Name"));
				activity.put("ACTIVITY_DESCRIPTION", attributes.getValue("Activity-Description"));
				activity.put("SERVICE_CODE", attributes.getValue("Service-Code"));
				activity.put("EXTENSION_LAYER", layer);
				activityIds.put(entry.getKey(), saveActivity(activity));
				linkActivity(abilityId, activityIds.get(entry.getKey()));
			}
		}
		// Manifest.getEntries is an unordered map, so a parent section may come after its child.
		// Parents are therefore resolved only after every activity of the jar has been saved.
		for (Map.Entry<String, Attributes> entry : manifest.getEntries().entrySet()) {
			String parent = entry.getValue().getValue("Parent-Activity");
			if (activityIds.containsKey(entry.getKey()) && parent != null) {
				String parentId = BPActivityUnitOperateSVImpl.activityIdByCode(parent, "");
				Map activity = new HashMap();
				activity.put("ACTIVITY_ID", activityIds.get(entry.getKey()));
				// When activityIdByCode yields an empty id for the Parent-Activity code, the
				// parent is cleared to null.
				activity.put("P_ACTIVITY_ID", StringUtils.isEmpty(parentId) ? null : parentId);
				saveActivity(activity);
			}
		}
		Map data = new HashMap();
		data.put("FILE_NAME", fileName);
		data.put("ABILITY_ID", abilityId);
		data.put("ABILITY_CODE", code);
		// Counts distinct activity section names in the jar, not link rows.
		data.put("ACTIVITY_COUNT", activityIds.size());
		return data;
	}

	/** 采集一个领域包: 领域编码为去掉 .jar 的文件名; 已有的领域、服务、扩展点 (按编码) 被更新 */
	private Map collectDomain(FtpUtil ftp, String path, String fileName) throws Exception {
		Map<String, String> sources = new HashMap<String, String>();
		Manifest manifest = readJar(ftp, path, fileName, sources);
		Attributes main = manifest.getMainAttributes();
		String code = StringUtils.removeEnd(fileName, ".jar");
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("code", code);
		Map old = RestTemplateClient.getOne(BmgControllerEnum.domain, "findByCodeOfDomain", param, Map.class);
		// An existing domain found by code is updated through its domainId; otherwise a new one is
		// created with a createDate.
		JSONObject domain = model(old == null ? null : old.get("domainId"), "domainId");
		domain.put("code", code);
		// The code is the name fallback only for a new domain. An existing domain keeps its stored
		// name when Domain-Name is absent.
		put(domain, "name", main.getValue("Domain-Name"), old == null ? code : null);
		put(domain, "description", main.getValue("Domain-Description"), null);
		String domainId = RestTemplateClient.mod(BmgControllerEnum.domain, "saveDomain", domain);

		// Services are saved before any extension is processed, because each extension resolves
		// its service by code through findService.
		for (Map.Entry<String, Attributes> entry : manifest.getEntries().entrySet()) {
			Attributes attributes = entry.getValue();
			if (attributes.getValue("Service-Name") != null) {
				DomainService service = findService(entry.getKey());
				JSONObject model = model(service == null ? null : service.getDomainServiceId(), "domainServiceId");
				model.put("code", entry.getKey());
				model.put("name", attributes.getValue("Service-Name"));
				put(model, "description", attributes.getValue("Service-Description"), null);
				RestTemplateClient.mod(BmgControllerEnum.domain, "addDomainService/" + domainId, model);
			}
		}
		// A LinkedHashSet keeps each service code once, in first-seen order, so linkExtensions
		// runs once per service.
		Set<String> serviceCodes = new LinkedHashSet<String>();
		for (Map.Entry<String, Attributes> entry : manifest.getEntries().entrySet()) {
			Attributes attributes = entry.getValue();
			if (attributes.getValue("Extension-Name") != null) {
				String serviceCode = attributes.getValue("Service-Code");
				DomainService service = findService(serviceCode);
				if (service == null) {
					// A missing service aborts the jar and the whole batch. The domain and
					// services saved above for this jar remain.
					throw new Exception("扩展点" + entry.getKey() + "所属的领域服务" + serviceCode + "不存在");
				}
				// Reuses the domain lookup map; only "code" is overwritten, now with the extension
				// code.
				param.put("code", entry.getKey());
				Extension extension = RestTemplateClient.getOne(BmgControllerEnum.domain, "findByCodeOfExtension", param, Extension.class);
				JSONObject model = model(extension == null ? null : extension.getExtensionId(), "extensionId");
				model.put("domainServiceId", service.getDomainServiceId());
				model.put("code", entry.getKey());
				model.put("name", attributes.getValue("Extension-Name"));
				put(model, "extensionType", attributes.getValue("Extension-Type"), null);
				put(model, "extensionClass", attributes.getValue("Extension-Class"), null);
				put(model, "description", attributes.getValue("Extension-Description"), null);
				String source = attributes.getValue("Extension-Class") == null ? null
						: sources.get(attributes.getValue("Extension-Class").replace('.', '/') + ".java");
				put(model, "defaultText", source, attributes.getValue("Default-Text"));
				RestTemplateClient.mod(BmgControllerEnum.domain, "saveExtension", model);
				serviceCodes.add(serviceCode);
			}
		}
		for (String serviceCode : serviceCodes) {
			BPActivityUnitOperateSVImpl.linkExtensions(serviceCode);
		}
		Map data = new HashMap();
		data.put("FILE_NAME", fileName);
		data.put("DOMAIN_ID", domainId);
		data.put("DOMAIN_CODE", code);
		return data;
	}

	/** 清单与 (sources 非 null 时) 各 .java 源文件 (路径 -> 内容) */
	private static Manifest readJar(FtpUtil ftp, String path, String fileName, Map<String, String> sources) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The whole jar is buffered in memory. A false return from downloads is reported as a
		// missing file.
		if (!ftp.downloads(fileName, path, out)) {
			throw new Exception("FTP上没有找到文件" + fileName);
		}
		try (JarInputStream jar = new JarInputStream(new ByteArrayInputStream(out.toByteArray()))) {
			for (JarEntry entry; (entry = jar.getNextJarEntry()) != null; ) {
				if (sources != null && entry.getName().endsWith(".java")) {
					// JarInputStream is positioned at the current entry, so toString reads exactly
					// that entry's bytes as UTF-8.
					sources.put(entry.getName(), IOUtils.toString(jar, "UTF-8"));
				}
			}
			// JarInputStream only finds META-INF/MANIFEST.MF when it is among the first entries.
			// Without it, an empty Manifest gives no attributes and no sections, so only the
			// file-name code is recorded.
			return jar.getManifest() == null ? new Manifest() : jar.getManifest();
		}
	}

	private static String saveActivity(Map activity) throws Exception {
		Map saved = BPActivityUnitOperateSVImpl.saveActivity(activity);
		// Any RESULT_CODE other than "1" becomes an exception, which aborts the whole batch in
		// collectAbilities.
		if (!"1".equals(saved.get("RESULT_CODE"))) {
			throw new Exception(activity.get("ACTIVITY_CODE") + ": " + saved.get("RESULT_MSG"));
		}
		return (String) ((Map) saved.get("DATAS")).get("ACTIVITY_ID");
	}

	/** 能力与活动的有效关联, 没有时新增 */
	private static void linkActivity(String abilityId, String activityId) throws Exception {
		Map param = new HashMap();
		param.put("ABILITY_ID", abilityId);
		param.put("ACTIVITY_ID", activityId);
		// A null query result is taken as "no active link", so an existing active pair is not
		// inserted twice.
		if (UspaExecSqlUtil.query("SELECT 1 FROM BP_ABILITY_REL_ACTIVITY WHERE ABILITY_ID = :ABILITY_ID"
				+ " AND ACTIVITY_ID = :ACTIVITY_ID AND DATA_STATUS = '1'", param) == null) {
			UspaExecSqlUtil.execSQL("INSERT INTO BP_ABILITY_REL_ACTIVITY (ABILITY_ID, ACTIVITY_ID, DATA_STATUS)"
					+ " VALUES (:ABILITY_ID, :ACTIVITY_ID, '1')", param);
		}
	}

	private static DomainService findService(String code) throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("code", code);
		List<DomainService> services = RestTemplateClient.getList(BmgControllerEnum.domain, "findByCodeOfDomainService", param, DomainService.class);
		// When several services share a code, the first one returned is used.
		return services == null || services.isEmpty() ? null : services.get(0);
	}

	/** 要保存的 BMG 对象: 有 id 时更新该对象, 否则新增 */
	private static JSONObject model(Object id, String idName) {
		// createDate and doneDate share one timestamp. dataStatus is always "1", so a saved object
		// is active again even if it had been deactivated.
		Date now = DateUtils.getDefaultSysDate();
		JSONObject model = new JSONObject();
		if (id != null) {
			model.put(idName, id);
		} else {
			model.put("createDate", now);
		}
		model.put("dataStatus", "1");
		model.put("doneDate", now);
		return model;
	}

	/** value 非 null 时写入, 否则写入非 null 的 def (都为 null 时保留原值) */
	private static void put(JSONObject model, String key, String value, String def) {
		// Example: value null and def "order" writes "order". Value "x" writes "x" whatever def
		// is. Both null leaves the key absent.
		if (value != null || def != null) {
			model.put(key, value != null ? value : def);
		}
	}

	private static Map datas(List<Map> datas) {
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", datas);
		// TOTAL is the number of jars collected in this call.
		retMap.put("TOTAL", datas.size());
		return retMap;
	}

	private static Map result(String code, String msg) {
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", code);
		retMap.put("RESULT_MSG", msg);
		return retMap;
	}
}
