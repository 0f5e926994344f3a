/*
 * Assigns Gson and Application into a FeedBackOrder2Model through two static methods, each a bare
 * write that keeps null. FeedBackOrder2Model_Factory calls them after the
 * HBaseModel_MembersInjector step.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class FeedBackOrder2Model_MembersInjector implements MembersInjector<FeedBackOrder2Model> {

    @Override
    public void injectMembers(FeedBackOrder2Model instance) {
        // Members are set through the static inject methods by the factory.
    }

    public static void injectMGson(FeedBackOrder2Model instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FeedBackOrder2Model instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
