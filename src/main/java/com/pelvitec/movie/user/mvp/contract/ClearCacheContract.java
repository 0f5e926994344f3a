/*
 * Declares the settings view a presenter drives: setters for each stored switch, playback choice,
 * cache size and language. The model's single call is the log-out request.
 */
package com.pelvitec.movie.user.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * The settings screen: cache, playback and privacy switches, language and log-out.
 */
public interface ClearCacheContract {

    interface View extends IView {
        /**
         * Exposes the host Activity through the view, so the presenter keeps no Activity reference
         * of its own.
         */
        Activity getActivity();

        void initSettingRed();

        void setUserBuyTips(boolean tips);

        void setUserBuyTipsClick();

        void showSubmitBtn(boolean isShow);

        void setUserAutoClear(boolean autoClear);

        /**
         * Takes the size already formatted as text, so measuring and units are the presenter's
         * job.
         */
        void setUserSettingCacheText(String cacheTotalSize);

        void showRedPoint(boolean isShow);

        void setWifiWatch(boolean isAutoWatch);

        void setIdentifySwitch(boolean checked);

        void setYellowStateSwitch(boolean checked);

        void setResolutionText(String resolutionText);

        void setLineText(String lineText);

        void setQualityText(String qualityText);

        void showSelectLanguage(String languageTxt);
    }

    interface Model extends IModel {
        Observable getLogout();
    }
}
