/*
 * Turns any object into a JSON string through one shared Gson instance.
 */
package com.daltanor.appointment.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson sGson = new Gson();

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }
}
