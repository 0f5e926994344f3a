/*
 * Shows a loading popup with a spinning image and an optional tip line. The tip, fixed at
 * construction, decides the container size in init. The spin animation starts in onShow and is
 * cleared in onDismiss.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;

import com.common.use.util.StringUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.pelvitec.movie.dialog.R;

public class LoadingView extends LoadingPopupView {

    private String loadingTip;

    private RoundLinearLayout rllLoadingContainer;
    private ImageView ivLoading;
    private TextView tvLoadingTip;

    public LoadingView(@NonNull Context context) {
        super(context);
    }

    /**
     * The tip given here drives the layout in init; the one-argument constructor leaves it null.
     */
    public LoadingView(Context context, String loadingTip){
        super(context);
        this.loadingTip = loadingTip;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_loading;
    }

    @Override
    protected void init() {
        super.init();

        rllLoadingContainer = findViewById(R.id.rll_loading_container);
        ivLoading = findViewById(R.id.iv_loading_img);
        tvLoadingTip = findViewById(R.id.tv_loading_tip);

        ViewGroup.LayoutParams layoutParams = rllLoadingContainer.getLayoutParams();
        // With an empty tip the box is a 105dp square and the text is hidden. With a tip, only the
        // width changes, to 135dp, and the height stays as the layout defines it.
        if (StringUtils.isEmpty(loadingTip)) {
            layoutParams.height = ArmsUtils.dip2px(getContext(), 105);
            layoutParams.width = ArmsUtils.dip2px(getContext(), 105);
            tvLoadingTip.setVisibility(GONE);
        } else {
            layoutParams.width = ArmsUtils.dip2px(getContext(), 135);
            tvLoadingTip.setVisibility(VISIBLE);
            TextViewCompat.setTextAppearance(tvLoadingTip, R.style.text_white_12_regular);

            tvLoadingTip.setText(loadingTip);
        }
        rllLoadingContainer.setLayoutParams(layoutParams);
    }

    /**
     * The animation is loaded and started on every show and cleared on dismiss, so a popup shown
     * again spins from the start.
     */
    @Override
    protected void onShow() {
        super.onShow();
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), com.pelvitec.movie.commonres.R.anim.dialog_rotate);
        ivLoading.startAnimation(operatingAnim);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

        ivLoading.clearAnimation();
    }
}
