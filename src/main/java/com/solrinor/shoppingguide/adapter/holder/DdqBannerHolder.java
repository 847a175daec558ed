/*
 * Supplies one ConvenientBanner page for a DdqBannerBean. createView inflates item_banner_ddq and
 * keeps the image view. UpdateUI loads the bean's getUrl image and forwards taps, with the page
 * position, to the listener set through setOnItemClickListener. UpdateUI depends on the fields
 * that createView fills, so the two must be called in that order on one holder.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.model.DdqBannerBean;
import com.solrinor.shoppingguide.util.picload.PicLoader;

public class DdqBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<DdqBannerBean> {
    private ImageView imageView;
    private OnItemClickListener itemClickListener;
    private View rootView;

    @Override
    public View createView(Context context) {
        // No parent is passed, so the root's layout_ attributes from the XML are dropped.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_ddq, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, DdqBannerBean data) {
        // The handler is replaced on each UpdateUI, so the position it reports follows the latest
        // bind. The listener must already be set, since the call is unchecked.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        PicLoader.load(context, data.getUrl(), imageView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
