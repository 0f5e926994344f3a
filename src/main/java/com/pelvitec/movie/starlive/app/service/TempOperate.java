/*
 * Decides whether the user may watch live content. checkVip allows it when the channel's live toll
 * flag is 0 or the session has free play permission. Otherwise it shows a VIP dialog on the top
 * Activity and returns false. When the user's promote switch is on, the dialog offers share and
 * recharge buttons; otherwise it offers one recharge button.
 */
package com.pelvitec.movie.starlive.app.service;

import android.content.Context;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.starlive.R;

/**
 * 临时操作,看视频需要判断会员，临时跳转会员页面
 */
public class TempOperate {

    public boolean checkVip() {
        // Only an exact 0 counts as free; any other value goes on to the permission check.
        if (ChannelInfoMgr.getChannelInfo().getIsLiveToll() == 0) {
            //直播不收费，直接放行
            return true;
        }
        if (SessionManager.getDefault().isFreePlayPermissions()) {
            return true;
        }

        //没有观看权限的 都不能看
        tipBecomeVip();
        return false;
    }

    private void tipBecomeVip() {
        SessionUser mSessionUser = SessionManager.getDefault().getSessionUser();

        // The dialog is built on the current top Activity, so one must be in the foreground.
        Context context = AppManager.getAppManager().getTopActivity();

        JumpDialog dialog = new JumpDialog(context);
        dialog.setTtitle(context.getString(R.string.live_vip_watch));
        String content = context.getString(R.string.live_not_vip_tips);
        if (mSessionUser.isPromoteVipSwitch()) {
            // The promotional text is filled with the user's two promote numbers.
            content = String.format(context.getString(R.string.svideo_ready_play_no_count_send_vip), mSessionUser.getPromoteNum1(), mSessionUser.getPromoteNum2());
            dialog.setRightText(context.getString(R.string.dialog_imm_share));
            dialog.setLeftText(context.getString(R.string.dialog_recharge_vip));
            // The right (share) button opens the promotion route and the left (recharge) button
            // opens VIP purchase; both dismiss the dialog first.
            dialog.onConfirmClickListener(v -> {
                dialog.dismiss();
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/PromotionVipNewActivity");
            });
            dialog.onCancelClickListener(v -> {
                dialog.dismiss();
                StartActivityUtils.promotionVIPBuy();
            });
        } else {
            // The single-button layout shows only the recharge action, which also leads to VIP
            // purchase.
            dialog.setStatus(1);
            dialog.setOneBtnText(context.getString(R.string.dialog_recharge_vip));
            dialog.onOneCliclistener(v -> {
                dialog.dismiss();
                StartActivityUtils.promotionVIPBuy();
            });
        }

        // Content is set after the branch, so the promotional text replaces the default message
        // when the switch is on.
        dialog.setContent(content);
        dialog.show();
    }

}
