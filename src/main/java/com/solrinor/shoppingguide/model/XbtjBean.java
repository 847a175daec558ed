/*
 * One day of picks from r=xbtj/list. XbtjPresenter uses the banners only for day 0 and appends the
 * goods of every day.
 */
package com.solrinor.shoppingguide.model;

import java.util.List;

/**
 * Editor recommendations (小编推荐) of one day.
 */
public class XbtjBean {
    private List<String> banners;
    private List<GoodsNormalBean> list;

    public List<String> getBanners() {
        return banners;
    }

    public List<GoodsNormalBean> getList() {
        return list;
    }
}
