/*
 * When ButterKnife binds an EmptyViewHolder, this binder fills its relative_empty_base field with
 * the view of that id, and unbind clears the field. findRequiredView throws if the layout has no
 * such view.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;

public class EmptyViewHolder$$ViewBinder<T extends EmptyViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.relative_empty_base, "field 'relative_empty_base'");
		target.relative_empty_base = finder.castView(view, R.id.relative_empty_base, "field 'relative_empty_base'");
	}

	@Override public void unbind(T target) {
		target.relative_empty_base = null;
	}
}
