// Stand-in for net.zetetic:android-database-sqlcipher (served, but native: its JNI can't load under Robolectric).
// The database is android.database.sqlite's, unencrypted.
package net.sqlcipher.database;

public class SQLiteDatabase {

    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }
}
