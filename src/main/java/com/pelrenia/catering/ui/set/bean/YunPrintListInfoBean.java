package com.pelrenia.catering.ui.set.bean;

/**
 * Cloud printers of the store (the cloud printer list).
 */
public class YunPrintListInfoBean {
}
