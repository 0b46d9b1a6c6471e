/*
 * Holds one stored entry. Its namespace and key are fixed at construction, while its value and
 * expiry can change afterwards through the setters.
 */
package com.valrorio.app.lib.storage;

/**
 * 存储表的一行：命名空间、键、值、过期时间（0 表示永不过期）
 */
class StorageInfo {

    private String nameSpace;
    private String key;
    private String value;
    /**
     * The constructor does not set this, so a new entry starts with expire 0 until setExpire runs.
     */
    private long expire;

    public StorageInfo(String nameSpace, String key, String value) {
        this.nameSpace = nameSpace;
        this.key = key;
        this.value = value;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }
}
