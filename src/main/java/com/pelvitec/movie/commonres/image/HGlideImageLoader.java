/*
 * Feeds the large-picture viewer with files that Glide downloads or reads from its cache. Each
 * loadImage keeps its Glide target in requests under the request id until the load ends or is
 * cancelled. The callback hears onStart, then either onCacheMiss, onFinish and onSuccess in that
 * order, or onFinish and onFail.
 */
package com.pelvitec.movie.commonres.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Loader of the large picture viewer: the picture file is fetched (or taken from cache) by
 * Glide, and each request can be cancelled.
 */
public final class HGlideImageLoader implements ImageLoader {

    /**
     * The application context is used when one exists, so pending loads don't hold on to an
     * activity.
     */
    private final Context context;
    /**
     * Maps request ids to live targets. Entries leave on success, failure or cancel.
     */
    private final Map<Integer, CustomTarget<File>> requests = new HashMap<>();

    private HGlideImageLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HGlideImageLoader with(Context context) {
        return new HGlideImageLoader(context);
    }

    @Override
    public void loadImage(int requestId, Uri uri, Callback callback) {
        // onStart is called before the load begins.
        callback.onStart();
        CustomTarget<File> target = new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // The entry is dropped first, so a later cancel with this id doesn't clear a
                // finished target.
                requests.remove(requestId);
                // Every success is reported as a cache miss with the file, whether or not Glide
                // had it cached.
                callback.onCacheMiss(requestId, resource);
                callback.onFinish();
                callback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                requests.remove(requestId);
                callback.onFinish();
                // The exception only carries the address that failed.
                callback.onFail(new Exception("Could not load " + uri));
            }

            // Nothing to release: the file itself belongs to Glide's cache.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        // An earlier load under the same id is cleared before the new target takes its place, so
        // the old one can't report into this id.
        cancel(requestId);
        requests.put(requestId, target);
        Glide.with(context).downloadOnly().load(uri).into(target);
    }

    @Override
    public void prefetch(Uri uri) {
        // Downloads into Glide's cache without a target; it isn't stored in requests, so cancel
        // and cancelAll don't stop it.
        Glide.with(context).downloadOnly().load(uri).submit();
    }

    @Override
    public void cancel(int requestId) {
        CustomTarget<File> target = requests.remove(requestId);
        if (target != null) {
            Glide.with(context).clear(target);
        }
    }

    @Override
    public void cancelAll() {
        // The ids are copied first because cancel removes entries from the map being walked.
        for (Integer id : requests.keySet().toArray(new Integer[0])) {
            cancel(id);
        }
    }
}
