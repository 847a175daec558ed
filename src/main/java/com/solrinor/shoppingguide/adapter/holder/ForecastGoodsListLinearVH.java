package com.solrinor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.View;

/**
 * Goods row of the forecast lists shown one per line; it binds as the grid cell does.
 */
public class ForecastGoodsListLinearVH extends ForecastGoodsListGridVH {

    /**
     * Binding is inherited unchanged from the grid holder.
     */
    public ForecastGoodsListLinearVH(View itemView, Context context) {
        super(itemView, context);
    }
}
