package com.solrinor.shoppingguide.model;

import java.util.List;

/**
 * Goods page of one rush round with its banners.
 */
public class DdqListBean {

    /**
     * Gson fills the fields by name. total reads 0 when the key is absent.
     */
    private List<DdqBannerBean> banners;
    private int total;
    private List<EveryRushGoodsBean> list;

    public List<DdqBannerBean> getBanners() {
        return banners;
    }

    public int getTotal() {
        return total;
    }

    public List<EveryRushGoodsBean> getList() {
        return list;
    }
}
