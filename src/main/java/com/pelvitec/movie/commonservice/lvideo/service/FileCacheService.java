package com.pelvitec.movie.commonservice.lvideo.service;

import android.util.ArrayMap;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import io.reactivex.ObservableTransformer;
import java.util.List;

/**
 * Search data kept in files: liked-video suggestions and keyword lists (looked up by route).
 */
public interface FileCacheService extends IProvider {

    void searchLike(BasePageReq basePageReq, boolean thirdParty, ObservableTransformer transformer, NetModelCallback<List<PVideoPage>> callback);

    void searchContent(String path, ObservableTransformer transformer, NetModelCallback<ArrayMap<String, String>> callback);

    /** The full text of a post kept in the file at postsPath. */
    void searchPostsContent(int postsId, String postsPath, ObservableTransformer transformer, NetModelCallback<String> callback);

    void destroy();
}
