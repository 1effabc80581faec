package com.pelrenia.catering.ui.settle.bean;

import com.pelrenia.catering.bean.RootResponse;

/**
 * Result {retcode, retmsg, data} of the settle calls, from the server or from a local service;
 * retcode 0 is success.
 */
public class ResultVo<T> extends RootResponse<T> {

    public static <T> ResultVo<T> sucessReturn(String msg, T data) {
        ResultVo<T> result = new ResultVo<>();
        result.retcode = 0;
        result.retmsg = msg;
        result.data = data;
        return result;
    }

    public static <T> ResultVo<T> failReturn(String msg) {
        ResultVo<T> result = new ResultVo<>();
        result.retcode = -1;
        result.retmsg = msg;
        return result;
    }
}
