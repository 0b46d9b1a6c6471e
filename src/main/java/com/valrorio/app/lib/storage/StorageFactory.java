/*
 * StorageFactory sets the context for both DataBaseHelper and Storage, then returns a Storage for
 * the given namespace.
 */
package com.valrorio.app.lib.storage;

import android.app.Application;

public class StorageFactory {

    public static StorageService getDatabaseStorage(Application context, String key) {
        // Must run before DataBaseUtils is first used, since it opens the database in its static
        // initializer.
        DataBaseHelper.setContext(context);
        Storage.setContext(context);
        return new Storage(key);
    }
}
