/*
 * Footer row for a paged list that shows one of four panels: loading, network error, normal end of
 * list, or the daily group-buy end. setFooterState is the only public entry. It maps a load status
 * to one of three private helpers and passes an internal code (100, 101, 200 or 201) together with
 * the text to show. Each helper turns one panel on and the others off, so the most recent handled
 * status fully decides what the footer shows.
 */
package com.solrinor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;

/**
 * 加载更多 底部ViewHolder
 */
public class FooterViewHolder
        extends RecyclerView.ViewHolder{
    @Bind(R.id.linear_foot_view_loading)
    LinearLayout linear_foot_view_loading;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_load_prompt)
    TextView tv_load_prompt;

    @Bind(R.id.linear_foot_view_error)
    LinearLayout linear_foot_view_error;
    @Bind(R.id.iv_error_net)
    ImageView iv_error_net;
    @Bind(R.id.tv_load_error)
    TextView tv_load_error;

    @Bind(R.id.linear_foot_view_end_normal) //上拉加载 - 加载更多结束
    LinearLayout linear_foot_view_end_normal;
    @Bind(R.id.tv_load_end_normal)
    TextView tv_load_end_normal;

    @Bind(R.id.linear_foot_view_end_every_rush)
    LinearLayout linear_foot_view_end_every_rush;


    private Activity mActivity;
    private Context mContext;

    /**
     * Unlike FixFooterViewHolder, this row keeps full width and wraps its content height, so the
     * footer's size comes from the panel that is showing.
     */
    public FooterViewHolder(View itemView, Activity activity){
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mActivity = activity;
        this.mContext = this.mActivity.getApplicationContext();
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    /***
     * 加载状态中，101时隐藏加载提示
     */
    private void showLoadingPrompt(int currentStatus, String msg)
    {
        // Code 101 makes the loading panel INVISIBLE rather than GONE, so the footer keeps its
        // height with nothing drawn, and any other code shows the panel. In both cases the other
        // three panels are hidden and the prompt text is replaced.
        if (currentStatus == 101)
        {
            linear_foot_view_loading.setVisibility(View.INVISIBLE);
            tv_load_prompt.setVisibility(View.INVISIBLE);
        } else {
            linear_foot_view_loading.setVisibility(View.VISIBLE);
            tv_load_prompt.setVisibility(View.VISIBLE);
        }
        linear_foot_view_error.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);
        tv_load_prompt.setText(msg);
    }

    /**
     * 加载加载到所有商品
     */
    private void showEndPrompt(int currentStatus, String msg)
    {
        // Code 200 shows the normal end panel with msg. Code 201 shows the group-buy end panel and
        // ignores msg. Any other code changes nothing.
        if (currentStatus == 200) {
            linear_foot_view_end_normal.setVisibility(View.VISIBLE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.GONE);
            tv_load_end_normal.setText(msg);
        } else if (currentStatus == 201)
        {
            linear_foot_view_end_normal.setVisibility(View.GONE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.VISIBLE);

        }
    }


    /***
     * 加载错误视图
     */
    private void showErrorState()
    {
        // Shows the error panel and its icon with a fixed network message, and hides the other
        // three panels.
        linear_foot_view_error.setVisibility(View.VISIBLE);
        linear_foot_view_loading.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        iv_error_net.setVisibility(View.VISIBLE);
        tv_load_error.setText("网络似乎不太顺畅,请检查网络");

    }

    /**
     * 设置加载状态
     */
    public void setFooterState(int mLoadMoreStatus, String errorMsg){
        // Statuses -1 and 0 show the same loading text. Statuses 3, 5 and 6 use code 101, so the
        // footer keeps its space but shows nothing. Statuses 2, 7, 8 and 9 share the normal end
        // panel with different messages; for example, 7 gives the text for the end of this round.
        // errorMsg is never read, and an unlisted status leaves the footer as it was.
        switch (mLoadMoreStatus)
        {
            case -1: //处于“正在加载”
                showLoadingPrompt(100,"正在加载...");
                break;
            case 0: //处于“正在加载”
                showLoadingPrompt(100,"正在加载...");
                break;
            case 1: //状态处于“上拉加载更多”
                showLoadingPrompt(100,"上拉加载更多..");
                break;
            case 2: //处于“已全部加载”
                showEndPrompt(200,"— 已全部加载 —");
                break;
            case 3:
                showLoadingPrompt(101,"正在加载...");
                break;
            case 4: //状态处于“没有网络”
                showErrorState();
                break;
            case 5:
                showLoadingPrompt(101,"正在加载...");
                break;
            case 6:
                showLoadingPrompt(101,"正在加载...");
                break;
            case 7: //每日拼购此场次加载完毕
                showEndPrompt(200,"本场次商品已经加载完毕啦 ￣O￣)ノ");
                break;
            case 8:
                showEndPrompt(200,"请重新刷新~");
                break;
            case 9:
                showEndPrompt(200,"没有更多推荐了，明天不见不散哦(๑╹◡╹)ﾉ\"\"\"");
                break;
            case 10: //每日拼购加载完毕
                showEndPrompt(201,"");
                break;
            default:
                break;
        }
    }
}
