/*
 * Lays out a recycler list as a banner header at position 0, then the goods rows, then one footer,
 * so every goods position is one ahead of its index in goodsList. Banners are replaced and goods
 * appended, and each change redraws the whole list. A tap on a goods row reports its adapter
 * position to the listener, which getGoods turns back into the goods.
 */
package com.solrinor.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.adapter.holder.ForecastGoodsListLinearVH;
import com.solrinor.shoppingguide.adapter.holder.XbtjFooterVH;
import com.solrinor.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.solrinor.shoppingguide.model.GoodsNormalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's picks: the banner header, one row per goods, and the footer that loads the day
 * before.
 */
public class RecXbtjGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative codes keep the header and footer apart from the goods type 0.
     */
    private static final int TYPE_HEADER = -1, TYPE_FOOTER = -2, TYPE_GOODS = 0;

    private final Activity activity;
    private List<String> banners = new ArrayList<>();
    private final List<GoodsNormalBean> goodsList = new ArrayList<>();
    private OnItemClickListener listener;

    public RecXbtjGoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setBanners(List<String> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    public void addGoods(List<GoodsNormalBean> goods) {
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    public GoodsNormalBean getGoods(int position) {
        // Position 0 is the header, so adapter position 3 maps to goods index 2; the footer
        // position has no goods behind it.
        return goodsList.get(position - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // With 4 goods, positions 1 to 4 are goods rows and position 5 is the footer.
        return position == goodsList.size() + 1 ? TYPE_FOOTER : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new XbtjHeaderVH(View.inflate(parent.getContext(), R.layout.item_xbtj_header, null), activity);
        } else if (viewType == TYPE_FOOTER) {
            XbtjFooterVH footer = new XbtjFooterVH(View.inflate(parent.getContext(), R.layout.item_xbtj_footer, null), activity);
            // The footer gets no bind step in onBindViewHolder, so its listeners are set up once,
            // when it is created.
            footer.bindListeners();
            return footer;
        }
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_forecast_goods_list_grid, parent, false);
        return new ForecastGoodsListLinearVH(row, activity.getApplicationContext());
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof XbtjHeaderVH) {
            ((XbtjHeaderVH) holder).bindItems(banners);
        } else if (holder instanceof ForecastGoodsListLinearVH) {
            ((ForecastGoodsListLinearVH) holder).bindData(getGoods(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than bind time, so it stays right
                    // after rows move; it counts the header, as getGoods expects.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The header and footer rows are counted even when there are no goods, so the list never
        // has fewer than two rows.
        return goodsList.size() + 2;
    }
}
