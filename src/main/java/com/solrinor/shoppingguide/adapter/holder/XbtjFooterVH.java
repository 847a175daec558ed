/*
 * Footer row of a RecyclerView list. The constructor gives the footer full-width, wrap-content
 * layout params and looks up a LinearLayout and a Button by id, exposing both as public fields so
 * callers can change them. bindListeners makes a tap on the button call the static
 * XbtjPresenter.loadYesterday.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.presenter.apresenter.XbtjPresenter;

public class XbtjFooterVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;

    public LinearLayout yesterdayLayout;
    public Button loadYesterdayButton;

    public XbtjFooterVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
        // Replaces any layout params the view had, so the footer spans the list's full width and
        // is only as tall as its content.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        yesterdayLayout = (LinearLayout) itemView.findViewById(R.id.item_xbtj_linear_yesterday);
        loadYesterdayButton = (Button) itemView.findViewById(R.id.item_xbtj_btn_load_yesterday);
    }

    /**
     * Call this after construction. The listener goes on this footer's button.
     */
    public void bindListeners() {
        // The call is static, so the tap needs no presenter reference from this footer. Calling
        // bindListeners again just replaces the button's listener.
        loadYesterdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XbtjPresenter.loadYesterday();
            }
        });
    }
}
