package com.solrinor.shoppingguide.model;

/**
 * Rush round: name ("10:00"), state title and start time.
 */
public class DdqRoundBean {

    /**
     * The field names must match the JSON keys, start_time included.
     */
    private String name;
    private String title;
    private String start_time;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getStart_time() {
        return start_time;
    }
}
