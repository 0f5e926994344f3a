/*
 * A searchable actress list page with a search box header, a filter-label header and a letter side
 * bar, where the presenter owns the list adapter and feeds results back through the contract view
 * methods. initWidget looks up the views, builds the header views in initHeader, reads the
 * "is_all_av" and "type" arguments, configures the list and wires the listeners. The presenter
 * later calls addHeader to attach the headers, and refreshTabDataSuccess to fill the filter labels
 * and arm the scroll-to-top threshold. A touch hook is registered on the host activity by
 * reflection so the soft keyboard closes on finger lift, and onDestroy unregisters it under the
 * same key.
 */
package com.pelvitec.movie.actress.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.KeyboardUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.actress.R;
import com.pelvitec.movie.actress.di.component.DaggerActressInfoNewComponent;
import com.pelvitec.movie.actress.mvp.contract.ActressInfoNewContract;
import com.pelvitec.movie.actress.mvp.presenter.ActressInfoNewPresenter;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.commondata.entity.PagerData;
import com.pelvitec.movie.commonres.loading.Gloading;
import com.pelvitec.movie.commonres.loading.LoadEntity;
import com.pelvitec.movie.commonres.utils.LetterDataUtils;
import com.pelvitec.movie.commonres.widget.SearchBtnView;
import com.pelvitec.movie.commonres.widget.SideBar;
import com.pelvitec.movie.commonres.widget.filter.FilterLabelView;
import com.pelvitec.movie.commonsdk.utils.ReflectUtils;
import com.pelvitec.movie.commonservice.app.bean.DispatchOnTouchListener;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.search.service.SearchListener;
import com.pelvitec.movie.player.mvp.uitls.AnimationUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so other modules open the page by this string rather
 * than by class.
 */
@Route(path = "/actress/ActressClassifyNewFragment")
public class ActressInfoNewFragment extends HLWBasePageFragment<ActressInfoNewPresenter> implements ActressInfoNewContract.View {
    /**
     * Tapping it scrolls the list back to the top. Its text comes from the presenter through
     * setFilterText.
     */
    TextView mTvFilter;//根据筛选出的结果以及搜索的内容 显示服务区
    private FrameLayout rlRoot;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivIcon;
    private TextView tvRight;
    private SideBar sidbar;
    private SearchBtnView searchBtnView;
    private View header;
    private FilterLabelView flvAvFilter;
    /**
     * Read from the arguments in initTitle. The values 2, 8 and 9 choose the empty-state text in
     * initLoadingStatusViewIfNeed, and 2 also shows the right title button.
     */
    int type;
    boolean isAllAv;
    private LinearLayout llFilter;
    /**
     * Measured after layout in addView and used as the loading view's top margin, so the loading
     * or empty state sits below the filter header.
     */
    private int filterHeight = 0;
    private View loadingView;

