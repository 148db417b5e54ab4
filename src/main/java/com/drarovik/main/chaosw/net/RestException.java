package com.drarovik.main.chaosw.net;

/**
 * A reply whose code is not 200 (or a success without data, code 101), with the server's message.
 */
public class RestException extends RuntimeException {
    /**
     * A server code such as 101 that lets callers tell a success without data from a failure.
     * Unchecked, so it reaches onError from inside map.
     */
    private final int errCode;

    public RestException(String msg, int code) {
        super(msg);
        this.errCode = code;
    }

    public int getErrCode() {
        return errCode;
    }
}
