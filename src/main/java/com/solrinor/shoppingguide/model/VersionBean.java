/*
 * Holds the server's latest-version record from r=app/version, read-only after parsing: a numeric
 * version_code beside a version name, a url and a description.
 */
package com.solrinor.shoppingguide.model;

/**
 * Latest app version information.
 */
public class VersionBean {

    private String version_name;
    private int version_code;
    private String url;
    private String desc;

    public String getVersion_name() {
        return version_name;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }
}
