package com.solrinor.shoppingguide.model;

/**
 * Banner of the ddq (rush hour) list: its image url.
 */
public class DdqBannerBean {

    /**
     * Gson fills this from the JSON key of the same name.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
