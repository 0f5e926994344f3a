/*
 * Header of the hot tab that builds its own presenter instead of using Dagger injection. It
 * assembles the model and presenter by hand from the AppComponent and loads data as soon as it is
 * constructed. The presenter calls back with showTopOne and showRank; each clears its row
 * container and inflates one text item per entry. Every tap, the "more" link included, opens
 * LVHotTopActivity with a ranking type, and getHActivity supplies the foreground activity for that
 * navigation.
 */
package com.pelvitec.movie.lvideo.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.contract.HotHeaderVIewContract;
import com.pelvitec.movie.lvideo.mvp.model.HotHeaderVIewModel;
import com.pelvitec.movie.lvideo.mvp.model.entity.HotTopBean;
import com.pelvitec.movie.lvideo.mvp.model.entity.SortRankRule;
import com.pelvitec.movie.lvideo.mvp.presenter.HotHeaderVIewPresenter;
import com.pelvitec.movie.lvideo.mvp.presenter.HotHeaderVIewPresenter_Factory;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import java.util.List;

/**
 * The header of the hot tab: the first place of each ranking (a tap opens that ranking), the
 * hottest videos (a tap opens the play ranking), and the title of the tags found below, shown only
 * when there are some.
 */
public class LVHotHeaderView extends LinearLayout implements HotHeaderVIewContract.View {

    private final HotHeaderVIewPresenter mPresenter;
    private final LinearLayout llTop;
    private final LinearLayout llRank;
    private final TextView tvFound;

    public LVHotHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_lv_hot_header, this, true);
        llTop = findViewById(R.id.ll_top);
        llRank = findViewById(R.id.ll_rank);
        tvFound = findViewById(R.id.tv_found);
        findViewById(R.id.tv_rank_more).setOnClickListener(v -> openRank(SortRankRule.TYPE_PLAY));
        // Created after the views are found and before requestData, the last step of construction,
        // which needs mPresenter.
        mPresenter = createPresenter(context);
        // the first places come with the header; the page's refresh loads them again
        requestData();
    }

    private HotHeaderVIewPresenter createPresenter(Context context) {
        // Needs a context whose application provides the AppComponent.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        HotHeaderVIewModel model = new HotHeaderVIewModel(appComponent.repositoryManager());
        // The generated members injector fills the model's Gson and Application fields, as Dagger
        // would for an injected model.
        HBaseModel_MembersInjector.injectMGson(model, appComponent.gson());
        HBaseModel_MembersInjector.injectMApplication(model, appComponent.application());
        // Each dependency is wrapped in a provider lambda. The view provider returns this header,
        // so the presenter reports back to it.
        return HotHeaderVIewPresenter_Factory.provideInstance(
                () -> model, () -> this, appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager, appComponent::repositoryManager);
    }

    /** Loads the first places and the hottest videos again. */
    public void requestData() {
        mPresenter.queryRankTopOne();
    }

    public void showLayoutFound(boolean show) {
        // GONE rather than INVISIBLE, so the title takes no space when there are no tags.
        tvFound.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void showTopOne(List<HotTopBean> data) {
        // Cleared first, so a reload replaces the rows instead of adding to them; null data leaves
        // the row empty.
        llTop.removeAllViews();
        if (data == null) return;
        for (HotTopBean bean : data) {
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_lvideo_hot_top, llTop, false);
            item.setText(bean.getTitle());
            // Each item captures its own bean, so each tap opens that entry's ranking type.
            item.setOnClickListener(v -> openRank(bean.getType()));
            llTop.addView(item);
        }
    }

    @Override
    public void showRank(List<LVideoPage> data) {
        llRank.removeAllViews();
        if (data == null) return;
        for (LVideoPage page : data) {
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_lvideo_hot_top, llRank, false);
            item.setText(page.getTitle());
            // Every hot video opens the play ranking, not the video itself.
            item.setOnClickListener(v -> openRank(SortRankRule.TYPE_PLAY));
            llRank.addView(item);
        }
    }

    private void openRank(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The ranking type goes in the bundle as "type", and navigation starts from the top
        // activity rather than this view's context.
        Utils.navigation(getHActivity(), "/little_video/LVHotTopActivity", bundle);
    }

    @Override
    public Activity getHActivity() {
        // The foreground activity as AppManager reports it, which can differ from the activity
        // hosting this header.
        return AppManager.getAppManager().getTopActivity();
    }
}
