/*
 * The game centre screen's model. It passes the repository manager to BaseModel and declares no
 * data calls of its own.
 */
package com.pelvitec.movie.agent.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.agent.mvp.contract.GameCenterNewMainContract;

import javax.inject.Inject;

@ActivityScope
public class GameCenterNewMainModel extends BaseModel implements GameCenterNewMainContract.Model {
    /**
     * The component assigns this and mApplication after the constructor, so both are null inside
     * it.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public GameCenterNewMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
