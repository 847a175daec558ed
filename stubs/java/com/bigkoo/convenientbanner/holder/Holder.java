// Small stand-in written for this project for the ConvenientBanner library (com.bigkoo:convenientbanner),
// which cannot be had here.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes and fills the view of one banner page. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
