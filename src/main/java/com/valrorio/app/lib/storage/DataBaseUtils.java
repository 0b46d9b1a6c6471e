/*
 * DataBaseUtils reads and writes namespaced key/value rows with optional expiry in the storage
 * table, through one static database handle. Writes are upserts: an existence count on the
 * namespace and key chooses between update and insert. Reads check the stored expire time, and if
 * the row has expired they delete it and hand back the caller's default value.
 */
package com.valrorio.app.lib.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.text.MessageFormat;

class DataBaseUtils {
    //table name
    public static final String TABLE_NAME = "storage";
    //filed
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NAMESPACE = "nameSpace";
    public static final String COLUMN_KEY = "key";
    public static final String COLUMN_VALUE = "value";
    public static final String COLUMN_EXPIRE = "expire";

    /**
     * Assigned when the class is first used, so DataBaseHelper.setContext must already have run,
     * or opening the database fails.
     */
    public static SQLiteDatabase mSqLiteDatabase = DataBaseHelper.getSqLiteDatabase();

    /**
     * The check and the write are separate statements with no transaction; uniqueness of the
     * namespace and key pair comes only from this check, since the schema does not enforce it.
     */
    public static void putStorgeInfoIntoDataBase(StorageInfo storageInfo) {

        if (isExist(storageInfo.getNameSpace(), storageInfo.getKey())) {
            update(storageInfo);
        } else {
            insert(storageInfo);
        }
    }

    /**
     * An expire of 0 means no expiry. For example, with expire 1000 and a current time of 2000,
     * the value is replaced by the default and the row is deleted. A missing row yields a new
     * StorageInfo holding the default value.
     */
    public static StorageInfo getStorageInfo(String nameSpace, String key, String defaultValue) {
        StorageInfo storageInfo = null;
        if (isExist(nameSpace, key)) {
            storageInfo = getValueInfo(nameSpace, key);
            if (storageInfo.getExpire() > 0 && storageInfo.getExpire() < System.currentTimeMillis()) {
                storageInfo.setValue(defaultValue);
                deleteStorageInfo(nameSpace, key);
            }
        } else {
            storageInfo = new StorageInfo(nameSpace, key, defaultValue);
        }
        return storageInfo;
    }

    public static void removeStorageInfoByNameSpaceAndKey(String nameSpace, String key) {
        if (!isExist(nameSpace, key)) return;
        deleteStorageInfo(nameSpace, key);
    }

    /**
     * Deletes every row in the namespace in a single statement, without checking whether any
     * exist.
     */
    public static void clearStoragerByNameSpace(String nameSpace)
    {
        String where = COLUMN_NAMESPACE + " = ?";
        String [] args = {nameSpace};
        mSqLiteDatabase.delete(TABLE_NAME, where, args);
    }

    private static void deleteStorageInfo(String nameSpace, String key) {
        String where = MessageFormat.format("{0} = ? and {1} = ?", COLUMN_NAMESPACE, COLUMN_KEY);
        String[] args = {nameSpace, key};
        mSqLiteDatabase.delete(TABLE_NAME, where, args);
    }

    /**
     * Selects count(_id), so the result column is named by that expression text, and the same
     * string is used to find its index.
     */
    private static boolean isExist(String nameSpace, String key) {
        String countAll = "count(" + COLUMN_ID + ")";
        String where = MessageFormat.format("{0} = ? and {1} = ?", COLUMN_NAMESPACE, COLUMN_KEY);
        String[] args = {nameSpace, key};
        Cursor cursor = mSqLiteDatabase.query(TABLE_NAME, new String[]{countAll}, where, args, null, null, null);
        // An aggregate count always returns exactly one row, so the result of moveToNext is not
        // checked.
        cursor.moveToNext();
        int count = cursor.getInt(cursor.getColumnIndex(countAll));
        cursor.close();
        Log.i("count", count + "");
        return count > 0;
    }

    /**
     * Writes the expire value as given, which is an absolute time in milliseconds or 0 for no
     * expiry.
     */
    private static void insert(StorageInfo info) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_NAMESPACE, info.getNameSpace());
        contentValues.put(COLUMN_KEY, info.getKey());
        contentValues.put(COLUMN_VALUE, info.getValue());
        contentValues.put(COLUMN_EXPIRE, info.getExpire());
        long id = mSqLiteDatabase.insert(TABLE_NAME, null, contentValues);
        Log.i("id", id + "");
    }

    /**
     * Changes only the value and expire columns of matching rows; the namespace and key stay the
     * same.
     */
    private static void update(StorageInfo info) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_VALUE, info.getValue());
        contentValues.put(COLUMN_EXPIRE, info.getExpire());
        String where = MessageFormat.format("{0} = ? and {1} = ?", COLUMN_NAMESPACE, COLUMN_KEY);
        String[] args = {info.getNameSpace(), info.getKey()};
        mSqLiteDatabase.update(TABLE_NAME, contentValues, where, args);
    }

    private static String getValue(String nameSpace, String key) {
        String where = MessageFormat.format("{0} = ? and {1} = ?", COLUMN_NAMESPACE, COLUMN_KEY);
        String[] args = {nameSpace, key};
        Cursor cursor = mSqLiteDatabase.query(TABLE_NAME, null, where, args, null, null, null);
        cursor.moveToNext();
        String value = cursor.getString(cursor.getColumnIndex(COLUMN_VALUE));
        cursor.close();
        return value;
    }

    /**
     * Reads the first matching row; callers first confirm with isExist that one exists, because
     * the cursor is read without checking moveToNext.
     */
    private static StorageInfo getValueInfo(String nameSpace, String key) {
        StorageInfo storageInfo = new StorageInfo(nameSpace, key, "");
        String where = MessageFormat.format("{0} = ? and {1} = ?", COLUMN_NAMESPACE, COLUMN_KEY);
        String[] args = {nameSpace, key};
        Cursor cursor = mSqLiteDatabase.query(TABLE_NAME, null, where, args, null, null, null);
        cursor.moveToNext();
        String value = cursor.getString(cursor.getColumnIndex(COLUMN_VALUE));
        long expire = cursor.getLong(cursor.getColumnIndex(COLUMN_EXPIRE));
        storageInfo.setValue(value);
        storageInfo.setExpire(expire);
        cursor.close();
        return storageInfo;
    }

}
