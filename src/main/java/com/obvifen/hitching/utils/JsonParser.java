/*
 * Static Gson helpers: one shared Gson turns JSON text into an object of a given class or a list
 * of them.
 */
package com.obvifen.hitching.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class JsonParser {

    private static final Gson gson = new Gson();

    public static <T> T parseJSONObject(Class<T> clazz, String json) {
        return gson.fromJson(json, clazz);
    }

    /** A list of clazz from a JSON array; empty for empty or "null" text. */
    public static <T> List<T> parseJSONArray(Class<T> clazz, String json) {
        // getParameterized builds List<clazz> at run time, so the elements become clazz objects
        // and not Gson's generic maps.
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        return list == null ? new ArrayList<T>() : list;
    }
}
