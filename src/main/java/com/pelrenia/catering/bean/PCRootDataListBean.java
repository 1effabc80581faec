package com.pelrenia.catering.bean;

import java.util.List;

/**
 * PC reply whose data is a list: {"success":true, "message":"", "data":[T]}.
 */
public class PCRootDataListBean<T> extends PCRootDataBean<List<T>> {
}
