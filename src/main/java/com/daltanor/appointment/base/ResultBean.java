/*
 * Generic serializable response wrapper that holds a numeric code, a typed result payload, a total
 * count and several message fields, all public.
 */
package com.daltanor.appointment.base;

import java.io.Serializable;

public class ResultBean<T> implements Serializable {

    public int code;
    public T result;
    public int totalCount;
    public String message;
    public String errorMessage;
    public String relatedName;
    public String relatedId;

    public T getResult() {
        return result;
    }
}
