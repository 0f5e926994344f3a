package com.pelvitec.movie.uploadfilm.mvp.model.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The upload in progress, kept in the app's preferences so that it survives a restart: one task
 * at a time (setUploadData replaces it); getUploadData gives an empty list when there is none.
 */
public class UploadDataHelper {

    private static final String PREFS = "upload_data";
    private static final String KEY = "upload_task";

    private static SharedPreferences prefs() {
        return AppManager.getAppManager().getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setUploadData(UploadTask uploadTask) {
        prefs().edit().putString(KEY, new Gson().toJson(Collections.singletonList(uploadTask))).apply();
    }

    public static void deleteAllData() {
        prefs().edit().remove(KEY).apply();
    }

    public static List<UploadTask> getUploadData() {
        String json = prefs().getString(KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<UploadTask> list = new Gson().fromJson(json, new TypeToken<List<UploadTask>>() {
        }.getType());
        return list != null ? list : new ArrayList<>();
    }
}
