package com.solrinor.shoppingguide.model;

/**
 * Banner of the rush buy page.
 */
public class RushBuyBannerBean {

    /**
     * Gson fills this from the JSON key of the same name.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
