/*
 * Dagger component in activity scope that injects ShareAccessPrivilegeActivity; its builder binds
 * the ShareAccessPrivilegeContract.View and sets the AppComponent that supplies shared objects.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.contract.ShareAccessPrivilegeContract;
import com.pelvitec.movie.user.mvp.ui.activity.ShareAccessPrivilegeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ShareAccessPrivilegeComponent {
        void inject(ShareAccessPrivilegeActivity activity);

        @Component.Builder
        interface Builder {
                /**
                 * The view given here becomes the graph's ShareAccessPrivilegeContract.View, so it
                 * is available to any injected class that needs it.
                 */
                @BindsInstance
                ShareAccessPrivilegeComponent.Builder view(ShareAccessPrivilegeContract.View view);

                ShareAccessPrivilegeComponent.Builder appComponent(AppComponent appComponent);

                ShareAccessPrivilegeComponent build();
        }
}
