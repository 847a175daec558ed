/*
 * Connects the two @Bind fields of FixFooterViewHolder to views in the row and clears them again.
 * bind looks up tv_load_prompt and progress in the source view, and findRequiredView throws if an
 * id is missing. Each view is then cast to its field's type, and unbind sets both fields back to
 * null.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;

public class FixFooterViewHolder$$ViewBinder<T extends com.solrinor.shoppingguide.adapter.holder.FixFooterViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_load_prompt, "field 'tv_load_prompt'");
        target.tv_load_prompt = finder.castView(view, R.id.tv_load_prompt, "field 'tv_load_prompt'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    }

    @Override
    public void unbind(T target) {
        target.tv_load_prompt = null;
        target.progress = null;
    }
}
