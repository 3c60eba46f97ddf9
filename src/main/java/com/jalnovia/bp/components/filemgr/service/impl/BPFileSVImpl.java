/*
 * Browses and deletes FTP files through FtpUtil, and exports database rows as an SQL INSERT
 * script. The catalog methods fetch a node tree with getFiles and either return it as it is or
 * flatten its directories into relative paths with addDirs. produceSQLFile chooses a parent table
 * and its child tables by WRAPPER_IMPL_KEY and builds an IN list with idList. appendInserts then
 * turns every matching row into one INSERT, and only the parent table's rows are counted in TOTAL.
 */
package com.jalnovia.bp.components.filemgr.service.impl;

import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.bp.components.filemgr.service.interfaces.IBPFileSV;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.ftp.FtpUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class BPFileSVImpl implements IBPFileSV {

	/**
	 * FTP 编码 (FTP_CODE, 默认 ABILITY_PATH) 基准目录下的能力包文件树
	 */
	@Override
	public Map getAbilityJarDir(Map input) throws Exception {
		String ftpCode = ObjectUtils.getStringByObj(input.get("FTP_CODE"));
		// An empty FTP_CODE falls back to the ABILITY_PATH code.
		return getSDKCatalog(StringUtils.isEmpty(ftpCode) ? "ABILITY_PATH" : ftpCode);
	}

	/**
	 * FTP 编码基准目录下的文件树, 节点 {fileName, path, isDir, children}
	 */
	@Override
	public Map getSDKCatalog(String ftpCode) throws Exception {
		Map retMap = new HashMap();
		retMap.put("DATAS", new FtpUtil(ftpCode).getFiles(ftpCode));
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		return retMap;
	}

	/**
	 * FTP 编码基准目录下的所有目录 (相对基准目录的路径), 供上传时选择 packagePath
	 */
	@Override
	public Map getUploadPath(String ftpCode) throws Exception {
		List<String> paths = new ArrayList<String>();
		addDirs(new FtpUtil(ftpCode).getFiles(ftpCode), paths);
		Map retMap = new HashMap();
		retMap.put("DATAS", paths);
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		return retMap;
	}

	private void addDirs(List<Map> nodes, List<String> paths) {
		for (Map node : nodes) {
			// Only directory nodes are recorded and descended into, and files are ignored. Path
			// "order" with fileName "v1" gives "order/v1", while a top-level node with an empty
			// path gives just "v1".
			if ("1".equals(node.get("isDir"))) {
				String path = (String) node.get("path");
				paths.add(StringUtils.isEmpty(path) ? (String) node.get("fileName") : path + "/" + node.get("fileName"));
				addDirs((List<Map>) node.get("children"), paths);
			}
		}
	}

	/**
	 * 删除 SDK_DOWNLOAD 基准目录下 path/fileName 处的文件, isDir 为 "1" 时连同内容删除目录
	 */
	@Override
	public Map deleteFile(Map input) throws Exception {
		String path = ObjectUtils.getStringByObj(input.get("path"));
		String fileName = ObjectUtils.getStringByObj(input.get("fileName"));
		// An empty fileName returns a failure reply without touching FTP. Otherwise the target is
		// path + "/" + fileName: "sdk" and "a.zip" give "sdk/a.zip", and an empty path gives
		// "/a.zip".
		boolean done = StringUtils.isNotEmpty(fileName)
				&& new FtpUtil("SDK_DOWNLOAD").delete(path + "/" + fileName, "1".equals(input.get("isDir")));
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", done ? "1" : "0");
		retMap.put("RESULT_MSG", done ? "删除成功！" : "文件不存在或删除失败！");
		return retMap;
	}

	/**
	 * 导出 SQL 文件: WRAPPER_IMPL_KEY 为 MANY_BIZ 时导出业务标识 BIZ_IDS 及其扩展实现 (含实现方法),
	 * 为 MANY_DOMAIN / ONE_DOMAIN 时导出扩展信息 DOMAIN_IDS / DOMAIN_ID 及其领域服务、扩展点 (含枚举值);
	 * 每条记录一句 INSERT, 文件内容在 DATAS 中返回, 文件名为 FILE_NAME
	 */
	public static Map produceSQLFile(Map input) throws Exception {
		StringBuilder sql = new StringBuilder();
		int count;
		// Any other key, including none, takes the domain branch, and only ONE_DOMAIN uses the
		// single DOMAIN_ID.
		if ("MANY_BIZ".equals(input.get("WRAPPER_IMPL_KEY"))) {
			String ids = idList((Collection) input.get("BIZ_IDS"));
			// count comes only from the parent table, so TOTAL and the success code depend on
			// identifier or domain rows, not on their children.
			count = appendInserts(sql, "BP_BIZ_IDENTIFIER", "BIZ_IDENTIFIER_ID IN (" + ids + ")");
			appendInserts(sql, "BP_EXTSION_IMPL", "BIZ_IDENTIFIER_ID IN (" + ids + ")");
			// Child rows are selected with subqueries on the same id list and appended after their
			// parents, so in the script parents come before children.
			appendInserts(sql, "BP_IMPL_METHOD", "EXTSION_IMPL_ID IN (SELECT EXTSION_IMPL_ID FROM BP_EXTSION_IMPL WHERE BIZ_IDENTIFIER_ID IN (" + ids + "))");
		} else {
			String ids = idList("ONE_DOMAIN".equals(input.get("WRAPPER_IMPL_KEY")) ? Arrays.asList(input.get("DOMAIN_ID"))
					: (Collection) input.get("DOMAIN_IDS"));
			count = appendInserts(sql, "BP_DOMAIN", "DOMAIN_ID IN (" + ids + ")");
			// This subquery is shared by the extension query and the enum value query, giving
			// extensions under the chosen domains' services and enum values under those
			// extensions.
			String services = "SELECT DOMAIN_SERVICE_ID FROM BP_DOMAIN_SERVICE WHERE DOMAIN_ID IN (" + ids + ")";
			appendInserts(sql, "BP_DOMAIN_SERVICE", "DOMAIN_ID IN (" + ids + ")");
			appendInserts(sql, "BP_EXTENSION", "DOMAIN_SERVICE_ID IN (" + services + ")");
			appendInserts(sql, "BP_ENUM_VALUE", "EXTENSION_ID IN (SELECT EXTENSION_ID FROM BP_EXTENSION WHERE DOMAIN_SERVICE_ID IN (" + services + "))");
		}
		Map retMap = new HashMap();
		retMap.put("FILE_NAME", input.get("FILE_NAME"));
		retMap.put("DATAS", sql.toString());
		retMap.put("TOTAL", count);
		retMap.put("RESULT_CODE", count > 0 ? "1" : "0");
		retMap.put("RESULT_MSG", count > 0 ? "执行完成" : "没有找到要导出的记录");
		return retMap;
	}

	/** 逗号分隔的数字 id; 没有 id 时为 NULL (不匹配任何记录) */
	private static String idList(Collection ids) {
		StringBuilder list = new StringBuilder();
		for (Object id : ids == null ? new ArrayList() : ids) {
			if (StringUtils.isNotEmpty(ObjectUtils.getStringByObj(id))) {
				// Each non-empty id is trimmed and parsed with Long.valueOf, which throws on
				// non-numeric text. For example, ["12", " 7 "] gives "12,7".
				list.append(list.length() == 0 ? "" : ",").append(Long.valueOf(id.toString().trim()));
			}
		}
		// "NULL" makes every IN (NULL) condition match no row, so TOTAL is 0 and RESULT_CODE is
		// "0".
		return list.length() == 0 ? "NULL" : list.toString();
	}

	/** 表 table 中满足 condition 的每行写一句 INSERT, 返回行数 */
	private static int appendInserts(StringBuilder sql, String table, String condition) throws Exception {
		Connection conn = null;
		ResultSet rs = null;
		int count = 0;
		try {
			// The session connection and the result set are both closed in finally, however the
			// loop ends.
			conn = ServiceManager.getSession().getConnection();
			rs = ServiceManager.getDataStore().retrieve(conn, "SELECT * FROM " + table + " WHERE " + condition, null);
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				StringBuilder names = new StringBuilder();
				StringBuilder values = new StringBuilder();
				// JDBC columns are numbered from 1. The column list is rebuilt for each row,
				// though it is the same every time.
				for (int i = 1; i <= md.getColumnCount(); i++) {
					Object value = rs.getObject(i);
					names.append(i == 1 ? "" : ", ").append(md.getColumnName(i));
					values.append(i == 1 ? "" : ", ");
					if (value == null) {
						values.append("NULL");
					} else if (value instanceof Number) {
						values.append(value);
					} else if (value instanceof Date) {
						values.append("TO_DATE('").append(DateUtils.getFormatDate((Date) value, "yyyy-MM-dd HH:mm:ss")).append("', 'yyyy-mm-dd hh24:mi:ss')");
					} else {
						// Every other value is written as a quoted getString result with each
						// single quote doubled, so it's becomes 'it''s'.
						values.append('\'').append(rs.getString(i).replace("'", "''")).append('\'');
					}
				}
				// Each statement ends with ";" and a newline, so the script has one INSERT per
				// line.
				sql.append("INSERT INTO ").append(table).append(" (").append(names).append(") VALUES (").append(values).append(");\n");
				count++;
			}
		} finally {
			if (rs != null) {
				rs.close();
			}
			if (conn != null) {
				conn.close();
			}
		}
		return count;
	}
}
