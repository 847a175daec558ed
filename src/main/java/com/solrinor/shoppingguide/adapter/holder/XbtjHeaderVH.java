/*
 * Header row holding a ConvenientBanner carousel of image URLs. The constructor finds the banner
 * by id. bindItems sets looping and the page indicator according to how many items there are, then
 * hands the list to the banner, which builds one XbtjBannerHolder per page.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app702816.R;

import java.util.List;

public class XbtjHeaderVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;
    public ConvenientBanner banner;// 头部轮播标签
    private List<String> items;// 轮播item图片

    public XbtjHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Found with findViewById and exposed as a public field, so callers can reach the banner
        // directly.
        banner = (ConvenientBanner) itemView.findViewById(R.id.banner_header_xbtj);// 轮播标签
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    /**
     * Expects a non-null list; an empty list leaves the banner untouched. For example, one URL
     * turns looping off and sets no indicator, while three URLs turn looping on and centre a
     * two-drawable indicator, one drawable for normal and one for selected.
     */
    public void bindItems(List<String> items) {
        this.items = items;
        if (this.items.size() > 0) {
            // 多于一张图时循环轮播并显示指示器
            if (this.items.size() > 1) {
                banner.setCanLoop(true);
                banner
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{
                                R.drawable.shape_oval_radius_ad_normal,
                                R.drawable.shape_oval_radius_ad_selected
                        });
            } else banner.setCanLoop(false);
            // Each page holder made by the creator gets a click listener before it is returned,
            // because XbtjBannerHolder calls its listener unchecked. The page data is this.items,
            // the same list passed in.
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                        public XbtjBannerHolder createHolder() {
                            XbtjBannerHolder xbtjBannerHolder = new XbtjBannerHolder();
                            xbtjBannerHolder.setOnItemClickListener(new XbtjBannerHolder.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                }
                            });
                            return xbtjBannerHolder;
                        }
                    }
                    , this.items);
        }
    }
}
