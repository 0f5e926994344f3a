/*
 * Shows a profile screen for one of three kinds of subject: an actress (PActress), an MCN or an UP
 * entry (both McnInfoDetailInfop), with a collapsing header above two tabbed video lists. After
 * Dagger injects the presenter, initWidget binds the views and wires the clicks. The presenter is
 * then driven by onNewIntent and by scroll and click events, and calls back into the View methods
 * here. Each show*Intro method resets the shared header views for its kind and rebuilds the pager
 * through initFragment, tagging the lists with type 3, 1 or 2. Collect state and title-bar styling
 * are pushed in separately by the presenter.
 */
package com.pelvitec.movie.actress.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.actress.R;
import com.pelvitec.movie.actress.di.component.DaggerActressDetailComponent;
import com.pelvitec.movie.actress.mvp.contract.ActressDetailContract;
import com.pelvitec.movie.actress.mvp.presenter.ActressDetailPresenter;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commonres.adapter.FragmentAdapter;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonres.widget.StatusBar;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.McnInfoDetailInfop;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 女优、UP主
 */
@Route(path = "/actress/ActressDetailActivity")
public class ActressDetailActivity extends HLWBaseActivity<ActressDetailPresenter> implements ActressDetailContract.View {

    /**
     * These view fields are bound in initWidget and stay null until then, so no presenter callback
     * that touches them may run earlier.
     */
    StatusBar sbTitle;
    LinearLayout llLine;
    CircleImageView civHead;
    Toolbar toolbarTitle;
    TextView tvName;
    TextView tvAge;
    RoundTextView tvWorks;
    ImageView ivCollection;
    TextView tvCollection;
    SmartTabLayout smActress;
    AppBarLayout ablActress;
    ViewPager2 vpActress;
    RelativeLayout rlActress;
    RelativeLayout rlCollection;
    TextView tvSearch;
    ImageView ivModuleAbbre;
    ImageView ivVip;
    TextView tvTips;
    /**
     * Created in initWidget and used by every show*Intro method to load the avatar into civHead
     * with a placeholder.
     */
    private HImageConfig hImageConfig;
    /**
     * mFragmentList, titles and mAdapter are replaced on every initFragment call, so they always
     * describe the pages of the most recently shown subject.
     */
    private List<Fragment> mFragmentList;
    private String[] titles;
    private FragmentAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerActressDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        sbTitle = findViewById(R.id.sb_title);
        llLine = findViewById(R.id.ll_line);
        civHead = findViewById(R.id.civ_head);
        tvName = findViewById(R.id.tv_name);
        tvAge = findViewById(R.id.tv_age);
        tvWorks = findViewById(R.id.tv_works);
        ivCollection = findViewById(R.id.iv_collection);
        tvCollection = findViewById(R.id.tv_collection);
        toolbarTitle = findViewById(R.id.toolbar_title);
        smActress = findViewById(R.id.sm_actress);
        ablActress = findViewById(R.id.abl_actress);
        vpActress = findViewById(R.id.vp_actress);
        rlActress = findViewById(R.id.rl_actress);
        rlCollection = findViewById(R.id.rl_collection);
        ivVip = findViewById(R.id.iv_vip);
        tvSearch = findViewById(R.id.tv_search);
        ivModuleAbbre = findViewById(R.id.iv_module_abbre);
        tvTips = findViewById(R.id.tv_tips);
        initTitle();
        hImageConfig = new HImageConfig(this);
        onScrollChangerListener();
        // The right title-bar button gets a search icon with empty text and starts hidden;
        // showSearchBtn reveals it later.
        sbTitle.setTvRightDrawable(R.mipmap.common_nav_search_black, "");
        sbTitle.showRight(false);
        // The title-bar search button and tvSearch both lead to the same presenter call, startMcn.
        sbTitle.setRightOnClickListener(v -> {
            mPresenter.startMcn();
        });
        // This overrides the back icon set in initTitle, so common_nav_back_black is the icon
        // shown at first.
        sbTitle.setImageResId(R.mipmap.common_nav_back_black);
        rlCollection.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                mPresenter.setCollectionOnClick();
            }
        });
        tvSearch.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                mPresenter.startMcn();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_actress_detail;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPresenter.init(intent);
    }

    public void initTitle() {
        sbTitle.setTitle(getString(R.string.actress_infp));
        sbTitle.setImageResId(R.mipmap.actress_nav_back);
        sbTitle.setLeftOnClickListener(v -> {
            onLeftTitleClick();
        });
        // setTitleColor receives a color resource id, not a resolved color value.
        sbTitle.setTitleColor(R.color.text_button_change);
    }

    @Override
    public void showAVIntro(PActress model) {
        if (model == null) {
            return;
        }
        rlCollection.setVisibility(View.VISIBLE);
        tvCollection.setText(getString(R.string.common_collected));
        ivCollection.setVisibility(View.VISIBLE);
        hImageConfig.providerPlaceholderAvatar();
        hImageConfig.loadSelfPlaceholderImg(civHead, model.getHeadImg(), true);
        // The work count is turned into a String before it is formatted into actress_work.
        tvWorks.setText(String.format(getString(R.string.actress_work), model.getVodNum() + ""));
        tvName.setText(StringUtils.valueOrEmpty(model.getName()));
        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvName.setOnClickListener(null);
        civHead.setOnClickListener(null);
        tvAge.setVisibility(View.VISIBLE);
        // The age line is actress_born formatted with the birth year, then "/", the cup value, a
        // space and common_cup; null fields become empty through valueOrEmpty.
        tvAge.setText(String.format(getString(R.string.actress_born), StringUtils.valueOrEmpty(model.getYearBirth())) + "/" +
                StringUtils.valueOrEmpty(model.getCup()) + " " + getString(R.string.common_cup));
        mPresenter.showCollectStatus(model.isIsLike());
        initFragment(model.getId(), 3);
        ivVip.setVisibility(View.GONE);
        sbTitle.setTitle(getString(R.string.actress_infp));
        // TextUtils.isEmpty treats both null and "" as empty, so the tips view is hidden for
        // either.
        tvTips.setVisibility(TextUtils.isEmpty(model.getDetails()) ? View.GONE : View.VISIBLE);
        tvTips.setText(StringUtils.emptyString(model.getDetails()));
    }

    public void showAVIntro(ShortAuthorRep authorRep) {

    }

    @Override
    public void showMCNIntro(McnInfoDetailInfop info) {
        if (info == null) {
            return;
        }
        rlCollection.setVisibility(View.GONE);
        hImageConfig.providerPlaceholderAvatar();
        hImageConfig.loadSelfPlaceholderImg(civHead, info.getHeadImgPath(), true);
        tvName.setText(StringUtils.valueOrEmpty(info.getObjName()));
        tvWorks.setText(String.format(getString(R.string.actress_work), info.getWorkNum() + ""));
        tvAge.setVisibility(View.GONE);
        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvName.setOnClickListener(null);
        civHead.setOnClickListener(null);
        ivVip.setVisibility(View.GONE);
        sbTitle.setTitle(getString(R.string.actress_mcn_know));
        ivVip.setVisibility(View.GONE);
        initFragment(info.getObjId(), 1);
        tvTips.setVisibility(!TextUtils.isEmpty(info.getDetails()) ? View.VISIBLE : View.GONE);
        tvTips.setText(StringUtils.emptyString(info.getDetails()));
    }

    @Override
    public void showUpIntro(McnInfoDetailInfop info) {
        if (info == null) {
            return;
        }
        rlCollection.setVisibility(View.VISIBLE);
        tvCollection.setText(mPresenter.getCollectText(info.isLike()));
        ivCollection.setVisibility(View.VISIBLE);
        hImageConfig.providerPlaceholderAvatar();
        hImageConfig.loadSelfPlaceholderImg(civHead, info.getHeadImgPath(), true);
        // Unlike the other two layouts, the raw getWorkNum value is passed to actress_work_lvideo
        // without being turned into a String.
        tvWorks.setText(String.format(getString(R.string.actress_work_lvideo), info.getWorkNum()));
        tvName.setText(StringUtils.valueOrEmpty(info.getObjName()));
        Drawable drawable = ContextCompat.getDrawable(getHActivity(), R.mipmap.common_arrow_12_gray);
        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // setCompoundDrawablePadding takes pixels, so this gap is 4 px whatever the screen
        // density.
        tvName.setCompoundDrawablePadding(4);
        tvAge.setText(String.format(getString(R.string.actress_fans), NumberUtils.formatNumToW(info.getFansNum())));
        tvAge.setVisibility(View.VISIBLE);
        mPresenter.showCollectStatus(info.isLike());
        sbTitle.setTitle(getString(R.string.actress_up_know));
        // The mapped vip type decides the badge. ivVip is not hidden beforehand here, so a value
        // that setUserType does not handle keeps the badge from the previous layout.
        setUserType(SessionManager.getDefault().getVipType(info.getVipType()));
        initFragment(info.getObjId(), 2);
        tvTips.setVisibility(TextUtils.isEmpty(info.getDetails()) ? View.GONE:View.VISIBLE);
        tvTips.setText(StringUtils.emptyString(info.getDetails()));
        // Tapping the name or the avatar opens the UP's own page through startUpInfo; both
        // listeners are built with an argument of 1000.
        tvName.setOnClickListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View view) {
                mPresenter.startUpInfo();
            }
        });
        civHead.setOnClickListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View view) {
                mPresenter.startUpInfo();
            }
        });
    }

    /**
     * 判断用户类型
     *
     * @param vipType 用户类型
     */
    public void setUserType(Integer vipType) {
        switch (vipType) {
            case 0:
                ivVip.setVisibility(View.INVISIBLE);
                break;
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
        }
    }

    public void onScrollChangerListener() {
        // Sends each AppBarLayout offset to the presenter together with the nav background
        // resource. The offset is 0 when the header is fully expanded and grows more negative as
        // it collapses.
        ablActress.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> mPresenter.setScrollChange(appBarLayout, verticalOffset, R.mipmap.actress_nav_bg_1));
    }

    /**
     * Both pages come from the same "/actress/MostPlayFragment" route. They share the subject id
     * and the type code and differ only in args_actress_query_type: 2 for the first page, 1 for
     * the second.
     */
    public void initFragment(int id, int type) {
        mFragmentList = new ArrayList<>();
        HLWBaseFragment mMostPlayFragment = (HLWBaseFragment) ARouter.getInstance().build("/actress/MostPlayFragment").navigation();
        HLWBaseFragment mLatestFragment = (HLWBaseFragment) ARouter.getInstance().build("/actress/MostPlayFragment").navigation();
        Bundle arguments1 = new Bundle();
        arguments1.putInt("args_actress_female_id", id);
        arguments1.putInt("args_actress_query_type", 2);
        arguments1.putInt("args_actress_type", type);
        mMostPlayFragment.setArguments(arguments1);
        Bundle arguments = new Bundle();
        arguments.putInt("args_actress_female_id", id);
        arguments.putInt("args_actress_query_type", 1);
        arguments.putInt("args_actress_type", type);
        mLatestFragment.setArguments(arguments);
        mFragmentList.add(mMostPlayFragment);
        mFragmentList.add(mLatestFragment);
        // The entries of actress_list are matched to the fragments by index, so the first title
        // labels the query-type-2 page.
        titles = getResources().getStringArray(R.array.actress_list);
        // A new adapter is built on every call, so each show*Intro call replaces the pager's pages
        // rather than adding to them.
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), getLifecycle());
        mAdapter.setFragmentData(titles, mFragmentList);
        // OFFSCREEN_PAGE_LIMIT_DEFAULT keeps ViewPager2's default behaviour and loads no extra
        // pages ahead.
        vpActress.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        vpActress.setAdapter(mAdapter);
        smActress.setViewPager(vpActress);
        // Each call replaces this listener, and the new one captures the two fragments built in
        // this same call.
        ivModuleAbbre.setOnClickListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View view) {
                // Flips the presenter's show type and refreshes it, then calls setData on both
                // captured fragments.
                mPresenter.negateShowType();
                mPresenter.refreshShowType();
                mMostPlayFragment.setData("");
                mLatestFragment.setData("");
            }
        });
    }

    @Override
    public void collected(String text) {
        tvCollection.setText(text);
        tvCollection.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ccc));
        ivCollection.setImageResource(R.mipmap.common_btn_ic_hook);
        rlCollection.setBackgroundResource(R.drawable.btn_jump_no_enable);
    }

    @Override
    public void cancelCollect(String text) {
        tvCollection.setText(text);
        tvCollection.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme));
        ivCollection.setImageResource(R.mipmap.common_btn_ic_add);
        rlCollection.setBackgroundResource(R.drawable.btn_jump_nomal);
    }

    @Override
    public void setTitleBackgroundColor(int color) {
        sbTitle.setBackgroundColor(color);
    }

    @Override
    public void setTitleBackgroundResource(int resId) {
        sbTitle.setBackgroundResource(resId);
    }

    @Override
    public void setTitleAlpha(float alpha) {
        sbTitle.setAlpha(alpha);
    }

    @Override
    public void setTitleText(String text) {
        sbTitle.setTitle(text);
    }

    @Override
    public void showLine(boolean bol) {
        // GONE rather than INVISIBLE, so the divider takes no layout space when it is hidden.
        llLine.setVisibility(bol ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setActressBackgroundColor(int color) {
        rlActress.setBackgroundColor(color);
    }

    @Override
    public void setTitleBlackColor() {
        sbTitle.setTitleColor(R.color.text_title);
    }

    @Override
    public void setBackBlackIcon() {
        sbTitle.setImageResId(R.mipmap.common_nav_back_black);
    }

    @Override
    public void setTitleWhiteColor() {
        sbTitle.setTitleColor(R.color.text_button_change);
    }

    @Override
    public void setBackWhiteIcon() {
        sbTitle.setImageResId(R.mipmap.common_nav_back_black);
    }

    @Override
    public void setSearchHit(String text) {
        tvSearch.setText(text);
    }

    @Override
    public void showSearchBtn(boolean bol) {
        sbTitle.showRight(bol);
    }

    @Override
    public void showIcon(boolean isAbbre) {
        // true shows the abbreviated-module icon, and false shows the list icon.
        if (isAbbre) {
            ivModuleAbbre.setImageResource(R.mipmap.common_nav_module_abbre);
        } else {
            ivModuleAbbre.setImageResource(R.mipmap.common_nav_module_list);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
