package com.solrinor.shoppingguide.ui.fragment.view;

/**
 * What the presenter reads from DdqGoodsListFragment.
 */
public interface DdqGoodsListView extends DdqListView {

    /**
     * The only value added to DdqListView.
     */
    int getTypeTag();
}
