/*
 * Holds the views of one list row for the daily group-buy goods and fills them from an
 * EveryRushGoodsBean. The constructor looks up each child view once by id and keeps the context,
 * activity, adapter and list it is given, and bindData is then called each time the row is shown
 * for an item. bindData first picks the round layout from the bean's count tag and then shows the
 * progress bar. It then fills the picture, the type badge, the name, the middle and right tags,
 * the price and the sold count. Holders are recycled, so each optional tag is shown or hidden on
 * every path, and a row never keeps a tag from the item it showed before.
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
import com.solrinor.shoppingguide.util.log.DebugLogger;
import com.solrinor.shoppingguide.util.display.DisplayUtil;
import com.solrinor.shoppingguide.util.format.PriceFormatter;
import com.solrinor.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * 说明：每日拼购 - 列表ViewHolder
 */
public class EveryRushingGoodsListVH
        extends RecyclerView.ViewHolder
{

    /**
     * Read by bindData for resource colours, the screen width it logs, and image loading through
     * PicLoader and Glide.
     */
    private Context mContext;
    private Activity mActivity;
    private RecEveryRushingGoodsListAdapter mAdapter;

    /**
     * Kept as passed in; bindData takes its item as a parameter and does not read this list.
     */
    List<EveryRushGoodsBean> rushGoodsList;

    //view
    public RelativeLayout progressBaseLayout;
    public RelativeLayout ovalLayout;
    /**
     * The three segments of the round progress bar. A running round shows 1 and 3 and hides 2, and
     * a round that has not started shows 2 and hides 3.
     */
    public View progressSegment1;
    public View progressSegment2;
    public View progressSegment3;
    /**
     * Connector views beside the bar: a running round shows rightView and hides middleView, and a
     * waiting round does the reverse.
     */
    public View leftView;
    public View middleView;
    public View rightView;
    public LinearLayout roundBaseLayout;
    public ImageView rushingIcon;
    public TextView roundTagText;
    public TextView roundIngText;
    public LinearLayout countdownLayout;
    public TextView countRemindText;
    public LinearLayout hourLayout;
    public TextView hourText;
    public LinearLayout minuteLayout;
    public TextView minuteText;
    public LinearLayout secondLayout;
    public TextView secondText;
    public ImageView goodsImage;
    public ImageView tag1Image;
    public TextView goodsNameText;
    public LinearLayout tag2Layout;
    public ImageView tag2Image;
    public TextView tag2Text;
    public LinearLayout tag3Layout;
    public TextView tag3Text;
    public TextView priceText;
    public LinearLayout soldVolumeLayout;
    public TextView soldVolumeText;
    public LinearLayout statusLayout;
    public TextView statusText;
    public ImageView statusImage;


    /**
     * The itemView must be this row's layout. Each id below is cast to a fixed widget type, so
     * another layout fails with a ClassCastException or leaves a field null.
     */
    public EveryRushingGoodsListVH(View itemView, Context mContext, Activity mActivity,
                                   RecEveryRushingGoodsListAdapter mAdapter, List<EveryRushGoodsBean> rushGoodsList)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mAdapter = mAdapter;
        this.rushGoodsList = rushGoodsList;

        // Every view field is set here once for the life of the holder, and bindData only changes
        // the state and content of these views.
        progressBaseLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_progress_base);
        ovalLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_oval);
        progressSegment1 = itemView.findViewById(R.id.item_every_rush_progress_bac1);
        progressSegment2 = itemView.findViewById(R.id.item_every_rush_progress_bac2);
        progressSegment3 = itemView.findViewById(R.id.item_every_rush_progress_bac3);
        leftView = itemView.findViewById(R.id.item_view_left);
        middleView = itemView.findViewById(R.id.item_view_middle);
        rightView = itemView.findViewById(R.id.item_view_right);
        roundBaseLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_round_base);
        rushingIcon = (ImageView) itemView.findViewById(R.id.item_iv_rushing_icon);
        roundTagText = (TextView) itemView.findViewById(R.id.item_tv_round_tag);
        roundIngText = (TextView) itemView.findViewById(R.id.item_tv_round_ing);
        countdownLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_base);
        countRemindText = (TextView) itemView.findViewById(R.id.item_tv_count_remind);
        hourLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_hour);
        hourText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_hour);
        minuteLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_minute);
        minuteText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_minute);
        secondLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_second);
        secondText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_second);
        goodsImage = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_pic);
        tag1Image = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag1);
        goodsNameText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_name);
        tag2Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag2);
        tag2Image = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag2);
        tag2Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag2);
        tag3Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag3);
        tag3Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag3);
        priceText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_price);
        soldVolumeLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_sold_volume);
        soldVolumeText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_sold_volume);
        statusLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_status);
        statusText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_status);
        statusImage = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_status_ing);

    }

    /**
     * The position argument is not read. The count tag alone picks between the running and
     * not-started layouts. A tag other than these two runs neither branch, so the round views keep
     * what this recycled holder last showed.
     */
    public void bindData(EveryRushGoodsBean itemBean, int position)
    {
        DebugLogger.log("every_rush--roundTag-->" + itemBean.getRushRoundTag());
        DebugLogger.log("every_rush--progress_ScreenWidth-->" + DisplayUtil.getScreenWidth(mContext));
        // Measured sizes stay 0 until the row has had its first layout pass, so a row bound before
        // that logs 0 here.
        DebugLogger.log("every_rush--progress_width-->" + progressSegment1.getMeasuredWidth());
        DebugLogger.log("every_rush--progress_height-->" + progressSegment1.getMeasuredHeight());
        // Running round (tag 10000002). It hides segment 2 and shows segment 3, the reverse of the
        // not-started branch, so a recycled row that switches between the two states swaps the
        // whole bar.
        if (itemBean.getCountTag() == 10000002) //进行中
        {
            DebugLogger.log("every_rush--CountTime-->" + itemBean.getCountTime());
            if (itemBean.getCountTime() > 0)
            {
            }
            rightView.setVisibility(View.VISIBLE);
            middleView.setVisibility(View.GONE);
            /*Box1*/
            rushingIcon.setVisibility(View.VISIBLE);
            roundIngText.setVisibility(View.VISIBLE);
            /*Box2*/
            progressSegment1.setVisibility(View.VISIBLE);
            progressSegment2.setVisibility(View.GONE);
            progressSegment3.setVisibility(View.VISIBLE);
            /*Box3*/
            countdownLayout.setVisibility(View.VISIBLE);
            roundBaseLayout.setVisibility(View.GONE);
            // The countdown label here reads as time left until the offer ends, and the
            // not-started branch replaces it with time until the start.
            countRemindText.setText("距福利结束还剩");
            roundTagText.setText(itemBean.getRushRoundTag());

            // Both branches set all four of these values: the background, the label, the text
            // colour and the status image. Status styling therefore never carries over when a row
            // changes state.
            statusLayout.setBackgroundResource(R.drawable.shape_radius_every_ing);
            statusText.setText("现在抢");
            statusText.setTextColor(mContext.getResources().getColor(R.color.color_white));
            statusImage.setVisibility(View.VISIBLE);

        } else if (itemBean.getCountTag() == 10000003) //未开始
        {
            // Not-started round: segment 3 is removed and segment 2 shown, and the rushing icon
            // and text are hidden, whatever this holder showed before. The countdown and the
            // round box are both visible.
            DebugLogger.log("every_rush--CountTime-->" + itemBean.getCountTime());
            if (itemBean.getCountTime() > 0)
            {
            }
            rushingIcon.setVisibility(View.GONE);
            roundIngText.setVisibility(View.GONE);
            progressSegment2.setVisibility(View.VISIBLE);
            progressSegment3.setVisibility(View.GONE);
            rightView.setVisibility(View.GONE);
            middleView.setVisibility(View.VISIBLE);
            roundBaseLayout.setVisibility(View.VISIBLE);
            countRemindText.setText("距开始还有");
            countdownLayout.setVisibility(View.VISIBLE);
            roundTagText.setText(itemBean.getRushRoundTag());

            statusLayout.setBackgroundResource(R.drawable.shape_radius_every_not_start);
            statusText.setText("即将开始");
            statusText.setTextColor(mContext.getResources().getColor(R.color.color_rush_hour_price));
            statusImage.setVisibility(View.GONE);
        }

        // Set visible for every item whatever its count tag, including tags that neither branch
        // above handles.
        progressBaseLayout.setVisibility(View.VISIBLE);
        ovalLayout.setVisibility(View.VISIBLE);

        //每日拼购商品图片
        PicLoader.load(mContext, itemBean.getPic_url(), goodsImage);
        //每日拼购商品标签
        if (itemBean.getActivity_type().equals("3"))
        {
            // Activity type "3" gets the icon_ju badge, and types "1" and "2" both get icon_qiang.
            // Any other value, for example "4", leaves tag1Image GONE.
            tag1Image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.icon_ju).into(tag1Image);
        } else if (itemBean.getActivity_type().equals("2"))
        {
            tag1Image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.icon_qiang).into(tag1Image);
        } else if (itemBean.getActivity_type().equals("1"))
        {
            tag1Image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.icon_qiang).into(tag1Image);
        } else {
            tag1Image.setVisibility(View.GONE);
        }

        goodsNameText.setText(itemBean.getName());

        //中间标签
        if (itemBean.getYijuhua() != null && !(itemBean.getYijuhua().equals(""))
                && !(itemBean.getYijuhua().equals("null"))) {
            // The middle tag needs text that is not null, not empty and not the literal "null". A
            // hd_leixing of "1", "2" or "3" then picks the time, cart or gift icon. Non-empty text
            // with type "4" still hides tag2Layout.
            if (itemBean.getHd_leixing().equals("1"))
            {
                tag2Layout.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.icon_every_item_time).into(tag2Image);
                tag2Text.setText(itemBean.getYijuhua());
            } else if (itemBean.getHd_leixing().equals("2"))
            {
                tag2Layout.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.icon_every_item_cart).into(tag2Image);
                tag2Text.setText(itemBean.getYijuhua());
            } else if (itemBean.getHd_leixing().equals("3"))
            {
                tag2Layout.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.icon_every_item_gift).into(tag2Image);
                tag2Text.setText(itemBean.getYijuhua());
            } else {
                tag2Layout.setVisibility(View.GONE);
            }
        } else {
            tag2Layout.setVisibility(View.GONE);
        }
        //右侧标签
        if (itemBean.getSubstract() != null && !(itemBean.getSubstract().equals("")) && !(itemBean.getSubstract().equals("null")))
        {
            // Same emptiness test as the middle tag: null, "" and the text "null" all hide the
            // right-hand tag.
            tag3Layout.setVisibility(View.VISIBLE);
            tag3Text.setText(itemBean.getSubstract());
        } else {
            tag3Layout.setVisibility(View.GONE);
        }
        priceText.setText(PriceFormatter.format(itemBean.getSale_price()));
        soldVolumeText.setText(PriceFormatter.format(itemBean.getItem_sold_num()));
    }

}
