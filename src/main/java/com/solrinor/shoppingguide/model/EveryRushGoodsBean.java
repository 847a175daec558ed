/*
 * Holds one rush goods as parsed from the server, plus three client fields that the list code
 * fills in after parsing: time to start, countdown state and round label. The server fields are
 * read-only except start time and server time, which also have setters.
 */
package com.solrinor.shoppingguide.model;

/**
 * Goods entry of the every-day rush (秒杀) lists.
 */
public class EveryRushGoodsBean {

    private String id;
    private String name;
    /**
     * pic_url, sale_price and item_sold_num are kept as strings exactly as received, so any
     * numeric use has to parse them first.
     */
    private String pic_url;
    private String sale_price;
    private String item_sold_num;
    private String activity_type;
    private String yijuhua;
    private String hd_leixing;
    private String substract;
    /** Start time, "yyyy-MM-dd HH:mm:ss". */
    private String start_time;
    /** Server time in epoch seconds. */
    private long server_time;

    /** Client-side: remaining time of the countdown. */
    private long countTime;
    /** Client-side: countdown state tag. */
    private int countTag;
    /** Client-side: round label ("HH:mm") of the first goods of a round. */
    private String rushRoundTag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getItem_sold_num() {
        return item_sold_num;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public String getYijuhua() {
        return yijuhua;
    }

    public String getHd_leixing() {
        return hd_leixing;
    }

    public String getSubstract() {
        return substract;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    /**
     * markRounds sets this to the parsed start time minus server_time, then derives countTag from
     * the result.
     */
    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public int getCountTag() {
        return countTag;
    }

    public void setCountTag(int countTag) {
        this.countTag = countTag;
    }

    /**
     * Null on every goods except the first of each start time, which carries the HH:mm label cut
     * from start_time.
     */
    public String getRushRoundTag() {
        return rushRoundTag;
    }

    public void setRushRoundTag(String rushRoundTag) {
        this.rushRoundTag = rushRoundTag;
    }
}
