/*
 * Getters for the host activity and the personal tab's texts and layouts for cache size and
 * version name, plus a top logo image.
 */
package com.solrinor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What the presenter reads from IndexPersonalFragment.
 */
public interface IndexPersonalView {

    Activity getHostActivity();

    TextView getTvPersonalCacheSize();

    TextView getTvPersonalVersionNameRemind();

    TextView getTvPersonalVersionName();

    TextView getTvPersonalVersionNameNotification();

    LinearLayout getLinearVersionName();

    ImageView getImagePersonalTopLogo();
}
