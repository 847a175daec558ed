/*
 * Binds one goods to a list cell. The constructor finds the picture, title, price and coupon views
 * once, and bindData fills them from the goods. setFlag, called beforehand, decides whether the
 * coupon line shows.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.model.GoodsNormalBean;
import com.solrinor.shoppingguide.util.format.PriceFormatter;
import com.solrinor.shoppingguide.util.picload.PicLoader;

/**
 * Goods cell of the forecast lists: picture, title, price and coupon. With the flag set the
 * goods is only announced and its coupon is not shown.
 */
public class ForecastGoodsListGridVH extends RecyclerView.ViewHolder {

    private Context context;
    /**
     * False by default, so the coupon shows unless setFlag(true) is called before bindData.
     */
    private boolean flag;
    private ImageView imageGoodsPic;
    private TextView tvGoodsName, tvGoodsPrice, tvGoodsCoupon;

    public ForecastGoodsListGridVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        imageGoodsPic = (ImageView) itemView.findViewById(R.id.item_forecast_img_goods_pic);
        tvGoodsName = (TextView) itemView.findViewById(R.id.item_forecast_tv_goods_name);
        tvGoodsPrice = (TextView) itemView.findViewById(R.id.item_forecast_tv_goods_price);
        tvGoodsCoupon = (TextView) itemView.findViewById(R.id.item_forecast_tv_goods_coupon);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void bindData(GoodsNormalBean goods) {
        PicLoader.load(context, goods.getImage(), imageGoodsPic);
        tvGoodsName.setText(goods.getTitle());
        // PriceFormatter formats the price string from the goods, and the ¥ sign is put in front
        // of the result.
        tvGoodsPrice.setText("¥" + PriceFormatter.format(goods.getPrice()));
        // Visibility is set on every bind because a recycled holder keeps whatever visibility the
        // view had for the goods it showed before.
        tvGoodsCoupon.setVisibility(flag ? View.GONE : View.VISIBLE);
        tvGoodsCoupon.setText("券 " + PriceFormatter.format(goods.getCoupon_value()));
    }
}
