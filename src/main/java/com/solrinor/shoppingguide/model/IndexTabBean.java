package com.solrinor.shoppingguide.model;

/**
 * Tab of the index page; type is "new", "every" or "category".
 */
public class IndexTabBean {

    private String name;
    /**
     * Gson fills these by name. type holds its value as a plain string.
     */
    private String type;
    private String cid;
    private String banner;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCid() {
        return cid;
    }

    public String getBanner() {
        return banner;
    }
}
