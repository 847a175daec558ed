/*
 * Binds the seven header views of the two-tab rush screen to the fields of EveryRushingFragment:
 * the banner image, plus a container, an icon and a title for each tab. unbind sets them back to
 * null.
 */
package com.solrinor.shoppingguide.ui.fragment.every;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;

public class EveryRushingFragment$$ViewBinder<T extends com.solrinor.shoppingguide.ui.fragment.every.EveryRushingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so if the inflated layout lacks one of these ids, ButterKnife throws
   * with the quoted field name. Without that, the tab styling methods would later dereference a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'");
    target.iv_every_rushing_banner = finder.castView(view, R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'");
    view = finder.findRequiredView(source, R.id.linear_rushing_base, "field 'linear_rushing_base'");
    target.linear_rushing_base = finder.castView(view, R.id.linear_rushing_base, "field 'linear_rushing_base'");
    view = finder.findRequiredView(source, R.id.iv_rushing_icon, "field 'iv_rushing_icon'");
    target.iv_rushing_icon = finder.castView(view, R.id.iv_rushing_icon, "field 'iv_rushing_icon'");
    view = finder.findRequiredView(source, R.id.tv_rushing_title, "field 'tv_rushing_title'");
    target.tv_rushing_title = finder.castView(view, R.id.tv_rushing_title, "field 'tv_rushing_title'");
    view = finder.findRequiredView(source, R.id.linear_to_rush_base, "field 'linear_to_rush_base'");
    target.linear_to_rush_base = finder.castView(view, R.id.linear_to_rush_base, "field 'linear_to_rush_base'");
    view = finder.findRequiredView(source, R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'");
    target.iv_to_rush_icon = finder.castView(view, R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'");
    view = finder.findRequiredView(source, R.id.tv_to_rush_title, "field 'tv_to_rush_title'");
    target.tv_to_rush_title = finder.castView(view, R.id.tv_to_rush_title, "field 'tv_to_rush_title'");
  }

  /**
   * Runs from ButterKnife.unbind in the fragment's onDestroyView. After that, the header fields
   * are null until bind runs again, so the tab styling methods must not run in between.
   */
  @Override public void unbind(T target) {
    target.iv_every_rushing_banner = null;
    target.linear_rushing_base = null;
    target.iv_rushing_icon = null;
    target.tv_rushing_title = null;
    target.linear_to_rush_base = null;
    target.iv_to_rush_icon = null;
    target.tv_to_rush_title = null;
  }
}
