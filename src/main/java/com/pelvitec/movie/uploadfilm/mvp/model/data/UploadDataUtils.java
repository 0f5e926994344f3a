package com.pelvitec.movie.uploadfilm.mvp.model.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Where an uploaded file goes in the storage bucket: "<type>/<yyyyMMdd>/<random id><extension of
 * the local file>", so that two uploads never share a key.
 */
public class UploadDataUtils {

    public static String getUploadPath(String localPath, int type) {
        String name = localPath == null ? "" : localPath.substring(localPath.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot) : "";
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return type + "/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + extension;
    }
}
