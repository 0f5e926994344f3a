/*
 * Dagger component in activity scope that injects ModifyNickNameActivity; its builder binds the
 * ModifyNickNameContract.View and sets the AppComponent it depends on.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.contract.ModifyNickNameContract;
import com.pelvitec.movie.user.mvp.ui.activity.ModifyNickNameActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ModifyNickNameComponent {
        void inject(ModifyNickNameActivity activity);

        @Component.Builder
        interface Builder {
                /**
                 * The given view becomes the single instance of ModifyNickNameContract.View in
                 * this graph; it must be supplied before build is called.
                 */
                @BindsInstance
                ModifyNickNameComponent.Builder view(ModifyNickNameContract.View view);

                ModifyNickNameComponent.Builder appComponent(AppComponent appComponent);

                ModifyNickNameComponent build();
        }
}
