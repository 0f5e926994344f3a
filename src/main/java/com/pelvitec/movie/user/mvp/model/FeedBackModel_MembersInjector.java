/*
 * Sets a FeedBackModel's Gson and Application fields through two static methods. Each is a plain
 * assignment with no null check, called by FeedBackModel_Factory after construction.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class FeedBackModel_MembersInjector implements MembersInjector<FeedBackModel> {

    @Override
    public void injectMembers(FeedBackModel instance) {
        // Members are set through the static inject methods by the factory.
    }

    public static void injectMGson(FeedBackModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FeedBackModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
