/*
 * Serves the file-backed search data and the recommendation lists. searchLike calls one of two API
 * endpoints, chosen by thirdParty, and reports the result through ResultHandleSubscriber. The two
 * file methods share read, which downloads the file with OkHttp, parses its text, sends it through
 * the caller's transformer and passes the result or a readable failure message to the callback.
 */
package com.pelvitec.movie.search.app.service;

import android.util.ArrayMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelvitec.movie.common.net.ResponseErrorListenerImpl;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonsdk.core.RouterHub;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.lvideo.service.FileCacheService;
import com.pelvitec.movie.search.mvp.model.api.Api;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.HttpException;

/**
 * The data kept in files on the file domain (SessionManager.getFileHost completes a relative
 * path): the hot-search keyword file, a JSON object of each keyword with its comma-joined
 * suggestions, and a condensed post's full text; and the "guess you like" films under a film.
 */
@Route(path = RouterHub.SearchComponent.SEARCH_LIKE_SERVICE, name = "猜你喜欢与文件内容")
public class SearchLikeServiceImpl extends HModelService implements FileCacheService {

    /**
     * One client serves every file read, so its connection pool is shared between calls.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public void searchLike(BasePageReq basePageReq, boolean thirdParty, ObservableTransformer transformer, NetModelCallback<List<PVideoPage>> callback) {
        // Both endpoints take the same paging request and return the same list type; only
        // thirdParty picks between them.
        Api api = getApi(Api.class);
        (thirdParty ? api.searchThirdPartyLike(basePageReq) : api.searchLike(basePageReq)).compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<PVideoPage>>() {
                    @Override
                    public void onSuccessHandler(List<PVideoPage> videos) {
                        callback.onSuccess(videos);
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        // The base handler runs before the callback hears of the failure code.
                        super.onErrorHandlerCode(code);
                        callback.onFail(code);
                    }
                });
    }

    /**
     * The file must hold a top-level JSON object whose values are strings: {"a":"b,c"} gives a map
     * of a to "b,c". Any other shape throws inside the parse, and onFail receives that error.
     */
    @Override
    public void searchContent(String path, ObservableTransformer transformer, NetModelCallback<ArrayMap<String, String>> callback) {
        read(path, text -> {
            ArrayMap<String, String> keywords = new ArrayMap<>();
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                keywords.put(e.getKey(), e.getValue().getAsString());
            }
            return keywords;
        }, transformer, callback);
    }

    @Override
    public void searchPostsContent(int postsId, String postsPath, ObservableTransformer transformer, NetModelCallback<String> callback) {
        // Only postsPath picks the file, and its text is handed on unchanged.
        read(postsPath, text -> text, transformer, callback);
    }

    /** Each call ends with its caller's transformer; the service holds nothing else to release. */
    @Override
    public void destroy() {
    }

    /**
     * parse may throw checked exceptions, because fromCallable turns them into the stream's error.
     */
    private interface Parse<T> {
        T parse(String text) throws Exception;
    }

    /** Fetches the file at path and hands its parsed text on, or the app's message for the failure. */
    @SuppressWarnings("unchecked")
    private <T> void read(String path, Parse<T> parse, ObservableTransformer transformer, NetModelCallback<T> callback) {
        // fromCallable delays the blocking request until subscription, so it runs on whatever
        // scheduler the transformer sets.
        Observable<T> file = Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(SessionManager.getDefault().getFileHost(path)).build();
            // try-with-resources closes the response, and its body, on every path.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    // A response outside the 2xx range becomes a Retrofit HttpException, so
                    // ResponseErrorListenerImpl builds its message the same way as for API
                    // failures.
                    throw new HttpException(retrofit2.Response.error(response.code(), response.body()));
                }
                return parse.parse(response.body().string());
            }
        });
        Consumer<Throwable> fail = e -> callback.onFail(ResponseErrorListenerImpl.errorMessage(mContext, e));
        // The transformer is a raw type, so each item comes back as Object and is cast back to T.
        file.compose(transformer).subscribe(data -> callback.onSuccess((T) data), fail);
    }
}
