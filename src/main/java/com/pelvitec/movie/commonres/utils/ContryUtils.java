/*
 * Reads a bundled country JSON asset picked by app language, strips newlines and tabs, and parses
 * it into an ordered map, a flat list or an unordered map. The asset must be an array of objects
 * whose keys map to arrays of strings. Each parse method rereads the asset; a read failure yields
 * an empty string, the JSON parse then fails, and the method returns an empty result.
 * getCountryName picks a localized name from string arrays, and getCountryCode returns a fixed
 * code chosen from RunEnv flags.
 */
package com.pelvitec.movie.commonres.utils;

import android.content.Context;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContryUtils {
    public static String getCountryInfo(Context context) {
        try {
            String fileName = "country.json";
            // Every language except Chinese uses the English asset.
            if (!SystemConfigMrg.INSTANCE.getAppLanguage().isCN())
                fileName = "country_en.json";
            InputStream is = context.getAssets().open(fileName);
            // The whole asset is read in one call, with available() as its size; the bytes are
            // decoded with the platform default charset.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String s = new String(buffer);
            String s1 = s.replace("\n", "");
            String s2 = s1.replace("\t", "");
            return new String(s2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static LinkedHashMap<String, List<String>> getCountryInfos(Context context) {
        LinkedHashMap<String, List<String>> infoMap = new LinkedHashMap<>();
        try {
            JSONArray array = new JSONArray(getCountryInfo(context));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Iterator<String> it = object.keys();
                while (it.hasNext()) {
                    String itId = it.next();
                    JSONArray valArray = object.getJSONArray(itId);
                    List<String> vals = new ArrayList<>();
                    for (int k = 0; k < valArray.length(); k++) {
                        String val = valArray.getString(k);
                        vals.add(val);
                    }
                    // A key repeated in a later object replaces the earlier list, but
                    // LinkedHashMap keeps the key at its first position.
                    infoMap.put(itId, vals);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoMap;
    }

    public static List<String> getContryInfoList(Context context) {
        List<String> infoMap = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(getCountryInfo(context));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Iterator<String> it = object.keys();
                while (it.hasNext()) {
                    String itId = it.next();
                    JSONArray valArray = object.getJSONArray(itId);
                    for (int k = 0; k < valArray.length(); k++) {
                        String val = valArray.getString(k);
                        // Values from all keys are concatenated in file order; duplicates are
                        // kept.
                        infoMap.add(val);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoMap;
    }

    public static Map<String, List<String>> getTestContryInfos(Context context) {
        Map<String, List<String>> infoMap = new HashMap<>();
        try {
            JSONArray array = new JSONArray(getCountryInfo(context));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Iterator<String> it = object.keys();
                while (it.hasNext()) {
                    String itId = it.next();
                    JSONArray valArray = object.getJSONArray(itId);
                    List<String> vals = new ArrayList<>();
                    for (int k = 0; k < valArray.length(); k++) {
                        String val = valArray.getString(k);
                        vals.add(val);
                    }
                    // Same parse as getCountryInfos, but HashMap gives no key order.
                    infoMap.put(itId, vals);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoMap;
    }

    public static String getCountryName() {
        String countryName;
        SystemConfigMrg config = SystemConfigMrg.INSTANCE;
        if (config.getAppLanguage().isEN()) {
            // Needs a top activity in AppManager; the string arrays must hold at least two (l_vi)
            // or three (l_cn) items.
            countryName = AppManager.getAppManager().getTopActivity().getResources().getStringArray(R.array.l_vi)[0];
        } else if (config.getAppLanguage().isVI() || config.getAppLanguage().isBR()) {
            countryName = AppManager.getAppManager().getTopActivity().getResources().getStringArray(R.array.l_vi)[1];
        } else {
            countryName = AppManager.getAppManager().getTopActivity().getResources().getStringArray(R.array.l_cn)[2];
        }
        return countryName;
    }

    public static String getCountryCode() {
        // Checked in order, so the first flag wins even if hasChangeLanguage is also true.
        if (RunEnv.getInstance().isLang2br()) {
            return "55";
        } else if (RunEnv.getInstance().hasChangeLanguage()) {
            return "84";
        } else {
            return "86";
        }
    }
}
