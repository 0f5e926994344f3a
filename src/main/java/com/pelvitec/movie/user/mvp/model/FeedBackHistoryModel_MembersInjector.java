/*
 * Writes Gson and Application into a FeedBackHistoryModel with two static setters, each storing
 * its argument as given. The factory runs them after the HBaseModel_MembersInjector calls.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class FeedBackHistoryModel_MembersInjector implements MembersInjector<FeedBackHistoryModel> {

    @Override
    public void injectMembers(FeedBackHistoryModel instance) {
        // Members are set through the static inject methods by the factory.
    }

    public static void injectMGson(FeedBackHistoryModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FeedBackHistoryModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
