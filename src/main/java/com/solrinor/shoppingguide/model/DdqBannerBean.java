package com.solrinor.shoppingguide.model;

/**
 * Banner of the ddq (rush hour) list: image url and link.
 */
public class DdqBannerBean {

    private String url;
    private String link;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
