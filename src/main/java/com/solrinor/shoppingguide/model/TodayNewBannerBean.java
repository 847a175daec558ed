package com.solrinor.shoppingguide.model;

/**
 * Banner of the today-new page.
 */
public class TodayNewBannerBean {

    /**
     * Gson fills this from the JSON key of the same name.
     */
    private String image;

    public String getImage() {
        return image;
    }
}
