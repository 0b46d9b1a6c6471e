/*
 * Bean for one welfare item whose identity, for equality and hashing, is the policy id, document
 * id and title together. Category name, order and content don't count, so items that differ only
 * in those count as duplicates in sets and map keys.
 */
package com.valrorio.app.component.policy.entity;

/**
 * 政策福利 (category name and order, title, content, policy id and document id)
 */
public class Welfare {
    private String cag_name;
    private int order;
    private String title;
    private String content;
    private int pid;
    private int did;

    public String getCag_name() {
        return cag_name;
    }

    public void setCag_name(String cag_name) {
        this.cag_name = cag_name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    /**
     * The same welfare: same policy, document and title.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Welfare)) {
            return false;
        }
        Welfare w = (Welfare) obj;
        // Titles are compared null-safely: two null titles match, while a null and a non-null
        // title do not.
        return pid == w.pid && did == w.did && (title == null ? w.title == null : title.equals(w.title));
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal items hash alike; e.g. pid 2, did 5 and
        // null title give 31*(62+5)=2077. Changing pid, did or title after adding an item to a
        // hash set leaves it in the wrong bucket.
        return 31 * (31 * pid + did) + (title == null ? 0 : title.hashCode());
    }
}
