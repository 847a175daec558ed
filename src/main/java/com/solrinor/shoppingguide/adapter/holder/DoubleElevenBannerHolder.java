/*
 * Supplies one ConvenientBanner page for a CommonDoubleElevenBean. It reuses the
 * item_banner_new_ad layout and img_new_banner id that AdBannerHolder also uses. createView
 * inflates the page and stores the image view. UpdateUI loads the bean's getImage URL and sends
 * taps, with the page position, to the listener given to setOnItemClickListener. createView must
 * run first, because UpdateUI reads the stored fields.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.model.CommonDoubleElevenBean;
import com.solrinor.shoppingguide.util.picload.PicLoader;

public class DoubleElevenBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<CommonDoubleElevenBean> {
    private ImageView imageView;
    private OnItemClickListener itemClickListener;
    private View rootView;

    @Override
    public View createView(Context context) {
        // Inflated without a parent, so the root's layout_ attributes are not applied.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, CommonDoubleElevenBean commonDoubleElevenBean) {
        // Re-registered on every UpdateUI so the captured position matches the current item. A
        // listener has to be set beforehand, because it is invoked with no null check.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        PicLoader.load(context, commonDoubleElevenBean.getImage(), imageView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
