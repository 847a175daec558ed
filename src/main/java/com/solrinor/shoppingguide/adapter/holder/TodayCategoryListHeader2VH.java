/*
 * Holds a GoodsListOrderByView at the top of a category list. The constructor finds it by id and
 * exposes it as a public field, and show makes it visible.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.ui.widget.GoodsListOrderByView;

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;

    public GoodsListOrderByView orderByView;

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
        // Found with findViewById rather than @Bind, so callers reach it through this public
        // field.
        orderByView = (GoodsListOrderByView) itemView.findViewById(R.id.item_order_view_today_category);
    }

    /**
     * Only ever sets VISIBLE; nothing in this class hides the view again.
     */
    public void show() {
        orderByView.setVisibility(View.VISIBLE);
    }

}
