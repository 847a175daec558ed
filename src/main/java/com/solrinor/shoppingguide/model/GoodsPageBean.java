package com.solrinor.shoppingguide.model;

import java.util.List;

/**
 * One page of goods with the total count.
 */
public class GoodsPageBean {

    /**
     * total is compared with all goods loaded so far, not with this page's list.
     */
    private int total;
    private List<GoodsNormalBean> list;

    public int getTotal() {
        return total;
    }

    public List<GoodsNormalBean> getList() {
        return list;
    }
}
