/*
 * Holds one PC reply as Gson fills it. success gives the outcome, message gives the text, and data
 * gives the typed payload. data stays null when the reply has no data, and success stays false
 * when it is absent.
 */
package com.pelrenia.catering.bean;

/**
 * Reply of the PC main device: {"success":true, "message":"", "data":T}.
 */
public class PCRootDataBean<T> {
    private boolean success;
    private String message;
    private T data;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
