/*
 * Click handler that posts the "jump_to_vip" tag, which HPlayerFragment.jumpToVip subscribes to.
 */
package com.pelvitec.movie.player.mvp.ui.fragment;

import android.view.View;

import org.simple.eventbus.EventBus;

class VipClickListener implements View.OnClickListener{
    @Override
    public void onClick(View v) {
        EventBus.getDefault().post("", "jump_to_vip");
    }
}
