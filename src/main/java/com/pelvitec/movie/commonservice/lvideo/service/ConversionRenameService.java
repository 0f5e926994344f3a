package com.pelvitec.movie.commonservice.lvideo.service;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.community.bean.PostContent;
import java.util.ArrayList;
import java.util.List;

/**
 * Prepares files for upload: compressed pictures, video details, the log file (looked up by route).
 */
public interface ConversionRenameService extends IProvider {

    void getCompressPic(Context context, List<String> paths, NetModelCallback<ArrayList<String>> callback);

    void getVideoInfo(PostContent postContent, NetModelCallback<PostContent> callback);

    void getLogInfo(NetModelCallback<String> callback);
}
