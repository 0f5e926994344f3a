package com.pelvitec.movie.common.model;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of a table's data access: holds the database helper that its queries go through.
 */
public class BaseDao {

    protected final SQLiteOpenHelper mHelper;

    protected BaseDao(SQLiteOpenHelper helper) {
        this.mHelper = helper;
    }
}
