/*
 * Builds a log tag from the calling class by reading the caller's stack frame, dropping the
 * package, adding a prefix and truncating.
 */
package com.valrorio.app.component.p5213;

public class LogUtils {

    private static final int TAG_MAX_LENGTH = 20;
    private static final String TAG_PREFIX = "P5213.";


    public static String getTag() {
        // 0 = VMStack
        // 1 = Thread
        // 2 = LogUtils
        // 3 = calling class
        String className = Thread.currentThread().getStackTrace()[3].getClassName();

        int index = className.lastIndexOf('.');
        if (index > 0) {
            className = className.substring(index + 1);
        }

        className = TAG_PREFIX + className;

        // Example: ProjectListActivity gives "P5213.ProjectListActivity" (25 chars), which is cut
        // to "P5213.ProjectListAct".
        if (className.length() > TAG_MAX_LENGTH) {
            className = className.substring(0, TAG_MAX_LENGTH);
        }

        return className;
    }

}
