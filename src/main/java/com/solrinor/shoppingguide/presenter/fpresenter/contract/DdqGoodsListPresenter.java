package com.solrinor.shoppingguide.presenter.fpresenter.contract;

/**
 * What the fragment asks of its presenter.
 */
public interface DdqGoodsListPresenter {

    void setPosition(int position);

    void loadFirst();

    void loadPage(int code);
}
