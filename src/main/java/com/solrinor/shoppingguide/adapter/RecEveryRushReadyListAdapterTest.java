/*
 * Shows a list of rush-sale goods in a RecyclerView: one row per EveryRushGoodsBean, then a single
 * footer row. onBindViewHolder fills each goods row from its bean and records the holder, with its
 * list index, in the public holders list. refreshCountdowns later walks that list and rewrites the
 * hour, minute and second digits from each bean's current count time. setGoods swaps the list,
 * empties holders and rebinds, so the countdown refresh only sees rows bound since the last swap.
 * setListener must be called before any goods row is clicked, because the click handler calls the
 * listener without a check.
 */
package com.solrinor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.adapter.holder.EveryRushListHeaderVH;
import com.solrinor.shoppingguide.adapter.holder.FooterViewHolder;
import com.solrinor.shoppingguide.model.EveryRushGoodsBean;
import com.solrinor.shoppingguide.util.format.PriceFormatter;
import com.solrinor.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

public class RecEveryRushReadyListAdapterTest extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<EveryRushGoodsBean> goods;
    /**
     * Goods-row holders bound at least once since the last setGoods, each added only once. A
     * holder stays here after RecyclerView reuses it, and its stored index is updated on its next
     * bind.
     */
    public List<ReadyGoodsViewHolder> holders = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;
    /**
     * headerCount is set to 1 on every getItemViewType call, and headerOffset is only ever
     * assigned 0. So bound positions and getGoodsAt arguments map straight onto goods indices.
     */
    private int headerCount = 0, headerOffset = 0;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The application context is used for inflating goods rows, reading colors and loading images;
     * the activity goes to the header and footer holders. goods is stored as given and must not be
     * null, since getItemCount reads its size.
     */
    public RecEveryRushReadyListAdapterTest(Activity activity, List<EveryRushGoodsBean> goods) {
        this.context = activity.getApplicationContext();
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public int getItemViewType(int position) {
        headerCount = 1;
        // the last position is the footer
        if (headerCount + position == goods.size() + 1) {
            position = -2;
        } else {
            headerOffset = 0;
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // -1 and -2 pick the header and footer layouts; any other type, here a goods index, gets a
        // goods row. The goods row is inflated against parent for its layout params but not
        // attached, since RecyclerView attaches it.
        if (viewType == -1) {
            final View v = View.inflate(parent.getContext(), R.layout.item_head_every_list, null);
            holder = new EveryRushListHeaderVH(v, activity);
        } else if (viewType == -2) {
            final View v = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(v, activity);
        } else {
            final View v = LayoutInflater.from(context).inflate(R.layout.item_recycler_half_fare, parent, false);
            holder = new ReadyGoodsViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    // the count time is given in seconds
    private void updateCountdown(long time, LinearLayout hourLayout, TextView tvHour, TextView tvMinute, TextView tvSecond) {
        time = time * 1000;
        int hour = (int) (time / 3600000L);
        int minute = (int) (time % 3600000L / 60000L);
        int second = (int) (time % 60000L / 1000L);
        if (hour == 0) {
            hourLayout.setVisibility(View.GONE);
        } else {
            hourLayout.setVisibility(View.VISIBLE);
        }
        tvHour.setText(PriceFormatter.formatTimeUnit(hour));
        tvMinute.setText(PriceFormatter.formatTimeUnit(minute));
        tvSecond.setText(PriceFormatter.formatTimeUnit(second));
    }

    /**
     * Rewrites countdown digits for every recorded holder, finding its bean by the index stored at
     * its last bind. Beans whose round tag is null, empty or "null" are skipped. countTime is read
     * as-is, so the beans must already hold the remaining seconds. Any Throwable ends the loop
     * silently, leaving the remaining holders untouched.
     */
    public void refreshCountdowns() {
        try {
            for (int i = 0; i < holders.size(); i++) {
                String rushRoundTag = goods.get(holders.get(i).position).getRushRoundTag();
                if (rushRoundTag != null && !rushRoundTag.equals("") && !rushRoundTag.equals("null")) {
                    updateCountdown(goods.get(holders.get(i).position).getCountTime(), holders.get(i).hourLayout, holders.get(i).hourText, holders.get(i).minuteText, holders.get(i).secondText);
                }
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Goods rows store their index for refreshCountdowns, register the holder once, then
        // derive the state and fill the views. The countdown digits are not written here; they
        // change only on the next refreshCountdowns call.
        if (holder instanceof ReadyGoodsViewHolder) {
            final ReadyGoodsViewHolder readyGoodsViewHolder = (ReadyGoodsViewHolder) holder;
            readyGoodsViewHolder.setPosition(position - headerOffset);
            if (!holders.contains(holder)) {
                holders.add(readyGoodsViewHolder);
            }
            EveryRushGoodsBean bean = goods.get(position - headerOffset);
            // The progress area and oval show only when the round tag is real text, which is the
            // same test refreshCountdowns applies.
            if (bean.getRushRoundTag() == null || bean.getRushRoundTag().equals("") || bean.getRushRoundTag().equals("null")) {
                readyGoodsViewHolder.progressBase.setVisibility(View.GONE);
                readyGoodsViewHolder.ovalView.setVisibility(View.GONE);
            } else {
                readyGoodsViewHolder.progressBase.setVisibility(View.VISIBLE);
                readyGoodsViewHolder.ovalView.setVisibility(View.VISIBLE);
            }
            // The count tag is recomputed from countTime on every bind and written back into the
            // bean. More than 1 second left gives 10000003; anything else, including 1, 0 or a
            // negative value, gives 10000002.
            if (bean.getCountTime() > 1) {
                bean.setCountTag(10000003);
            } else {
                bean.setCountTag(10000002);
            }

            // Each branch sets the same status views: progress bar, side views, round labels,
            // countdown block, sold volume and status button. So a holder rebound in another state
            // has all of them reset.
            if (bean.getCountTag() == 10000001) {
                readyGoodsViewHolder.progressBac3.setVisibility(View.GONE);
                readyGoodsViewHolder.rightView.setVisibility(View.VISIBLE);
                readyGoodsViewHolder.middleView.setVisibility(View.GONE);
                readyGoodsViewHolder.countdownBase.setVisibility(View.GONE);
                readyGoodsViewHolder.rushingIcon.setVisibility(View.GONE);
                readyGoodsViewHolder.roundTag.setText(bean.getRushRoundTag() + " 场");
                readyGoodsViewHolder.roundIng.setVisibility(View.GONE);
                readyGoodsViewHolder.roundBase.setVisibility(View.VISIBLE);
                readyGoodsViewHolder.soldVolumeLayout.setVisibility(View.VISIBLE);
                readyGoodsViewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_started);
                readyGoodsViewHolder.statusText.setText("去购买");
                readyGoodsViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_big_title));
                readyGoodsViewHolder.statusIngIcon.setVisibility(View.GONE);
            } else if (bean.getCountTag() == 10000002) {
                readyGoodsViewHolder.progressBac3.setVisibility(View.VISIBLE);
                readyGoodsViewHolder.rightView.setVisibility(View.GONE);
                readyGoodsViewHolder.middleView.setVisibility(View.GONE);
                readyGoodsViewHolder.rushingIcon.setVisibility(View.VISIBLE);
                readyGoodsViewHolder.roundIng.setVisibility(View.VISIBLE);
                readyGoodsViewHolder.countdownBase.setVisibility(View.GONE);
                readyGoodsViewHolder.roundBase.setVisibility(View.VISIBLE);
                readyGoodsViewHolder.soldVolumeLayout.setVisibility(View.VISIBLE);
                readyGoodsViewHolder.roundTag.setText(bean.getRushRoundTag());
                readyGoodsViewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_ing);
                readyGoodsViewHolder.statusText.setText("现在抢");
                readyGoodsViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_white));
                readyGoodsViewHolder.statusIngIcon.setVisibility(View.VISIBLE);
            } else if (bean.getCountTag() == 10000003) {
                readyGoodsViewHolder.progressBac3.setVisibility(View.GONE);
                readyGoodsViewHolder.rightView.setVisibility(View.GONE);
                readyGoodsViewHolder.middleView.setVisibility(View.VISIBLE);
                readyGoodsViewHolder.roundTag.setText(bean.getRushRoundTag());
                readyGoodsViewHolder.rushingIcon.setVisibility(View.GONE);
                readyGoodsViewHolder.roundIng.setVisibility(View.GONE);
                readyGoodsViewHolder.soldVolumeLayout.setVisibility(View.GONE);
                readyGoodsViewHolder.countdownBase.setVisibility(View.VISIBLE);
                readyGoodsViewHolder.countRemind.setText("距开始还有");
                readyGoodsViewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_not_start);
                readyGoodsViewHolder.statusText.setText("即将开始");
                readyGoodsViewHolder.roundBase.setVisibility(View.VISIBLE);
                readyGoodsViewHolder.roundTag.setText(bean.getRushRoundTag());
                readyGoodsViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
                readyGoodsViewHolder.statusIngIcon.setVisibility(View.GONE);
            }

            PicLoader.load(context, bean.getPic_url(), readyGoodsViewHolder.goodsPic);
            // Activity types "3" and "2" each load their own icon into goodsTag1. Any other value
            // hides it, so a rebound row does not keep an earlier icon.
            if (bean.getActivity_type().equals("3")) {
                readyGoodsViewHolder.goodsTag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_ju).into(readyGoodsViewHolder.goodsTag1);
            } else if (bean.getActivity_type().equals("2")) {
                readyGoodsViewHolder.goodsTag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_qiang).into(readyGoodsViewHolder.goodsTag1);
            } else {
                readyGoodsViewHolder.goodsTag1.setVisibility(View.GONE);
            }
            readyGoodsViewHolder.goodsName.setText(bean.getName());

            // The second tag shows only when the text is real and hd_leixing is "1", "2" or "3",
            // each with its own icon. Otherwise the whole tag row is hidden.
            if (bean.getYijuhua() == null || bean.getYijuhua().equals("") || bean.getYijuhua().equals("null")) {
                readyGoodsViewHolder.tag2Layout.setVisibility(View.GONE);
            } else {
                if (bean.getHd_leixing().equals("1")) {
                    readyGoodsViewHolder.tag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_every_item_time).into(readyGoodsViewHolder.tag2Icon);
                    readyGoodsViewHolder.tag2Text.setText(bean.getYijuhua());
                } else if (bean.getHd_leixing().equals("2")) {
                    readyGoodsViewHolder.tag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_every_item_cart).into(readyGoodsViewHolder.tag2Icon);
                    readyGoodsViewHolder.tag2Text.setText(bean.getYijuhua());
                } else if (bean.getHd_leixing().equals("3")) {
                    readyGoodsViewHolder.tag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_every_item_gift).into(readyGoodsViewHolder.tag2Icon);
                    readyGoodsViewHolder.tag2Text.setText(bean.getYijuhua());
                } else {
                    readyGoodsViewHolder.tag2Layout.setVisibility(View.GONE);
                }
            }
            // The third tag uses the same null, empty or "null" test as the round tag.
            if (bean.getSubstract() == null || bean.getSubstract().equals("") || bean.getSubstract().equals("null")) {
                readyGoodsViewHolder.tag3Layout.setVisibility(View.GONE);
            } else {
                readyGoodsViewHolder.tag3Layout.setVisibility(View.VISIBLE);
                readyGoodsViewHolder.tag3Text.setText(bean.getSubstract());
            }
            readyGoodsViewHolder.priceText.setText(PriceFormatter.format(bean.getSale_price()));
            readyGoodsViewHolder.soldVolumeText.setText(PriceFormatter.format(bean.getItem_sold_num()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it
                    // follows later inserts and moves. Because headerOffset is 0, this adapter
                    // position is also the goods index.
                    final int pos = holder.getAdapterPosition();
                    listener.onItemClick(v, pos);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setFooterState(10, "");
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

    public void setGoods(List<EveryRushGoodsBean> goods) {
        this.goods = goods;
        // The stored positions belong to the old list; the rows shown are added again on rebind.
        holders.clear();
        // Rebinding the visible rows registers their holders in holders again, with indices into
        // the new list.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer; no header row is counted.
        return goods.size() + 1;
    }

    public EveryRushGoodsBean getGoodsAt(int pos) {
        // With headerOffset 0, pos is used directly as the goods index. The footer's position
        // equals goods.size(), which is out of range for List.get.
        return goods.get(pos - headerOffset);
    }

    /**
     * Looks up every view of the goods row once, at construction. position holds the goods index
     * from the latest bind; refreshCountdowns reads it directly from the outer class to find the
     * bean.
     */
    class ReadyGoodsViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout progressBase, ovalView;
        View progressBac1, progressBac2, progressBac3;
        View leftView, middleView, rightView;
        LinearLayout roundBase, hourLayout, minuteLayout, secondLayout, countdownBase, statusLayout, tag2Layout, tag3Layout, soldVolumeLayout;
        ImageView rushingIcon, goodsPic, goodsTag1, tag2Icon, statusIngIcon;
        TextView roundTag, roundIng, hourText, minuteText, secondText, countRemind, goodsName, tag2Text, tag3Text, priceText, soldVolumeText, statusText;
        private int position;

        public ReadyGoodsViewHolder(View v) {
            super(v);
            progressBase = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_progress_base);
            ovalView = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_oval);
            progressBac1 = itemView.findViewById(R.id.item_every_rush_progress_bac1);
            progressBac2 = itemView.findViewById(R.id.item_every_rush_progress_bac2);
            progressBac3 = itemView.findViewById(R.id.item_every_rush_progress_bac3);
            leftView = itemView.findViewById(R.id.item_view_left);
            middleView = itemView.findViewById(R.id.item_view_middle);
            rightView = itemView.findViewById(R.id.item_view_right);
            roundBase = (LinearLayout) itemView.findViewById(R.id.item_linear_round_base);
            rushingIcon = (ImageView) itemView.findViewById(R.id.item_iv_rushing_icon);
            roundTag = (TextView) itemView.findViewById(R.id.item_tv_round_tag);
            roundIng = (TextView) itemView.findViewById(R.id.item_tv_round_ing);
            countdownBase = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_base);
            countRemind = (TextView) itemView.findViewById(R.id.item_tv_count_remind);
            hourLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_hour);
            hourText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_hour);
            minuteLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_minute);
            minuteText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_minute);
            secondLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_second);
            secondText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_second);
            goodsPic = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_pic);
            goodsTag1 = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag1);
            goodsName = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_name);
            tag2Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag2);
            tag2Icon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag2);
            tag2Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag2);
            tag3Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag3);
            tag3Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag3);
            priceText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_price);
            soldVolumeLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_sold_volume);
            soldVolumeText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_sold_volume);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_status);
            statusText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_status);
            statusIngIcon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_status_ing);
        }

        private void setPosition(int position) {
            this.position = position;
        }
    }
}
