/*
 * Keeps two shared Gson instances that differ only in whether null fields are written. Both have
 * HTML escaping turned off, so characters such as '<' and '=' stay literal in the output.
 */
package com.common.use.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/** JSON through Gson. {@link #toJson(Object)} writes null fields too. */
public final class GsonUtils {

    private static final Gson GSON_WITH_NULLS = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return toJson(object, true);
    }

    public static String toJson(Object object, boolean includeNulls) {
        return (includeNulls ? GSON_WITH_NULLS : GSON).toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        // Reading is unaffected by serializeNulls, so the plain instance serves both fromJson
        // overloads.
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
