package com.pelvitec.movie.commonservice.community.listener;


/**
 * Callback handed to the shared dialogs and services.
 */
public interface RewardListener {
    void rewardSuccess(int amount);
    default void rewardFailed(String msg) {
    }
}
