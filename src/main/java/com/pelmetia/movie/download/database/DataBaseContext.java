/*
 * Context wrapper that sends database files to the directory in rootPath, so any database opened
 * through it lands at rootPath plus the database name instead of the default app location.
 */
package com.pelmetia.movie.download.database;

import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class DataBaseContext extends ContextWrapper {

    /**
     * Joined to names by plain string concatenation, so it must end with a path separator; for
     * rootPath "/data/x/" and name "m.db" the file is "/data/x/m.db".
     */
    public String rootPath;

    protected DataBaseContext() {
        super(null);
    }

    /**
     * 数据库路径为 rootPath 加上数据库名
     */
    @Override
    public File getDatabasePath(String name)
    {
        return new File(rootPath + name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory) {
        // Resolving through getDatabasePath first is what makes the open use rootPath; the other
        // overload does the same with an error handler.
        return super.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), mode, factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler)
    {
        return super.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), mode, factory, errorHandler);
    }
}
