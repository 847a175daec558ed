package com.solrinor.shoppingguide.ui.fragment.view;

import com.solrinor.shoppingguide.ui.widget.tablayout.TabIndicatorInfo;

/**
 * What the presenter reads from IndexDdqListFragment.
 */
public interface IndexDdqListView extends DdqListView {

    /**
     * The tab of this list; the only addition to DdqListView.
     */
    TabIndicatorInfo getIndicator();
}
