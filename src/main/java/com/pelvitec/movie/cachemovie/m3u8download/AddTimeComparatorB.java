package com.pelvitec.movie.cachemovie.m3u8download;

import com.pelvitec.movie.commonservice.cache.bean.DownloadData;

import java.util.Comparator;

/**
 * Oldest add time first, by comparing the two long add times.
 */
class AddTimeComparatorB implements Comparator<DownloadData> {

    @Override
    public int compare(DownloadData o1, DownloadData o2) {
        return Long.compare(o1.getAddTime(), o2.getAddTime());
    }
}
