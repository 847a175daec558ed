/*
 * onCreate looks up the header and float-button views into the static fields, adds the tab strip
 * to its frame and only then requests the rounds, so the static views are in place before any
 * round page exists. The rounds response comes back on the main thread. There showRounds builds
 * one tab and one fragment per round, binds the pager and tab strip, and keeps the header texts on
 * the selected round.
 */
package com.solrinor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.adapter.BaseFragmentAdapter;
import com.solrinor.shoppingguide.model.DdqRoundBean;
import com.solrinor.shoppingguide.model.response.BaseResponse;
import com.solrinor.shoppingguide.presenter.fpresenter.BaseListPresenter;
import com.solrinor.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.solrinor.shoppingguide.ui.widget.HackyViewPager;
import com.solrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.solrinor.shoppingguide.ui.widget.tablayout.TabIndicatorInfo;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The rush rounds on a page of their own: one RushBuyGoodsListFragment per round of ddq/rounds,
 * the selected round in the header. Its header and float-button views are static, read by the
 * list fragments.
 */
public class DdqActivity extends FragmentActivity {

    /**
     * Static, so they hold the views of the DdqActivity created last and stay null until its
     * onCreate has run; the getters below return them as they are.
     */
    private static RelativeLayout headerRelative, relativeFloatBtn;
    private static LinearLayout headerLinear, headerLinearTwo, linearFloatBtnNum, linearFloatBtnToTop;
    private static TextView headerTextOne, headerTextTwo, textFloatBtnNumCurrent, textFloatBtnNumTotal;

    private HackyViewPager viewPager;
    private CustomTabLayout tabLayout;
    /**
     * Filled by showRounds in round order, so tab positions match page positions and indexes into
     * the round list.
     */
    private final List<TabIndicatorInfo> tabItems = new ArrayList<>();

    public static RelativeLayout getHeaderRelative() {
        return headerRelative;
    }

    public static LinearLayout getHeaderLinear() {
        return headerLinear;
    }

    public static TextView getHeaderTextOne() {
        return headerTextOne;
    }

    public static TextView getHeaderTextTwo() {
        return headerTextTwo;
    }

    public static LinearLayout getHeaderLinearTwo() {
        return headerLinearTwo;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTextFloatBtnNumCurrent() {
        return textFloatBtnNumCurrent;
    }

    public static TextView getTextFloatBtnNumTotal() {
        return textFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        ((TextView) findViewById(R.id.tv_ddq_title)).setText("整点限时抢-咚咚抢");
        headerRelative = (RelativeLayout) findViewById(R.id.relative_ddq_header);
        headerLinear = (LinearLayout) findViewById(R.id.linear_ddq_header);
        headerLinearTwo = (LinearLayout) findViewById(R.id.linear_ddq_header_two);
        headerTextOne = (TextView) findViewById(R.id.tv_ddq_header_one);
        headerTextTwo = (TextView) findViewById(R.id.tv_ddq_header_two);
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        textFloatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        textFloatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        FrameLayout tab = (FrameLayout) findViewById(R.id.tab);
        // The tab strip layout is inflated without attaching and then added to the frame; the tab
        // layout can only be found inside the frame after that add.
        tab.addView(LayoutInflater.from(this).inflate(R.layout.layout_indicator_custom_tab_rush_hour, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab_rush_hour);
        loadRounds();
    }

    private void loadRounds() {
        // The network call runs on the io scheduler and the result is handled on the main thread,
        // because showRounds touches views; failures go to PRINT_ERROR and leave the pager without
        // pages.
        BaseListPresenter.api().getDdqRounds(BaseListPresenter.params(this, "ddq/rounds"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<DdqRoundBean>>>() {
                    @Override
                    public void call(BaseResponse<List<DdqRoundBean>> response) {
                        showRounds(BaseListPresenter.data(response));
                    }
                }, BaseListPresenter.PRINT_ERROR);
    }

    private void showRounds(List<DdqRoundBean> rounds) {
        List<String> titles = new ArrayList<>();
        List<RushBuyGoodsListFragment> pages = new ArrayList<>();
        for (DdqRoundBean round : rounds) {
            // The tab's text joins name and title with a space, e.g. name 10:00 and title Starting
            // give 10:00 Starting.
            TabIndicatorInfo info = new TabIndicatorInfo(round.getName(), round.getName() + " " + round.getTitle());
            tabItems.add(info);
            titles.add(info.getTitle());
            pages.add(RushBuyGoodsListFragment.newInstance(info));
        }
        // Pages are attached only once the rounds are known; the titles and pages lists share the
        // round order.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setFragments(titles, pages);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, tabItems);
        // The page index picks the round, since the pages were added in round order.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showRound(rounds.get(position));
            }
        });
        // The first page gets no onPageSelected call when the adapter is set, so the header is set
        // by hand here; an empty round list makes get(0) throw IndexOutOfBoundsException.
        showRound(rounds.get(0));
    }

    private void showRound(DdqRoundBean round) {
        // The first header text is the round name with a suffix, e.g. 10:00 becomes "10:00 场", and
        // the second is the round title.
        headerTextOne.setText(round.getName() + " 场");
        headerTextTwo.setText(round.getTitle());
    }
}
