/*
 * File provider that inherits all of its behaviour from Bugly's BuglyFileProvider.
 */
package com.valrorio.util;

import com.tencent.bugly.beta.utils.BuglyFileProvider;

public class MyFileProvider extends BuglyFileProvider {
}
