/*
 * Builds the home screen: a tab strip and view pager with one child fragment per plate column, a
 * notice marquee, a side promotion button and a wallet activity entrance with a live countdown.
 * The presenter calls initTabView with the column list. That call fills the pager, binds the tab
 * strip and then sets up both side entrances. Page changes and tab clicks go back to the
 * presenter, and the search, filter, history, download, scan and channel entries mostly post
 * PagerData routes on the "into_activity" event tag. Event bus subscribers react to list scrolling
 * and wallet activity refreshes, and onDestroy stops the marquee, the side controller and the
 * countdown timer.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.ArrayUtils;
import com.common.use.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.hview.PosterRecyclerViewScrollListener;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commondata.entity.PagerData;
import com.pelvitec.movie.commondata.entity.PlateColumnManager;
import com.pelvitec.movie.commondata.entity.rep.PlateColumn;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.utils.CountDownManager;
import com.pelvitec.movie.commonres.utils.RecyclerViewController;
import com.pelvitec.movie.commonres.utils.TimesUtils;
import com.pelvitec.movie.commonres.view.HViewPager;
import com.pelvitec.movie.commonres.viewpager.FragmentNewStatePagerItemAdapter;
import com.pelvitec.movie.commonres.widget.avtab.ClickTabListener;
import com.pelvitec.movie.commonres.widget.avtab.MovieTabLayout;
import com.pelvitec.movie.commonres.widget.marquee.MarqueeItemClick;
import com.pelvitec.movie.commonres.widget.marquee.MarqueeLayout;
import com.pelvitec.movie.commonres.widget.marquee.MarqueeProvider;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.pay.bean.rep.WalletActEntrancep;
import com.pelvitec.movie.commonservice.player.PlayerManager;
import com.pelvitec.movie.home.R;
import com.pelvitec.movie.home.di.component.DaggerHomeComponent;
import com.pelvitec.movie.home.mvp.contract.HomeContract;
import com.pelvitec.movie.home.mvp.presenter.HomePresenter;
import com.pelvitec.movie.player.mvp.uitls.PlayerShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/home/HomeFragment")
public class HomeFragment extends HLWBaseFragment<HomePresenter> implements HomeContract.View, ClickTabListener {
    /**
     * Content type of the currently selected column, written into the session cache under "key"
     * when the search entry is opened.
     */
    private int type;
    private MovieTabLayout tabLayout;
    private MarqueeLayout mlMarquee;
    /**
     * Columns in the same order as the pager pages, so a page index is also an index into this
     * list.
     */
    private List<PlateColumn> plateColumns;
    /**
     * Maps plate id to a display title that overrides the column's own name; replaced from
     * PlateColumnManager in initTabView.
     */
    private Map<Integer, String> map = new HashMap<>();
    private HViewPager tagViewPager;
    private FragmentNewStatePagerItemAdapter tagAdapter;
    private FragmentPagerItems.Creator tagCreator;
    private ImageView ivPromotionEnter;
    /**
     * Created only once a side entrance is actually shown, so a non-null value also marks the side
     * button as set up.
     */
    private RecyclerViewController mSideController;
    private View flWalletActEntrance;
    private ImageView ivWalletActImg;
    private TextView tvWalletActCountdown;
    /**
     * At most one countdown at a time; setupWalletActEntrance and onDestroy destroy the old one
     * before dropping it.
     */
    private CountDownManager mWalletCountDown;

    /**
     * Arguments are an empty bundle; nothing is read back from them.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(HomeFragment.this);

    }

    @Override
    public void setData(@Nullable Object data) {
        // Any data pushed into the fragment stops the shared player.
        PlayerManager.getInstance().onRelease();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initWidget() {
        super.initWidget();
        // The side promotion button starts hidden until setupSidePromotionEntrance decides whether
        // a channel switch enables it.
        tabLayout = getView().findViewById(R.id.movie_tab_layout);
        mlMarquee = (MarqueeLayout) findViewById(R.id.ml_layout);
        mlMarquee.setRightViewShow(false);
        ivPromotionEnter = (ImageView) findViewById(R.id.iv_promotion_enter);
        if (ivPromotionEnter != null) {
            ivPromotionEnter.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one side entrance in priority order: promotion, then agent, then dating. If no switch
     * is on, it returns with the button hidden and mSideController still null, so a later
     * initTabView checks again. Once a controller exists, later calls return straight away.
     */
    private void setupSidePromotionEntrance() {
        if (ivPromotionEnter == null) {
            return;
        }
        if (mSideController != null) {
            return;
        }
        ivPromotionEnter.setVisibility(View.GONE);
        ChannelInfoMgr channelInfoMgr = ChannelInfoMgr.getInstance();
        if (channelInfoMgr.getPageNavigation().switchSidePromotion()) {
            ivPromotionEnter.setImageResource(R.mipmap.home_entrance_gamepro);
            ivPromotionEnter.setOnClickListener(view -> StartActivityUtils.universalPromotion());
        } else if (channelInfoMgr.getPageNavigation().switchSideAgent()) {
            ivPromotionEnter.setImageResource(R.mipmap.home_entrance_agent);
            ivPromotionEnter.setOnClickListener(view -> StartActivityUtils.startAgentMakeMoney());
        } else if (channelInfoMgr.getPageNavigation().appointMentAgent()) {
            ivPromotionEnter.setImageResource(R.mipmap.home_entrance_date);
            ivPromotionEnter.setOnClickListener(view -> StartActivityUtils.startOneDollerDating(1));
        } else {
            return;
        }
        // A theme image from the channel settings replaces the default mipmap icon when it is not
        // empty.
        String sideEntranceImg = channelInfoMgr.getsActThemeInfo().getSideEntranceImg();
        if (StringUtils.isNotEmpty(sideEntranceImg)) {
            HImageConfig iconConfig = new HImageConfig(getContext());
            iconConfig.loadImg(ivPromotionEnter, sideEntranceImg);
        }
        ivPromotionEnter.setVisibility(View.VISIBLE);
        mSideController = new RecyclerViewController(ivPromotionEnter);
    }

    /**
     * Receives the scroll state from the lists. True hides or dims the side button through the
     * controller's scrolling handler, false restores it, and a null value or a missing controller
     * is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "home_side_promotion_scroll")
    public void onSidePromotionScroll(Boolean scrolling) {
        if (mSideController == null || scrolling == null) {
            return;
        }
        if (scrolling) {
            mSideController.onListScrolling();
        } else {
            mSideController.onListIdle();
        }
    }

    /**
     * The Boolean payload is not read; any wallet activity event rebuilds the entrance.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "wallet_recharge_active")
    public void onWalletRechargeActive(Boolean refresh) {
        setupWalletActEntrance();
    }

    /**
     * Finds the entrance views on first use, then rebuilds the entrance from ChannelInfoMgr each
     * time it is called. The old timer is destroyed first so repeated events never leave two
     * timers writing to the same label.
     */
    private void setupWalletActEntrance() {
        if (flWalletActEntrance == null) {
            flWalletActEntrance = getView().findViewById(R.id.fl_wallet_act_entrance);
            ivWalletActImg = getView().findViewById(R.id.iv_wallet_act_img);
            tvWalletActCountdown = getView().findViewById(R.id.tv_wallet_act_countdown);
        }
        if (flWalletActEntrance == null) {
            return;
        }
        if (mWalletCountDown != null) {
            mWalletCountDown.destroyTimer();
            mWalletCountDown = null;
        }

        WalletActEntrancep entrance = ChannelInfoMgr.getInstance().getWalletActEntrance();
        if (entrance == null) {
            flWalletActEntrance.setVisibility(View.GONE);
            return;
        }
        long now = System.currentTimeMillis();
        String imgUrl = entrance.getSidebarImg();
        long expirationTime = TimesUtils.getHMSTimeEast8(entrance.getExpirationTime());
        // The entrance is hidden when there is no sidebar image, or when the expiration is a
        // positive time at or before now. An expiration of zero or less does not hide it.
        if (StringUtils.isEmpty(imgUrl) || (expirationTime > 0 && expirationTime <= now)) {
            flWalletActEntrance.setVisibility(View.GONE);
            return;
        }
        HImageConfig imageConfig = new HImageConfig(getContext());
        imageConfig.loadImg(ivWalletActImg, imgUrl);
        flWalletActEntrance.setVisibility(View.VISIBLE);
        flWalletActEntrance.setOnClickListener(view -> openWalletActWeb(entrance));

        // The countdown runs to the next end time, not to the expiration. If that moment has
        // passed, the entrance stays visible but the label is hidden.
        long nextEndTime = TimesUtils.getHMSTimeEast8(entrance.getNextEndTime());
        long countdownTime = nextEndTime - now;
        if (countdownTime <= 0) {
            tvWalletActCountdown.setVisibility(View.GONE);
            return;
        }
        tvWalletActCountdown.setVisibility(View.VISIBLE);
        tvWalletActCountdown.setText(formatCountdown(countdownTime));
        mWalletCountDown = new CountDownManager();
        mWalletCountDown.setTime(countdownTime);
        mWalletCountDown.setTimeClickListener(new CountDownManager.TimeClickListener() {
            @Override
            public void getTime(long time) {
                if (tvWalletActCountdown != null) {
                    tvWalletActCountdown.setText(formatCountdown(time));
                }
            }

            @Override
            public void countDownCompelete() {
                if (tvWalletActCountdown != null) {
                    // Posted to the label so the hide runs in the view's UI queue whichever thread
                    // the timer completes on.
                    tvWalletActCountdown.post(() -> tvWalletActCountdown.setVisibility(View.GONE));
                }
            }
        });
        mWalletCountDown.startTimer();
    }

    /**
     * Opens the activity page in the in-app webview with its authenticated URL. The flags ask for
     * game mode with a single wallet, a title without a status bar title, and no back navigation
     * inside the page.
     */
    private void openWalletActWeb(WalletActEntrancep entrance) {
        if (entrance == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("web_url", entrance.getAuthedTargetUrl());
        bundle.putBoolean("web_is_load_game", true);
        bundle.putBoolean("show_title_statusbar", false);
        bundle.putBoolean("game_is_single_wallet", true);
        bundle.putBoolean("show_title", true);
        bundle.putBoolean("web_disable_go_back", true);
        StartActivityUtils.normalWebviewActivity(bundle);
    }

    /**
     * Formats milliseconds as HH:MM:SS with hours not wrapped at 24, and clamps negative input to
     * "00:00:00". For example, 3,725,000 ms is 3725 s, which gives "01:02:05", and 90,000,000 ms
     * gives "25:00:00".
     */
    private String formatCountdown(long countdownTime) {
        if (countdownTime < 0) {
            countdownTime = 0;
        }
        long totalSeconds = countdownTime / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The home header uses a white status bar font, and onPageResume re-applies it each time
        // the page comes back.
        mImmersionProxy.statusBarWhiteFont();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        initImmersionBar();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onPause() {
        super.onPause();
        PlayerShareUtils.INSTANCE.hasSharePlayer();
    }

    @Override
    public void initTabView(List<PlateColumn> columnList) {
        plateColumns = columnList;
        map = PlateColumnManager.INSTANCE.getPlateMap();
        tabLayout.setClickTabListener(this);
        tagCreator = FragmentPagerItems.with(getContext());
        tagAdapter = new FragmentNewStatePagerItemAdapter(getChildFragmentManager(), tagCreator.create());
        tagViewPager = getView().findViewById(R.id.view_pager);
        // Applies the header buttons for the first column before any page change event arrives.
        defaultOptions(plateColumns, 0);
        for (PlateColumn plateColumn : plateColumns) {
            addPlateFragment(plateColumn);
        }
        tagViewPager.setAdapter(tagAdapter);
        tabLayout.getSmartTabLayout()
                .setViewPager(tagViewPager);
        //监听
        addViewPagerItemChange(plateColumns);
        setupSidePromotionEntrance();
        setupWalletActEntrance();
    }

    /**
     * @param plateColumns 监听 viewPager 切换与 tab 点击
     */
    private void addViewPagerItemChange(List<PlateColumn> plateColumns) {
        // An empty list returns before any page or tab listener is attached.
        if (ArrayUtils.isEmpty(plateColumns)) {
            return;
        }
        // The presenter is told tab 0 is selected. The header is then reset with history shown and
        // the first column's search setting.
        mPresenter.selectTab(0);
        if (plateColumns.size() > 0) {
            PlateColumn plateColumn = plateColumns.get(0);
            // A null first column also returns here, before the listeners are attached.
            if (plateColumn == null) {
                return;
            }
            tabLayout.showDownHistory(true);
            tabLayout.showFilter(plateColumn.isSupportSearch());
        }
        tabLayout.getSmartTabLayout().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Holds the previously selected index between callbacks and starts at 0 to match the
            // first page.
            int position = 0;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int index) {
                // 切换 tab 时展示侧边入口
                if (mSideController != null) {
                    mSideController.showNow();
                }
                if (position >= 0 && position < plateColumns.size()) {
                    // The column being left is handed to the presenter before position moves. For
                    // example, going from page 0 to page 2 stores column 0, then selects tab 2.
                    mPresenter.setLastPlateColumn(plateColumns.get(position));
                }
                position = index;
                if (position >= 0 && position < plateColumns.size()) {
                    type = plateColumns.get(position).getContentType();
                    mPresenter.selectTab(position);
                    defaultOptions(plateColumns, position);
                    // Changing tabs also closes any up-column video playback, when the presenter
                    // reports one.
                    releasePlayer();
                } else {
                    Log.e("HomeFragment", "Invalid page index: " + position + ", plateColumns size: " + plateColumns.size());
                }
            }

        });
        tabLayout.getSmartTabLayout()
                .setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
                    @Override
                    public void onTabClicked(int position) {
                        // Tapping a tab forwards that column's boot ad on the "click_boot_ads"
                        // tag. A column with no boot ad posts nothing.
                        PlateColumn plateColumn = plateColumns.get(position);
                        if (plateColumn == null) {
                            return;
                        }
                        PBootADs bootAD = plateColumn.getBootADs();
                        if (bootAD == null) {
                            return;
                        }
                        EventBus.getDefault().post(bootAD, "click_boot_ads");
                    }
                });
    }

    /**
     * Updates the header for the column at position. History and download appear only on the first
     * tab, filter follows isSupportSearch, and scan needs getIsUpload() == 1 plus the session
     * brand's video upload flag.
     */
    private void defaultOptions(List<PlateColumn> plateColumns, int position) {
        PlateColumn plateColumn = plateColumns.get(position);
        if (plateColumn == null) {
            return;
        }
        tabLayout.showDownHistory(position == 0);
        tabLayout.showFilter(plateColumn.isSupportSearch());
        tabLayout.showScan(plateColumn.getIsUpload() == 1 && SessionManager.getDefault().getSessionBrand().isVideoUpFlag());
    }

    @Override
    public void showGameModel(boolean isGame) {

    }

    @Override
    public void showColumn(int position) {
        // A request for position 0 does nothing; any other index moves the pager there.
        if (position == 0) {
            return;
        }
        tagViewPager.setCurrentItem(position);
    }

    @Override
    public void showSecondPage() {
        // Replaces the page icon with a back arrow that runs onLeftTitleClick, using
        // HOnClickListener so rapid taps are throttled.
        tabLayout.showPageIcon(R.mipmap.common_nav_back_white, new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                onLeftTitleClick();
            }

        });
    }

    @Override
    public void onTabChange(int index) {

    }

    /**
     * 搜索Tab切换入口
     */
    @Override
    public void onSearchTabClick() {
        PlayerManager.getInstance().onRelease();
        // The current content type is cached before the search page opens. The search type
        // argument comes from the presenter, not from this field.
        SessionManager.getDefault().putCommonCache("key", type);
        Bundle args = new Bundle();
        args.putInt("arg_search_type", mPresenter.getContentType());
        PagerData data = new PagerData("/search/SearchNewFragment", args);
        EventBus.getDefault().post(data, "into_activity");
    }

    /**
     * 过滤搜索入口
     */
    @Override
    public void onFilterTabClick() {
        PlayerManager.getInstance().onRelease();
        Bundle args = new Bundle();
        args.putInt("type", mPresenter.getContentType());
        PagerData data = new PagerData("/search/SearchFilterFragment", args);
        EventBus.getDefault().post(data, "into_activity");
    }

    public void releasePlayer() {
        // Acts only when the presenter reports an up plate now or as the source. It posts empty
        // payloads to close the up-column video and the shared video, and releases the poster
        // scroll listener in between.
        if (mPresenter.isUpPlate() || mPresenter.fromUpPlate()) {
            EventBus.getDefault().post("", "close_up_column_video");

            PosterRecyclerViewScrollListener.getInstance().release();
            //播放器清空
            EventBus.getDefault().post("", "close_video");

        }
    }

    /**
     * 缓存入口
     */
    @Override
    public void onDownLoadTabClick() {
        PlayerManager.getInstance().onRelease();
        // The cache page needs external storage. It opens from the current top activity once
        // permission is granted, otherwise a message asks the user to allow it.
        PermissionUtil.externalStorage(getActivity(), new PermissionUtil.RequestPermission() {

            @Override
            public void onRequestPermissionSuccess() {
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/cache/MyCacheActivity");
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showMessage(getString(R.string.cache_permission_open));
            }
        });
    }

    /**
     * 历史记录入口
     */
    @Override
    public void onHistoryTabClick() {
        PlayerManager.getInstance().onRelease();
        PagerData data = new PagerData("/user/MyHistoryFragment", null);
        EventBus.getDefault().post(data, "into_activity");
    }

    /**
     * 视频上传入口
     */
    @Override
    public void onScanTabClick() {
        // Upload is reachable only for a logged-in user; otherwise the tap does nothing here.
        if (StartActivityUtils.isLogin()) {
            Utils.navigation(AppManager.getAppManager().getTopActivity(), "/upload/service/UploadTipsActivity");
        }
    }

    /**
     * 订阅频道入口
     */
    @Override
    public void onChannelClick() {
        // Clears the "new" badge and lets the presenter process the column data before the channel
        // page opens.
        showNewData(false);
        mPresenter.handlePlateColumnData();
        PagerData data = new PagerData("/home/PersonalChannelFragment", null);
        EventBus.getDefault().post(data, "into_activity");
    }

    @Override
    public void showTopNotice(List<SessionNotice> sessionNotices) {
        //无公告时隐藏
        mlMarquee.setVisibility(sessionNotices.size() == 0 ? View.GONE : View.VISIBLE);
        mlMarquee.setData(sessionNotices);

        // Text for each notice is filled in by the presenter. A click passes only the notice's
        // index, which the presenter maps to its ad.
        mlMarquee.setMarqueeProvider((MarqueeProvider<SessionNotice>) (notice, view, index) ->
                mPresenter.setMarqueeText(notice, view));

        mlMarquee.setItemClick((MarqueeItemClick<SessionNotice>) (item, index) -> {
            mPresenter.topNoticeToAD(index);
        });

    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Retry after a load failure requests the columns again, and initTabView runs once they
        // arrive.
        mPresenter.loadColumnData();
    }

    /**
     * Rebuilds plateColumns in the same order as pages are appended, so page indexes and list
     * indexes stay aligned. The adapter is then notified and the tab strip is rebound to pick up
     * the new titles.
     */
    public void addFragments(List<PlateColumn> list) {
        if (plateColumns == null) {
            plateColumns = new ArrayList<>();
        }
        plateColumns.clear();
        for (PlateColumn sysColumnItem : list) {
            addPlateFragment(sysColumnItem);
            plateColumns.add(sysColumnItem);
        }
        tagViewPager.getAdapter().notifyDataSetChanged();
        tabLayout.getSmartTabLayout().setViewPager(tagViewPager);
    }

    /**
     * Chooses the page class by plate type: 3 uses ColumnFragment, 4 uses ColumnUpFragment and any
     * other value uses ColumnFlowFragment. The title comes from map by plate id, falling back to
     * the column's own name, and each page receives its column under "args_column_item".
     */
    public void addPlateFragment(PlateColumn sysColumnItem) {
        Bundle args = new Bundle();
        String plateName = map.get(sysColumnItem.getPlateId());
        if (TextUtils.isEmpty(plateName)) {
            plateName = sysColumnItem.getPlateName();
        }
        args.putParcelable("args_column_item", sysColumnItem);
        if (sysColumnItem.getPlateType() == 3) {
            tagCreator.add(plateName, ColumnFragment.class, args);
        } else if (sysColumnItem.getPlateType() == 4) {
            tagCreator.add(plateName, ColumnUpFragment.class, args);
        } else {
            tagCreator.add(plateName, ColumnFlowFragment.class, args);
        }
    }

    @Override
    public void resetFragment(List<PlateColumn> list) {
        // Empties the creator's item list before addFragments appends the new columns.
        tagCreator.create().clear();
        addFragments(list);
    }

    public void setCurrentItem(int i) {
        tagViewPager.setCurrentItem(i);
    }

    @Override
    public void setCurrentItemToTitle(String name) {
        // Matches names case-insensitively. The loop does not stop, so with duplicate names the
        // last match is the page left selected, and with no match the page does not change.
        for (int i = 0; i < plateColumns.size(); i++) {
            if (StringUtils.equalsIgnoreCase(plateColumns.get(i).getPlateName(), name)) {
                tagViewPager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void showNewData(boolean isNew) {
        tabLayout.showNew(isNew);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the marquee, the side controller and the wallet timer so none of them keep running
        // after the fragment is destroyed.
        mlMarquee.release();
        if (mSideController != null) {
            mSideController.release();
            mSideController = null;
        }
        if (mWalletCountDown != null) {
            mWalletCountDown.destroyTimer();
            mWalletCountDown = null;
        }
    }
}
