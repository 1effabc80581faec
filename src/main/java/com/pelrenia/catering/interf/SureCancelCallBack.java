package com.pelrenia.catering.interf;

/**
 * Answer of a dialog or list: sure with its result, or cancel.
 */
public interface SureCancelCallBack<T> {
    void sure(T result);

    void cancel();
}
