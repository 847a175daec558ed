/*
 * Holds the header row of a list whose only content is a ConvenientBanner of DdqBannerBean pages.
 * The constructor finds the banner view, and bindBanners sets looping and page dots from the list
 * size, then hands the list to the banner with a creator that builds a DdqBannerHolder for each
 * page.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.model.DdqBannerBean;

import java.util.List;

public class DdqListHeaderVH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;

    //最顶部banner
    public ConvenientBanner banner;
    private List<DdqBannerBean> banners;

    public DdqListHeaderVH(View itemView , Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        //header中banner
        banner = (ConvenientBanner) itemView.findViewById(R.id.banner_ddq_header);

        this.activity = activity;
        // The application context comes from the activity, so the activity passed in must be
        // non-null.
        context = this.activity.getApplicationContext();
    }

    public void bindBanners(List<DdqBannerBean> banners) {
        this.banners = banners;
        // An empty list leaves the banner as it was, with any pages from an earlier bind still
        // shown, and a null list throws here.
        if (this.banners.size() > 0) {
            // Looping and the two-state page dots are set only for two or more pages; a single
            // page gets no loop and no indicator.
            if (this.banners.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else
                banner.setCanLoop(false);

            // Pages are replaced on every bind, and the banner calls createHolder to make a fresh
            // DdqBannerHolder for its pages.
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
        }
    }
}
