/*
 * Shows the top-level tabbed video screen: a ViewPager2 of tab fragments supplied by a
 * MultiBrandCtl taken from RunEnv, paired with a TabLayout that uses custom tab views. Touches
 * arrive through a DispatchOnTouchListener that is registered on the activity by reflection. That
 * listener sorts each gesture into a single-finger drag, which it lets go, or a multi-finger
 * gesture, which it feeds to a ScaleGestureDetector. A pinch-out either dismisses the first-run
 * gesture tip or sends the current tab into simple video mode. On the first page resume the
 * immersion bar is set up and the pager jumps to the tab position from the provider.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.TimerHandler;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.HFragmentMgr;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commondata.entity.PagerData;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonsdk.utils.ReflectUtils;
import com.pelvitec.movie.commonservice.app.bean.DispatchOnTouchListener;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerLVideoComponent;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoContract;
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoPlayerManager;
import com.pelvitec.movie.lvideo.mvp.model.api.MultiBrandCtl;
import com.pelvitec.movie.lvideo.mvp.presenter.LVideoPresenter;
import com.pelvitec.movie.lvideo.mvp.ui.widget.LVideoTabView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * description 小视频 Fragment
 */
@Route(path = "/little_video/LVideoFragment")
public class LVideoFragment extends HLWBaseFragment<LVideoPresenter>
        implements LVideoContract.View {
    /**
     * Replaced in initViewData. Each index is both the pager position and the tab position, and
     * the adapter, mediator, listeners and gesture code all index it with the pager's current
     * item.
     */
    private List<LittleVideoTab> lVideoModels = new ArrayList<>();
    private MultiBrandCtl pMultiBrandCtl;
    ViewPager2 vpLvContainer;
    TabLayout tlLvContainer;
    ImageView ivBack;
    RelativeLayout rlUpload;
    FrameLayout flTips;
    LottieAnimationView lavView;
    ImageView ivSearch;
    ScaleGestureDetector mScaleGestureDetector;
    private GestureDetector gestureDetector;
    private boolean isTouchToUpInfo;
    /**
     * Ensures the first-resume setup in onPageResume runs only once.
     */
    private boolean isLoadFragment = false;
    /**
     * Set by showBackView. The search button uses it to send location 1 when the back button is
     * shown and 2 when it is not.
     */
    private boolean hasBack = false;

    /**
     * Set when a pinch-out enters simple video mode and cleared in onPageResume. While it is set,
     * the touch listener returns true for every event.
     */
    private boolean isGoSimpleVideo = false;

    /**
     * Time of the last onScale call that passed the one-second throttle.
     */
    private long time;
    /**
     * The default of 8 is replaced by the system's scaled touch slop in initImmersionBar.
     */
    private int mTouchSlop = 8;
    /**
     * Decides each gesture once. A second finger that lands before the first has moved past the
     * slop makes the gesture multi-touch. A move past the slop makes it a single-finger drag. The
     * state resets on DOWN, UP and CANCEL.
     */
    DispatchOnTouchListener dispatchOnTouchListener = new DispatchOnTouchListener() {
        boolean mMultiTouch = false; //多指点击
        float mDownX, mDownY;
        boolean mSingleConfirmed = false; //单指移动距离确认

        @Override
        public boolean onTouch(MotionEvent event) {
            if (isGoSimpleVideo) return true;
            int action = event.getActionMasked(); //多点触摸
            switch (action) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    mMultiTouch = false;
                    mSingleConfirmed = false;
                    break;
                }
                // DOWN returns at once after recording its origin, so the scale detector first
                // sees a gesture from its POINTER_DOWN onward.
                case MotionEvent.ACTION_DOWN:
                    mMultiTouch = false;
                    mSingleConfirmed = false;
                    mDownX = event.getX();
                    mDownY = event.getY();
                    return true;

                case MotionEvent.ACTION_POINTER_DOWN: {
                    // Once a drag is confirmed, extra fingers are ignored and the gesture stays
                    // single-finger until it ends.
                    if (!mSingleConfirmed) {
                        mMultiTouch = true;
                    }
                    break;
                }
            }

            if (mMultiTouch) {
                mScaleGestureDetector.onTouchEvent(event);
                return true;
            } else if (mSingleConfirmed) {
                return false;
            } else {
                // Example: with a slop of 8, a DOWN at (100,200) followed by a MOVE to (105,210)
                // gives deltaY 10, which exceeds 8. From then until UP or CANCEL every event
                // returns false.
                if (action == MotionEvent.ACTION_MOVE) {
                    float deltaX = Math.abs(event.getX() - mDownX);
                    float deltaY = Math.abs(event.getY() - mDownY);
                    if (deltaX > mTouchSlop || deltaY > mTouchSlop) {
                        mSingleConfirmed = true;
                        return false;
                    }
                }
                return true;
            }
        }
    };

    public static LVideoFragment newInstance() {
        LVideoFragment fragment = new LVideoFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLVideoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_l_video, container, false);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionProxy.statusBarWhiteFont();
        // Runs on every initImmersionBar call, including the one from the first onPageResume.
        mTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
    }

    private void initViewData() {
        // Looks up the controller by this module's package name; the tab list comes from its
        // providerLVideoModel.
        pMultiBrandCtl = (MultiBrandCtl) RunEnv.getInstance().fetchMultiBrandCtl("com.pelvitec.movie.lvideo");
        lVideoModels = pMultiBrandCtl.providerLVideoModel();
    }

    /**
     * Returns false only when the pager is not yet bound. Otherwise it forwards the refresh to the
     * current tab if that tab is an Attention, Recommend or Hot fragment, and returns true even
     * when none of them matches.
     */
    public boolean doRefresh() {
        if (vpLvContainer == null) return false;
        int currentItem = vpLvContainer.getCurrentItem();
        HLWBaseFragment lvBaseFragment = lVideoModels.get(currentItem).tabFragment;
        if (lvBaseFragment instanceof LVAttentionFragment) {
            LVAttentionFragment lvHotFragment = (LVAttentionFragment) lvBaseFragment;
            lvHotFragment.doRefresh();
        } else if (lvBaseFragment instanceof LVRecommendFragment) {
            LVRecommendFragment lvHotFragment = (LVRecommendFragment) lvBaseFragment;
            lvHotFragment.doRefresh();
        } else if (lvBaseFragment instanceof LVHotFragment) {
            LVHotFragment lvHotFragment = (LVHotFragment) lvBaseFragment;
            lvHotFragment.doRefresh();
        }

        return true;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Views must be found before the listeners and gestures use them, and initViewData must
        // fill lVideoModels before the adapter reads its size.
        initFindViewById();
        onClick();
        initGesture();
        initViewData();
        initLoadingView();
        initGestureAnimation();
        LVideoAdapter lVideoAdapter = new LVideoAdapter(this);
        vpLvContainer.setAdapter(lVideoAdapter);
        // While the tip overlay is visible it consumes every touch, so taps don't reach the pager
        // beneath it.
        flTips.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // autoRefresh is true and smoothScroll is false. Each tab gets an LVideoTabView titled
        // from the matching lVideoModels entry.
        new TabLayoutMediator(tlLvContainer,
                vpLvContainer,
                true,
                false,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        LVideoTabView tabView = new LVideoTabView(getContext());
                        tabView.setTitle(lVideoModels.get(position).title);
                        // Only position 0 starts in the selected style; after that, styles are
                        // switched by the selection listener.
                        if (position == 0) {
                            tabView.selectedStyle();
                        } else {
                            tabView.defaultStyle();
                        }
                        tab.setCustomView(tabView);
                    }
                }).attach();
        tlLvContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Timber.tag("LLL").i("onTabSelected  position:" + tab.getPosition());
                LVideoTabView customView = (LVideoTabView) tab.getCustomView();
                customView.selectedStyle();
                // Each newly selected tab is resumed through the delayed videoResume.
                videoResume();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Timber.tag("LLL").i("onTabUnselected  position:" + tab.getPosition());
                LVideoTabView customView = (LVideoTabView) tab.getCustomView();
                customView.defaultStyle();

                // Only Attention and Recommend tabs have their video destroyed when they lose
                // selection; a Hot tab is not told.
                HLWBaseFragment lvBaseFragment = lVideoModels.get(tab.getPosition()).tabFragment;

                if (lvBaseFragment instanceof LVAttentionFragment) {
                    LVAttentionFragment lvHotFragment = (LVAttentionFragment) lvBaseFragment;
                    lvHotFragment.onVideoDestroy();
                }else if(lvBaseFragment instanceof LVRecommendFragment) {
                    LVRecommendFragment lvHotFragment = (LVRecommendFragment) lvBaseFragment;
                    lvHotFragment.onVideoDestroy();
                }


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Timber.tag("LLL").i("onTabReselected position:" + tab.getPosition());
            }
        });

        ivSearch.setOnClickListener(new HOnClickListener(1500) {
            @Override
            public void onMultiClick(View v) {
                // Releases the shared player before opening search. It then posts a PagerData with
                // search type 6 on the "into_activity" EventBus tag and marks SearchNewFragment as
                // the front fragment.
                LVideoPlayerManager.getInstance().onRelease();
                Bundle bundle = new Bundle();
                bundle.putInt("arg_search_type", 6);
                if (hasBack) {
                    bundle.putInt("arg_search_into_location", 1);
                } else {
                    bundle.putInt("arg_search_into_location", 2);
                }
                EventBus.getDefault().post(new PagerData("/search/SearchNewFragment", bundle), "into_activity");
                HFragmentMgr.getInstance().changeFrontFragment("SearchNewFragment");
            }
        });


        ivBack.setOnClickListener(new HOnClickListener(1500) {
            @Override
            public void onMultiClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    public void initGestureAnimation() {
        // The tip overlay and its Lottie animation are shown only while the
        // "is_first_player_gesture" flag is still false.
        boolean commonBoolCache = SessionManager.getDefault().getCommonBoolCache("is_first_player_gesture");
        if (!commonBoolCache) {
            flTips.setVisibility(View.VISIBLE);
            lavView.setAnimation("iv_simply_gesture.json");
            lavView.playAnimation();
            TimerHandler gestureAnimationTimerHandler = new TimerHandler(2, 1000L);
            gestureAnimationTimerHandler.setExecTimerListener(new TimerHandler.ExecTimerListener() {
                @Override
                public void execInterval(int timerName) {
                    // If a pinch has already hidden the tip, the timer callback does nothing.
                    // Otherwise it stores the flag, hides the tip and cancels the timer.
                    if (flTips.getVisibility() == View.GONE) {
                        return;
                    }
                    SessionManager.getDefault().putCommonCache("is_first_player_gesture", true);
                    flTips.setVisibility(View.GONE);
                    gestureAnimationTimerHandler.cancelTime();
                }
            });
            gestureAnimationTimerHandler.startTime(5000);
        }
    }

    public void initGesture() {
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

            /**
             * 滑动
             * e1：手势滑动，第一次落点
             * e2：滑动过程重最后一次落点
             * velocityX，velocityY速度，滑动点每秒中内，在X轴和Y轴上移动的像素
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

        };
        //手势检测器
        gestureDetector = new GestureDetector(getActivity(), simpleOnGestureListener);
        mScaleGestureDetector = new ScaleGestureDetector(getActivity(), new ScaleGestureDetector.OnScaleGestureListener() {
            /**
             * 多指放大：首次仅关闭手势提示，之后进入简洁视频模式
             */
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Ignores factor 1.0, then handles at most one call per second. While the
                // first-gesture flag is false, a pinch-out only stores the flag and hides the tip.
                // After that, a pinch-out sets isGoSimpleVideo and calls goSimpleLVideo on the
                // current tab if it is an LVideoBaseFragment. The flag stays set even if the tab
                // is another type. A false return leaves the detector accumulating scale from the
                // last handled event; for example, a 1.2 pinch 500 ms after a handled one returns
                // false.
                boolean commonBoolCache = SessionManager.getDefault().getCommonBoolCache("is_first_player_gesture");
                float scaleFactor = detector.getScaleFactor();
                if (scaleFactor == 1.0F) return true;
                if (System.currentTimeMillis() - time > 1000L) {
                    time = System.currentTimeMillis();
                    if (scaleFactor > 1.0F && !commonBoolCache) {
                        SessionManager.getDefault().putCommonCache("is_first_player_gesture", true);
                        flTips.setVisibility(View.GONE);
                        return true;
                    } else {
                        if (scaleFactor > 1.0F && !isGoSimpleVideo) {
                            isGoSimpleVideo = true;
                            HLWBaseFragment lvBaseFragment = lVideoModels.get(vpLvContainer.getCurrentItem()).tabFragment;
                            if (lvBaseFragment instanceof LVideoBaseFragment) {
                                LVideoBaseFragment lVideoBaseFragment = (LVideoBaseFragment) lvBaseFragment;
                                lVideoBaseFragment.goSimpleLVideo();
                                return true;
                            }
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {

                // Returning true lets the detector go on to deliver onScale for this gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        });
        // Registers the touch listener on the activity under "key_touch_lvideo" by calling its
        // "registerOnTouchListener" method through reflection. Any exception is printed and
        // swallowed, so the screen still loads, but without gesture handling.
        try {
            ReflectUtils reflectUtils = ReflectUtils.reflect(getActivity())
                    .method("registerOnTouchListener", "key_touch_lvideo", dispatchOnTouchListener);
            reflectUtils.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBackView(boolean showBackView) {
        this.hasBack = showBackView;
        ivBack.setVisibility(this.hasBack ? View.VISIBLE : View.GONE);
    }

    @Override
    public void videoResume() {
        // Exits early when there are no tabs or the pager is not bound. Otherwise it posts a 100
        // ms delayed task on a Handler for the current thread; the task checks the pager again and
        // resumes whichever tab is current when it runs.
        if (lVideoModels == null || lVideoModels.size() == 0) {
            return;
        }
        if (vpLvContainer == null) return;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (vpLvContainer == null) return;
                int currentItem = vpLvContainer.getCurrentItem();
                HLWBaseFragment lvBaseFragment = lVideoModels.get(currentItem).tabFragment;
                if (lvBaseFragment instanceof LVideoBaseFragment) {
                    LVideoBaseFragment lVideoBaseFragment = (LVideoBaseFragment) lvBaseFragment;
                    lVideoBaseFragment.onPageResume();
                }
            }
        }, 100L);
    }

    @Override
    public void showUpload(boolean isShow) {
        rlUpload.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Copies the hidden state into the current tab fragment's "mHidden" field by reflection.
        // Hiding releases the shared player and showing resumes the current tab. Both branches
        // need vpLvContainer to be bound.
        ReflectUtils.reflect(lVideoModels.get(vpLvContainer.getCurrentItem()).tabFragment).field("mHidden", Boolean.valueOf(hidden));
        if (hidden) {
            LVideoPlayerManager.getInstance().onRelease();
        } else {
            lVideoModels.get(vpLvContainer.getCurrentItem()).tabFragment.onPageResume();
        }
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        isTouchToUpInfo = true;
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        isTouchToUpInfo = false;
        isGoSimpleVideo = false;
        // First resume only: sets up the status bar and jumps to the provider's tab position
        // without animation.
        if (!isLoadFragment) {
            initImmersionBar();
            isLoadFragment = true;
            vpLvContainer.setCurrentItem(pMultiBrandCtl.providerShowTabPosition(), false);
        }
    }

    @Override
    public void showLoadingView() {
        loadingDialog.showDialog();
    }

    @Override
    public void hiddenLoading() {
        loadingDialog.hiddenDialog();
    }

    private void onClick() {
        rlUpload.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Tapping upload asks the presenter for the upload configuration.
                mPresenter.getUploadConfig();
            }
        });
    }

    private void initFindViewById() {
        this.vpLvContainer = (ViewPager2) findViewById(R.id.vp_lv_container);
        this.tlLvContainer = (TabLayout) findViewById(R.id.tl_lv_container);
        this.ivBack = (ImageView) findViewById(R.id.iv_lv_back);
        this.ivSearch = (ImageView) findViewById(R.id.iv_lv_search);
        this.rlUpload = (RelativeLayout) findViewById(R.id.rl_upload);
        this.flTips = (FrameLayout) findViewById(R.id.fl_tips);
        this.lavView = (LottieAnimationView) findViewById(R.id.lav_view);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * createFragment returns the existing fragment from lVideoModels instead of building a new
     * one. Item ids are the identity hash codes of those fragments, and containsItem checks an id
     * against the current list, so the adapter can tell which fragments are still present.
     */
    class LVideoAdapter extends FragmentStateAdapter {
        public LVideoAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return lVideoModels.get(position).tabFragment;
        }

        @Override
        public int getItemCount() {
            return lVideoModels.size();
        }

        @Override
        public long getItemId(int position) {
            return System.identityHashCode(lVideoModels.get(position).tabFragment);
        }

        @Override
        public boolean containsItem(long itemId) {
            for (LittleVideoTab tab : lVideoModels) {
                if (System.identityHashCode(tab.tabFragment) == itemId) return true;
            }
            return false;
        }
    }
}
