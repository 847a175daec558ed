package com.solrinor.shoppingguide.presenter.fpresenter.contract;

/**
 * What the fragment asks of its presenter.
 */
public interface NewsArrivalPresenter {

    /**
     * Served by the inherited setCurrentPosition of BaseListPresenter, since the implementation
     * declares none.
     */
    void setCurrentPosition(int position);

    void initList();

    void loadNewsArrival();
}
