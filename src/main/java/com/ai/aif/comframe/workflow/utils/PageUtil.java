/*
 * Static helpers that turn a page number, page size and total count into start or end indexes,
 * each by configuring a new Pagination and reading its result.
 */
package com.ai.aif.comframe.workflow.utils;

public class PageUtil {
	
	/**
	 * Private so the class cannot be instantiated.
	 */
	private PageUtil() {}
	
	public static int getStartIndex(int page,int pageSize,int total) {
		Pagination pagination = new Pagination();
		pagination.setCurrentPage(page);
		pagination.setRowsPerPage(pageSize);
		pagination.setTotalCount(total);
		return pagination.getStartIndex();
	}
	
	public static int getEndIndex(int page,int pageSize,int total) {
		Pagination pagination = new Pagination();
		pagination.setCurrentPage(page);
		pagination.setRowsPerPage(pageSize);
		pagination.setTotalCount(total);
		return pagination.getEndIndex();
	}

}
