/*
 * Screen showing cached movies in two tabs inside a ViewPager with a SmartTabLayout: a downloading
 * list at index 0 and a downloaded list at index 1. Dagger wiring happens in
 * setupActivityComponent. The view contract callback initCacheView creates both fragments and the
 * pager adapter, and until it runs the edit button does nothing. The title bar's right text
 * toggles edit mode for the current tab through setStatus, the right icon opens the search screen,
 * and showSDCardSpace fills the storage line.
 */
package com.pelvitec.movie.cachemovie.mvp.ui.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.cachemovie.R;
import com.pelvitec.movie.cachemovie.di.component.DaggerMyCacheComponent;
import com.pelvitec.movie.cachemovie.di.module.MyCacheModule;
import com.pelvitec.movie.cachemovie.mvp.contract.MyCacheContract;
import com.pelvitec.movie.cachemovie.mvp.presenter.MyCachePresenter;
import com.pelvitec.movie.cachemovie.mvp.ui.adapter.MyCacheFragmentAdapter;
import com.pelvitec.movie.cachemovie.mvp.ui.fragment.DownloadedFragment;
import com.pelvitec.movie.cachemovie.mvp.ui.fragment.DownloadingFragment;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.utils.ShowToast;
import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.commonres.widget.TitleTheme;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.commonsdk.utils.Utils;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * Reachable through ARouter by this path, the same form used when this screen navigates to the
 * search screen.
 */
@Route(path = "/cache/MyCacheActivity")
public class MyCacheActivity extends HLWBaseActivity<MyCachePresenter> implements MyCacheContract.View {

    //文本
    private String[] titles;
    private ViewPager vpUserCache;
    //tabtitle
    private SmartTabLayout slUserCache;
    private TextView tvSpaceText;

    private DownloadingFragment downloadingFragment;
    private DownloadedFragment downloadedFragment;

