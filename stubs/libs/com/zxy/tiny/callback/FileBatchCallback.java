// Stand-in for Tiny (com.zxy.tiny, not served here): result of a batch compression to files; only the members this app calls.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile);
}
