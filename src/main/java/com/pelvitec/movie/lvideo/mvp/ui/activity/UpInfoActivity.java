/*
 * Shows one uploader's profile: an avatar, name, counts, badges and a tabbed ViewPager of
 * fragments under a collapsing AppBarLayout. initWidget binds the views, wires the listeners and
 * hands the launching intent to mPresenter.initData. The rest of the screen is filled through the
 * contract's View callbacks: updateUpinfo, UpdateUpUserStat, initInfoData, setLiveActor and
 * checkSubscribe. Two pieces of state are shared: nowPagePos, which the page listener writes and
 * the fling detector reads, and immersionBar, which initTitle creates and changeTitle reuses.
 * onNewIntent runs the whole setup again for the new intent.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.adapter.UpInfoFragmentAdapter;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonres.widget.StatusBar;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.community.listener.AppBarStateChangeListener;
import com.pelvitec.movie.commonservice.live.bean.LiveActor;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerUpInfoFragmentComponent;
import com.pelvitec.movie.lvideo.mvp.contract.UpInfoFragmentContract;
import com.pelvitec.movie.lvideo.mvp.presenter.UpInfoFragmentPresenter;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVideoInfoListFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Registered with ARouter under this path, so other modules open the screen by route string; the
 * type parameter makes mPresenter an UpInfoFragmentPresenter.
 */
@Route(path = "/little_video/UpInfoActivity")
public class UpInfoActivity extends HLWBaseActivity<UpInfoFragmentPresenter> implements UpInfoFragmentContract.View {

    /**
     * Every view field down to vChat is assigned by initFindViewById, so they are all null until
     * initWidget has run.
     */
    CircleImageView civHead;
    TextView tvName;
    /**
     * UpdateUpUserStat puts the total like count here, the follower count in tvNoticeNum and the
     * fans count in tvLikeNum.
     */
    TextView tvRateNum;
    TextView tvNoticeNum;
    TextView tvLikeNum;

    SmartTabLayout smActress;
    AppBarLayout ablActress;
    ViewPager vpActress;
    ImmersionBar immersionBar;
    StatusBar sbTitle;

    RelativeLayout rlBg;

    ImageView ivSign;
    ImageView ivVip;
    RoundTextView tvEditor;
    LinearLayout llUpInfo;
    View vVerifyLine;
    LinearLayout llVerify;
    ShapeableImageView ivVerify;

    TextView tvSignature;

    LinearLayout llBottomView;
    TextView tvAttention;
    RelativeLayout rlReward;
    TextView tvChat;
    LottieAnimationView lvAnimation;

    TextView tvInvitation;
    View vChat;
    /**
     * Created in initInfoData with the tab fragments, the titles and the author's upUid.
     */
    private UpInfoFragmentAdapter mAdapter;
    /**
     * Null until initInfoData runs, which is why checkSubscribe checks it before reading a tab.
     */
    private List<Fragment> mFragmentList;
    /**
     * Rebuilt on each initWidget; updateUpinfo uses it to load the avatar.
     */
    HImageConfig hImageConfig;

    /**
     * Built by initGesture; dispatchTouchEvent feeds it every touch on the activity.
     */
    private GestureDetector gestureDetector;

