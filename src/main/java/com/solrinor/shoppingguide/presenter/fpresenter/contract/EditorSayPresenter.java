package com.solrinor.shoppingguide.presenter.fpresenter.contract;

import android.view.KeyEvent;

/**
 * What the fragment asks of its presenter.
 */
public interface EditorSayPresenter {

    void initWebView();

    void loadPage();

    void refreshPage();

    /**
     * Returns whether the presenter handled the key.
     */
    boolean onKeyDown(int keyCode, KeyEvent event);
}
