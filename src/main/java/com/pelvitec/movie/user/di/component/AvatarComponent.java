/*
 * Dagger component in activity scope that injects AvatarActivity, taking shared objects from
 * AppComponent and the screen's AvatarContract.View from its builder.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.contract.AvatarContract;
import com.pelvitec.movie.user.mvp.ui.activity.AvatarActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface AvatarComponent {
    void inject(AvatarActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into the graph so that anything needing AvatarContract.View receives
         * this exact object; the view must be set before build.
         */
        @BindsInstance
        AvatarComponent.Builder view(AvatarContract.View view);

        AvatarComponent.Builder appComponent(AppComponent appComponent);

        AvatarComponent build();
    }
}
