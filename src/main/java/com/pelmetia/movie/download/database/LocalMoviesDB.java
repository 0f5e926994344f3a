/*
 * SQLCipher open helper at schema version 1 that creates the movies table, which caches
 * downloaded-movie metadata, on first creation; upgrades do nothing and opening only runs the base
 * behavior.
 */
package com.pelmetia.movie.download.database;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * 本地存储缓存电影信息表
 */

public class LocalMoviesDB extends SQLiteOpenHelper {

    protected LocalMoviesDB() {
        super(null, null, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // "if not exists" keeps a repeated call from failing; add_time falls back to 0 when an
        // insert omits it, and every other column except id must be supplied.
        sqLiteDatabase.execSQL(
                "create table if not exists movies(" +
                        "id integer primary key autoincrement," +
                        "md5 text not null," +
                        "file_total integer not null," +
                        "ts_number integer not null," +
                        "info_path text not null," +
                        "add_time timestamp default 0," +
                        "is_finish integer not null" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
}
