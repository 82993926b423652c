/*
 * Holds one tab's label and its selected flag, which NumAdapter reads to pick the tab's colours;
 * toString prints both fields.
 */
package com.zaldenix.rent.biz.detail.entity;

public class TabTitle {
    public boolean status;
    public String title;

    public TabTitle(boolean status, String title) {
        this.status = status;
        this.title = title;
    }

    @Override
    public String toString() {
        return "TabTitle{" +
                "status=" + status +
                ", title='" + title + '\'' +
                '}';
    }
}
