/*
 * Shows a banner header, one row per EveryRushGoodsBean and a footer in a RecyclerView, in that
 * order. getItemViewType picks the row kind from the position and, on a goods row, sets
 * headerOffset to 1. onBindViewHolder and getGoodsAt subtract headerOffset to turn an adapter
 * position into a goods index. Goods rows and the header are bound through their own holder
 * classes and kept out of recycling. setData and setFooterState change what is shown and redraw
 * the whole list.
 */
package com.solrinor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.adapter.holder.EveryGoodsListVH;
import com.solrinor.shoppingguide.adapter.holder.EveryRushListHeaderVH;
import com.solrinor.shoppingguide.adapter.holder.EveryRushingGoodsListVH;
import com.solrinor.shoppingguide.adapter.holder.FooterViewHolder;
import com.solrinor.shoppingguide.model.DdqBannerBean;
import com.solrinor.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

public class RecEveryRushingGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EveryRushGoodsBean> goods;
    private List<DdqBannerBean> banners;
    private Context context;
    private Activity activity;
    /**
     * Passed to the footer holder on every footer bind; starts at 5 until setFooterState changes
     * it.
     */
    private int footerState = 5;
    private OnItemClickListener listener;
    /**
     * headerOffset starts at 0 and becomes 1 the first time getItemViewType sees a goods row;
     * nothing resets it. headerFlag is set to 1 on every call.
     */
    private int headerOffset = 0, headerFlag = 0;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Leaves goods null, so setData must run before getItemCount is called.
     */
    public RecEveryRushingGoodsListAdapter() {

    }

    public RecEveryRushingGoodsListAdapter(Activity activity, List<DdqBannerBean> banners, List<EveryRushGoodsBean> goods) {
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        this.goods = goods;
        this.banners = banners;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof EveryGoodsListVH) {
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof EveryGoodsListVH) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        headerFlag = 1;
        // first position is the header, last one the footer
        if (position == 0) {
            position = -1;
        } else if (headerFlag + position == goods.size() + 2) {
            position = -2;
        } else {
            headerOffset = 1;
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == -1) {
            final View v = View.inflate(parent.getContext(), R.layout.item_head_every_list, null);
            holder = new EveryRushListHeaderVH(v, activity);
        } else if (viewType == -2) {
            final View v = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(v, activity);
        } else {
            final View v = View.inflate(parent.getContext(), R.layout.item_recycler_half_fare, null);
            holder = new EveryRushingGoodsListVH(v, context, activity, this, goods);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EveryRushingGoodsListVH) {
            // Removes the header row, so adapter position 1 is goods index 0. headerOffset is
            // already 1 here, because RecyclerView asks getItemViewType for a row before creating
            // its holder.
            final int pos = position - headerOffset;
            EveryRushGoodsBean model = goods.get(pos);
            EveryRushingGoodsListVH vh = (EveryRushingGoodsListVH) holder;
            // Keeps this holder out of the recycled pool, so it stays with the row it was bound
            // for.
            vh.setIsRecyclable(false);
            vh.bindData(model, pos);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the adapter position, header included, so goods index 0 arrives as
                    // 1; getGoodsAt removes the offset. setListener must be called before a click.
                    final int pos = holder.getAdapterPosition();
                    listener.onItemClick(v, pos);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.setFooterState(footerState, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else if (holder instanceof EveryRushListHeaderVH) {
            EveryRushListHeaderVH vh = (EveryRushListHeaderVH) holder;
            vh.setIsRecyclable(false);
            vh.bindBanners(banners);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<DdqBannerBean> banners, List<EveryRushGoodsBean> goods) {
        this.goods = goods;
        this.banners = banners;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Header plus footer: 3 goods give 5 rows.
        return goods.size() + 2;
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
        // goods.size() + 1 is the footer's position, for example 4 with 3 goods. The footer reads
        // footerState when it is bound.
        notifyItemChanged(goods.size() + 1);
    }

    /**
     * Expects an adapter position, such as one from the click listener. Once headerOffset is 1,
     * getGoodsAt(1) returns the first goods.
     */
    public EveryRushGoodsBean getGoodsAt(int pos) {
        return goods.get(pos - headerOffset);
    }
}
