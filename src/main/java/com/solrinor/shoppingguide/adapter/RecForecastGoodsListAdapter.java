/*
 * Shows goods in a two-column grid with a loading footer across both columns at the last position.
 * With an even goods count the positions are the goods then the footer; with an odd count one
 * filler cell follows the last goods so that the footer starts its own grid row, e.g. 3 goods give
 * 5 positions: goods 0 to 2, filler 3, footer 4. getItemViewType maps positions to goods, filler
 * or footer types, onCreateViewHolder builds the matching holders, and the span lookup set in
 * onAttachedToRecyclerView gives the footer both columns. addGoods and setFooterState send
 * item-level notifications that keep this layout.
 */
package com.solrinor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.solrinor.shoppingguide.adapter.holder.FooterViewHolder;
import com.solrinor.shoppingguide.adapter.holder.ForecastGoodsListGridVH;
import com.solrinor.shoppingguide.adapter.holder.ForecastGoodsListLinearVH;
import com.solrinor.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * 预告列表实现类
 */

public class RecForecastGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static int FIXED_VIEW_TYPE_BASE = 50001;

    /**
     * Given to footer and filler holders; context is its application context, given to grid
     * holders.
     */
    private Activity activity;
    private Context context;

    /**
     * Held by reference; addGoods appends to this same list, so it must accept add.
     */
    private List<GoodsNormalBean> goodsList;

    private ForecastItemClickListener itemClickListener;

    private int positionOffset = 0;
    /**
     * Passed unchanged to the footer holder on each bind; setFooterState changes it and redraws
     * the footer.
     */
    private int footerState = 5;
    /**
     * getItemViewType sets this to 1, so the last position is the footer.
     */
    private int spanOffset = 0;

    @Override
    public int getItemCount() {
        // Even count: goods plus footer, e.g. 4 gives 5. Odd count: goods, filler and footer, e.g.
        // 3 gives 5. An empty list gives 1, the footer alone.
        return goodsList.size() % 2 == 0 ? goodsList.size() + 1 : goodsList.size() + 2;
    }

    public interface ForecastItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecForecastGoodsListAdapter() {
    }

    public RecForecastGoodsListAdapter(Activity activity, List<GoodsNormalBean> goodsList) {
        this.activity = activity;
        this.context = this.activity.getApplicationContext();

        this.goodsList = goodsList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 底部占满两列
                    return (spanOffset + position) == getItemCount() ? 2 : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Grid goods cells look up the bean by list index, call setFlag(false), bind, and attach a
        // click handler that reports getAdapterPosition at tap time.
        if (holder instanceof ForecastGoodsListGridVH) {
            GoodsNormalBean dataGrid = goodsList.get(position - positionOffset);
            ForecastGoodsListGridVH vhGrid = (ForecastGoodsListGridVH) holder;
            vhGrid.setFlag(false);
            vhGrid.bindData(dataGrid);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    itemClickListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof ForecastGoodsListLinearVH) {
            GoodsNormalBean dataLinear = goodsList.get(position - positionOffset);
            ForecastGoodsListLinearVH vhLinear = (ForecastGoodsListLinearVH) holder;
            vhLinear.setFlag(false);
            vhLinear.bindData(dataLinear);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    itemClickListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setFooterState(footerState, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    public void setOnItemClickListener(ForecastItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Appends each item to the held list one at a time, with one notify per item. An empty input
     * changes nothing. The new goods takes the filler's place after an odd count; after an even
     * count it comes with a new filler before the footer.
     */
    public void addGoods(List<GoodsNormalBean> goods) {
        for (GoodsNormalBean goodsItem : goods) {
            // With 4 goods, the first added item has index 4, which is even, so positions 4 and 5
            // (the goods and a new filler) are inserted and the footer moves to 6; a second item
            // has index 5, which is odd, so position 5 changes from filler to goods.
            int insertIndex = goodsList.size();
            goodsList.add(goodsItem);
            if (insertIndex % 2 == 1) {
                notifyItemChanged(insertIndex);
            } else {
                notifyItemRangeInserted(insertIndex, 2);
            }
        }
    }

    public int getFooterState() {
        return footerState;
    }

    public void setGoodsList(List<GoodsNormalBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches treat the last position as the footer (-1) and positions below the list
        // size as goods (0). The final return is hit at a position equal to the list size, which
        // exists only with an odd count, and gives that size as the filler view type; e.g. 3 goods
        // give type 3 at position 3.
        if (goodsList.size() % 2 == 0) {
            spanOffset = 1;
            if (spanOffset + position == getItemCount()) {
                return -1;
            } else if (position <= goodsList.size()) {
                positionOffset = 0;
                return 0;
            } else {
                return position;
            }
        } else {
            // An odd count puts the filler cell beside the last goods and the footer after it.
            spanOffset = 1;
            if (spanOffset + position == getItemCount()) {
                return -1;
            } else if (position < goodsList.size()) {
                positionOffset = 0;
                return 0;
            } else {
                return position;
            }
        }
    }

    /**
     * -1 builds the footer, 0 a grid goods cell, and any other type a filler that reuses the
     * footer layout in a FixFooterViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // 底部
        if (viewType == -1) {
            View footer = View.inflate(viewGroup.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(footer, activity);
        } else if (viewType == 0) {
            // 列表
            View goodsGridView = View.inflate(viewGroup.getContext(), R.layout.item_recycler_forecast_goods_list_grid, null);
            holder = new ForecastGoodsListGridVH(goodsGridView, context);
        } else {
            // 补位底部
            View fixFooter = View.inflate(viewGroup.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FixFooterViewHolder(fixFooter, activity);
        }

        return holder;
    }

    /**
     * The last position is the footer's.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * position must be a goods position; the filler and footer positions are at or past the list
     * end and make List.get throw.
     */
    public GoodsNormalBean getGoods(int position) {
        return goodsList.get(position - positionOffset);
    }

}
