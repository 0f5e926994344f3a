/*
 * Writes the Gson and Application references into a CreatorMostModel from outside the class, one
 * static method per field. Each method is a single assignment with no check, so a null argument is
 * stored as is; callers run them once the model already exists.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class CreatorMostModel_MembersInjector implements MembersInjector<CreatorMostModel> {

    @Override
    public void injectMembers(CreatorMostModel instance) {
        // Members are set through the static inject methods by the factory.
    }

    /**
     * 注入Gson参数
     */
    public static void injectMGson(CreatorMostModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    /**
     * 注入Application
     */
    public static void injectMApplication(CreatorMostModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
