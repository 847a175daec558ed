/*
 * Holds the index title bar values from r=index/title, read-only once parsed: a logo, a hot search
 * string and the search url.
 */
package com.solrinor.shoppingguide.model;

/**
 * Title bar data of the index page.
 */
public class IndexTitleBean {

    private String logo;
    private String hot_search;
    private String search_url;

    public String getLogo() {
        return logo;
    }

    public String getHot_search() {
        return hot_search;
    }

    public String getSearch_url() {
        return search_url;
    }
}
