/*
 * Payload of the link look-ups; callers read only getUrl.
 */
package com.solrinor.shoppingguide.model;

/**
 * A single url.
 */
public class UrlBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
