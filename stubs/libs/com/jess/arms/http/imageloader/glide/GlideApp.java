/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: the entry to Glide that
 * Glide's annotation processor would generate; here it hands on to Glide itself.
 */
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideApp {
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
