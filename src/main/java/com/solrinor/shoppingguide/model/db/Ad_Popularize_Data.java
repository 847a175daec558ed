package com.solrinor.shoppingguide.model.db;

/**
 * Floating ad of the index page: image url and target url.
 */
public class Ad_Popularize_Data {

    /**
     * The field names match the JSON keys, underscores included.
     */
    private String img_url;
    private String url;

    public String getImg_url() {
        return img_url;
    }

    public String getUrl() {
        return url;
    }
}