    /**
     * Kept so that a repeated initWidget can detach the previous listener; otherwise each pass
     * would add another one and every collapse would call changeTitle several times.
     */
    private AppBarStateChangeListener mAppBarStateListener;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        // Builds the Dagger component from the app component with this activity as the contract
        // view, then injects it, which provides mPresenter.
        DaggerUpInfoFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_up_info;
    }

    @Override
    protected void initTitleBarView() {
        // The built-in title bar is turned off; sbTitle in the layout takes its place.
        mTitleBarView.hasNoTitle();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets mPresenter.initData(getIntent()) in initWidget read the
        // new extras instead of the ones that first launched the screen.
        setIntent(intent);
        initWidget();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initFindViewById();
        initLoading();
        initGesture();
        hImageConfig = new HImageConfig(this);


        // initTitle creates immersionBar, which changeTitle uses, so it must run before the app
        // bar listener below is attached.
        initTitle();
        mPresenter.initData(getIntent());

        // When chat is turned off, both the chat button and vChat next to it are hidden, and both
        // are shown again otherwise.
        if (RunEnv.getInstance().closeChat()) {
            tvChat.setVisibility(View.GONE);
            vChat.setVisibility(View.GONE);
        } else {
            tvChat.setVisibility(View.VISIBLE);
            vChat.setVisibility(View.VISIBLE);
        }
        if (mAppBarStateListener != null) {
            ablActress.removeOnOffsetChangedListener(mAppBarStateListener);
        }
        // Only the fully collapsed state puts the name in the title bar; any other state, expanded
        // or partly scrolled, blanks it.
        mAppBarStateListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case COLLAPSED:
                        changeTitle(true);
                        break;
                    default:
                        changeTitle(false);
                        break;
                }
            }
        };
        ablActress.addOnOffsetChangedListener(mAppBarStateListener);
        // The follow button goes through clickSubscribe to the presenter's subscribeUser.
        tvAttention.setOnClickListener(new HOnClickListener(3000) {
            @Override
            public void onMultiClick(View v) {
                clickSubscribe();
            }
        });
        rlReward.setOnClickListener(new HOnClickListener() {

            @Override
            public void onMultiClick(View view) {
                mPresenter.pay();
            }
        });
        tvChat.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Opens a chat with the author the presenter holds, so the author must already be
                // loaded when this is tapped.
                StartActivityUtils.startChatSession(mPresenter.getAuthor().getUpUid());
            }
        });
        lvAnimation.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                mPresenter.openLiveHouse();
            }
        });


    }

    /**
     * A fling closes the screen only when the first tab is showing, the finger moved right by more
     * than 200 px, and the horizontal distance exceeds the vertical one. Example: x goes 500 to
     * 800 and y goes 400 to 450, so the difference is -300 (beyond -200) and 300 > 50, so the
     * screen goes back. With x 500 to 650 the difference is only -150 and the fling is ignored. On
     * later tabs a right swipe is left to the ViewPager.
     */
    public void initGesture() {
        // 在第一页向右滑动时返回
        GestureDetector.SimpleOnGestureListener onGestureListener =
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        // Start minus end, so a rightward swipe gives a negative x.
                        float x = e1.getX() - e2.getX();

                        if (nowPagePos == 0) {
                            // 判断横向滑动距离，过滤误操作
                            if ((e1.getX() - e2.getX()) < -200) {
                                // 横向滑动距离需大于纵向滑动距离
                                if ((Math.abs(x)) > Math.abs((e1.getY() - e2.getY()))) {
                                    onLeftTitleClick();
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                };
        gestureDetector = new GestureDetector(this, onGestureListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's result is ignored, so every event still reaches super.dispatchTouchEvent
        // and the views; the detector only watches.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void updateUpinfo(ShortAuthorRep upAuthor) {

        tvName.setText(upAuthor.getUpName());
        hImageConfig.providerPlaceholderAvatar();
        hImageConfig.loadSelfPlaceholderImg(civHead, upAuthor.getUpAvatar(), true);

        // Refreshes the follow button and the second tab from mPresenter.getAuthor().
        checkSubscribe();
        if (!TextUtils.isEmpty(upAuthor.getInvitationCode())) {
            // The label is the localized code caption, a full-width colon, then the code; with no
            // code the line is hidden.
            tvInvitation.setText(getString(com.pelvitec.movie.lvideo.R.string.dialog_identify_code) + "：" + upAuthor.getInvitationCode());
            tvInvitation.setVisibility(View.VISIBLE);
        } else {
            tvInvitation.setVisibility(View.GONE);
        }

        // On the logged-in user's own profile the bottom bar is hidden.
        if (upAuthor.getUpUid() == SessionManager.getDefault().getSessionUser().getUserId()) {
            llBottomView.setVisibility(View.GONE);
        } else {
            llBottomView.setVisibility(View.VISIBLE);
        }

        // The report action sends the author's uid as DATA and the name as title, with both flags
        // false, to ReportActivity, using the top activity as context.
        sbTitle.setRightOnClickListener(new HOnClickListener(10000) {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("DATA", upAuthor.getUpUid());
                bundle.putString("title", upAuthor.getUpName());
                bundle.putBoolean("is_jump_activity", false);
                bundle.putBoolean("is_video", false);
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/ReportActivity", bundle);
            }
        });
    }

    /**
     * Counts go through NumberUtils.formatNumToW. When isSubscribe is false the presenter's
     * showInfo is also called; when it is true only this header is refreshed.
     */
    @Override
    public void UpdateUpUserStat(UpUserStat userStat, boolean isSubscribe) {
        tvRateNum.setText(NumberUtils.formatNumToW(userStat.getTotalLikeCount()));
        tvNoticeNum.setText(NumberUtils.formatNumToW(userStat.getFollowerCount()));
        tvLikeNum.setText(NumberUtils.formatNumToW(userStat.getFansCount()));
        ivSign.setVisibility(userStat.isCreateFlag() ? View.VISIBLE : View.GONE);
        // setUserType below runs afterwards and overrides this visibility for types 0 to 3; for
        // example, isShowVip true with type 0 still ends INVISIBLE.
        ivVip.setVisibility(userStat.isShowVip() ? View.VISIBLE : View.GONE);
        showVerify(userStat);
        // An empty or null signature hides the line instead of showing a blank one.
        if (TextUtils.isEmpty(userStat.getSignature())) {
            tvSignature.setVisibility(View.GONE);
        } else {
            tvSignature.setVisibility(View.VISIBLE);
            tvSignature.setText(StringUtils.emptyString(userStat.getSignature()));
        }
        setUserType(SessionManager.getDefault().getVipType(userStat.isVipType()));
        setGender(userStat.getGender());
        if (!isSubscribe) {
            mPresenter.showInfo();
        }
    }

    /**
     * Types 1, 2 and 3 show the vip, svip and ssvip tags. Type 0 makes the icon INVISIBLE, so it
     * keeps its space in the layout. Any other value leaves ivVip as UpdateUpUserStat left it.
     */
    public void setUserType(Integer type) {
        switch (type) {
            case 1:
                ivVip.setVisibility(View.VISIBLE);
                ivVip.setImageResource(R.mipmap.common_tag_vip);
                break;
            case 2:
                ivVip.setVisibility(View.VISIBLE);
                ivVip.setImageResource(R.mipmap.common_tag_svip);
                break;
            case 3:
                ivVip.setVisibility(View.VISIBLE);
                ivVip.setImageResource(R.mipmap.common_tag_ssvip);
                break;
            case 0:
                ivVip.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Only one badge shows, picked by first match in the order editor, verify, showLouFeng,
     * showTeYueHuoBan. If showVerify and showLouFeng are both true, the goddess label with
     * gradient 1 wins.
     */
    public void showVerify(UpUserStat userStat) {
        mPresenter.getAuthor().getUpUid();
        if (userStat.showEditor()) {
            tvEditor.setVisibility(View.VISIBLE);
            tvEditor.getDelegate().setGradient(R.style.gradient_commu_user_type_2);
            tvEditor.setText(getString(com.pelvitec.movie.lvideo.R.string.common_official));
        } else if (userStat.showVerify()) {
            tvEditor.setVisibility(View.VISIBLE);
            tvEditor.getDelegate().setGradient(R.style.gradient_commu_user_type_1);
            tvEditor.setText(getString(com.pelvitec.movie.lvideo.R.string.common_goddess));
        } else if (userStat.showLouFeng()) {
            tvEditor.setVisibility(View.VISIBLE);
            tvEditor.getDelegate().setGradient(R.style.gradient_commu_user_type_3);
            tvEditor.setText(getString(R.string.common_lf));
        } else if (userStat.showTeYueHuoBan()) {
            tvEditor.setVisibility(View.VISIBLE);
            tvEditor.getDelegate().setGradient(R.style.gradient_commu_user_type_2);
            tvEditor.setText(getString(R.string.home_partner));
        } else {
            tvEditor.setVisibility(View.GONE);
        }


        // The verify row and its divider line depend only on showVerify, apart from the badge
        // chosen above.
        llVerify.setVisibility(userStat.showVerify() ? View.VISIBLE : View.GONE);
        vVerifyLine.setVisibility(userStat.showVerify() ? View.VISIBLE : View.GONE);
        if (userStat.showVerify()) {
            // With the verify row shown, the info block spans the full width; without it, it gets
            // 64 dp of side padding on each side.
            llUpInfo.setPadding(0, 0, 0, 0);
            // The verify cover loads only when an address is present, through a fresh
            // HImageConfig.
            if(!TextUtils.isEmpty(userStat.getCoverAddr())){
                HImageConfig imageConfig = new HImageConfig(this);
                imageConfig.loadImg(ivVerify,userStat.getCoverAddr());
            }

        } else {
            llUpInfo.setPadding((int) DeviceUtils.dpToPixel(this, 64),
                    0, (int) DeviceUtils.dpToPixel(this, 64), 0);
        }

        // Attached whether or not the row is visible; a tap plays the attest video id through the
        // presenter.
        llVerify.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                mPresenter.playerVerify(userStat.getAttestVid());
            }
        });
    }

    /**
     * "1" puts the male icon and "2" the female icon at the end of the name. Any other non-empty
     * value clears the icon, while null or empty returns early and keeps whatever icon was there.
     */
    public void setGender(String gender) {
        if (TextUtils.isEmpty(gender)) {
            return;
        }
        Drawable genderIcon = null;
        switch (gender) {
            case "1":
                genderIcon = ContextCompat.getDrawable(this,
                        R.mipmap.commu_info_male);
                break;
            case "2":
                genderIcon = ContextCompat.getDrawable(this,
                        R.mipmap.commu_info_female);
                break;
        }
        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, genderIcon, null);
    }

    public void initTitle() {
        // A single space keeps the title blank until the bar collapses and changeTitle shows the
        // name.
        sbTitle.setTitle(" ");
        sbTitle.setLeftOnClickListener(view -> onLeftTitleClick());
        sbTitle.setTitleColor(R.color.color_main);
        sbTitle.setRightText(getString(R.string.dialog_chat_report));
        sbTitle.setRightTextColor(HThemeCompat.INSTANCE.getThemeColorId(R.attr.text_33));
        immersionBar = ImmersionBar.with(this);
        // Starts with light status bar text to match the expanded header.
        immersionBar.
                statusBarDarkFont(false, 0.2f).
                init();
    }

    @Override
    public void checkSubscribe() {
        ShortAuthorRep upAuthor = mPresenter.getAuthor();
        // Only the tab at index 1 is refreshed, and only when the list holds more than two
        // fragments and that tab is an LVideoInfoListFragment.
        if (mFragmentList != null && mFragmentList.size() > 2 && mFragmentList.get(1) instanceof LVideoInfoListFragment) {
            ((LVideoInfoListFragment) mFragmentList.get(1)).refreshUpState(upAuthor);
        }
        // isNotice picks the followed text in the 99 style, or the follow text in the main color
        // style.
        if (upAuthor.isNotice()) {
            tvAttention.setText(getString(R.string.common_followed));
            TextViewCompat.setTextAppearance(tvAttention, R.style.text_99_16_regular);
        } else {
            tvAttention.setText(getString(R.string.common_attention));
            TextViewCompat.setTextAppearance(tvAttention, R.style.text_main_16_regular);
        }
    }

    /**
     * true means the bar is collapsed: the name becomes the title with a black back icon and theme
     * colors, and dark status bar text is set only in the day theme. false brings back the blank
     * title, the white back icon, white right text and light status bar text.
     */
    public void changeTitle(boolean isOver) {
        if (isOver) {
            sbTitle.setTitle(tvName.getText().toString());
            sbTitle.setBackgroundColor(0);
            sbTitle.setImageResId(R.mipmap.common_nav_back_black);
            sbTitle.setTitleColor(HThemeCompat.INSTANCE.getThemeColorId(R.attr.text_main));
            sbTitle.setRightTextColor(HThemeCompat.INSTANCE.getThemeColorId(R.attr.text_33));
            if (HThemeCompat.INSTANCE.isThemeDay()) {
                immersionBar.
                        statusBarDarkFont(true, 0.2f).
                        init();
            }
        } else {
            sbTitle.setTitle(" ");
            sbTitle.setBackgroundColor(0);
            sbTitle.setImageResId(R.mipmap.common_nav_back_white);
            sbTitle.setRightTextColor(R.color.color_text_white);
            immersionBar.
                    statusBarDarkFont(false, 0.2f).
                    init();
        }
    }

    /**
     * Index of the selected tab, written by onPageSelected; it starts at 0, so fling-back works
     * before any page change.
     */
    int nowPagePos;

    @Override
    public void initInfoData(List<Fragment> fragmentList, String[] myActressTitles) {
        this.mFragmentList = fragmentList;
        mAdapter = new UpInfoFragmentAdapter(getSupportFragmentManager(), fragmentList, myActressTitles, mPresenter.getAuthor().getUpUid());
        vpActress.setAdapter(mAdapter);
        smActress.setViewPager(vpActress);
        // Only onPageSelected does anything here: it keeps nowPagePos current for the fling check.
        smActress.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                nowPagePos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With a single fragment the tab strip is hidden and the pager shows it alone.
        if (fragmentList.size() == 1) {
            smActress.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each view in fragment_up_info; rlBg comes from fl_bg and lvAnimation from
     * lv_animaiton.
     */
    private void initFindViewById() {
        civHead = findViewById(R.id.civ_head);
        tvName = findViewById(R.id.tv_name);
        tvRateNum = findViewById(R.id.tv_rate_num);
        tvNoticeNum = findViewById(R.id.tv_notice_num);
        tvLikeNum = findViewById(R.id.tv_like_num);
        smActress = findViewById(R.id.sm_actress);
        ablActress = findViewById(R.id.abl_actress);
        vpActress = findViewById(R.id.vp_actress);
        sbTitle = findViewById(R.id.sb_title);
        rlBg = findViewById(R.id.fl_bg);
        ivSign = findViewById(R.id.iv_sign);
        ivVip = findViewById(R.id.iv_vip);
        tvEditor = findViewById(R.id.tv_editor);
        llUpInfo = findViewById(R.id.ll_up_info);
        vVerifyLine = findViewById(R.id.v_verify_line);
        llVerify = findViewById(R.id.ll_verify);
        ivVerify = findViewById(R.id.iv_verify);
        tvSignature = findViewById(R.id.tv_signature);
        llBottomView = findViewById(R.id.ll_bottom_view);
        tvAttention = findViewById(R.id.tv_attention);
        rlReward = findViewById(R.id.rl_reward);
        tvChat = findViewById(R.id.tv_chat);
        lvAnimation = findViewById(R.id.lv_animaiton);
        tvInvitation = findViewById(R.id.tv_invitation);
        vChat = findViewById(R.id.v_chat);
    }

    @Override
    public void showDialog() {
        // mLoadingDialog comes from the base activity.
        mLoadingDialog.showDialog();
    }

    @Override
    public void hiddenDialog() {
        mLoadingDialog.hiddenDialog();
    }

    /**
     * With an empty liveId nothing changes, so lvAnimation keeps the visibility it already had.
     * Otherwise it shows the start_data.json animation when liveStatus is exactly "1" and
     * no_data.json for any other value, with images read from the assets folder "images".
     */
    @Override
    public void setLiveActor(LiveActor liveActor) {
        String liveId = liveActor.liveId;
        if (!TextUtils.isEmpty(liveId)) {
            lvAnimation.setVisibility(View.VISIBLE);
            lvAnimation.setImageAssetsFolder("images");
            String liveStatus = liveActor.liveStatus;
            boolean isLive = "1".equals(StringUtils.emptyString(liveStatus));

            lvAnimation.setAnimation(isLive ? "start_data.json" : "no_data.json");
            lvAnimation.playAnimation();
        }
    }

    /**
     * Called by the follow button; the presenter does the follow or unfollow.
     */
    public void clickSubscribe() {
        mPresenter.subscribeUser();
    }


    @Override
    public void killMyself() {
        finish();
    }
}
