package com.pelvitec.movie.commonres.utils;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.R;

/**
 * Texts about the reward for inviting a new user.
 */
public class RegisterUtils {

    /** The share tip of a reward: 1 days of VIP, 2 coins, 3 free plays, each with its number. */
    public static String getShareTips(int rewardType, int rewardNum) {
        int textId;
        switch (rewardType) {
            case 1:
                textId = R.string.common_share_reward_vip;
                break;
            case 2:
                textId = R.string.common_share_reward_coin;
                break;
            case 3:
                textId = R.string.common_share_reward_play;
                break;
            default:
                return "";
        }
        return AppManager.getAppManager().getApp().getString(textId, rewardNum);
    }
}
