/*
 * Hosts a web page whose title bar, back button and floating game menu are configured from the
 * fragment's arguments bundle. initTitleBarView reads the title flags and picks a title-bar style,
 * and the click handlers later read the flags it stored. onActivityCreated adds a 36dp top margin
 * to the web container when the title bar is hidden, then calls ctlView. ctlView either hides the
 * LiquidView menu or builds its icon list, and setScriptMenuIcons creates the buttons and routes
 * each click back to that list by position.
 */
package com.pelvitec.movie.share.mvp.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.commonres.utils.HLWurlUtils;
import com.pelvitec.movie.commonres.utils.WebViewUtils;
import com.pelvitec.movie.commonres.utils.data.ShareDataHelper;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.share.R;
import com.pelvitec.movie.share.mvp.ui.view.LiquidView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/NormalWebFragment")
public class NormalWebFragment extends BaseWebViewFragment {
    /**
     * Looked up in onActivityCreated and only re-laid-out when the title bar is hidden.
     */
    LinearLayout llWebview;
    /**
     * Stays true unless the title-bar branch of initTitleBarView reads "show_title", so a hidden
     * title bar still reports true from isWebViewTitle.
     */
    private boolean isShowTitle = true;
    private boolean isActivity;
    private boolean isVideoMakeMoney;
    private boolean hasRightIcon;
    private LiquidView liquidView;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_normal, container, false);
    }

    @Override
    protected void initTitleBarView() {

        super.initTitleBarView();
        // Requires a non-null arguments bundle; this and the other getArguments() calls would
        // throw a NullPointerException without one.
        isActivity = getArguments().getBoolean("is_activity");
        if (!isShowTitleBar) { // 需要隐藏titileBar
            mTitleBarView.hasNoTitle();
        } else {
            isShowTitle = getArguments().getBoolean("show_title", true);
            isVideoMakeMoney = getArguments().getBoolean("is_video_make_money", false);
            hasRightIcon = getArguments().getBoolean("web_has_right_icon", false);
            // The video-make-money style wins over the right icon, so with both flags set no share
            // icon is shown, though onRightTitleClick still runs both branches.
            if (isVideoMakeMoney) {
                mTitleBarView.hasBackAndTitle(" ");
            } else {
                if (hasRightIcon) {
                    mTitleBarView.hasBackAndTitleAndRIcon("", R.mipmap.common_nav_icon_share_black);
                } else {
                    mTitleBarView.hasBackAndTitle("");
                }
            }
            mTitleBarView.chooseWhiteTheme();
        }
    }

    @Override
    protected void onRightTitleClick() {

        super.onRightTitleClick();
        // The two branches are independent; each runs when its flag is true.
        if (isVideoMakeMoney) {
            ShareDataHelper.getInstance().initRequest();
            String url = HLWurlUtils.getWebSiteUrl();
            ShareDataHelper.getInstance().queryShareAddr(url, true);
        }
        if (hasRightIcon) {
            // Opens the current webUrl in a separate web-view activity, passing the URL-error
            // string resource text along with it.
            WebViewUtils.startWebViewActivity(getContext(), webUrl, getString(R.string.dialog_toast_url_error));
        }

    }

    @Override
    public void onLeftTitleClick() {

        // When hosted directly as an activity, back closes that activity instead of taking the
        // base-class back handling.
        if (isActivity)
            getActivity().finish();
        else
            super.onLeftTitleClick();
    }

    @Override
    public boolean isWebViewTitle() {

        return isShowTitle;
    }

    @Override
    public void initWidget() {

        super.initWidget();
    }

    private void ctlView() {

        liquidView = (LiquidView) findViewById(R.id.liquid_view);
        // An absent "web_is_load_game" counts as false, so the menu is hidden and no icons are
        // ever built.
        if (!getArguments().getBoolean("web_is_load_game", false)) {
            liquidView.setVisibility(View.GONE);
            return;
        }
        SharedPreferences sharedPreferencesWeb = getContext().getSharedPreferences("SP_WEB_APP", Context.MODE_PRIVATE);
        // Restores the menu position saved under SP_WEB_APP, falling back to (200, 200) when no
        // value is stored.
        float x = sharedPreferencesWeb.getFloat("L_TARGET_X", 200);
        float y = sharedPreferencesWeb.getFloat("L_TARGET_Y", 200);
        liquidView.setFirstPosition(x, y);
        List<LiquidView.ItemIcon> menuIcons = new ArrayList<>();
        //whether is single wallet
        if (!getArguments().getBoolean("game_is_single_wallet", false)) {
            menuIcons.add(new LiquidView.ItemIcon(1, R.drawable.game_btn_exchange));//转入转出额度
        }

        menuIcons.add(new LiquidView.ItemIcon(2, R.drawable.game_btn_refresh));//刷新游戏

        menuIcons.add(new LiquidView.ItemIcon(3, R.drawable.close));//关闭

        setScriptMenuIcons(menuIcons);


    }

    public void setScriptMenuIcons(List<LiquidView.ItemIcon> menuIcons) {
        // Deferred with post; buttons are built in list order, so a click's position is also the
        // index into menuIcons.
        liquidView.post(new Runnable() {
            @Override
            public void run() {
                if (liquidView != null) {
                    LiquidView.IconButton[] iconButtons = new LiquidView.IconButton[menuIcons.size()];
                    for (int i = 0; i < menuIcons.size(); i++) {
                        LiquidView.IconButton iconButton = new LiquidView.IconButton(getContext());
                        iconButtons[i] = iconButton;
                        iconButton.getImageView().setImageResource(menuIcons.get(i).resId);
                    }
                    liquidView.addIcon(iconButtons);
                }
                liquidView.setOnScriptButtonClicked(new LiquidView.OnButtonClicked() {
                    @Override
                    public void onClick(View v, int position) {
                        LiquidView.ItemIcon itemIcon = menuIcons.get(position);
                        // Dispatches on itemType rather than position, because the list is shorter
                        // in single-wallet mode.
                        switch (itemIcon.itemType) {
                            case 1://转入 , 转出
                                // Reads the cached platform id and opens the quota conversion
                                // screen from the top activity with it under "DATA".
                                int platformId = SessionManager.getDefault().getCommonIntegerCache("game_platformid");
                                Bundle bundle = new Bundle();
                                bundle.putInt("DATA", platformId);
                                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/agent/QuotaConversionActivity", bundle);
                                break;
                            case 2://刷新
                                webview.reload();
                                break;
                            case 3://关闭
                                getActivity().finish();
                                break;

                            default:
                                break;
                        }

                    }
                });

            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        llWebview = (LinearLayout) findViewById(R.id.ll_webview);
        // With no title bar, the container fills its parent and is pushed down by 36dp converted
        // to pixels.
        if (!isShowTitleBar) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, (int) DeviceUtils.dpToPixel(getActivity(),36f), 0, 0);
            llWebview.setLayoutParams(lp);
        }
        // Builds the floating menu after the layout adjustment above.
        ctlView();

    }

    @Override
    public void setData(@Nullable Object data) {

    }


    /**
     * Injects nothing; this fragment uses no Dagger component.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {


    }
}
