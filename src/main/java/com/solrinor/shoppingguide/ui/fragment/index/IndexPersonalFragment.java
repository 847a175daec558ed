/*
 * Shows the personal page of the home screen and forwards the user's taps to a presenter.
 * inflateView inflates the layout, ButterKnife fills the @Bind fields in onCreateView and clears
 * them in onDestroyView, and initView makes this fragment the click listener of eleven rows before
 * marking it prepared. lazyLoad asks the presenter to load data only when both the visible and
 * prepared flags hold. The presenter receives this fragment as its IndexPersonalView and reaches
 * the page's views through the getters at the end.
 */
package com.solrinor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.presenter.fpresenter.IndexPersonalPresenterImpl;
import com.solrinor.shoppingguide.presenter.fpresenter.contract.IndexPersonalPresenter;
import com.solrinor.shoppingguide.ui.fragment.contract.IndexPersonalView;
import com.solrinor.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * 描述：首页个人-Fragment
 */

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, IndexPersonalView {

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;


    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;


    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name_remind)
    TextView tvPersonalVersionNameRemind;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.tv_personal_version_name_notification)
    TextView tvPersonalVersionNameNotification;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * Stays null until initPresenter runs; lazyLoad and onClick call it directly, so initPresenter
     * must run before either.
     */
    private IndexPersonalPresenter presenter;


    /**
     * Factory for new instances. The argument is stored in the bundle under the key "tag", and
     * that bundle is passed to setArguments() before the fragment is returned.
     */
    public static IndexPersonalFragment newInstance(String arg) {
        Bundle args = new Bundle();
        args.putString("tag", arg);
        IndexPersonalFragment indexPersonalFragment = new IndexPersonalFragment();
        indexPersonalFragment.setArguments(args);
        return indexPersonalFragment;
    }

    /**
     * 拦截返回键执行方法
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns false only for KEYCODE_BACK and true for any other key code; event plays no part
        // in the result. A back press gives false, while a volume key gives true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is not added to container here; it is kept
        // in rootView, a field inherited from BaseFragment.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true. isPrepared is set in initView after the listeners are in place,
        // and isVisible is inherited from BaseFragment. If either flag is false the call does
        // nothing, and loading waits for a later lazyLoad call.
        if (isVisible && isPrepared) {
            presenter.loadData();
        }
    }

    @Override
    protected void initView() {
        //设置点击
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);

        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);

        // Set before the lazyLoad call below so that call can pass the isPrepared check; if the
        // fragment is already visible at this point, the presenter loads data right away.
        isPrepared = true;

        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // Passing this gives the presenter the fragment's IndexPersonalView methods, including
        // getHostActivity and the view getters.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is not attached to an activity, so callers
        // receive null then.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView supplies the root view, and bind then fills every @Bind field from
        // it; a view that is missing or of the wrong type makes bind throw here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls all bound fields, so the getters return null
        // until a new view is created and bound.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Each row id maps to one presenter call. The four order rows pass fixed 3000x codes to
        // openTradePage and the four personal rows pass 2000x codes to openPersonalPage; tapping
        // linear_to_mycar, for example, sends 30001. The last three rows call presenter actions
        // that take no argument. Any id without a case, such as linear_version_name, which gets no
        // listener in initView, reaches default and does nothing.
        switch (v.getId()) {
            case R.id.linear_to_myorder:
                presenter.openTradePage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.openTradePage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.openTradePage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.openTradePage(30004);
                break;
            case R.id.linear_personal_foot:
                presenter.openPersonalPage(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.openPersonalPage(20006);
                break;
            case R.id.linear_personal_service:
                presenter.openPersonalPage(20007);
                break;
            case R.id.linear_personal_about_us:
                presenter.openPersonalPage(20008);
                break;
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            default:
                break;
        }
    }

    /**
     * These getters return the bound fields as they are; through them the presenter reads and
     * updates the page, and each returns null before binding or after onDestroyView.
     */
    @Override
    public TextView getTvPersonalCacheSize() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getTvPersonalVersionNameRemind() {
        return tvPersonalVersionNameRemind;
    }

    @Override
    public TextView getTvPersonalVersionName() {
        return tvPersonalVersionName;
    }

    @Override
    public TextView getTvPersonalVersionNameNotification() {
        return tvPersonalVersionNameNotification;
    }

    @Override
    public LinearLayout getLinearVersionName() {
        return linearVersionName;
    }

    @Override
    public ImageView getImagePersonalTopLogo() {
        return imagePersonalTopLogo;
    }
}
