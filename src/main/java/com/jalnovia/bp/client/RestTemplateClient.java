/*
 * Calls the BMG service over HTTP. Each public method sends a JSON POST through the shared post
 * helper, and getOne and getList turn the JSON reply into typed objects. The RestTemplate and
 * ObjectMapper are static and shared by all calls. The static block sets up the converters when
 * the class is loaded, before any request is made.
 */
package com.jalnovia.bp.client;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jalnovia.uspa.common.utils.USPAConfUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * 调用 BMG 服务: POST {bmg.url}/{控制器}/{方法}, 请求体为参数或对象的 JSON, 应答为 JSON (保存时为 id 或 "ok")
 */
public class RestTemplateClient {

	/**
	 * A single RestTemplate serves every call, so converter changes made here apply to all
	 * requests.
	 */
	private static final RestTemplate restTemplate = new RestTemplate();

	/**
	 * Unknown JSON properties are ignored and unknown enum constants read as null, so BMG replies
	 * that carry extra fields or new status values still deserialize.
	 */
	private static final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
			.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);

	static {
		// Putting the converter at index 0 makes it win over the default converters, so String
		// request and response bodies are handled as UTF-8.
		restTemplate.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
	}

	/** 查询一个对象; 不存在时返回 null */
	public static <T> T getOne(BmgControllerEnum controller, String method, Map<String, Object> params, Class<T> type) throws Exception {
		String json = post(controller, method, params);
		// A blank reply, which is what BMG sends when nothing matches, gives null and is never
		// passed to the parser.
		return StringUtils.isBlank(json) ? null : mapper.readValue(json, type);
	}

	/** 查询列表; 应答为空时返回 null */
	public static <T> List<T> getList(BmgControllerEnum controller, String method, Map<String, Object> params, Class<T> type) throws Exception {
		String json = post(controller, method, params);
		// The reply is read as a List of the given element type, for example List<DomainService>;
		// a blank reply gives null, not an empty list.
		return StringUtils.isBlank(json) ? null : mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(List.class, type));
	}

	/** 保存对象; 返回其 id (或 "ok") */
	public static String mod(BmgControllerEnum controller, String method, Object body) throws Exception {
		return post(controller, method, body);
	}

	/** 删除 */
	public static void del(BmgControllerEnum controller, String method, Map<String, Object> params) throws Exception {
		post(controller, method, params);
	}

	/**
	 * Sends body as JSON and returns the raw response text, which may be null.
	 */
	private static String post(BmgControllerEnum controller, String method, Object body) throws Exception {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// The method argument can also carry a path value, for example "findAbility/12", giving
		// {bmg.url}/ability/findAbility/12.
		String url = USPAConfUtil.getProperty("bmg.url") + "/" + controller.name() + "/" + method;
		// The body goes through the same configured mapper, so a null params map is sent as the
		// JSON literal null.
		return restTemplate.postForObject(url, new HttpEntity<String>(mapper.writeValueAsString(body), headers), String.class);
	}
}
