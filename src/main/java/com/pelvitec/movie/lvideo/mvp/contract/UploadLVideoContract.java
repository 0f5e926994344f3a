/*
 * Upload-form contract: the view receives settings such as duration limits, a cut video, tips,
 * price texts, labels and submit state, and hands back the user's price, title, bitmap, free-time
 * range and tags, while the model loads hot tags.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.jess.arms.mvp.IView;
import android.graphics.Bitmap;
import com.pelvitec.movie.commonservice.lvideo.bean.UploadInfoConfig;
import com.pelvitec.movie.lvideo.mvp.model.entity.TagBean;
import java.util.List;
import java.util.ArrayList;

public interface UploadLVideoContract {

    interface View extends IView {
        /**
         * Passes time together with its allowed minDuration and maxDuration in one call.
         */
        void setMovieDuration(int time, int minDuration, int maxDuration);
        void setCutVideo(String videoUrl);
        void showAgreeView(boolean show);
        void setTips(UploadInfoConfig uploadInfoConfig, int type);
        void showPrice(boolean show);
        void setPriceEditable(boolean isSet);
        void showConfigInfo(String text);
        void setPriceInfoTwo(String priceInfo);
        void setPriceInfoThree(String priceInfo);
        void showThreeText(boolean show);
        void setPriceInfo(String text, String priceInfo);
        void setPriceInfoText(String info);
        void setSubmitEnable(boolean enable);
        /**
         * Returns an int rather than a boolean.
         */
        int canDownload();
        void agreeExplanation(boolean agree);
        void setHotLabel(List<TagBean> tags, int type);
        int getPrice();
        String getVideoTitle();
        Bitmap getBitmap();
        /**
         * getStartFreeTime and getEndreeTime return the two ends of the range as ints.
         */
        int getStartFreeTime();
        int getEndreeTime();
        /**
         * Returns an ArrayList of TagBean, not a plain List.
         */
        ArrayList<TagBean> getVodTagNames();
    }

    interface Model extends IModel {
        /**
         * Takes no argument, unlike the paged queries in the other contracts.
         */
        Observable<BaseRep<List<TagBean>>> queryHotShortVideoTagList();
    }
}
