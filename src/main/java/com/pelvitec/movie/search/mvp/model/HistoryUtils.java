package com.pelvitec.movie.search.mvp.model;

import android.text.TextUtils;

import com.common.use.util.GsonUtils;
import com.common.use.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * The words searched on this device, newest first, kept across starts (SharedPreferences).
 */
public final class HistoryUtils {
    private static final String KEY = "search_history";
    /** How many words the history keeps. */
    private static final int MAX = 10;

    private HistoryUtils() {
    }

    /** Puts the word first; a word searched before moves to the front. Blank words are not kept. */
    public static void saveData(String word) {
        if (TextUtils.isEmpty(word) || word.trim().isEmpty()) {
            return;
        }
        LinkedList<String> list = getHistoryData();
        list.remove(word);
        list.addFirst(word);
        while (list.size() > MAX) {
            list.removeLast();
        }
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(list));
    }

    public static LinkedList<String> getHistoryData() {
        String json = SPUtils.getInstance().getString(KEY);
        if (TextUtils.isEmpty(json)) {
            return new LinkedList<>();
        }
        return GsonUtils.fromJson(json, new TypeToken<LinkedList<String>>() {
        }.getType());
    }

    public static void clearHistoryData() {
        SPUtils.getInstance().put(KEY, "");
    }
}
