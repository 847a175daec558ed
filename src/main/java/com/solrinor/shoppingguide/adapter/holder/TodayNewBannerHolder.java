/*
 * Supplies one ConvenientBanner page for a TodayNewBannerBean using the item_banner_new layout.
 * createView inflates the page and keeps the image view. UpdateUI loads the bean's getImage URL
 * and passes taps, with the page position, to the listener set through setOnItemClickListener.
 * UpdateUI needs the fields that createView assigns, so createView must be called first.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.model.TodayNewBannerBean;
import com.solrinor.shoppingguide.util.picload.PicLoader;

public class TodayNewBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<TodayNewBannerBean> {
    private ImageView imageView;
    private OnItemClickListener itemClickListener;
    private View rootView;

    @Override
    public View createView(Context context) {
        // Inflated with a null parent, so the root's layout_ attributes do not take effect.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, TodayNewBannerBean data) {
        // Attached anew on each UpdateUI so the position reported is that of the current item. The
        // listener must be registered first, because it is called without a check.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        PicLoader.load(context, data.getImage(), imageView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
