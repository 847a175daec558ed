package com.solrinor.shoppingguide.presenter.fpresenter.contract;

/**
 * What the fragment asks of its presenter.
 */
public interface GoodsListPresenter {

    void setCurrentPosition(int position);

    void initList();

    /**
     * Sets up list events; the list presenters shown call it after the list is set up.
     */
    void initListEvents();

    void loadGoodsList(int code);
}
