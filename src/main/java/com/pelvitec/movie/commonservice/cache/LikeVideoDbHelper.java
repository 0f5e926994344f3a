/*
 * Opens one process-wide SQLite database for liked videos, built lazily with double-checked
 * locking on a volatile instance. onCreate runs the same createTable schema for both tables, and
 * onUpgrade does nothing.
 */
package com.pelvitec.movie.commonservice.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the liked long and short videos: one table each, rows ordered by order_time
 * (largest first).
 */
public class LikeVideoDbHelper extends SQLiteOpenHelper {

    static final String DB_NAME = "liked_video.db";
    static final int DB_VERSION = 1;

    private static volatile LikeVideoDbHelper sInstance;

    public static LikeVideoDbHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LikeVideoDbHelper.class) {
                if (sInstance == null) {
                    // The application context keeps the singleton from holding an activity; a
                    // context passed on any later call is ignored once the instance exists.
                    sInstance = new LikeVideoDbHelper(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private LikeVideoDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, "liked_long_video");
        createTable(db, "liked_short_video");
    }

    private static void createTable(SQLiteDatabase db, String table) {
        // vod_id has an index but no unique constraint, so the same id may appear in more than one
        // row; biz_id and order_time fall back to 0 when an insert leaves them out.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " ("
                + "vod_id INTEGER NOT NULL, "
                + "biz_id INTEGER NOT NULL DEFAULT 0, "
                + "vod_name TEXT, "
                + "order_time INTEGER NOT NULL DEFAULT 0)");
        // The vod_id index serves lookups by video and the order_time index serves the
        // largest-first ordering; IF NOT EXISTS lets these statements run again without failing.
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_" + table + "_vod ON " + table + " (vod_id)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_" + table + "_order ON " + table + " (order_time)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // version 1 is the only one
    }
}
