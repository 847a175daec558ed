package com.solrinor.shoppingguide.presenter.fpresenter.contract;

/**
 * What the fragment asks of its presenter.
 */
public interface IndexDdqListPresenter {

    void setPosition(int position);

    void initList();

    void loadPage(int code);
}
