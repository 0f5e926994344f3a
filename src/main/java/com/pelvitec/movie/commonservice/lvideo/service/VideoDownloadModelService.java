/*
 * ARouter provider with three download-related operations. One takes paths, names, a PhotoAlbumq,
 * a total size and a ShortVideoListener; one takes a URL and a paths string; and onCancelConcat
 * answers through a BizCallback of String.
 */
package com.pelvitec.movie.commonservice.lvideo.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.dialog.service.ShortVideoListener;
import com.pelvitec.movie.commonservice.lvideo.bean.PhotoAlbumq;

/**
 * Service looked up by its ARouter path; see VideoDownloadServiceImpl.
 */
public interface VideoDownloadModelService extends IProvider {

    /**
     * paths and names are single Strings, not lists; from and isTrueFinish are passed through for
     * the implementation to interpret.
     */
    void downloadCachePhoneAlbum(String paths, String names, PhotoAlbumq photoAlbumq, long totalSize, int from, boolean isTrueFinish, ShortVideoListener shortVideoListener);

    void downloadUrl(String url, String paths);

    void onCancelConcat(BizCallback<String> callback);
}
