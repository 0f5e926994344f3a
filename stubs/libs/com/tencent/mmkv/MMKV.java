// Stand-in for com.tencent:mmkv-static (served, but native: its JNI can't load under Robolectric).
// A key-value store kept in memory and written to one properties file per id under the root folder
// given to initialize(); the crypt key is not applied.
package com.tencent.mmkv;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;

    private static String sRootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
                // an unreadable file starts empty
            }
        }
    }

    public static String initialize(String rootDir) {
        sRootDir = rootDir;
        new File(rootDir).mkdirs();
        return rootDir;
    }

    /**
     * Each call builds a new instance that reads the file again, and mode is ignored. Real MMKV
     * hands back one cached instance per id. Here two instances for the same id do not see each
     * other's later writes until the id is opened again.
     */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        if (sRootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(new File(sRootDir, mmapID));
    }

    /**
     * This and registerHandler are empty here: no log level is set and the handler is never
     * called, unlike MMKV.
     */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    public static void registerHandler(MMKVHandler handler) {
    }

    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        return save();
    }

    private boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, double value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            remove(key);
            return true;
        }
        return put(key, value);
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            remove(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public synchronized String decodeString(String key) {
        return key == null ? null : values.getProperty(key);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = decodeString(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        try {
            String v = decodeString(key);
            return v == null ? defaultValue : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key) {
        try {
            String v = decodeString(key);
            return v == null ? 0L : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double decodeDouble(String key) {
        try {
            String v = decodeString(key);
            return v == null ? 0d : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        String v = decodeString(key);
        if (v == null || tClass == null) {
            return defaultValue;
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(v, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (Exception e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public synchronized boolean containsKey(String key) {
        return key != null && values.containsKey(key);
    }

    public synchronized String[] allKeys() {
        return values.stringPropertyNames().toArray(new String[0]);
    }

    public synchronized void remove(String key) {
        if (key != null && values.remove(key) != null) {
            save();
        }
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /**
     * This does nothing here, so values stays loaded, whereas MMKV drops its memory cache.
     */
    public void clearMemoryCache() {
    }
}
