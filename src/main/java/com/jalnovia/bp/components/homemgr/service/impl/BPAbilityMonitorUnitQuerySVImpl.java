/*
 * Serves home-page monitoring data by calling remote controllers through RestTemplateClient. The
 * overridden methods each forward to a monitor controller endpoint and return its Map as received,
 * and only abilitiyUserInfo sends a dataStatus filter. tenantJoinInfo counts tenants created today
 * and yesterday and formats the day-over-day change as a whole-number percent string.
 * getExtImplByCreateDate counts extension implementations created in a date range, leaving out
 * those whose enum code or text content equals the extension's default, which takes one extra
 * domain lookup per implementation.
 */
package com.jalnovia.bp.components.homemgr.service.impl;

import com.ai.bmg.biz_identifier.model.EnumExtImpl;
import com.ai.bmg.biz_identifier.model.ExtsionImpl;
import com.ai.bmg.biz_identifier.model.TextExtImpl;
import com.ai.bmg.domain.model.EnumExtension;
import com.ai.bmg.domain.model.EnumValue;
import com.ai.bmg.domain.model.Extension;
import com.ai.bmg.domain.model.TextExtension;
import com.ai.bmg.tenant.model.Tenant;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.components.homemgr.service.interfaces.IBPAbilityMonitorUnitQuerySV;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.PartTool;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：BPAbilityMonitorUnitQuerySVImpl 租户数、当日开通租户、快速查看、图表信息查询接口实现层
 * 
 */
public class BPAbilityMonitorUnitQuerySVImpl implements IBPAbilityMonitorUnitQuerySV {

	// APP首页的租户数、当日开通租户数据查询
	private Map tenantJoinInfo(Map input) throws Exception {
		Map retMap = new HashMap();
		int todayCount = 0;
		int yesterdayCount = 0;
		String percent = "0";
		String tenantId = PartTool.getString(input, "TENANT_ID", "");
		// Today's window is the current system date from 00:00:00 to 23:59:59, passed to the
		// remote query as strings.
		String currentTime = DateUtils.getFormatDate(DateUtils.getDefaultSysDate(),"yyyy-MM-dd");
		String todayDateS = currentTime + " 00:00:00";
		String todayDateE = currentTime + " 23:59:59";
		Map<String,Object> todayParam = new HashMap<>();
		todayParam.put("dataStatus","1");
		todayParam.put("startDate",todayDateS);
		todayParam.put("endDate",todayDateE);
		List<Tenant> todayTenantList = RestTemplateClient.getList(BmgControllerEnum.tenant,"findByDataStatusAndCreateDateBetweenOfTenant",todayParam,Tenant.class);
		// A null list from the client counts as zero.
		todayCount = todayTenantList==null?0:todayTenantList.size();
		// Yesterday is derived from Calendar.getInstance, a separate clock source from the
		// DateUtils call used for today.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, -1);
		Date date = calendar.getTime();
		SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
		String yesterdayTime = sp.format(date);
		String yesterdayS = yesterdayTime + " 00:00:00";
		String yesterdayE = yesterdayTime + " 23:59:59";
		Map<String,Object> yesterdayParam = new HashMap<>();
		yesterdayParam.put("dataStatus","1");
		yesterdayParam.put("startDate",yesterdayS);
		yesterdayParam.put("endDate",yesterdayE);
		List<Tenant> yesterdayTenantList = RestTemplateClient.getList(BmgControllerEnum.tenant,"findByDataStatusAndCreateDateBetweenOfTenant",yesterdayParam,Tenant.class);
		yesterdayCount = yesterdayTenantList==null?0:yesterdayTenantList.size();
		// With a non-zero base the change is (today - yesterday) / yesterday * 100 in float; e.g.
		// 15 against 10 gives "+50", 5 against 10 gives "-50" since DecimalFormat keeps the minus
		// sign, and 7 against 3 rounds 133.33 to "+133".
		if (yesterdayCount > 0){
			float num = (float) (todayCount - yesterdayCount) / yesterdayCount * 100;
			DecimalFormat df = new DecimalFormat("0");
			// A change of exactly zero formats as "0" with no plus sign.
			if (num > 0) {
				percent = df.format(num);
				percent = "+" + percent;
			} else {
				percent = df.format(num);
			}
		}else {
			// With no tenants yesterday the base is taken as 1, so the percent is today's count
			// times 100 and always carries a plus; e.g. 3 today gives "+300" and 0 today gives
			// "+0".
			float num = (todayCount - yesterdayCount) / 1F * 100;
			DecimalFormat df = new DecimalFormat("0");
			percent = df.format(num);
			percent = "+" + percent;
		}
		retMap.put("TENANTCOUNT", todayCount);
		// TENANTINFO is the list exactly as the client returned it and is null when the client
		// returned null.
		retMap.put("TENANTINFO", todayTenantList);
		retMap.put("PERCENT", percent);
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		return retMap;
	}

