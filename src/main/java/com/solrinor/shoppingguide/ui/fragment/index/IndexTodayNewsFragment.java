/*
 * Runs the today index page. findViews inflates the layout and stores most views in static fields,
 * and ButterKnife fills the @Bind fields in onCreateView. initTabLayout then adds the custom tab
 * strip, asks the presenter to load the title, tabs and floating ad, and wires the click handlers.
 * The presenter reaches the views through the IndexFragmentView getters. A drop-down grid of pages
 * opens and closes through setDeployPopVisible, with popState recording which way the next click
 * goes. The static entry points use the static presenter and views, so initPresenter and findViews
 * must have run first.
 */
package com.solrinor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.presenter.fpresenter.IndexTodayPresenter;
import com.solrinor.shoppingguide.ui.fragment.contract.IndexFragmentView;
import com.solrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solrinor.shoppingguide.ui.widget.DragFloatView;
import com.solrinor.shoppingguide.ui.widget.HackyViewPager;
import com.solrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.solrinor.shoppingguide.util.log.DebugLogger;
import com.xckj.stat.sdk.utils.StatUtil;

/**
 * Fragment for the today index page: a tab strip, a ViewPager, and a drop-down grid for jumping to
 * a page. Most views and the presenter are static, so they hold whatever the most recently created
 * instance assigned, until its view is destroyed.
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, IndexFragmentView {


    /*
    * 视图
    * */
    public static HackyViewPager viewPager;
    /**
     * Static views are assigned in findViews and cleared in onDestroyView. The static methods
     * below read them, so they only work while a view exists.
     */
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static GridView gridTodayDeployPop;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    private static LinearLayout linearTitleTodayNew;
    /**
     * These float-button views are handed out through the static getters below. Each getter
     * returns null once onDestroyView has run.
     */
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;
    private static View viewCutLine;

    /**
     * The generated binder writes these fields directly, so they must not be private.
     */
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;


    /**
     * Found inside the indicator layout that initTabLayout adds to tab. It is null until that
     * runs.
     */
    private CustomTabLayout customTabLayout;
    /*
    * 打开关闭状态
    * */
    private static int popState;
    /**
     * rotateAnim is replaced on every toggle. setDeployPopVisible calls reset() on the previous
     * object before loading the next one.
     */
    private static Animation rotateAnim, popAnim, layoutDismissAnim;
    /**
     * onShow notifies it with true and onHide with false. Both skip the call when it is null.
     */
    private VisibilityListener visibilityListener;
    /*
    * presenter
    * */
    private static IndexTodayPresenter presenter;

    /*
    * Getter
    * */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getViewCutLine() {
        return viewCutLine;
    }


    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Reloads only the tabs, whereas refreshAll also reloads the title and the floating ad.
     */
    public static void reloadFirstPage() {
        presenter.loadTabs();

    }

    public static void refreshAll() {
        presenter.loadTitle();
        presenter.loadTabs();
        // refreshFloatAd is used here, while first setup in initTabLayout calls loadFloatAd.
        presenter.refreshFloatAd();
    }

    /**
     * 切换页面
     */
    private void selectPage(int position) {
        // The drop-down closes before the page changes. The grid position is passed straight
        // through as the ViewPager item index, with smooth scrolling.
        setDeployPopVisible(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Returns true when the key counts as handled. For BACK with the drop-down shown, it closes
     * the drop-down and returns true. For BACK with the drop-down hidden, it returns false so the
     * caller can go on. For any other key code, handled keeps its initial true.
     */
    public static boolean onBackKeyPressed(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                setDeployPopVisible(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }


    /**
     * initDeployGrid
     */
    private void initDeployGrid() {
        // The grid is reloaded each time it opens, because the deploy click handler calls this
        // method before every open. Setting the item listener again replaces the previous one.
        presenter.loadDeployGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                selectPage(position);
                // After a page is picked, the floating button is hidden.
                relativeFloatBtn.setVisibility(View.GONE);

            }
        });

    }

    /**
     * on searchClicked
     */
    private void onSearchClicked() {
        // The stat event is sent before the drop-down closes and the presenter navigates to
        // search.
        StatUtil.onEvent(activity,"linear_click_index_to_search", "index_to_search");
        setDeployPopVisible(false);
        presenter.toSearch();


    }


    /**
     * The tag is kept in the fragment arguments under the key "tag". Arguments set this way come
     * back when the system recreates the fragment.
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Opening always animates and sets popState to 1. Closing does anything only if layoutTodayPop
     * is currently shown. Otherwise nothing runs, and popState keeps its value.
     */
    private static void setDeployPopVisible(boolean isVisible) {

        if (isVisible){
            // On the open path, the deploy click handler has just assigned rotateAnim, so reset()
            // acts on that object before it is replaced.
            rotateAnim.reset();

            rotateAnim = AnimationUtils.loadAnimation(activity,R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity,R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
        }else {
            // isShown is true only when the layout and all its ancestors are visible, so a close
            // request while the drop-down is already hidden does nothing.
            if (layoutTodayPop.isShown()) {
                rotateAnim.reset();
                rotateAnim = AnimationUtils.loadAnimation(activity,R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateAnim);
                popAnim = AnimationUtils.loadAnimation(activity,R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popAnim);
               layoutDismissAnim = AnimationUtils.loadAnimation(activity,R.anim.anim_pop_layout_dismiss);
                // The layout is not hidden right away; it stays visible while the grid plays its
                // dismiss animation. The label goes away when that animation starts, and the whole
                // layout when it ends.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // The close overlay is made clickable again once the drop-down has
                        // finished hiding.
                        viewPopClose.setClickable(true);

                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // popState drops to 0 immediately, not when the animation ends. A deploy click
                // during the dismiss animation therefore takes the open branch.
                popState = 0;
            }
        }


    }
    @Override
    protected void onHide() {
        super.onHide();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // The END log line is written only when isUserVisible is set, pairing with the START line
        // that onShow writes.
        if (isUserVisible) {
            DebugLogger.log("STAT_LOG_TAG-END->tab_today");
        }
    }

    /**
     * Nothing extra happens on first visibility; all loading starts in initTabLayout.
     */
    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void initTabLayout() {
        // The indicator layout is inflated with tab as its parent for layout parameters, but not
        // attached, then added explicitly. customTabLayout is looked up only after that, so it is
        // found inside tab.
        tab.addView(LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_indicator_custom_tab_new, tab, false));
        this.customTabLayout =
                (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);


        // These presenter calls need initPresenter to have run, because presenter is static and is
        // null after onDestroyView.
        presenter.loadTitle();

        presenter.loadTabs();

        presenter.loadFloatAd();

        presenter.initPageListener();
        linearTitleTodayRec.setOnClickListener(this);
        // popState is reset here because onDestroyView leaves it untouched, so a new view always
        // starts with the drop-down closed.
        popState = 0;
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDeployPopVisible(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rotateAnim is assigned before branching so that setDeployPopVisible has an
                // object to reset. With popState 0, the grid is reloaded and shown. With popState
                // 1, the drop-down closes and the ViewPager is made non-focusable.
                rotateAnim = AnimationUtils.loadAnimation(activity,R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateAnim);
                if (popState == 0) {
                    initDeployGrid();
                    setDeployPopVisible(true);

                } else if (popState == 1) {
                    setDeployPopVisible(false);
                    viewPager.setFocusable(false);

                }
            }
        });

    }

    @Override
    public void initPresenter() {
        // Each call creates a new presenter bound to this instance, which replaces the static one.
        // The presenter reaches views only through the getters of this class.
        presenter = new IndexTodayPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by super, so the @Bind fields come from the same tree
        // that findViews inflated.
        ButterKnife.bind(this, view);
        DebugLogger.logWithTag("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public LinearLayout getIndexTitleLogo() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getHotSearchDesc() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    protected void findViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false. The result goes into rootView, and each
        // static view below is overwritten on every call.
        rootView = inflater.inflate(
                R.layout.fragment_index_today, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);

    }

    @Override
    public ImageView getImageTitleTodayLogo() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void onShow() {
        super.onShow();
        // START is logged every time the fragment is shown, before the listener is told.
        DebugLogger.log("STAT_LOG_TAG-START->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields, then the static views, animations and presenter.
        ButterKnife.unbind(this);
        // Nulling these releases the views held by the static fields. Until findViews runs again,
        // the static getters return null, and reloadFirstPage, refreshAll and onBackKeyPressed
        // would hit a null reference.
        viewPager = null;
        layoutTodayPop = linearTitleTodayNew = linearFloatBtnNum = linearFloatBtnToTop = null;
        imgTodayDeploy = null;
        gridTodayDeployPop = null;
        tvTodayChoseType = tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        viewPopClose = viewCutLine = null;
        relativeFloatBtn = null;
        rotateAnim = popAnim = layoutDismissAnim = null;
        // Clearing presenter ends its link to this instance. A new one exists only after
        // initPresenter runs again.
        presenter = null;
        DebugLogger.logWithTag("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment asBaseFragment() {
        return this;
    }

    @Override
    public GridView getDeployGrid() {
        return gridTodayDeployPop;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public ImageView getImageFloatIndexAd() {
        return imageFloatIndexAd;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }


    @Override
    public void onClick(View v) {
        // Only linearTitleTodayRec registers this listener in initTabLayout, under the id
        // linear_title_search_rec. Any other id falls through to default and is ignored.
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClicked();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogger.logWithTag("Frag_status------->", "onResume");
    }

    /**
     * Receives true from onShow and false from onHide.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }
}
