/*
 * DataBaseHelper opens one SQLite database file, cache.db, through a lazily created static
 * instance. It creates the single storage table described by DataBaseUtils' column names.
 * setContext must be called before the first getInstance, because the constructor reads the static
 * context.
 */
package com.valrorio.app.lib.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DataBaseHelper extends SQLiteOpenHelper {
    private static DataBaseHelper mDataBaseHelper;
    private static Context mContext;
    private static final String mDATABASENAME = "cache.db";

    /**
     * Passed to SQLiteOpenHelper; if it were raised, onUpgrade would be called, and its body is
     * empty.
     */
    private static int mDataBaseVersion = 1;

    private DataBaseHelper() {
        super(mContext, mDATABASENAME, null, mDataBaseVersion);
    }

    /**
     * The context and version are fixed on the first call; later setContext calls do not affect
     * the instance already built.
     */
    public static DataBaseHelper getInstance() {
        if (mDataBaseHelper == null) {
            mDataBaseHelper = new DataBaseHelper();
        }
        return mDataBaseHelper;
    }

    /**
     * Opens the database, creating the table through onCreate the first time.
     */
    public static SQLiteDatabase getSqLiteDatabase() {
        return getInstance().getWritableDatabase();
    }

    public static void setContext(Context mContext) {
        DataBaseHelper.mContext = mContext;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Builds the schema: an autoincrement id, namespace and key columns, a text value, and an
        // expire time stored as a bigint.
        StringBuilder sql = new StringBuilder();
        sql.append("create table ");
        sql.append(DataBaseUtils.TABLE_NAME);
        sql.append("(");
        sql.append(DataBaseUtils.COLUMN_ID);
        sql.append(" integer primary key autoincrement, ");
        sql.append(DataBaseUtils.COLUMN_NAMESPACE);
        sql.append(" varchar(32), ");
        sql.append(DataBaseUtils.COLUMN_KEY);
        sql.append(" varchar(32), ");
        sql.append(DataBaseUtils.COLUMN_VALUE);
        sql.append(" text, ");
        sql.append(DataBaseUtils.COLUMN_EXPIRE);
        sql.append(" bigint);");
        sqLiteDatabase.execSQL(sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
