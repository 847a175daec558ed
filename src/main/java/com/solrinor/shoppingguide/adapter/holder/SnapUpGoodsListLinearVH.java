/*
 * Fills one goods-list row from a GoodsNormalBean. The constructor binds the annotated views
 * through ButterKnife and keeps the context for image loading. bind then loads the picture; sets
 * the title, coupon value, price and sold count; and shows or hides the NEW flag. bind relies on
 * the constructor's ButterKnife.bind call, because every view field it touches is filled there.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.model.GoodsNormalBean;
import com.solrinor.shoppingguide.util.format.PriceFormatter;
import com.solrinor.shoppingguide.util.picload.PicLoader;

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {
    private Context context;

    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;// 商品图
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;// 商品优惠券
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;// NEW 标志
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;// 商品名称
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;// 商品价格
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;// 已抢商品数量


    public SnapUpGoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        // Fills the @Bind fields through SnapUpGoodsListLinearVH$$ViewBinder. They are null until
        // this returns.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bind(GoodsNormalBean goodsBean, int position) {
        PicLoader.load(context, goodsBean.getImage(), item_snap_recycler_image_goods_pic);
        // Only an is_tmall value of 0 shows the NEW flag. In that case the title is prefixed with
        // two full-width spaces and a tab, so the text starts further right. Any other value hides
        // the flag and shows the bare title.
        if (goodsBean.getIs_tmall() == 0) {// 非天猫商品
            item_snap_recycler_tv_goods_name.setText("\u3000\u3000\t" + goodsBean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_tv_goods_name.setText(goodsBean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        // The coupon value and the price both pass through PriceFormatter.format before display.
        item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsBean.getCoupon_value()));
        item_snap_recycler_tv_sale_num.setText(goodsBean.getSell_num());
        item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(goodsBean.getPrice()));
    }
}