    /**
     * The Bundle is empty, so initTitle reads false for "is_all_av" and 0 for "type". With type 0
     * the right title stays blank and no empty-state text is set.
     */
    public static ActressInfoNewFragment newInstance() {
        ActressInfoNewFragment fragment = new ActressInfoNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBarView() {
        // The layout supplies its own back button and title, so the base title bar is hidden.
        mTitleBarView.hasNoTitle();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment bound as the contract view, then injects
        // this fragment. This has to happen before mPresenter is used.
        DaggerActressInfoNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_actress_info_new, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvFilter = findViewById(R.id.tv_filter);
        rlRoot = findViewById(R.id.rl_root);
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        tvRight = findViewById(R.id.tv_right);
        ivIcon = findViewById(R.id.iv_icon);
        sidbar = findViewById(R.id.sidbar);
        llFilter = findViewById(R.id.ll_filter);
        // Colours the chosen letter on the side bar and loads the upper-case letter list it shows.
        sidbar.setSelectColor(R.color.color_theme1);
        sidbar.setDataList(LetterDataUtils.INSTANCE.getUpLetterData());
        // initHeader has to run before initListener and addHeader, because both use searchBtnView
        // and header, which it creates.
        initHeader();
        initTitle();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // The list uses a plain vertical LinearLayoutManager that always reports it can scroll
        // vertically.
        ptrRecyclerView.configRecyclerView(linearLayoutManager);
        mTvFilter.setOnClickListener(v -> ptrRecyclerView.clickToTop());
        initListener();
        // Registered last, once the views exist, so the keyboard-hiding hook can start handling
        // touches.
        registerTouchListener();
    }

    /**
     * Calls the host activity's registerOnTouchListener through reflection, under the key
     * "key_touch_video_user". Any exception is printed and swallowed, so the page still works if
     * the activity has no such method.
     */
    private void registerTouchListener() {
        try {
            ReflectUtils.reflect(getActivity()).method("registerOnTouchListener", "key_touch_video_user",
                    new DispatchOnTouchListener() {
                        @Override
                        public boolean onTouch(MotionEvent event) {
                            // Only ACTION_UP is acted on, so the keyboard closes when the finger
                            // lifts rather than during a drag.
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (KeyboardUtils.isSoftInputVisible(getHActivity())) {
                                    KeyboardUtils.hideSoftInput(getHActivity());
                                }
                            }
                            // Returning false leaves the event unconsumed, so normal touch
                            // handling goes on.
                            return false;
                        }
                    }
            ).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void initTitle() {
        // getArguments() is assumed non-null, and newInstance always supplies a Bundle. A missing
        // key reads as false or 0.
        isAllAv = getArguments().getBoolean("is_all_av");
        type = getArguments().getInt("type");
        // For example, type 2 with "is_all_av" false shows the "all" label. A page opened with
        // "is_all_av" true never shows it.
        if (!isAllAv && type == 2) {
            tvRight.setText(getString(R.string.actress_all));
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftTitleClick();
            }
        });

        tvRight.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                onRightTitleClick();
            }
        });

        ivIcon.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                ptrRecyclerView.clickToTop();
            }
        });
        // Also called again in onPageResume, so the dark status-bar text comes back when the page
        // returns.
        mImmersionProxy.statusBarDarkFont();
    }

    /**
     * Posted to the RecyclerView so the header layout has been measured before its height is read.
     * That height is the scroll threshold past which the filter bar and top icon appear.
     */
    protected void initNewRecyclerView() {
        ptrRecyclerView.getRecyclerView().post(new Runnable() {
            @Override
            public void run() {
                ptrRecyclerView.enableScrollTop(new BizCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean canScroll) {
                        if (canScroll) {
                            showFilterText(true);
                        } else {
                            showFilterText(false);
                        }
                    }
                }, mAdapter.getHeaderLayout().getHeight());
            }
        });
    }

    /**
     * Opens the all-actress page through EventBus on the "into_activity" tag. The type comes from
     * the presenter rather than the local field, and "is_all_av" is true.
     */
    @Override
    protected void onRightTitleClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", mPresenter.getType());
        bundle.putString("title", getString(R.string.actress_all));
        bundle.putBoolean("is_all_av", true);
        EventBus.getDefault().
                post(new PagerData("/actress/ActressInfoAllAvNewFragment", bundle), "into_activity");
    }

    public void initHeader() {
        // The search bar is 44dp tall with 6dp top and bottom padding, converted to pixels for the
        // current density.
        searchBtnView = new SearchBtnView(getActivity(), null);
        searchBtnView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.public_white));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) DeviceUtils.dpToPixel(getActivity(), 44));
        searchBtnView.setPadding(0, (int) DeviceUtils.dpToPixel(getActivity(), 6), 0, (int) DeviceUtils.dpToPixel
                (getActivity(), 6));
        searchBtnView.setLayoutParams(layoutParams);
        // Inflated with no parent. The adapter gives it its place when addHeader adds it as a
        // header view.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.header_movie_avater, null, false);
        flvAvFilter = header.findViewById(R.id.flv_movie_filter);
    }

    public void addView() {
        // Posted so flvAvFilter and searchBtnView have been laid out before their height and
        // screen position are read.
        flvAvFilter.post(() -> {
            filterHeight = flvAvFilter.getHeight();
            loadingView = new View(getActivity());
            // A MATCH_PARENT view added to rlRoot, pushed down by filterHeight, that hosts the
            // page's own loading and empty states.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            layoutParams.topMargin = filterHeight;
            loadingView.setLayoutParams(layoutParams);
            rlRoot.addView(loadingView);
            initLoadingStatusViewIfNeed(loadingView);
            int[] location = DeviceUtils.getLocationOnScreen(searchBtnView);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sidbar.getLayoutParams();
            // The side bar's top margin is the search bar's screen Y plus 44dp, with a 10dp right
            // and 20dp bottom margin. For example, Y = 200px at density 3 gives 200 + 132 = 332px.
            lp.setMargins(0, location[1] + ArmsUtils.dip2px(getActivity(), 44), ArmsUtils.dip2px(getActivity(), 10), ArmsUtils.dip2px(getActivity(), 20));
            sidbar.setLayoutParams(lp);
        });
    }

    public void initListener() {
        // Typed text goes to the presenter. Clearing the box sends an empty string, so the
        // presenter treats it as a search for "".
        searchBtnView.setListener(new SearchListener() {
            @Override
            public void searchText(String text) {
                mPresenter.searchText(text);
            }

            @Override
            public void searchEmpty() {
                mPresenter.searchText("");
            }
        });
        sidbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scrolls back to the top before the presenter filters by the touched letter, so
                // the new results start from the first row.
                ptrRecyclerView.clickToTop();
                mPresenter.setFilterLetter(s);
            }
        });

    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void refreshTabDataSuccess(List<List<String>> dataList) {
        flvAvFilter.setDataList(dataList);
        mPresenter.initMap(dataList);
        initNewRecyclerView();
    }

    @Override
    public void addHeader() {
        // Header order is the search bar, then the filter header, then a 12dp spacer.
        mPresenter.mAvAvatarNewAdapter.addHeaderView(searchBtnView);
        mPresenter.mAvAvatarNewAdapter.addHeaderView(header);
        mPresenter.mAvAvatarNewAdapter.addHeaderView(getTopSpace());
        // addView runs after the headers are attached, because it measures flvAvFilter and
        // searchBtnView once they are on screen.
        addView();
        initListener();
    }

    @Override
    protected boolean useLoadingView() {
        // The base loading view is turned off. addView builds a replacement placed below the
        // filter header.
        return false;
    }

    public View getTopSpace() {
        View view = new LinearLayout(getActivity());
        // A full-width blank row, 12dp tall, separating the filter header from the list items.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) DeviceUtils.dpToPixel(getActivity(), 12)));
        return view;
    }

    public void showFilterText(boolean show) {
        // The filter bar and the back-to-top icon always switch visibility together.
        llFilter.setVisibility(show ? View.VISIBLE : View.GONE);
        showSearchIcon(show);
    }

    public void setStartAlphaAnimation() {
        AnimationUtil.setStartAlphaAnimation(mTvFilter);
    }

    public void setStopAlphaAnimation() {
        AnimationUtil.setStopAlphaAnimation(mTvFilter);
    }

    @Override
    public void setFilterText(String text) {
        mTvFilter.setText(text);
    }

    @Override
    public FilterLabelView getFilterView() {
        return flvAvFilter;
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showSearchText(int num) {
        // Passes the result count as both arguments of setTextHit.
        searchBtnView.setTextHit(num, num);
    }

    @Override
    public void showSideBar(boolean filterState) {
        int visibility = sidbar.getVisibility();
        // While filtering, the side bar is shown and setChoose(-1) clears the selected letter.
        if (filterState) {//正在筛选 把字母设置为不可选 展示用的
            if (visibility == View.GONE) {
                sidbar.setVisibility(View.VISIBLE);
            }
            sidbar.setChoose(-1);
        } else if (!filterState && visibility == View.VISIBLE) {//不是筛选状态
            sidbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        mImmersionProxy.statusBarDarkFont();
    }

    @Override
    protected boolean asActivity() {
        return true;
    }

    public void showSearchIcon(boolean show) {
        ivIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initLoadingStatusViewIfNeed(View loadingView) {
        super.initLoadingStatusViewIfNeed(loadingView);
        if (mGloadingHolder != null) {
            if (type == 2) {
                mGloadingHolder.withData(new LoadEntity(getString(R.string.nodata_search_actress)));
            } else if (type == 8) {
                mGloadingHolder.withData(new LoadEntity(getString(R.string.nodata_search_mcn)));
            } else if (type == 9) {
                mGloadingHolder.withData(new LoadEntity(getString(R.string.nodata_search_up)));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the touch hook under the same key used to register it, before the base
        // teardown. A reflection failure is printed and ignored.
        try {
            ReflectUtils.reflect(getActivity()).method("unregisterOnTouchListener",
                    "key_touch_video_user").get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
