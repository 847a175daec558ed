/*
 * Fills the list with a full-size empty-state row when the data list is empty, and collapses the
 * row to zero height otherwise. The row's relative_empty_base field is filled by the constructor's
 * ButterKnife.bind call.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;

import java.util.List;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;

    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;

    public EmptyViewHolder(View itemView, Activity activity) {
        super(itemView);
        // This fills relative_empty_base through the generated binder, so the layout must contain
        // that id.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    /**
     * The caller passes the whole data list; only its size is read, and a null list throws.
     */
    public void updateEmptyState(List<?> list) {
        if (list.size() == 0) {
            relative_empty_base.setVisibility(View.VISIBLE);
            // MATCH_PARENT in both directions lets the empty view take the whole list area.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(lp);
        } else {
            // A zero height with GONE content keeps the holder in the list while it takes no
            // space.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0);    //高度为零，不显示
            itemView.setLayoutParams(lp);
            relative_empty_base.setVisibility(View.GONE);
        }

    }
}
