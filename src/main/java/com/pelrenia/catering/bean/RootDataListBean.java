package com.pelrenia.catering.bean;

import java.util.List;

/**
 * {retcode, retmsg, data:[T]}. Passed whole in Intents, so T must be Serializable too.
 */
public class RootDataListBean<T> extends RootResponse<List<T>> {
}
