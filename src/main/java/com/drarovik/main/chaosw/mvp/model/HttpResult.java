/*
 * Generic response envelope holding an int code, a message read from the JSON key "message", and a
 * payload of type T returned by getResult.
 */
package com.drarovik.main.chaosw.mvp.model;

import com.google.gson.annotations.SerializedName;

public class HttpResult<T> {
    public static final int RESULTCODE1 = 1000;
    public static final int RESULTCODE2 = 200;
    public static final int RESULTCODE3 = 300;
    public static final int RESULTCODE4 = 403;
    public static final int TOKENINVALID = 501;
    private int code;
    @SerializedName("message")
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return data;
    }

    /**
     * Only code 200 counts as success; 1000, 300, 403 and 501 all return false here.
     */
    public boolean isSuccess(){
        return code==RESULTCODE2;
    }




}
