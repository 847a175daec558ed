package com.solrinor.shoppingguide.model;

/**
 * Tab of the index page; type is "new", "every" or "category".
 */
public class IndexTabBean {

    private String name;
    private String type;
    private String cid;
    private String banner;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
