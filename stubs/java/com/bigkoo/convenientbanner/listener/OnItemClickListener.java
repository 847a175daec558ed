// Small stand-in written for this project for the ConvenientBanner library (com.bigkoo:convenientbanner),
// which cannot be had here.
package com.bigkoo.convenientbanner.listener;

/** Called when a banner page is tapped. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
