/*
 * Exposes a round list screen's widgets to its presenter: the recycler with a linear layout
 * manager, pull-to-refresh, an empty view, a header made of a relative layout, two linear layouts
 * and two texts, and the error, loading and reload views. DdqGoodsListView and IndexDdqListView
 * each add one value to it.
 */
package com.solrinor.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solrinor.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * What the presenter of a round list reads from IndexDdqListFragment and DdqGoodsListFragment.
 */
public interface DdqListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBase();

    RelativeLayout getHeaderRelative();

    LinearLayout getHeaderLinear();

    TextView getHeaderTextOne();

    TextView getHeaderTextTwo();

    LinearLayout getHeaderLinearTwo();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
