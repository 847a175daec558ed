/*
 * Supplies one ConvenientBanner page whose data is the image URL string itself, shown in the
 * item_banner_xbtj layout. createView stores the img_banner_xbtj view. UpdateUI loads the string
 * into it and sends taps, with the page position, to the registered listener. XbtjHeaderVH creates
 * these holders and sets their listener.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.util.picload.PicLoader;

public class XbtjBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {
    private ImageView imageView;
    private OnItemClickListener itemClickListener;
    private View rootView;

    @Override
    public View createView(Context context) {
        // With no parent passed, the layout_ attributes on the root of item_banner_xbtj are not
        // applied.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_xbtj, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_banner_xbtj);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, String data) {
        // Re-attached on every UpdateUI, so the reported position follows the latest bind.
        // setOnItemClickListener must have been called, because the listener is used unchecked.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        // The page data is passed straight to PicLoader as the URL, with no further lookup.
        PicLoader.load(context, data, imageView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
