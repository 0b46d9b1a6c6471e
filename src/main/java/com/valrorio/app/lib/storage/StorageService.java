/*
 * StorageService is the key/value API returned by StorageFactory. Each value type has a put, a put
 * with expiry and a get with a default, plus remove and clear. In Storage, expire is in seconds
 * from now, values expire when read after that time, and the get methods return the default for
 * missing or expired keys.
 */
package com.valrorio.app.lib.storage;

public interface StorageService {

    /**
     * save string
     */
    void putString(String key, String value);

    /**
     * In Storage, an expire of zero or less stores the value with no expiry time.
     */
    void putString(String key, String value, long expire);

    /**
     * get string
     */
    String getString(String key, String defValue);

    void putBoolean(String key, boolean value);

    void putBoolean(String key, boolean value, long expire);

    boolean getBool(String key, boolean defValue);

    void putInt(String key, int value);

    void putInt(String key, int value, long expire);

    int getInt(String key, int defValue);

    void putLong(String key, long value);

    void putLong(String key, long value, long expire);

    long getLong(String key, long defValue);

    void putFloat(String key, float value);

    void putFloat(String key, float value, long expire);

    float getFloat(String key, float defValue);

    /**
     * remove
     */
    void remove(String key);

    /**
     * In Storage, this deletes only the keys in the instance's own namespace.
     */
    void clear();

}
