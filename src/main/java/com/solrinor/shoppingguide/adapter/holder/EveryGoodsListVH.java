/*
 * Shows one timed-sale goods row and runs a countdown for rounds that have not started yet. The
 * adapter supplies the shared goods list and the row position. bindGoods stops any running timer,
 * picks the round and status views by the item's count tag, and fills in the picture, tags, price
 * and sold count. While a countdown runs, each tick writes the remaining seconds back into the
 * shared list and redraws the clock. When it ends, the timer retags items in that list and asks
 * the adapter to redraw every row, so each row's state comes from the list.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.adapter.RecEveryRushingGoodsListAdapter;
import com.solrinor.shoppingguide.model.EveryRushGoodsBean;
import com.solrinor.shoppingguide.util.RushCountDownTimer;
import com.solrinor.shoppingguide.util.log.DebugLogger;
import com.solrinor.shoppingguide.util.display.DisplayUtil;
import com.solrinor.shoppingguide.util.format.PriceFormatter;
import com.solrinor.shoppingguide.util.picload.PicLoader;

import java.util.List;

public class EveryGoodsListVH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;
    /**
     * There is one timer per holder, kept so that the next bindGoods can cancel it before the
     * holder shows another item.
     */
    private RushCountDownTimer countDownTimer;
    private RecEveryRushingGoodsListAdapter adapter;
    /**
     * This is the adapter's list, not a copy, so tag and time changes made here are seen when any
     * row is bound again.
     */
    List<EveryRushGoodsBean> goodsList;

    public RelativeLayout progressBase;            //进度
    public RelativeLayout ovalView;
    public View progressBac1;
    public View progressBac2;
    public View progressBac3;
    public View viewLeft;
    public View viewMiddle;
    public View viewRight;
    public LinearLayout roundBase;
    public ImageView rushingIcon;
    public TextView roundTag;
    public TextView roundIng;
    public LinearLayout countdownBase;            //活动倒计时
    public TextView countRemind;
    public LinearLayout countdownHour;
    public TextView hourText;
    public LinearLayout countdownMinute;
    public TextView minuteText;
    public LinearLayout countdownSecond;
    public TextView secondText;
    public ImageView goodsPic;          //商品图片
    public ImageView goodsTag1;      //商品标签1
    public TextView goodsName;
    public LinearLayout goodsTag2Base;     //商品标签2
    public ImageView goodsTag2Icon;
    public TextView goodsTag2Text;
    public LinearLayout goodsTag3Base;     //商品标签3
    public TextView goodsTag3Text;
    public TextView priceText;
    public LinearLayout soldVolumeBase;
    public TextView soldVolumeText;
    public LinearLayout statusBase;
    public ImageView statusIcon;           //抢购状态
    public TextView statusText;

    public EveryGoodsListVH(View itemView, Context context, Activity activity, RecEveryRushingGoodsListAdapter adapter, List<EveryRushGoodsBean> goodsList) {
        super(itemView);
        // All views below are found by findViewById, so this bind only matters for annotated
        // fields.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.activity = activity;
        this.adapter = adapter;
        this.goodsList = goodsList;

        progressBase = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_progress_base);
        ovalView = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_oval);
        progressBac1 = itemView.findViewById(R.id.item_every_rush_progress_bac1);
        progressBac2 = itemView.findViewById(R.id.item_every_rush_progress_bac2);
        progressBac3 = itemView.findViewById(R.id.item_every_rush_progress_bac3);
        viewLeft = itemView.findViewById(R.id.item_view_left);
        viewMiddle = itemView.findViewById(R.id.item_view_middle);
        viewRight = itemView.findViewById(R.id.item_view_right);
        roundBase = (LinearLayout) itemView.findViewById(R.id.item_linear_round_base);
        rushingIcon = (ImageView) itemView.findViewById(R.id.item_iv_rushing_icon);
        roundTag = (TextView) itemView.findViewById(R.id.item_tv_round_tag);
        roundIng = (TextView) itemView.findViewById(R.id.item_tv_round_ing);
        countdownBase = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_base);
        countRemind = (TextView) itemView.findViewById(R.id.item_tv_count_remind);
        countdownHour = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_hour);
        hourText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_hour);
        countdownMinute = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_minute);
        minuteText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_minute);
        countdownSecond = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_second);
        secondText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_second);

        goodsPic = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_pic);
        goodsTag1 = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag1);
        goodsName = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_name);
        goodsTag2Base = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag2);
        goodsTag2Icon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag2);
        goodsTag2Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag2);
        goodsTag3Base = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag3);
        goodsTag3Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag3);
        priceText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_price);
        soldVolumeBase = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_sold_volume);
        soldVolumeText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_sold_volume);
        statusBase = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_status);
        statusText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_status);
        statusIcon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_status_ing);

    }

    /**
     * Splits milliseconds into parts. 3,725,500 ms gives hour 1, min 2 and s 5. The hour
     * box is hidden under one hour.
     */
    private void updateCountdown(long countTime) {
        int hour;
        int min;
        int s;

        // Integer division drops partial units; with seconds as the smallest shown unit, 59,999 ms
        // shows as 0 min 59 s.
        hour = (int) ((countTime) / (1000 * 60 * 60));
        min = (int) ((countTime % (1000 * 60 * 60)) / (1000 * 60));
        s = (int) ((countTime % (1000 * 60)) / 1000);

        // With the hour box missing from the layout, none of the time texts are updated.
        if (countdownHour != null) {
            if (hour == 0)
                countdownHour.setVisibility(View.GONE);
            else countdownHour.setVisibility(View.VISIBLE);
            // Each part is formatted on its own by PriceFormatter.formatTimeUnit, whatever the
            // hour box's visibility.
            hourText.setText(PriceFormatter.formatTimeUnit(hour));
            minuteText.setText(PriceFormatter.formatTimeUnit(min));
            secondText.setText(PriceFormatter.formatTimeUnit(s));
        }
    }

    /**
     * Switches the row to its upcoming look, with the middle line and the clock shown and the
     * live-round icon hidden, then starts the timer for this item.
     */
    private void showCountdown(final EveryRushGoodsBean goods, final int position) {
        progressBac3.setVisibility(View.GONE);
        rushingIcon.setVisibility(View.GONE);
        roundIng.setVisibility(View.GONE);
        roundTag.setText(goods.getRushRoundTag() + " 场");
        viewRight.setVisibility(View.GONE);
        viewMiddle.setVisibility(View.VISIBLE);
        countdownBase.setVisibility(View.VISIBLE);
        startCountdown(goods, position);
    }

    private void startCountdown(final EveryRushGoodsBean goods, final int position) {
        // countTime is stored in seconds; for example 90 becomes 90,000 ms for the timer.
        long countTime = goods.getCountTime() * 1000;
        // With a 10 ms tick the clock redraws far more often than its seconds change, which keeps
        // the shown value close to the real remaining time.
        countDownTimer = new RushCountDownTimer(countTime, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Storing whole seconds back lets a later rebind, say after scrolling, start a new
                // timer from the remaining time instead of the full duration.
                goodsList.get(position).setCountTime(millisUntilFinished / 1000);
                updateCountdown(millisUntilFinished);
            }

            // With position 3, items 0 to 2 get 10000001 first; then every item whose start_time
            // matches item 3's, item 3 included, gets 10000002, even one that the first loop had
            // just set.
            @Override
            public void onFinish() {
                //已经倒计为零
                //之前的都标记为已结束，与此item同一开始时间的都标记为正在抢
                for (int i = 0; i < position; i++)
                    goodsList.get(i).setCountTag(10000001);

                //获取此Item的开始时间
                String itemRound = goodsList.get(position).getStart_time();
                // equals is called on each item's start_time, so any item with a null start_time
                // throws here.
                for (int i = 0; i < goodsList.size(); i++)
                    if (goodsList.get(i).getStart_time().equals(itemRound))
                        goodsList.get(i).setCountTag(10000002);

                // A full refresh rebinds every visible row, and each then takes its look from its
                // new tag.
                adapter.notifyDataSetChanged();//强制界面刷新
            }
        };
        // A started timer keeps running until the next bindGoods on this holder cancels it.
        countDownTimer.start();
    }

    /**
     * Sets the round and status views from countTag, then fills the image, tags, price and sold
     * count. Any other countTag leaves those views as the previous binding set them, because
     * holders are reused. The countdown of the previous binding stops here.
     */
    public void bindGoods(EveryRushGoodsBean everyRushGoodsBean, int position) {
        // Without this cancel, a timer from an earlier item would keep writing to this recycled
        // row and to that item's place in the list.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        DebugLogger.log("every_rush--roundTag-->" + everyRushGoodsBean.getRushRoundTag());
        DebugLogger.log("every_rush--progress_ScreenWidth-->" + DisplayUtil.getScreenWidth(context));
        DebugLogger.log("every_rush--progress_width-->" + progressBac1.getMeasuredWidth());
        DebugLogger.log("every_rush--progress_height-->" + progressBac1.getMeasuredHeight());

        // Tag 10000001 shows a past round: right line on, no clock, no live icon, and the status
        // set to "去购买" on the started background.
        if (everyRushGoodsBean.getCountTag() == 10000001) {
            //已结束且已经过去一阵子了的
            progressBac3.setVisibility(View.GONE);
            viewRight.setVisibility(View.VISIBLE);
            viewMiddle.setVisibility(View.GONE);
            countdownBase.setVisibility(View.GONE);
            rushingIcon.setVisibility(View.GONE);
            roundTag.setText(everyRushGoodsBean.getRushRoundTag() + " 场");
            roundIng.setVisibility(View.GONE);
            roundBase.setVisibility(View.VISIBLE);
            statusBase.setBackgroundResource(R.drawable.shape_radius_every_started);
            statusText.setText("去购买");
            statusText.setTextColor(context.getResources().getColor(R.color.color_big_title));
            statusIcon.setVisibility(View.GONE);
        } else if (everyRushGoodsBean.getCountTag() == 10000002) {
            //即此rushJson已经开始，为0，且未过去
            progressBac3.setVisibility(View.VISIBLE);
            viewRight.setVisibility(View.GONE);
            viewMiddle.setVisibility(View.GONE);
            rushingIcon.setVisibility(View.VISIBLE);
            roundIng.setVisibility(View.VISIBLE);
            countdownBase.setVisibility(View.GONE);
            roundBase.setVisibility(View.VISIBLE);
            // In this branch the round tag is shown without the " 场" suffix, next to the
            // live-round icon and label.
            roundTag.setText(everyRushGoodsBean.getRushRoundTag());
            statusBase.setBackgroundResource(R.drawable.shape_radius_every_ing);
            statusText.setText("现在抢");
            statusText.setTextColor(context.getResources().getColor(R.color.color_white));
            statusIcon.setVisibility(View.VISIBLE);
        } else if (everyRushGoodsBean.getCountTag() == 10000003) {
            progressBac3.setVisibility(View.GONE);
            viewRight.setVisibility(View.GONE);
            viewMiddle.setVisibility(View.VISIBLE);
            roundTag.setText(everyRushGoodsBean.getRushRoundTag());
            countdownBase.setVisibility(View.VISIBLE);
            countRemind.setText("距开始还有");
            statusBase.setBackgroundResource(R.drawable.shape_radius_every_not_start);
            statusText.setText("即将开始");
            roundBase.setVisibility(View.VISIBLE);//显示距开始还有
            roundTag.setText(everyRushGoodsBean.getRushRoundTag() + " 场");
            statusText.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
            statusIcon.setVisibility(View.GONE);
            // The timer starts only while time remains; showCountdown sets the same round tag
            // plus " 场".
            if (everyRushGoodsBean.getCountTime() > 0)
                showCountdown(everyRushGoodsBean, position);
        }


        // The progress strip and its oval show only when the round tag is non-null, non-empty and
        // not the literal text "null".
        if (everyRushGoodsBean.getRushRoundTag() != null && !everyRushGoodsBean.getRushRoundTag().equals("") && !everyRushGoodsBean.getRushRoundTag().equals("null")) {
            progressBase.setVisibility(View.VISIBLE);
            ovalView.setVisibility(View.VISIBLE);
        } else {
            progressBase.setVisibility(View.GONE);
            ovalView.setVisibility(View.GONE);
        }

        // The goods picture is loaded for every item, whatever its tag.
        PicLoader.load(context, everyRushGoodsBean.getPic_url(), goodsPic);

        // Activity type "3" or "2" picks one of two big corner icons; any other value hides it,
        // and a null type throws.
        if (everyRushGoodsBean.getActivity_type().equals("3")) {
            //大标签
            goodsTag1.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.icon_ju)
                    .into(goodsTag1);
        } else if (everyRushGoodsBean.getActivity_type().equals("2")) {
            //大标签
            goodsTag1.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.icon_qiang)
                    .into(goodsTag1);
        } else {
            goodsTag1.setVisibility(View.GONE);
        }

        goodsName.setText(everyRushGoodsBean.getName());

        // The promo line shows only when the text is non-empty and not "null", and hd_leixing is
        // "1", "2" or "3"; each value picks its own icon, and anything else hides the line.
        if (everyRushGoodsBean.getYijuhua() != null && !everyRushGoodsBean.getYijuhua().equals("") && !everyRushGoodsBean.getYijuhua().equals("null")) {
            //优惠信息
            if (everyRushGoodsBean.getHd_leixing().equals("1")) {
                goodsTag2Base.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_every_item_time).into(goodsTag2Icon);
                goodsTag2Text.setText(everyRushGoodsBean.getYijuhua());

            } else if (everyRushGoodsBean.getHd_leixing().equals("2")) {
                goodsTag2Base.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_every_item_cart).into(goodsTag2Icon);
                goodsTag2Text.setText(everyRushGoodsBean.getYijuhua());
            } else if (everyRushGoodsBean.getHd_leixing().equals("3")) {
                goodsTag2Base.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_every_item_gift).into(goodsTag2Icon);
                goodsTag2Text.setText(everyRushGoodsBean.getYijuhua());
            } else
                goodsTag2Base.setVisibility(View.GONE);
        } else
            goodsTag2Base.setVisibility(View.GONE);

        // The discount tag uses the same non-empty and not "null" test as the promo text.
        if (everyRushGoodsBean.getSubstract() != null && !everyRushGoodsBean.getSubstract().equals("") && !everyRushGoodsBean.getSubstract().equals("null")) {
            goodsTag3Base.setVisibility(View.VISIBLE);
            goodsTag3Text.setText(everyRushGoodsBean.getSubstract());
        } else
            goodsTag3Base.setVisibility(View.GONE);

        // Both the sale price and the sold count go through PriceFormatter.format.
        priceText.setText(PriceFormatter.format(everyRushGoodsBean.getSale_price()));
        soldVolumeText.setText(PriceFormatter.format(everyRushGoodsBean.getItem_sold_num()));

    }
}
