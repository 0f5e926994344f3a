package com.pelvitec.movie.commonres.utils;

import android.net.Uri;

import org.json.JSONObject;

/**
 * Reads the install parameters that came with the app's install link (a JSON object or a query
 * string).
 */
public class OpenInstallDataUtils {

    private static final String[] CODE_KEYS = {"invitationCode", "inviteCode", "code"};

    /** The invitation code of the install link, or null when it has none. */
    public static String getInvitationNewCode(String data) {
        if (data == null || data.trim().isEmpty()) {
            return null;
        }
        String text = data.trim();
        if (text.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(text);
                for (String key : CODE_KEYS) {
                    String value = json.optString(key, "");
                    if (!value.isEmpty()) {
                        return value;
                    }
                }
            } catch (Exception e) {
                return null;
            }
            return null;
        }
        Uri uri = Uri.parse(text.contains("?") ? text : "x://x?" + text);
        for (String key : CODE_KEYS) {
            String value = uri.getQueryParameter(key);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }
}
