/*
 * Connects SnapUpGoodsListLinearVH's six view fields to its row layout in ButterKnife's ViewBinder
 * form. bind looks up each id in source through the finder and casts the view into the matching
 * field on target. unbind sets every one of those fields back to null. The ids, field names and
 * description strings must agree with the @Bind annotations on the holder, because the description
 * names the field in the error raised when a required view is absent. The target fields have no
 * access modifier, so they are package-private, which is why this binder sits in the same package.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;

public class SnapUpGoodsListLinearVH$$ViewBinder<T extends SnapUpGoodsListLinearVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair of calls first requires the view to exist under source, then casts it to the
        // field's declared type. A missing id or a mismatched view type therefore fails during
        // binding, not later when the row is filled.
        view = finder.findRequiredView(source, R.id.item_snap_recycler_image_goods_pic, "field 'item_snap_recycler_image_goods_pic'");
        target.item_snap_recycler_image_goods_pic = finder.castView(view, R.id.item_snap_recycler_image_goods_pic, "field 'item_snap_recycler_image_goods_pic'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_coupon, "field 'item_snap_recycler_tv_goods_coupon'");
        target.item_snap_recycler_tv_goods_coupon = finder.castView(view, R.id.item_snap_recycler_tv_goods_coupon, "field 'item_snap_recycler_tv_goods_coupon'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_linear_new_flag, "field 'item_snap_recycler_linear_new_flag'");
        target.item_snap_recycler_linear_new_flag = finder.castView(view, R.id.item_snap_recycler_linear_new_flag, "field 'item_snap_recycler_linear_new_flag'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_name, "field 'item_snap_recycler_tv_goods_name'");
        target.item_snap_recycler_tv_goods_name = finder.castView(view, R.id.item_snap_recycler_tv_goods_name, "field 'item_snap_recycler_tv_goods_name'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_price, "field 'item_snap_recycler_tv_goods_price'");
        target.item_snap_recycler_tv_goods_price = finder.castView(view, R.id.item_snap_recycler_tv_goods_price, "field 'item_snap_recycler_tv_goods_price'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_sale_num, "field 'item_snap_recycler_tv_sale_num'");
        target.item_snap_recycler_tv_sale_num = finder.castView(view, R.id.item_snap_recycler_tv_sale_num, "field 'item_snap_recycler_tv_sale_num'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references releases the row's views. SnapUpGoodsListLinearVH.bind must not
        // run after this, because every field it writes to is now null.
        target.item_snap_recycler_image_goods_pic = null;
        target.item_snap_recycler_tv_goods_coupon = null;
        target.item_snap_recycler_linear_new_flag = null;
        target.item_snap_recycler_tv_goods_name = null;
        target.item_snap_recycler_tv_goods_price = null;
        target.item_snap_recycler_tv_sale_num = null;
    }
}
