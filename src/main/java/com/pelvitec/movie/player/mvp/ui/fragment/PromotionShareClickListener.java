/*
 * Click handler that opens the "/user/PromotionShareActivity" route from the activity AppManager
 * reports as topmost.
 */
package com.pelvitec.movie.player.mvp.ui.fragment;

import android.view.View;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonsdk.utils.Utils;

class PromotionShareClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/PromotionShareActivity");
    }
}
