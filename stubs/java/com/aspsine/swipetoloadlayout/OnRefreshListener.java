// Small stand-in written for this project for the SwipeToLoadLayout library (com.github.Aspsine:SwipeToLoadLayout),
// which cannot be had here.
package com.aspsine.swipetoloadlayout;

/** Called when the user pulls to refresh. */
public interface OnRefreshListener {
    void onRefresh();
}
