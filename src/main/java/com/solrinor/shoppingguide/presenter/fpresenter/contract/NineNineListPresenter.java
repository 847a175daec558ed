package com.solrinor.shoppingguide.presenter.fpresenter.contract;

/**
 * What the fragment asks of its presenter.
 */
public interface NineNineListPresenter {

    void updatePosition(int position);

    void init();

    /**
     * The code goes to load unchanged.
     */
    void requestGoodsList(int code);
}
