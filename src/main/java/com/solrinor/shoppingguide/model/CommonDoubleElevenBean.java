package com.solrinor.shoppingguide.model;

/**
 * Common double-eleven banner entry.
 */
public class CommonDoubleElevenBean {

    /**
     * Gson fills this from the JSON key of the same name.
     */
    private String image;

    public String getImage() {
        return image;
    }
}
