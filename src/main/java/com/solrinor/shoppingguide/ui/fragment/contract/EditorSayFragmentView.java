/*
 * Getters for the host activity, the pull-to-refresh layout, the AdvancedWebView and a progress
 * bar.
 */
package com.solrinor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.ProgressBar;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import im.delight.android.webview.AdvancedWebView;

/**
 * What the presenter reads from IndexEditorSayFragment.
 */
public interface EditorSayFragmentView {

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();
}
