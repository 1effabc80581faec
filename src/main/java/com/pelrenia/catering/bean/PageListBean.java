/*
 * Holds one page of a paged reply. list is that page's rows, total is the count across all pages,
 * pageNum is the page number and pages is the number of pages. Numbers missing from the JSON stay
 * 0, and a missing list stays null.
 */
package com.pelrenia.catering.bean;

import java.util.List;

/**
 * One page of rows inside a reply's data: {"list":[T], "total":n, "pageNum":n, "pages":n}.
 */
public class PageListBean<T> {
    private List<T> list;
    private int total;
    private int pageNum;
    private int pages;

    public List<T> getList() { return list; }
    public void setList(List<T> list) { this.list = list; }
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    public int getPageNum() { return pageNum; }
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public int getPages() { return pages; }
    public void setPages(int pages) { this.pages = pages; }
}
