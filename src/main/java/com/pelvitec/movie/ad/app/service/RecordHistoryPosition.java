/*
 * Cycles through a list one element per call. The last index shown is kept in the session cache
 * under a caller-given key, so successive calls, even across launches, step through the items and
 * wrap at the end.
 */
package com.pelvitec.movie.ad.app.service;

import com.common.use.util.ArrayUtils;
import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;

import java.util.List;

public class RecordHistoryPosition<T> {

    private String key;
    private List<T> data;
    public RecordHistoryPosition(String Key,List<T> data){
        this.key =Key;
        this.data = data;
    }

    /**
     * 获取下一个数据,并持久化
     */
    public T getNextData(){
        // An empty or null list returns null and leaves the stored index unchanged.
        if(ArrayUtils.isEmpty(data)) return null;

        String oldIndex = SessionManager.getDefault().getCacheSP(key);
        // The first call shows item 0 and stores "0".
        if(StringUtils.isEmpty(oldIndex)){
            SessionManager.getDefault().putCacheSP(key,"0");
            return data.get(0);
        }

        int index = 0;
        try {
            // An unparseable stored value falls back to 0, so the next item shown is item 1.
            index = Integer.valueOf(oldIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int nextIndex = showIndex(index, data.size());
        SessionManager.getDefault().putCacheSP(key,String.valueOf(nextIndex));
        return  data.get(nextIndex);
    }

    /**
     * Example with size 3: stored 0 gives 1, stored 2 gives 0, and a stored 5 (the list shrank)
     * gives 0.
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
