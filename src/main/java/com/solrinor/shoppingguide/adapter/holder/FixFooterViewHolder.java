/*
 * Row holder for a list footer that takes no height. The constructor binds its progress bar and
 * prompt text through ButterKnife and takes the application context from the given activity. It
 * then replaces the row's layout params with full width and zero height.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.util.display.DisplayUtil;

/**
 * 高度为0的底部ViewHolder
 */
public class FixFooterViewHolder
        extends RecyclerView.ViewHolder
{
    public static int FOOTER_TYPE = 1;
    private Activity mActivity;
    private Context mContext;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_load_prompt)
    TextView tv_load_prompt;

    /**
     * The activity must be non-null, because getApplicationContext is called on it straight away.
     */
    public FixFooterViewHolder(View itemView, Activity activity)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mActivity = activity;
        this.mContext = this.mActivity.getApplicationContext();
        // dpToPx(0.0) gives 0 px, so this footer takes no vertical space while its width matches
        // the parent.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(mContext, 0.0)));
    }

}
