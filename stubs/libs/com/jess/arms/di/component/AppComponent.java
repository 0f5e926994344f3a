/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: the app-wide objects that each
 * screen's Dagger component takes from the application.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {
    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    Gson gson();

    /** A store that any part of the app may put shared objects in. */
    Map<String, Object> extras();

    ExecutorService executorService();
}
