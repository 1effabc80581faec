package com.pelrenia.catering.interf;

/**
 * Result of a request that returns no data: success, or failure with a message and the cause.
 */
public interface SuccessOrFailureBack {
    void success();

    void failure(String msg, Throwable t);
}
