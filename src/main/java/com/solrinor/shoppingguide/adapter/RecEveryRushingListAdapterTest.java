/*
 * Shows a list of in-progress rush goods rows followed by one footer row, and redraws each shown
 * row's countdown when asked. getItemViewType gives each goods row its own view type equal to its
 * position and gives the last position the footer type; onCreateViewHolder builds a goods holder
 * or a footer holder from that type. onBindViewHolder fills a goods holder from the bean at its
 * index, stores that index in the holder and adds the holder to boundHolders. refreshCountdowns
 * then walks boundHolders and, for each tagged item, redraws the bar width and the hour, minute
 * and second text from the bean's count time through updateCountdown. setGoodsList swaps the list
 * and empties boundHolders before the redraw.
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
import com.solrinor.shoppingguide.util.display.DisplayUtil;
import com.solrinor.shoppingguide.util.format.PriceFormatter;
import com.solrinor.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日半价
 * 进行中实现类
 */

public class RecEveryRushingListAdapterTest extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed to the header and footer holders when they are created.
     */
    private Activity activity;
    /**
     * Application context of that activity, used for dp and screen sizes, colors, Glide and
     * PicLoader.
     */
    private Context context;

    /**
     * Held by reference, not copied, so changes the caller makes to it show on the next bind. A
     * goods row at adapter position p reads entry p - positionOffset.
     */
    private List<EveryRushGoodsBean> goodsList;

    /**
     * Read when a row is tapped, not when it is bound, so a new listener also covers rows already
     * bound.
     */
    private OnItemClickListener itemClickListener;

    /**
     * Every goods holder bound since the last setGoodsList, each held once. Recycled holders stay
     * in the list and a later bind only updates their stored index, so refreshCountdowns may also
     * redraw holders that are not currently shown.
     */
    public List<EveryRushViewHolder> boundHolders = new ArrayList<>();

    /**
     * Set to 1 on each getItemViewType call and used only there, to shift the position by one when
     * finding the footer.
     */
    private int headerCount = 0;

    /**
     * Subtracted from adapter positions to reach list indexes; getItemViewType sets it to 0 for
     * each goods row, so position p is list entry p.
     */
    private int positionOffset = 0;

    /**
     * With an empty list this is 1 and position 0 is the footer. goodsList must be non-null by the
     * first call.
     */
    @Override
    public int getItemCount() {
        // 列表加底部
        return goodsList.size() + 1;
    }

    /**
     * Gets the tapped view and its adapter position at tap time; with positionOffset at 0 that
     * equals the list index, or RecyclerView.NO_POSITION if the holder has no current position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * activity must be non-null, since its application context is taken here.
     */
    public RecEveryRushingListAdapterTest(Activity activity, List<EveryRushGoodsBean> goodsList) {
        this.context = activity.getApplicationContext();
        this.activity = activity;

        this.goodsList = goodsList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EveryRushViewHolder) {
            EveryRushViewHolder vh = (EveryRushViewHolder) holder;
            // Stores the list index, not the adapter position, so refreshCountdowns can look the
            // bean up again later.
            vh.setPosition(position - positionOffset);
            // A holder rebound to another row is already listed; the check keeps it to one entry
            // so refreshCountdowns updates it once.
            if (!boundHolders.contains(holder)) {
                boundHolders.add(vh);
            }
            EveryRushGoodsBean data = goodsList.get(position - positionOffset);

            // The same null, empty or "null" test guards refreshCountdowns, so an untagged row
            // both hides its progress and oval areas and gets no countdown updates.
            if (data.getRushRoundTag() == null || data.getRushRoundTag().equals("") || data.getRushRoundTag().equals("null")) {
                vh.progressLayout.setVisibility(View.GONE);
                vh.ovalLayout.setVisibility(View.GONE);
            } else {
                vh.progressLayout.setVisibility(View.VISIBLE);
                vh.ovalLayout.setVisibility(View.VISIBLE);
            }

            // These visibilities are the same for every goods row and are set on each bind so a
            // reused holder always shows the in-progress layout.
            vh.rightView.setVisibility(View.VISIBLE);
            vh.middleView.setVisibility(View.GONE);

            vh.rushingIcon.setVisibility(View.VISIBLE);
            vh.roundIng.setVisibility(View.VISIBLE);
            vh.progressBac1.setVisibility(View.VISIBLE);
            vh.progressBac2.setVisibility(View.GONE);
            // Made visible again here because updateCountdown hides this bar once the count
            // reaches 0 or less.
            vh.progressBac3.setVisibility(View.VISIBLE);

            vh.countdownLayout.setVisibility(View.VISIBLE);
            vh.roundLayout.setVisibility(View.GONE);
            // A row that counted down to 0 was collapsed to 1px; new data shows it again.
            ViewGroup.LayoutParams baseParams = vh.baseLayout.getLayoutParams();
            baseParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            vh.baseLayout.setLayoutParams(baseParams);

            // Restores the full bar size, 30dp high and screen width minus 20dp, after
            // updateCountdown may have narrowed it; with a 1080px screen and 20dp as 60px the
            // width argument is 1020.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.progressBac3.getLayoutParams();
            layoutParams.height = DisplayUtil.dpToPx(context, 30.0);
            layoutParams.width = PriceFormatter.toPixelWidth(
                    DisplayUtil.getScreenWidth(context) - DisplayUtil.dpToPx(context, 20.0));
            vh.progressBac3.setLayoutParams(layoutParams);

            // Fixed in-progress texts and status styling; only roundTag comes from the bean, shown
            // as its raw round tag.
            vh.countRemind.setText("距福利结束还剩");
            vh.roundTag.setText(data.getRushRoundTag());
            vh.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_ing);
            vh.statusText.setText("现在抢");
            vh.statusText.setTextColor(context.getResources().getColor(R.color.color_white));
            vh.statusIcon.setVisibility(View.VISIBLE);

            PicLoader.load(
                    context,
                    data.getPic_url(),
                    vh.goodsPic);
            // activity_type must be non-null. "3" and "2" each load an icon into tag1Icon. Any
            // other value hides tag1Icon.
            if (data.getActivity_type().equals("3")) {
            /*
                聚划算
             */
                vh.tag1Icon.setVisibility(View.VISIBLE);
                Glide
                        .with(context)
                        .load(R.drawable.icon_ju)
                        .into(vh.tag1Icon);
            } else if (data.getActivity_type().equals("2")) {
            /*
                抢购
             */
                vh.tag1Icon.setVisibility(View.VISIBLE);
                Glide
                        .with(context)
                        .load(R.drawable.icon_qiang)
                        .into(vh.tag1Icon);
            } else {
                vh.tag1Icon.setVisibility(View.GONE);
            }
            vh.goodsName.setText(data.getName());
            // An empty, null or "null" yijuhua hides tag2. Otherwise hd_leixing "1", "2" or "3"
            // picks the time, cart or gift icon with yijuhua as the text, any other value hides
            // tag2, and hd_leixing must then be non-null.
            if (data.getYijuhua() != null && !data.getYijuhua().equals("") && !data.getYijuhua().equals("null")) {
            /*
                根据活动类型进行标签2的优惠券类型显示判断
             */
                if (data.getHd_leixing().equals("1")) {
                    vh.tag2Layout.setVisibility(View.VISIBLE);
                    Glide
                            .with(context)
                            .load(R.drawable.icon_every_item_time)
                            .into(vh.tag2Icon);
                    vh.tag2Text.setText(data.getYijuhua());
                } else if (data.getHd_leixing().equals("2")) {
                    vh.tag2Layout.setVisibility(View.VISIBLE);
                    Glide
                            .with(context)
                            .load(R.drawable.icon_every_item_cart)
                            .into(vh.tag2Icon);
                    vh.tag2Text.setText(data.getYijuhua());
                } else if (data.getHd_leixing().equals("3")) {
                    vh.tag2Layout.setVisibility(View.VISIBLE);
                    Glide
                            .with(context)
                            .load(R.drawable.icon_every_item_gift)
                            .into(vh.tag2Icon);
                    vh.tag2Text.setText(data.getYijuhua());
                } else {
                    vh.tag2Layout.setVisibility(View.GONE);
                }
            } else {
            /*
                隐藏
             */
                vh.tag2Layout.setVisibility(View.GONE);
            }
            // Tag3 uses the same null, empty or "null" test on substract and shows the raw string.
            if (data.getSubstract() != null && !data.getSubstract().equals("") && !data.getSubstract().equals("null")) {
                /*
                优惠券
                 */
                vh.tag3Layout.setVisibility(View.VISIBLE);
                vh.tag3Text.setText(data.getSubstract());
            } else {
                /*
                隐藏
                 */
                vh.tag3Layout.setVisibility(View.GONE);
            }
            // Price and sold count both pass through PriceFormatter.format.
            vh.priceText.setText(PriceFormatter.format(data.getSale_price()));
                /*
                销量
                 */
            vh.soldText.setText(PriceFormatter.format(data.getItem_sold_num()));

            // A new listener is set on each bind; it reads getAdapterPosition when tapped, so the
            // reported position follows inserts and moves made after binding.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    itemClickListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setFooterState(10, "");
            // Footer taps do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Lays out one row's countdown from totalS remaining seconds. At 0 the row base collapses to
     * 1px high until the row is bound again. Under 60 the bar width is that share of screen width
     * minus 20dp. At 0 or below the bar is hidden.
     */
    private void updateCountdown(long totalS, float secondProgress, RelativeLayout baseLayout, View secondBac,
                                 LinearLayout hourLayout, TextView hourText, TextView minuteText, TextView secondText) {
        // Only exactly 0 collapses the row; a negative count hides the bar below but leaves the
        // height alone.
        if (totalS == 0) {
            ViewGroup.LayoutParams layoutParams;
            layoutParams = baseLayout.getLayoutParams();
            layoutParams.height = 1;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            baseLayout.setLayoutParams(layoutParams);
        }
        // The bar shrinks in proportion to the seconds left in the last minute: 30 seconds on a
        // 1020px span gives a width argument of 0.5 * 1020 = 510.
        if (totalS > 0 && totalS < 60) {
            RelativeLayout.LayoutParams layoutParams;
            layoutParams = (RelativeLayout.LayoutParams) secondBac.getLayoutParams();
            layoutParams.height = DisplayUtil.dpToPx(context, 30.0);
            layoutParams.width = PriceFormatter.toPixelWidth(
                    ((float) totalS / 60) * (DisplayUtil
                            .getScreenWidth(context) - DisplayUtil.dpToPx(context, 20.0)));
            secondBac.setLayoutParams(layoutParams);
        } else if (totalS <= 0) {
            secondBac.setVisibility(View.GONE);
        }
        // Splits the count into clock units: 3725 seconds gives 3725000 ms, hour 1, minute 125000
        // / 60000 = 2 and second 5000 / 1000 = 5. Hours are not capped at 24.
        long totalMS = totalS * 1000;
        int hour = (int) (totalMS / (1000 * 60 * 60));
        int minute = (int) (totalMS % (1000 * 60 * 60) / (1000 * 60));
        int second = (int) (totalMS % (1000 * 60) / 1000);
        // Under an hour the hour group is hidden, but hourText is still set to the formatted 0.
        if (0 == hour) {
            hourLayout.setVisibility(View.GONE);
        } else {
            hourLayout.setVisibility(View.VISIBLE);
        }
        hourText.setText(PriceFormatter.formatTimeUnit(hour));
        minuteText.setText(PriceFormatter.formatTimeUnit(minute));
        secondText.setText(PriceFormatter.formatTimeUnit(second));
    }

    /**
     * Replaces any earlier listener; rows already bound use the new one because their handlers
     * read this field when tapped.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Replaces the list reference and redraws every row. boundHolders starts over, as their stored
     * indexes belong to the old list; the rows shown are added again as they are rebound.
     */
    public void setGoodsList(List<EveryRushGoodsBean> goodsList) {
        this.goodsList = goodsList;
        boundHolders.clear();
        notifyDataSetChanged();
    }

    /**
     * The position equal to the list size is the footer, -2: with 5 goods, 1 + 5 == 6 at position
     * 5. Every other position is its own view type, so RecyclerView pools goods holders per
     * position and reuses one only at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        headerCount = 1;
        int i = headerCount + position;
        if (i == goodsList.size() + 1) {
            return -2;
        } else {
            positionOffset = 0;
            return position;
        }
    }

    /**
     * View type -1 builds a header, -2 the footer, and any other value a goods row. Header and
     * footer are inflated without a parent, while goods rows take the RecyclerView as parent
     * without attaching, so their layout params come from it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // 头部
        if (viewType == -1) {
            View header = View.inflate(viewGroup.getContext(), R.layout.item_head_every_list, null);
            holder = new EveryRushListHeaderVH(header, activity);
        } else if (viewType == -2) {
            // 底部
            View footer = View.inflate(viewGroup.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(footer, activity);
        } else {
            // 列表
            View goodsView = LayoutInflater.from(context).inflate(R.layout.item_recycler_half_fare_ing, viewGroup, false);
            holder = new EveryRushViewHolder(goodsView);
        }

        return holder;
    }

    /**
     * Redraws countdowns for the listed holders only, from each bean's current count time; it
     * changes no bean, so the shown time moves only if the caller updates count times between
     * calls. It touches views, so it belongs on the main thread.
     */
    public void refreshCountdowns() {
        for (int i = 0; i < boundHolders.size(); i++) {
            // The stored index must fall inside the current list; setGoodsList clears boundHolders
            // so that old indexes never reach a new, shorter list.
            String roundTag = goodsList.get(boundHolders.get(i).position).getRushRoundTag();
            if (roundTag != null && !roundTag.equals("") && !roundTag.equals("null")) {
                long totalS = goodsList.get(boundHolders.get(i).position).getCountTime();
                float secondProgress = 0;
                updateCountdown(
                        totalS,
                        secondProgress,
                        boundHolders.get(i).baseLayout,
                        boundHolders.get(i).progressBac3,
                        boundHolders.get(i).hourLayout,
                        boundHolders.get(i).hourText,
                        boundHolders.get(i).minuteText,
                        boundHolders.get(i).secondText
                );
            }
        }
    }


    /**
     * Finds all child views once at creation; the casts assume the row layout's view types.
     * position holds the list index set on bind and read by refreshCountdowns.
     */
    class EveryRushViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout baseLayout;
        RelativeLayout progressLayout;
        RelativeLayout ovalLayout;
        View progressBac1;
        View progressBac2;
        View progressBac3;
        View leftView;
        View middleView;
        View rightView;

        LinearLayout roundLayout;
        ImageView rushingIcon;
        TextView roundTag;
        TextView roundIng;

        LinearLayout countdownLayout;
        TextView countRemind;
        LinearLayout hourLayout;
        TextView hourText;
        LinearLayout minuteLayout;
        TextView minuteText;
        LinearLayout secondLayout;
        TextView secondText;

        ImageView goodsPic;
        ImageView tag1Icon;
        TextView goodsName;
        LinearLayout tag2Layout;
        ImageView tag2Icon;
        TextView tag2Text;
        LinearLayout tag3Layout;
        TextView tag3Text;
        TextView priceText;
        LinearLayout soldLayout;
        TextView soldText;
        LinearLayout statusLayout;
        TextView statusText;
        ImageView statusIcon;

        private int position;

        public EveryRushViewHolder(View view) {
            super(view);

            baseLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_base);
            progressLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_progress_base);
            ovalLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_oval);
            progressBac1 = itemView.findViewById(R.id.item_every_rush_progress_bac1);
            progressBac2 = itemView.findViewById(R.id.item_every_rush_progress_bac2);
            progressBac3 = itemView.findViewById(R.id.item_every_rush_progress_bac3);
            leftView = itemView.findViewById(R.id.item_view_left);
            middleView = itemView.findViewById(R.id.item_view_middle);
            rightView = itemView.findViewById(R.id.item_view_right);

            roundLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_round_base);
            rushingIcon = (ImageView) itemView.findViewById(R.id.item_iv_rushing_icon);
            roundTag = (TextView) itemView.findViewById(R.id.item_tv_round_tag);
            roundIng = (TextView) itemView.findViewById(R.id.item_tv_round_ing);

            countdownLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_base);
            countRemind = (TextView) itemView.findViewById(R.id.item_tv_count_remind);
            hourLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_hour);
            hourText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_hour);
            minuteLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_minute);
            minuteText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_minute);
            secondLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_second);
            secondText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_second);

            goodsPic = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_pic);
            tag1Icon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag1);
            goodsName = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_name);
            tag2Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag2);
            tag2Icon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag2);
            tag2Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag2);
            tag3Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag3);
            tag3Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag3);
            priceText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_price);
            soldLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_sold_volume);
            soldText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_sold_volume);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_status);
            statusText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_status);
            statusIcon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_status_ing);
        }

        private void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Maps an adapter position to its bean; the footer position equals the list size, so passing
     * it makes List.get throw IndexOutOfBoundsException.
     */
    public EveryRushGoodsBean getItem(int position){
        return goodsList.get(position - positionOffset);
    }

}
