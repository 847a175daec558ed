package com.solrinor.shoppingguide.presenter.fpresenter.contract;

/**
 * What the fragment asks of its presenter.
 */
public interface DdqPresenter {

    /**
     * Starts the fragment's data loading.
     */
    void initData();
}
