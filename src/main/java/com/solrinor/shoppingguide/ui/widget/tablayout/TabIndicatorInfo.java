/*
 * Holds a tab's fixed name and changeable title; Serializable, so it can be put in a Bundle, and
 * CustomTabLayout shows the title or falls back to the name.
 */
package com.solrinor.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/** One tab: an internal name and a shown title. */
public class TabIndicatorInfo implements Serializable {

    private String name;
    private String title;

    /**
     * Leaves both fields null; name has no setter, so it stays null.
     */
    public TabIndicatorInfo() {
    }

    public TabIndicatorInfo(String name, String title) {
        this.name = name;
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
