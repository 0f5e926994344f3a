package com.pelvitec.movie.uploadfilm.mvp.model.api;

import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.uploadfile.bean.UploadMinioTokenp;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The upload module's own call: the storage credentials and the pick limits for a community post's
 * files.
 */
public interface Api {

    @POST("/api/app/video/cmt/posts/getPostsUploadMinioToken")
    Observable<BaseRep<UploadMinioTokenp>> getPostsUploadMinioToken(@Body BaseReq req);
}
