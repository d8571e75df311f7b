package com.obnorio.spanishlistening.data.model.response;

/**
 * The envelope every content API answer comes in: {"data": ...}.
 */
public class ResponseData<T> {
    private T data;

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ResponseData{data=" + data + "}";
    }
}
