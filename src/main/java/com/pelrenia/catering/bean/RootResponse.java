package com.pelrenia.catering.bean;

import java.io.Serializable;

/**
 * Cloud reply {"retcode":0,"retmsg":"","data":T}; retcode 0 is success. The fields are public
 * because Java callers read them directly.
 */
public class RootResponse<T> implements Serializable {
    public int retcode;
    public String retmsg;
    public T data;

    public int getRetcode() { return retcode; }
    public void setRetcode(int retcode) { this.retcode = retcode; }
    public String getRetmsg() { return retmsg; }
    public void setRetmsg(String retmsg) { this.retmsg = retmsg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
