// Stand-in for sqlcipher's SQLiteOpenHelper (served library is native, see SQLiteDatabase): the callbacks
// that LocalMoviesDB overrides, over android.database.sqlite.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }
}
