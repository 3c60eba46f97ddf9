package com.ai.aif.comframe.workflow.utils;

/**
 * 分页: currentPage 从 0 开始 (小于 0 按 0), 每页 rowsPerPage 行;
 * 行号从 1 开始, 含两端: startIndex = currentPage*rowsPerPage+1, endIndex = (currentPage+1)*rowsPerPage;
 * rowsPerPage &lt;= 0 时为 -1 / -1 (全部)
 */
public class Pagination {
    private int currentPage;
    private int rowsPerPage;
    private int totalCount;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setRowsPerPage(int rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getStartIndex() {
        return rowsPerPage <= 0 ? -1 : Math.max(currentPage, 0) * rowsPerPage + 1;
    }

    public int getEndIndex() {
        return rowsPerPage <= 0 ? -1 : (Math.max(currentPage, 0) + 1) * rowsPerPage;
    }
}
