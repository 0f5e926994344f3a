/*
 * Singleton client for the image search service. initParam keeps the domain and builds a Retrofit
 * service on it, whose OkHttp client runs SearchImgIntercept on each request. searchImage posts a
 * picture file through that service. initParam must run before searchImage, or api is still null.
 */
package com.pelvitec.movie.imgsearch.net;

import com.pelvitec.movie.imgsearch.mvp.model.entity.ImgSearchDomain;
import com.pelvitec.movie.imgsearch.mvp.model.entity.RepData;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The image search's own client: not the app's api (no envelope), but its domain with each call
 * signed by SearchImgIntercept with the key pair from initParam.
 */
public final class RetrofitHelper {
    private static final RetrofitHelper INSTANCE = new RetrofitHelper();

    /**
     * Both fields are replaced together on each initParam call, and getmImgSearchDomain returns
     * the domain last set.
     */
    private ImgSearchDomain mImgSearchDomain;
    private SearchImageApi api;

    interface SearchImageApi {
        @Multipart
        @POST("search_image")
        Observable<RepData> searchImage(@Part MultipartBody.Part image);
    }

    private RetrofitHelper() {
    }

    public static RetrofitHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void initParam(ImgSearchDomain domain) {
        mImgSearchDomain = domain;
        // Retrofit needs the base URL to end in "/", and "search_image" is resolved against it, so
        // a domain ending in "/v1/" posts to ".../v1/search_image".
        api = new Retrofit.Builder()
                .baseUrl(domain.getDomain())
                .client(new OkHttpClient.Builder().addInterceptor(new SearchImgIntercept()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SearchImageApi.class);
    }

    public ImgSearchDomain getmImgSearchDomain() {
        return mImgSearchDomain;
    }

    /** Sends the picture at imgPath (a file) as the multipart part "image". */
    public Observable<RepData> searchImage(String imgPath) {
        File file = new File(imgPath);
        // The file is read when the request body is written, not here, and the part's file name is
        // the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return api.searchImage(MultipartBody.Part.createFormData("image", file.getName(), body));
    }
}
