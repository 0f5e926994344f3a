/*
 * Sets the Gson and Application fields of an EditingSkillModel through two static methods. Each is
 * a bare assignment with no null check; EditingSkillModel_Factory calls both straight after
 * constructing the model.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class EditingSkillModel_MembersInjector implements MembersInjector<EditingSkillModel> {

    @Override
    public void injectMembers(EditingSkillModel instance) {
        // Members are set through the static inject methods by the factory.
    }

    public static void injectMGson(EditingSkillModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(EditingSkillModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
