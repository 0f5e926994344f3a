/*
 * Picks the splash ad from the "START_UP" ads, sorted by order number and then by newest shelf
 * time. showAd returns the first ad every time. showLoadAd rotates through the ads, keeping the
 * index under "AD_SPLASH_AD_SHOW_INDEX".
 */
package com.pelvitec.movie.ad.app.service;

import com.common.use.util.ArrayUtils;
import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShowSplashAd {

    private List<PBootADs> getADData(){
        List<PBootADs>  mPBootADs = AdLoader.getInstance().getAdForKey("START_UP");
        sortBootAd(mPBootADs);
        return mPBootADs;
    }

    private void sortBootAd(List<PBootADs> data) {
        if (ArrayUtils.isEmpty(data))    return;
        Collections.sort(data, new Comparator<PBootADs>() {
            @Override
            public int compare(PBootADs o1, PBootADs o2) {
                // Example: order 0 comes before order 1, and two ads with order 1 and shelf times
                // 100 and 200 put the 200 one first.
                int orderCompare = o1.getOrderNum()  - o2.getOrderNum();
                if (orderCompare == 0) {
                    //发布时间倒排
                    return Long.compare(o2.getShelfTime(), o1.getShelfTime());
                }
                return orderCompare;
            }
        });
    }

    private int getADShowIndex(){

        String oldIndex = SessionManager.getDefault().getCommonCache("AD_SPLASH_AD_SHOW_INDEX");
        // With nothing stored the index is 0, so the first showLoadAd returns the second ad. With
        // 3 ads the sequence is 1, 2, 0 and so on, following the first ad shown by showAd.
        if(StringUtils.isEmpty(oldIndex)){
            return 0;
        }

        int index = 0;
        try {
            // An unparseable stored value falls back to 0.
            index = Integer.valueOf(oldIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    /**
     * 立马展示第一个
     */
    public  PBootADs showAd(){
        List<PBootADs>  mPBootADs = getADData();
        if (mPBootADs == null || mPBootADs.size() == 0) return null;
        return mPBootADs.get(0);
    }

    public  PBootADs showLoadAd(){
        List<PBootADs> mPBootADs = getADData();
        if (mPBootADs == null || mPBootADs.size() == 0) return null;
        int nextIndex = showIndex(getADShowIndex(), mPBootADs.size());
        // The new index is saved before returning, so the next launch advances from it.
        SessionManager.getDefault().putCommonCache("AD_SPLASH_AD_SHOW_INDEX",String.valueOf(nextIndex));
        return mPBootADs.get(nextIndex);
    }

    /**
     * Same wrap rule as RecordHistoryPosition: reaching size, or a stale index at or past size,
     * resets to 0.
     */
    private int showIndex(int index,int size){
        if(index < size){
            index++;
            if(index == size){
                index = 0;
            }
        }else {
            index = 0;
        }
        return index;
    }
}
