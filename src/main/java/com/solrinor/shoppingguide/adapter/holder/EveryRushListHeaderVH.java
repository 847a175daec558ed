/*
 * Holds the header row of the timed-sale list, which shows a ConvenientBanner of DdqBannerBean
 * pages. The constructor finds the banner and keeps the application context for size conversion.
 * bindBanners hands the banner a list of two or more pages with looping and dots, or one page
 * without them, and an empty list shrinks the banner to a 1 dp strip. setBannerVisible shows or
 * hides the banner on its own.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.model.DdqBannerBean;
import com.solrinor.shoppingguide.util.display.DisplayUtil;

import java.util.List;

public class EveryRushListHeaderVH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;
    //最顶部banner
    public ConvenientBanner banner;
    private List<DdqBannerBean> banners;



    public EveryRushListHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        //header中banner
        banner = (ConvenientBanner) itemView.findViewById(R.id.item_header_banner_every_rush);

        this.activity = activity;
        context = this.activity.getApplicationContext();

    }

    /**
     * GONE, not INVISIBLE, so a hidden banner takes no space in the header.
     */
    public void setBannerVisible(boolean visible) {
        banner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void bindBanners(List<DdqBannerBean> banners) {
        this.banners = banners;
        // A null list throws here; an empty list goes to the shrink branch below instead of
        // setting pages.
        if (this.banners.size() > 0) {
            if (this.banners.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else
                banner.setCanLoop(false);

            // The banner calls this creator to build a DdqBannerHolder for its pages from the list
            // passed with it.
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                public DdqBannerHolder createHolder() {
                    DdqBannerHolder recBannerHolder = new DdqBannerHolder();
                    recBannerHolder.setOnItemClickListener(new DdqBannerHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }
                    });
                    return recBannerHolder;
                }
            }, this.banners);
        } else {
            // The cast needs the banner's parent to be a LinearLayout, or this throws
            // ClassCastException.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
            // The height is converted from 1 dp, so the strip stays about the same size across
            // screen densities.
            linearParams.height = DisplayUtil.dpToPx(context, 1.0);
            linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            banner.setLayoutParams(linearParams);
        }
    }
}
