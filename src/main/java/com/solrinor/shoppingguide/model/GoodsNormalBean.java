/*
 * Carries one ordinary goods as the server sends it, read-only once parsed. Price and coupon_value
 * stay strings and are formatted for display, not computed on.
 */
package com.solrinor.shoppingguide.model;

/**
 * Goods entry shown in the ordinary goods lists.
 */
public class GoodsNormalBean {

    private String id;
    private String title;
    private String image;
    /**
     * Strings, so the list cells hand them straight to the price formatter.
     */
    private String price;
    private String coupon_value;
    private String sell_num;
    private String url;
    private int is_tmall;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_tmall() {
        return is_tmall;
    }
}
