package com.pelrenia.catering.bean;

/**
 * The same {retcode, retmsg, data} reply as RootResponse, under the name the table and set
 * clients use.
 */
public class RootDataBean<T> extends RootResponse<T> {
}
