/*
 * Storage implements StorageService by storing every value as a string in the database table. Its
 * storageKey serves as the namespace for all rows. Typed getters ask DataBaseUtils for the string,
 * passing the default value as a string, then parse it and fall back to the default on failure.
 * Puts convert the value to a string and, when an expire in seconds is given, turn it into an
 * absolute time in milliseconds before the upsert. The static context is used only for the
 * SharedPreferences used by commit.
 */
package com.valrorio.app.lib.storage;

import android.content.Context;
import android.content.SharedPreferences;

class Storage implements StorageService {

    /**
     * Shared by all instances and set through setContext; getSharedPreferences needs it to be
     * non-null.
     */
    protected static Context context;
    /**
     * Namespace for every row this instance reads, writes, removes or clears; two instances with
     * the same key see the same data.
     */
    protected String storageKey;

    public Storage() {
        storageKey = "storage_default";
    }

    /**
     * A null or empty key falls back to the same storage_default namespace that the no-argument
     * constructor uses.
     */
    public Storage(String storageKey) {
        if (storageKey == null || storageKey.isEmpty()) {
            this.storageKey = "storage_default";
        } else {
            this.storageKey = storageKey;
        }
    }

    public static void setContext(Context context) {
        Storage.context = context;
    }

    /**
     * On any exception this returns defaultValue.
     */
    public String getString(String key, String defaultValue) {
        // Unlike the other getters, the database lookup itself is inside the try, so a database
        // error also yields defaultValue.
        String value = defaultValue;
        try {
            value = getStorageInfo(key, defaultValue).getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Boolean.valueOf does not throw, so any stored text other than "true" (ignoring case) gives
     * false; for example, "yes" returns false. Database errors in getStorageInfo are outside the
     * try and are thrown to the caller.
     */
    public boolean getBool(String key, boolean defaultValue) {
        StorageInfo storageInfo = getStorageInfo(key, String.valueOf(defaultValue));
        try {
            defaultValue = Boolean.valueOf(storageInfo.getValue()).booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * A stored value that does not parse, such as "abc" or "3.5", leaves defaultValue unchanged.
     */
    public int getInt(String key, int defaultValue) {
        StorageInfo storageInfo = getStorageInfo(key, String.valueOf(defaultValue));
        try {
            defaultValue = Integer.parseInt(storageInfo.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        StorageInfo storageInfo = getStorageInfo(key, String.valueOf(defaultValue));
        try {
            defaultValue = Long.parseLong(storageInfo.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * A value stored with putInt or putLong parses here too; for example, "7" gives 7.0f.
     */
    public float getFloat(String key, float defaultValue) {
        StorageInfo storageInfo = getStorageInfo(key, String.valueOf(defaultValue));
        try {
            defaultValue = Float.parseFloat(storageInfo.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }


    private StorageInfo getStorageInfo(String key, String defaultValue) {
        return DataBaseUtils.getStorageInfo(storageKey, key, defaultValue);
    }

    /**
     * save string
     */
    public void putString(String key, String value) {
        saveInfo(key, value, 0);
    }

    @Override
    public void putString(String key, String value, long expire) {
        saveInfo(key, value, expire);
    }

    /**
     * Converts a duration in seconds into an absolute time in milliseconds; for example, 60 at a
     * current time of T gives T + 60000.
     */
    private long getExpireTime(long expire) {
        return System.currentTimeMillis() + expire * 1000;
    }

    public void putBoolean(String key, boolean value) {
        saveInfo(key, String.valueOf(value), 0);
    }

    @Override
    public void putBoolean(String key, boolean value, long expire) {
        saveInfo(key, String.valueOf(value), expire);
    }

    public void putInt(String key, int value) {
        saveInfo(key, String.valueOf(value), 0);
    }

    @Override
    public void putInt(String key, int value, long expire) {
        saveInfo(key, String.valueOf(value), expire);
    }

    public void putLong(String key, long value) {
        saveInfo(key, String.valueOf(value), 0);
    }

    @Override
    public void putLong(String key, long value, long expire) {
        saveInfo(key, String.valueOf(value), expire);
    }

    public void putFloat(String key, float value) {
        saveInfo(key, String.valueOf(value), 0);
    }

    @Override
    public void putFloat(String key, float value, long expire) {
        saveInfo(key, String.valueOf(value), expire);
    }

    private void saveInfo(String key, String value, long expire) {
        StorageInfo storageInfo = getStorageInfo(storageKey, key, value, expire);
        putStorageInfo(storageInfo);
    }

    /**
     * Only a positive expire sets a time; 0 or a negative value leaves StorageInfo's own expire
     * value, which is read back as no expiry when it is 0.
     */
    private StorageInfo getStorageInfo(String nameSpace, String key, String value, long expire) {
        StorageInfo storageInfo = new StorageInfo(nameSpace, key, String.valueOf(value));
        if (expire > 0) {
            storageInfo.setExpire(getExpireTime(expire));
        }
        return storageInfo;
    }

    /**
     * The null check never triggers for saveInfo, which always passes a new object.
     */
    private void putStorageInfo(StorageInfo storageInfo) {
        if (null != storageInfo) {
            DataBaseUtils.putStorgeInfoIntoDataBase(storageInfo);
        }
    }

    public void remove(String key) {
        DataBaseUtils.removeStorageInfoByNameSpaceAndKey(storageKey, key);
    }

    @Override
    public void clear() {
        DataBaseUtils.clearStoragerByNameSpace(storageKey);
    }

    /**
     * Commits an empty editor on the SharedPreferences file named by storageKey; values put
     * through this class go to the database, not to that file.
     */
    public void commit() {
        getSharedPreferences().edit().commit();
    }


    protected SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(this.storageKey, Context.MODE_PRIVATE);
    }
}
