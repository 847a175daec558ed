// Small stand-in written for this project for the ConvenientBanner library (com.bigkoo:convenientbanner),
// which cannot be had here.
package com.bigkoo.convenientbanner.holder;

/** Creates a new {@link Holder} for each banner page. */
public interface CBViewHolderCreator {
    Object createHolder();
}
