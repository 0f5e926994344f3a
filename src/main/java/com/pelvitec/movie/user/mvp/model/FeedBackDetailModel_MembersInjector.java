/*
 * Sets Gson and Application on a FeedBackDetailModel's package-private fields, one static method
 * each, with no null check. FeedBackDetailModel_Factory calls both right after construction.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class FeedBackDetailModel_MembersInjector implements MembersInjector<FeedBackDetailModel> {

    @Override
    public void injectMembers(FeedBackDetailModel instance) {
        // Members are set through the static inject methods by the factory.
    }

    public static void injectMGson(FeedBackDetailModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FeedBackDetailModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
