/*
 * Declares the activity-scoped Dagger graph for GameCenterNewMainActivity. Its builder takes the
 * screen's view and the app-wide AppComponent, and inject fills the activity's injected fields
 * from them.
 */
package com.pelvitec.movie.agent.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.agent.mvp.contract.GameCenterNewMainContract;
import com.pelvitec.movie.agent.mvp.ui.activity.GameCenterNewMainActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface GameCenterNewMainComponent {
    void inject(GameCenterNewMainActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        GameCenterNewMainComponent.Builder view(GameCenterNewMainContract.View view);

        GameCenterNewMainComponent.Builder appComponent(AppComponent appComponent);

        /**
         * build throws if view or appComponent was never set.
         */
        GameCenterNewMainComponent build();
    }
}