    /**
     * Pager pages in tab order. Index 0 must stay DownloadingFragment and index 1
     * DownloadedFragment, because position is compared with 0 and 1 to pick which fragment gets
     * edit mode and refreshes.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * True while the current tab is in edit mode; the right title text reads cancel then and edit
     * otherwise.
     */
    private boolean isEdit = false;
    /**
     * Selected tab index, updated by the page listener and compared with the tab index carried by
     * the title_edit_change event.
     */
    public int position = 0;
    /**
     * Set once initCacheView has built the fragments; until then a click on the right title text
     * is ignored.
     */
    private boolean isInitFragment = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component plus a MyCacheModule holding this view, then
        // injects this activity; this must happen before the presenter is used.
        DaggerMyCacheComponent
                .builder()
                .appComponent(appComponent)
                .myCacheModule(new MyCacheModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int providerPageId() {
        return 9;
    }

    @Override
    protected void initTitleBarView() {
        // The titles array is handed to the pager adapter in initCacheView, so it must be loaded
        // before that callback runs.
        titles = getResources().getStringArray(R.array.cache_title);
        mTitleBarView.hasBackAndTitleRTxt2Icon(getString(R.string.cache_my_cache),
                getString(R.string.common_edit), R.mipmap.common_nav_search_black);
        mTitleBarView.chooseWhiteTheme();
        mTitleBarView.setTitleListenerType(2);
        // Tip toasts stay off while this screen is alive; onDestroy turns them back on, so the two
        // calls must stay paired.
        ShowToast.disableShowTip();
    }

    @Override
    protected void onRightTitleTxtClick() {
        super.onRightTitleTxtClick();
        // Both guards leave edit mode untouched before the fragments exist. After that a click
        // flips isEdit: for example, false becomes true and the text switches to cancel.
        if (!isInitFragment) {
            return;
        }
        if (initNodataStatus()) {
            return;
        }
        setStatus(!(isEdit));
    }

    @Override
    protected void onRightTitleIconClick() {
        super.onRightTitleIconClick();
        // Opens the search screen by route from whichever activity is on top of the app stack.
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/cache/SearchCacheResultActivity");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        slUserCache = findViewById(R.id.st_user_cache);
        vpUserCache = findViewById(R.id.vp_user_cache);
        tvSpaceText = findViewById(R.id.tv_space_text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cache;
    }

    @Override
    public void initCacheView(boolean showSearchIcon) {
        // The flag is set first so the edit-click guard passes from now on. The two fragments are
        // created here and added in tab order before the adapter receives them.
        isInitFragment = true;
        downloadingFragment = new DownloadingFragment();
        downloadedFragment = new DownloadedFragment();
        mFragments.add(downloadingFragment);
        mFragments.add(downloadedFragment);
        MyCacheFragmentAdapter adapter = new MyCacheFragmentAdapter(getSupportFragmentManager(), mFragments, titles);
        getViewPager().setAdapter(adapter);
        getTabLayout().setViewPager(getViewPager());
        // Registers the page listener through the tab layout after it has been bound to the pager.
        setTable();
        // Example: showSearchIcon true opens the downloaded tab (1) with the search icon shown;
        // false opens the downloading tab (0) with it hidden.
        setCurrentPage(showSearchIcon ? 1 : 0);
        showSearchIcon(showSearchIcon);
    }

    public void showSearchIcon(Boolean show) {
        mTitleBarView.showRIcon(show);
    }

    public void setTable() {
        getTabLayout().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 当前页面改变时候的回调，position就是跳转到当前页面的位置
             * 回调
             * */
            @Override
            public void onPageSelected(int i) {
                // Every page switch leaves edit mode and recolors the edit text: text_99 while
                // initNodataStatus is true, text_main otherwise. Switching to page 1 also reloads
                // the downloaded list and shows the search icon, which page 0 hides.
                position = i;
                setStatus(false);
                mTitleBarView.updateRightTxtColor(initNodataStatus()
                        ? HThemeCompat.INSTANCE.getThemeColorId(R.attr.text_99)
                        : HThemeCompat.INSTANCE.getThemeColorId(R.attr.text_main));
                if (position == 1) {
                    downloadedFragment.refreshData();
                }
                showSearchIcon(position == 1);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            /**
             * 当前页面状态改变时候的回调
             * 回调
             * */
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Stores the mode and swaps the right text between cancel and edit. It then forwards the mode
     * only to the current tab's fragment: position 0 goes to downloadingFragment, and any other
     * value goes to downloadedFragment.
     */
    public void setStatus(boolean isEdit) {
        this.isEdit = isEdit;
        if (isEdit) {
            getTitleBar().updateRightTxt(getString(R.string.dialog_cancel));
        } else {
            getTitleBar().updateRightTxt(getString(R.string.common_edit));
        }
        if (position == 0) {
            downloadingFragment.setData(isEdit);
        } else {
            downloadedFragment.setData(isEdit);
        }
    }

    /**
     * True when either fragment is still null, which is the case before initCacheView; it does not
     * check whether the lists are empty.
     */
    public boolean initNodataStatus() {
        return downloadedFragment == null || downloadingFragment == null;
    }

    public SmartTabLayout getTabLayout() {
        return slUserCache;
    }

    public ViewPager getViewPager() {
        return vpUserCache;
    }

    public TitleTheme getTitleBar() {
        return mTitleBarView;
    }

    public void setCurrentPage(int current) {
        vpUserCache.setCurrentItem(current);
    }

    @Override
    public void showSDCardSpace(String availableSpace, String totalSpace) {
        // An available space of "-1" shows the storage space message instead of figures. Otherwise
        // a non-empty totalSpace fills the cache_usage format with available then total, and an
        // empty one shows availableSpace alone.
        if (availableSpace.equals("-1")) {
            tvSpaceText.setText(getString(R.string.toast_storage_space));
        } else {
            if (tvSpaceText != null) {
                if (StringUtils.isNotEmpty(totalSpace)) {
                    tvSpaceText.setText(String.format(getString(R.string.cache_usage), availableSpace, totalSpace));
                } else {
                    tvSpaceText.setText(availableSpace);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShowToast.enableShowTip();
    }

    /**
     * EventBus handler for the title_edit_change tag. It acts only when the posted tab index
     * matches the shown tab, then leaves edit mode and recolors the edit text as a page switch
     * does.
     */
    @Subscriber(tag = "title_edit_change")
    public void setTitleEditState(int tabPosition) {
        if (position == tabPosition) {
            setStatus(false);
            mTitleBarView.updateRightTxtColor(initNodataStatus()
                    ? HThemeCompat.INSTANCE.getThemeColorId(R.attr.text_99)
                    : HThemeCompat.INSTANCE.getThemeColorId(R.attr.text_main));
        }
    }
}
