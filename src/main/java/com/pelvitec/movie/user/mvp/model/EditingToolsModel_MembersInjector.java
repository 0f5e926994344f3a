/*
 * Assigns Gson and Application into an EditingToolsModel's fields, one static method each, with no
 * check on the passed value. EditingToolsModel_Factory runs both right after the model is
 * constructed.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class EditingToolsModel_MembersInjector implements MembersInjector<EditingToolsModel> {

    @Override
    public void injectMembers(EditingToolsModel instance) {
        // Members are set through the static inject methods by the factory.
    }

    public static void injectMGson(EditingToolsModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(EditingToolsModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
