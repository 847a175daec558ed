/*
 * Feeds a RecyclerView with a daily flash-sale list laid out as one header row at adapter position
 * 0, one goods row per list entry, and one footer row at the last position. Each goods row is
 * drawn in one of three states (already started, rushing now, not started), chosen from the bean's
 * count time at bind time. Bound goods holders are remembered in goodsHolders so that
 * refreshCountdowns can rewrite the countdown digits without a full rebind. getItemViewType sets
 * headerOffset, and onBindViewHolder and getGoodsAt use it to turn an adapter position into a
 * goods list index. setGoods swaps the list and clears the remembered holders.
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
import com.solrinor.shoppingguide.model.DdqBannerBean;
import com.solrinor.shoppingguide.model.EveryRushGoodsBean;
import com.solrinor.shoppingguide.util.format.PriceFormatter;
import com.solrinor.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

//每日秒杀专用adapter
public class RecEveryRushListAdapterTest extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the application context taken from the activity. It is used for inflating goods rows,
     * loading images and reading colours.
     */
    private Context context;
    /**
     * The constructor replaces this empty default with the caller's list. The header holder gets
     * it on every bind.
     */
    private List<DdqBannerBean> banners = new ArrayList<>();
    /**
     * This list must not be null, because getItemCount reads its size on every layout pass. Its
     * indices are what GoodsViewHolder.position stores.
     */
    private List<EveryRushGoodsBean> goodsList;
    /**
     * This listener must be set before any goods row is clicked, because the row click handler
     * calls it with no null check.
     */
    private OnItemClickListener clickListener;
    /**
     * The activity itself, not the application context, is handed to the header and footer
     * holders.
     */
    private Activity activity;

    public RecEveryRushListAdapterTest(Activity activity, List<DdqBannerBean> banners, List<EveryRushGoodsBean> goodsList) {
        context = activity.getApplicationContext();
        this.activity = activity;
        this.banners = banners;
        this.goodsList = goodsList;
    }

    /**
     * Collects each GoodsViewHolder the first time it is bound, so that refreshCountdowns can
     * reach rows that are on screen or were recycled since.
     */
    public List<GoodsViewHolder> goodsHolders = new ArrayList<>();

    // 绑定控件
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Stores the goods list index, not the adapter position; it is rewritten on every bind.
         * refreshCountdowns uses it to find the bean that belongs to this holder.
         */
        private int position;

        RelativeLayout progressBase, ovalLayout;
        View progressBac1, progressBac2, progressBac3, viewLeft, viewMiddle, viewRight;
        LinearLayout roundBase;
        ImageView rushingIcon;
        TextView roundTagText, roundIngText;
        LinearLayout countdownBase;
        TextView countRemindText;
        LinearLayout hourLayout;
        TextView hourText;
        LinearLayout minuteLayout;
        TextView minuteText;
        LinearLayout secondLayout;
        TextView secondText;
        ImageView goodsPic, goodsTag1;
        TextView goodsName;
        LinearLayout goodsTag2Layout;
        ImageView goodsTag2Icon;
        TextView goodsTag2Text;
        LinearLayout goodsTag3Layout;
        TextView goodsTag3Text;
        TextView goodsPrice;
        LinearLayout soldVolumeLayout;
        TextView soldVolumeText;
        LinearLayout statusLayout;
        TextView statusText;
        ImageView statusIcon;

        public GoodsViewHolder(View v) {
            super(v);

            progressBase = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_progress_base);
            ovalLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_oval);
            progressBac1 = itemView.findViewById(R.id.item_every_rush_progress_bac1);
            progressBac2 = itemView.findViewById(R.id.item_every_rush_progress_bac2);
            progressBac3 = itemView.findViewById(R.id.item_every_rush_progress_bac3);
            viewLeft = itemView.findViewById(R.id.item_view_left);
            viewMiddle = itemView.findViewById(R.id.item_view_middle);
            viewRight = itemView.findViewById(R.id.item_view_right);
            roundBase = (LinearLayout) itemView.findViewById(R.id.item_linear_round_base);
            rushingIcon = (ImageView) itemView.findViewById(R.id.item_iv_rushing_icon);
            roundTagText = (TextView) itemView.findViewById(R.id.item_tv_round_tag);
            roundIngText = (TextView) itemView.findViewById(R.id.item_tv_round_ing);
            countdownBase = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_base);
            countRemindText = (TextView) itemView.findViewById(R.id.item_tv_count_remind);
            hourLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_hour);
            hourText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_hour);
            minuteLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_minute);
            minuteText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_minute);
            secondLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_second);
            secondText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_second);
            goodsPic = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_pic);
            goodsTag1 = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag1);
            goodsName = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_name);
            goodsTag2Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag2);
            goodsTag2Icon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag2);
            goodsTag2Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag2);
            goodsTag3Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag3);
            goodsTag3Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag3);
            goodsPrice = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_price);
            soldVolumeLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_sold_volume);
            soldVolumeText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_sold_volume);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_status);
            statusText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_status);
            statusIcon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_status_ing);
        }

        private void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Turns a countdown given in seconds into hour, minute and second parts. For 3725 seconds the
     * time is 3,725,000 ms, giving 1 hour, 125,000 ms of remainder for 2 minutes, and 5 seconds.
     * Java division truncates toward zero, so a negative countdown such as -90 gives 0 hours, -1
     * minute and -30 seconds. The hour block is hidden whenever the hour part is 0, so 125 seconds
     * shows only minutes and seconds.
     */
    private void bindCountdown(long countdown, LinearLayout hourLayout, TextView countdownHour, TextView countdownMinute, TextView countdownSecond) {

        long time = 1000 * countdown;
        // 得到时间的毫秒数 1s*1000

        int hourInt = (int) (time / (1000 * 60 * 60));
        int minutesInt = (int) (time % (1000 * 60 * 60) / (1000 * 60));
        int secondInt = (int) (time % (1000 * 60) / 1000);

        if (hourInt == 0) {
            hourLayout.setVisibility(View.GONE);
        } else {
            hourLayout.setVisibility(View.VISIBLE);
        }

        countdownHour.setText(PriceFormatter.formatTimeUnit(hourInt));
        countdownMinute.setText(PriceFormatter.formatTimeUnit(minutesInt));
        countdownSecond.setText(PriceFormatter.formatTimeUnit(secondInt));
    }

    //  根据类型创建ViewHolder：-1 为头部，-2 为底部，其余为商品
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any viewType other than -1 or -2 builds a goods holder, which matches getItemViewType
        // returning the position itself for goods rows.
        RecyclerView.ViewHolder vh = null;
        View view = null;
        if (viewType == -1) {
            // The header and footer are inflated with no parent, so their root layout params from
            // the XML are not applied. Goods rows below are inflated against the parent with
            // attachToRoot false, so their params are kept.
            view = View.inflate(viewGroup.getContext(), R.layout.item_head_every_list, null);
            vh = new EveryRushListHeaderVH(view, activity);
        } else if (viewType == -2) {
            view = View.inflate(viewGroup.getContext(), R.layout.layout_refresh_load_footer, null);
            vh = new FooterViewHolder(view, activity);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_recycler_half_fare, viewGroup, false);
            vh = new GoodsViewHolder(view);
        }
        return vh;
    }

    /**
     * Always set to 1 in getItemViewType, so the footer test there reduces to position ==
     * goodsList.size() + 1.
     */
    private int headerFlag = 0;
    //  这个 offset 是用来当 BannerVH 存在时计算 position 用的
    private int headerOffset = 0;


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        // With the flag at 1 and getItemCount at size + 2, the footer test picks the last index.
        // With 3 goods there are 5 items; 0 is the header, 1 to 3 are goods, and 4 is the footer
        // because 4 + 1 == 3 + 2.
        headerFlag = 1;

        if (position == 0) {
            viewType = -1;
        } else if (position + headerFlag == goodsList.size() + 2) {
            viewType = -2;
        } else {
            // Each goods position gets its own view type, and headerOffset becomes 1 the first
            // time a goods row is typed. From then on, adapter position 1 maps to list index 0.
            viewType = position;
            headerOffset = 1;
        }

        return viewType;
    }

    // 用来绑定ViewHolder
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsViewHolder) {
            GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
            // Subtracting headerOffset relies on getItemViewType having already run for this
            // position, which sets the offset to 1.
            viewHolder.setPosition(position - headerOffset);

            // Each holder is registered once and kept until the list is replaced, so
            // refreshCountdowns ticks every goods row bound to the current list.
            if (!goodsHolders.contains(holder)) {
                goodsHolders.add(viewHolder);
            }

            // The same list index is stored in the holder, so this row and later countdown
            // refreshes read the same bean.
            final EveryRushGoodsBean bean = goodsList.get(position - headerOffset);


            // Rows whose round tag is null, empty or the text "null" hide the progress and oval
            // views. refreshCountdowns skips those rows by the same test.
            if (bean.getRushRoundTag() != null && !bean.getRushRoundTag().equals("") && !bean.getRushRoundTag().equals("null")) {
                viewHolder.progressBase.setVisibility(View.VISIBLE);
                viewHolder.ovalLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.progressBase.setVisibility(View.GONE);
                viewHolder.ovalLayout.setVisibility(View.GONE);
            }

            // The count time decides the state. Below -3600 the bean is tagged 10000001 (started).
            // Above 10 it is tagged 10000003 (not started). Anything from -3600 to 10 inclusive is
            // tagged 10000002 (rushing). For example, 5 gives rushing and -3601 gives started. The
            // tag is written back into the bean and read again further down for the tag-2 icon.
            long countTime = bean.getCountTime();

            if (countTime < -3600L) {
                bean.setCountTag(10000001);
            } else if (countTime > 10L) {
                bean.setCountTag(10000003);
            } else {
                bean.setCountTag(10000002);
            }



            // 已开始抢的商品
            if (bean.getCountTag() == 10000001) {

                // Each state branch sets the visibility of the same group of views. A recycled
                // holder would otherwise keep views shown by the state it was last bound with.
                viewHolder.progressBac3.setVisibility(View.GONE);
                viewHolder.viewRight.setVisibility(View.VISIBLE);
                viewHolder.viewMiddle.setVisibility(View.GONE);
                viewHolder.countdownBase.setVisibility(View.GONE);
                viewHolder.rushingIcon.setVisibility(View.GONE);
                // Only the started state appends " 场" to the round tag. The other two states show
                // the tag as it is.
                viewHolder.roundTagText.setText(bean.getRushRoundTag() + " 场");
                viewHolder.roundIngText.setVisibility(View.GONE);
                viewHolder.roundBase.setVisibility(View.VISIBLE);
                viewHolder.soldVolumeLayout.setVisibility(View.VISIBLE);

                viewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_started);
                viewHolder.statusText.setText("去购买");
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_big_title));
                viewHolder.statusIcon.setVisibility(View.GONE);
            }
            // 正在抢的商品
            else if (bean.getCountTag() == 10000002) {

                // The rushing state alone shows the third progress segment, the rushing icon, the
                // in-progress label and the status icon.
                viewHolder.progressBac3.setVisibility(View.VISIBLE);
                viewHolder.viewRight.setVisibility(View.GONE);
                viewHolder.viewMiddle.setVisibility(View.GONE);
                viewHolder.rushingIcon.setVisibility(View.VISIBLE);
                viewHolder.roundIngText.setVisibility(View.VISIBLE);
                viewHolder.countdownBase.setVisibility(View.GONE);
                viewHolder.roundBase.setVisibility(View.VISIBLE);
                viewHolder.soldVolumeLayout.setVisibility(View.VISIBLE);
                viewHolder.roundTagText.setText(bean.getRushRoundTag());
                viewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_ing);
                viewHolder.statusText.setText("现在抢");
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_white));
                viewHolder.statusIcon.setVisibility(View.VISIBLE);


            }
            // 未开始的商品
            else if (bean.getCountTag() == 10000003) {
                viewHolder.progressBac3.setVisibility(View.GONE);
                viewHolder.viewRight.setVisibility(View.GONE);
                viewHolder.viewMiddle.setVisibility(View.VISIBLE);
                viewHolder.roundTagText.setText(bean.getRushRoundTag());
                viewHolder.rushingIcon.setVisibility(View.GONE);
                viewHolder.roundIngText.setVisibility(View.GONE);
                viewHolder.soldVolumeLayout.setVisibility(View.GONE);
                // Only the not-started state shows the countdown block. Its digits are filled
                // later by refreshCountdowns through bindCountdown, not here.
                viewHolder.countdownBase.setVisibility(View.VISIBLE);
                viewHolder.countRemindText.setText("距开始还有");
                viewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_not_start);
                viewHolder.statusText.setText("即将开始");

                viewHolder.roundBase.setVisibility(View.VISIBLE);
                viewHolder.roundTagText.setText(bean.getRushRoundTag());
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
                viewHolder.statusIcon.setVisibility(View.GONE);
            }


            PicLoader.load(context, bean.getPic_url(), viewHolder.goodsPic);

            // Activity type "3" and "2" each load their own badge into the first tag image; any
            // other value hides it.
            if (bean.getActivity_type().equals("3")) {
                viewHolder.goodsTag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_ju).into(viewHolder.goodsTag1);
            } else if (bean.getActivity_type().equals("2")) {
                viewHolder.goodsTag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_qiang).into(viewHolder.goodsTag1);
            } else {
                viewHolder.goodsTag1.setVisibility(View.GONE);
            }

            viewHolder.goodsName.setText(bean.getName());

            // The second tag appears only when yijuhua has text and hd_leixing is "1", "2" or "3".
            // Types "2" and "3" swap the time icon for the cart or gift icon while the row is in
            // the rushing state, and type "1" always uses the time icon.
            if (bean.getYijuhua() != null && !bean.getYijuhua().equals("") && !bean.getYijuhua().equals("null")) {
                if (bean.getHd_leixing().equals("1")) {
                    viewHolder.goodsTag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_every_item_time).into(viewHolder.goodsTag2Icon);
                    viewHolder.goodsTag2Text.setText(bean.getYijuhua());
                } else if (bean.getHd_leixing().equals("2")) {
                    viewHolder.goodsTag2Layout.setVisibility(View.VISIBLE);
                    viewHolder.goodsTag2Text.setText(bean.getYijuhua());
                    if (bean.getCountTag() == 10000002) {
                        Glide.with(context).load(R.drawable.icon_every_item_cart).into(viewHolder.goodsTag2Icon);
                    } else {
                        Glide.with(context).load(R.drawable.icon_every_item_time).into(viewHolder.goodsTag2Icon);
                    }
                } else if (bean.getHd_leixing().equals("3")) {
                    viewHolder.goodsTag2Layout.setVisibility(View.VISIBLE);
                    if (bean.getCountTag() == 10000002) {
                        Glide.with(context).load(R.drawable.icon_every_item_gift).into(viewHolder.goodsTag2Icon);
                    } else {
                        Glide.with(context).load(R.drawable.icon_every_item_time).into(viewHolder.goodsTag2Icon);
                    }
                    viewHolder.goodsTag2Text.setText(bean.getYijuhua());
                } else {
                    viewHolder.goodsTag2Layout.setVisibility(View.GONE);
                }
            } else {
                viewHolder.goodsTag2Layout.setVisibility(View.GONE);
            }


            // The third tag shows the substract text under the same null, empty or "null" test
            // used for the round tag.
            if (bean.getSubstract() != null && !bean.getSubstract().equals("") && !bean.getSubstract().equals("null")) {
                viewHolder.goodsTag3Layout.setVisibility(View.VISIBLE);
                viewHolder.goodsTag3Text.setText(bean.getSubstract());
            } else {
                viewHolder.goodsTag3Layout.setVisibility(View.GONE);
            }

            viewHolder.goodsPrice.setText(PriceFormatter.format(bean.getSale_price()));
            viewHolder.soldVolumeText.setText(PriceFormatter.format(bean.getItem_sold_num()));


            // A new listener is set on every bind, and the position is read when the click
            // happens. The listener therefore receives the current adapter position, header
            // included, and getGoodsAt turns it back into a bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getAdapterPosition();
                    clickListener.onItemClick(view, position);
                }
            });
        } else if (holder instanceof EveryRushListHeaderVH) {
            EveryRushListHeaderVH bannerVH = (EveryRushListHeaderVH) holder;
            // The banner area is hidden before the banners are bound, so the header is drawn
            // without a visible banner on every bind.
            bannerVH.setBannerVisible(false);
            bannerVH.bindBanners(banners);

            // The header and footer get listeners that do nothing, so a click on them never
            // reaches clickListener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The footer is reset to the same fixed state with empty text on every bind.
            footerViewHolder.setFooterState(10, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    // 获取数据的数量（含头部和底部）
    @Override
    public int getItemCount() {
        // The header and footer are always counted. An empty goods list still gives 2 items: the
        // header at 0 and the footer at 1, because 1 + 1 == 0 + 2.
        return goodsList.size() + 1 + 1;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Replacing the list empties goodsHolders, whose stored indices belong to the old list; the
     * rows shown are added again as they are rebound.
     */
    public void setGoods(List<EveryRushGoodsBean> goods) {
        this.goodsList = goods;
        goodsHolders.clear();
        notifyDataSetChanged();
    }

    /**
     * Redraws the countdown digits of every remembered holder from its bean's current count time.
     * The digits change only as far as the beans' count times have changed between calls, and the
     * row's state tag is not recomputed until the next bind.
     */
    public void refreshCountdowns() {
        try {
            for (int i = 0; i < goodsHolders.size(); i++) {

                // A holder's stored position indexes the current goodsList. That index stays valid
                // because setGoods clears goodsHolders whenever the list is replaced.
                String tag = goodsList.get(goodsHolders.get(i).position).getRushRoundTag();

                // Rows with no round tag are skipped, matching their hidden progress views from
                // binding.
                if (tag != null && !tag.equals("") && !tag.equals("null")) {

                    bindCountdown(goodsList.get(goodsHolders.get(i).position).getCountTime(), goodsHolders.get(i).hourLayout, goodsHolders.get(i).hourText, goodsHolders.get(i).minuteText, goodsHolders.get(i).secondText);
                }
            }

        } catch (Throwable e) {
        }
    }

    /**
     * Expects an adapter position, such as the one given to OnItemClickListener. It subtracts
     * headerOffset, so adapter position 1 returns goods index 0 once a goods row has been typed.
     */
    public EveryRushGoodsBean getGoodsAt(int position) {
        return goodsList.get(position - headerOffset);
    }
}
