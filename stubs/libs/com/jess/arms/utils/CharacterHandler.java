/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: indents JSON for the log.
 */
package com.jess.arms.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CharacterHandler {
    private CharacterHandler() {
    }

    /** The JSON indented by four spaces; text that is not JSON comes back as it is. */
    public static String jsonFormat(String json) {
        if (json == null) {
            return "Empty/Null json content";
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                return new JSONObject(text).toString(4);
            }
            if (text.startsWith("[")) {
                return new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            // not JSON after all
        }
        return json;
    }
}
