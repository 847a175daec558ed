package com.solrinor.shoppingguide.model.response;

/**
 * Common answer of the API: status (0 = ok), message and payload.
 */
public class BaseResponse<T> {

    /**
     * A missing status reads as 0, which data() takes as success.
     */
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