	@Override
	public Map abilitiyUserInfo(Map input) throws Exception {
		Map param = new HashMap<>();
		param.put("dataStatus","1");
		// The input map is not read; this is the only endpoint call here that sends a dataStatus
		// filter.
		Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController,"findAbilitiyUserInfo",param,Map.class);
		return returnMap;
	}

	@Override
	public Map abilitiyOnlineInfo() throws Exception {
		Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController,"findAbilitiyOnlineInfo",null,Map.class);
		return returnMap;
	}

	/**
	 * Returns how many implementations created between startDate and endDate hold a value other
	 * than their extension's default; e.g. 10 found, with 2 enum and 1 text matching their
	 * defaults, gives 7.
	 */
	public int getExtImplByCreateDate(String startDate,String endDate) throws Exception{
		int totalCount = 0;
		int enumDefault = 0;
		int textDefault = 0;
		Map<String,Object> todayParam = new HashMap<>();
		todayParam.put("dataStatus","1");
		todayParam.put("startDate",startDate);
		todayParam.put("endDate",endDate);
		List<ExtsionImpl> extImplList = RestTemplateClient.getList(BmgControllerEnum.bizIdentifier,"findByDataStatusAndCreateDateBetweenOfExtsionImpl",todayParam,ExtsionImpl.class);
		// A null or empty list returns 0.
		if (null != extImplList && extImplList.size() > 0){
			for (ExtsionImpl extImpl : extImplList){
				if (extImpl instanceof EnumExtImpl){
					// A null enum code is compared as an empty string.
					String enumCode = (((EnumExtImpl) extImpl).getEnumCode()==null?"":((EnumExtImpl) extImpl).getEnumCode());
					// The extension is fetched per implementation by appending its id to the path,
					// so N implementations cost N extra remote calls.
					Extension extension = RestTemplateClient.getOne(BmgControllerEnum.domain, "findExtension/" + extImpl.getExtensionId(), null, Extension.class);
					if (null != extension && extension instanceof EnumExtension){
						List<EnumValue> enumValueList = ((EnumExtension) extension).getEnumValueList();
						// If no enum value is flagged as default, "0" is used; if several are, the
						// last one in the list wins.
						String defaultCode = "0";
						for (EnumValue enumValue : enumValueList)
							if (enumValue.getIsDefault() == 1)
								defaultCode = enumValue.getCode();
						if (enumCode.equals(defaultCode)){
							enumDefault++;
						}
					}
				}else if (extImpl instanceof TextExtImpl){
					// A null text content is compared as an empty string, so it matches only an
					// empty default text, and a null default text never matches.
					String textContent = (((TextExtImpl) extImpl).getTextContent()==null?"":((TextExtImpl) extImpl).getTextContent());
					Extension extension = RestTemplateClient.getOne(BmgControllerEnum.domain, "findExtension/" + extImpl.getExtensionId(), null, Extension.class);
					if (null != extension && extension instanceof TextExtension){
						String defaultText = ((TextExtension) extension).getDefaultText();
						if (textContent.equals(defaultText))
							textDefault++;
					}
				}
			}
			// Implementations of other subtypes, or whose extension lookup returned null or
			// another extension type, stay in the total as non-default.
			totalCount = extImplList.size()-enumDefault-textDefault;
		}
		return totalCount;
	}
	@Override
	public Map extentionApplyInfo() throws Exception {

		Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController,"findExtentionApplyInfo",null,Map.class);
		return returnMap;
	}


	@Override
	public Map abilitiyRealTimeInfo(Map input) throws Exception {
		// The input map is not forwarded; the endpoint is called with no parameters.
		Map returnMap = RestTemplateClient.getOne(BmgControllerEnum.monitorController,"findAbilitiyRealTimeInfo",null,Map.class);
		return returnMap;
	}
}
