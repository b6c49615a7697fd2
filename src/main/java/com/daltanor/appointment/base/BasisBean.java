package com.daltanor.appointment.base;

import java.io.Serializable;

/**
 * The envelope of every response: {"code": int, "message": String, "response": ResultBean}.
 * ProgressSubscriber reads code; ProgressNoCode leaves it to the caller.
 */
public class BasisBean<T> implements Serializable {

    public int code;
    public String message;
    public T response;

    public T getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }
}
