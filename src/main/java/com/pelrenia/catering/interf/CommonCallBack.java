package com.pelrenia.catering.interf;

/**
 * Answer carrying the chosen items, or cancel.
 */
public interface CommonCallBack<T> {
    void sure(T[] result);

    void cancel();
}
