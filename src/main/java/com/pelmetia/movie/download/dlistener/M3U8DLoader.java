/*
 * Fans each download callback out to one primary listener first and then to every listener in a
 * list. The list is held by reference, so entries the caller adds later are also notified. When a
 * task-state event finds the download finished, it sends a final round of progress, size and speed
 * events through its own methods, so every listener receives them.
 */
package com.pelmetia.movie.download.dlistener;

import com.common.use.util.ArrayUtils;
import com.pelmetia.movie.download.api.M3U8DloadListener;
import com.pelmetia.movie.download.data.DloadTaskInfo;

import java.util.Iterator;
import java.util.List;

/**
 * 下载回调
 */

public class M3U8DLoader implements M3U8DloadListener {

    private M3U8DloadListener m3U8DloadListener;
    /**
     * Raw list; each element is used as an M3U8DloadListener.
     */
    private List m3u8DloadListeners;

    public M3U8DLoader(M3U8DloadListener m3U8DloadListener, List m3u8DloadListeners){
        this.m3U8DloadListener = m3U8DloadListener;
        this.m3u8DloadListeners = m3u8DloadListeners;
    }

    @Override
    public void taskState(DloadTaskInfo mDloadTaskInfo, int state){
        if(m3U8DloadListener != null){
            m3U8DloadListener.taskState(mDloadTaskInfo, state);
        }
        if(ArrayUtils.isNotEmpty(m3u8DloadListeners)){
            Iterator<M3U8DloadListener> iterator = m3u8DloadListeners.iterator();
            M3U8DloadListener m3U8DloadListener = null;
            while (iterator.hasNext()){
                m3U8DloadListener = iterator.next();
                m3U8DloadListener.taskState(mDloadTaskInfo, state);
            }
        }
        // 7：下载完成
        if(mDloadTaskInfo.getDownState() == 7){
            mDloadTaskInfo.setDownPercent(100);
            progress(mDloadTaskInfo, 100);
            dloadFileSize(mDloadTaskInfo, mDloadTaskInfo.getDloadSize());
            speed(mDloadTaskInfo, "", 0);
        }
    }

    @Override
    public void speed(DloadTaskInfo mDloadTaskInfo, String speed, long byteDelta) {
        if(m3U8DloadListener != null){
            m3U8DloadListener.speed(mDloadTaskInfo, speed, byteDelta);
        }
        // When ArrayUtils.isEmpty reports the list empty, only the primary listener is told.
        if(ArrayUtils.isEmpty(m3u8DloadListeners)){
            return;
        }
        for (Iterator<M3U8DloadListener> iterator = m3u8DloadListeners.iterator();iterator.hasNext();) {
            M3U8DloadListener m3U8DloadListener = iterator.next();
            m3U8DloadListener.speed(mDloadTaskInfo, speed, byteDelta);
        }
    }

    @Override
    public void progress(DloadTaskInfo mDloadTaskInfo, int percent) {
        if(m3U8DloadListener != null){
            m3U8DloadListener.progress(mDloadTaskInfo, percent);
        }
        if(ArrayUtils.isEmpty(m3u8DloadListeners)){
            return;
        }
        for (Iterator<M3U8DloadListener> iterator = m3u8DloadListeners.iterator();iterator.hasNext();){
            M3U8DloadListener m3U8DloadListener = iterator.next();
            m3U8DloadListener.progress(mDloadTaskInfo, percent);
        }
    }

    @Override
    public void dloadFileSize(DloadTaskInfo mDloadTaskInfo, long fileSize) {
        if(m3U8DloadListener != null){
            m3U8DloadListener.dloadFileSize(mDloadTaskInfo, fileSize);
        }
        if(ArrayUtils.isEmpty(m3u8DloadListeners)){
            return;
        }
        for (Iterator<M3U8DloadListener> iterator = m3u8DloadListeners.iterator();iterator.hasNext();){
            M3U8DloadListener m3U8DloadListener = iterator.next();
            m3U8DloadListener.dloadFileSize(mDloadTaskInfo, fileSize);
        }
    }

    /**
     * Replaces only the primary listener and leaves the list as it is; passing null leaves only
     * the list notified.
     */
    public void setM3U8DloadListener(M3U8DloadListener m3U8DloadListener){
        this.m3U8DloadListener = m3U8DloadListener;
    }
}
