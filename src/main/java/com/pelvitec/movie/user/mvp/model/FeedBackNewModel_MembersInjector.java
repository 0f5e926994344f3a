/*
 * Writes Gson and Application into a FeedBackNewModel, one static setter per field, storing
 * whatever is passed. The factory calls them after the HBaseModel_MembersInjector pair.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class FeedBackNewModel_MembersInjector implements MembersInjector<FeedBackNewModel> {

    @Override
    public void injectMembers(FeedBackNewModel instance) {
        // Members are set through the static inject methods by the factory.
    }

    public static void injectMGson(FeedBackNewModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FeedBackNewModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
