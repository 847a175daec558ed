/*
 * Shows an optional category image at the top of a list. bind stores the URL and, when it is
 * neither null nor empty, makes the image visible and loads it. Otherwise bind hides the image.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.util.picload.PicLoader;

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;
    private String categoryImageUrl;

    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;

    public TodayCategoryListHeader1VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // bind later passes this application context, not the activity, to PicLoader.
        context = this.activity.getApplicationContext();
    }

    public void bind(String categoryImageUrl) {
        this.categoryImageUrl = categoryImageUrl;
        // A null URL and an empty one both hide the view with GONE, so the header takes up no
        // space and no load starts.
        if (null != categoryImageUrl && !categoryImageUrl.equals("")) {
            toCategoryDesc.setVisibility(View.VISIBLE);
            PicLoader.load(context, this.categoryImageUrl, toCategoryDesc);
        } else {
            toCategoryDesc.setVisibility(View.GONE);
        }
    }

}
