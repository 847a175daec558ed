/*
 * Shows one grid cell per goods, each with an image, a title and a price, with no header or footer
 * rows. onCreateViewHolder builds a HotGoodsListViewHolder whose fields ButterKnife binds from the
 * row view, and onBindViewHolder hands it the bean at the cell's position and sets a click handler
 * that reports the adapter position to the registered listener.
 */
package com.solrinor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.model.GoodsNormalBean;
import com.solrinor.shoppingguide.util.format.PriceFormatter;
import com.solrinor.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * 上新界面，热销商品列表
 */

public class RecNewsArrivalHotGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<GoodsNormalBean> goodsList;

    private NewsItemClickListener itemClickListener;

    /**
     * Private and never reassigned, so it stays 0 and adapter positions equal list indexes.
     */
    private int positionOffset = 0;

    /**
     * goodsList must be set by the two-argument constructor or by setGoodsList before the adapter
     * is used; the no-argument constructor leaves it null.
     */
    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public interface NewsItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecNewsArrivalHotGoodsAdapter() {
    }

    /**
     * context is kept for the image loads in bindData.
     */
    public RecNewsArrivalHotGoodsAdapter(Context context, List<GoodsNormalBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HotGoodsListViewHolder) {
            GoodsNormalBean dataHot = goodsList.get(position - positionOffset);
            ((HotGoodsListViewHolder) holder).bindData(dataHot);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    itemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    public void setOnItemClickListener(NewsItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setGoodsList(List<GoodsNormalBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * Every position is its own view type, so a holder is reused only at the position it was made
     * for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Positions are never negative, so the -1 and -2 test never matches here and each call
        // returns a new holder.
        HotGoodsListViewHolder holder = null;
        // 头部和底部类型不创建
        if (viewType != -1 && viewType != -2) {
            // 列表
            View hotGoodsView = View.inflate(viewGroup.getContext(), R.layout.item_recycler_goods_hot_grid, null);
            holder = new HotGoodsListViewHolder(hotGoodsView);
        }

        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    class HotGoodsListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_news_hot_image_goods_pic)
        ImageView imageGoodsPic;

        @Bind(R.id.item_news_hot_tv_goods_name)
        TextView tvGoodsName;

        @Bind(R.id.item_news_hot_goods_price)
        TextView tvGoodsPrice;

        public HotGoodsListViewHolder(View view) {
            super(view);
            // Fills the three @Bind fields from this row view.
            ButterKnife.bind(this, view);
        }

        public void bindData(GoodsNormalBean goods) {
            /*
                商品图片
                 */
            PicLoader.load(
                    context,
                    goods.getImage(),
                    imageGoodsPic);
            /*
                商品标题
             */
            tvGoodsName.setText(goods.getTitle());
            /*
                商品价格
             */
            tvGoodsPrice.setText(PriceFormatter.format(goods.getPrice()));
        }
    }

    /**
     * position must be below getItemCount; with positionOffset at 0 it indexes goodsList directly.
     */
    public GoodsNormalBean getGoods(int position) {
        return goodsList.get(position - positionOffset);
    }

}
