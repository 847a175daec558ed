/*
 * Exposes a grid-list screen's widgets to its presenter as getters, plus one command,
 * refreshNewsHeader, so the presenter can drive the list, pull-to-refresh, floating counter, cut
 * line and error views without holding the fragment itself.
 */
package com.solrinor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * What the presenter reads from IndexTodayNewsArrivalFragment.
 */
public interface NewsArrivalView {

    Activity getHostActivity();

    RecyclerView getRecyclerNewsArrival();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatButton();

    /**
     * The floating button's parts come out one by one: the number layout, its current and total
     * texts, and the to-top layout.
     */
    LinearLayout getFloatNumLayout();

    TextView getFloatCurrentText();

    TextView getFloatTotalText();

    LinearLayout getFloatToTopLayout();

    View getCutLineView();

    LinearLayout getErrorLinearLayout();

    void refreshNewsHeader();

    GridLayoutManager getLayoutManager();
}
