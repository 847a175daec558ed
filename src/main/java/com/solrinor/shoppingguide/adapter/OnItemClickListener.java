package com.solrinor.shoppingguide.adapter;

/**
 * A tap on a list item.
 */
public interface OnItemClickListener {
    /**
     * The position is the adapter's own, so it counts any header rows.
     */
    void onItemClick(int position);
}
