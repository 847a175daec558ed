/*
 * Fills the three view fields of a hot-goods holder by looking each one up by id in the source and
 * casting it to the field type; a missing required view fails with a message naming the field.
 * unbind sets the same fields back to null.
 */
package com.solrinor.shoppingguide.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;

public class RecNewsArrivalHotGoodsAdapter$HotGoodsListViewHolder$$ViewBinder<T extends RecNewsArrivalHotGoodsAdapter.HotGoodsListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.imageGoodsPic = finder.castView(finder.findRequiredView(source, R.id.item_news_hot_image_goods_pic, "field 'imageGoodsPic'"), R.id.item_news_hot_image_goods_pic, "field 'imageGoodsPic'");
        target.tvGoodsName = finder.castView(finder.findRequiredView(source, R.id.item_news_hot_tv_goods_name, "field 'tvGoodsName'"), R.id.item_news_hot_tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsPrice = finder.castView(finder.findRequiredView(source, R.id.item_news_hot_goods_price, "field 'tvGoodsPrice'"), R.id.item_news_hot_goods_price, "field 'tvGoodsPrice'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder no longer refers to the row's views.
        target.imageGoodsPic = null;
        target.tvGoodsName = null;
        target.tvGoodsPrice = null;
    }
}
