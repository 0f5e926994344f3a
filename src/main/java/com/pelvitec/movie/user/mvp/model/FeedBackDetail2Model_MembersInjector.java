/*
 * Writes Gson and Application into a FeedBackDetail2Model through two static setters, each a plain
 * assignment that stores even null. The factory calls them after the HBaseModel_MembersInjector
 * pair.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class FeedBackDetail2Model_MembersInjector implements MembersInjector<FeedBackDetail2Model> {

    @Override
    public void injectMembers(FeedBackDetail2Model instance) {
        // Members are set through the static inject methods by the factory.
    }

    public static void injectMGson(FeedBackDetail2Model instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FeedBackDetail2Model instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
