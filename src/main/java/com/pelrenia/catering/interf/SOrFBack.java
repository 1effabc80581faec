package com.pelrenia.catering.interf;

/**
 * Result of a request: success with its data, or failure with the cause.
 */
public interface SOrFBack<T> {
    void success(T t);

    void failure(Throwable t);
}
