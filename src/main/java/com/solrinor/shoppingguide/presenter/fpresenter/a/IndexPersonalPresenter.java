package com.solrinor.shoppingguide.presenter.fpresenter.a;

/**
 * What the fragment asks of its presenter.
 */
public interface IndexPersonalPresenter {

    void loadData();

    void openTradePage(int code);

    void openPersonalPage(int code);

    void clearCache();

    void share();

    void checkUpdate();
}
