/*
 * Supplies one page of a ConvenientBanner carousel for an Ad_Popularize_Data item. createView
 * inflates the page and keeps its ImageView in a field. UpdateUI then loads the item's image into
 * that view and sends taps to a listener along with the page position. Because UpdateUI uses the
 * fields that createView fills, it only works after createView has run on the same holder.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.model.db.Ad_Popularize_Data;
import com.solrinor.shoppingguide.util.picload.PicLoader;

public class AdBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<Ad_Popularize_Data> {
    private ImageView imageView;
    private OnItemClickListener itemClickListener;
    private View rootView;

    @Override
    public View createView(Context context) {
        // With a null parent, the layout_ attributes on the inflated root are not applied to it.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, Ad_Popularize_Data data) {
        // A new handler is attached on every UpdateUI, so a tap reports the position of the item
        // bound most recently. The listener is called without a check, so setOnItemClickListener
        // must run before any tap.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        PicLoader.load(context, data.getImg_url(), imageView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
