package com.solrinor.shoppingguide.model;

/**
 * Rush round: name ("10:00"), state title and start time.
 */
public class DdqRoundBean {

    private String name;
    private String title;
    private String start_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
