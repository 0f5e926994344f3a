/*
 * Assigns Gson and Application into a FeedBackDetailNewModel, one static method per field. Each is
 * a direct write that accepts null, and FeedBackDetailNewModel_Factory invokes both after building
 * the model.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class FeedBackDetailNewModel_MembersInjector implements MembersInjector<FeedBackDetailNewModel> {

    @Override
    public void injectMembers(FeedBackDetailNewModel instance) {
        // Members are set through the static inject methods by the factory.
    }

    public static void injectMGson(FeedBackDetailNewModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FeedBackDetailNewModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
