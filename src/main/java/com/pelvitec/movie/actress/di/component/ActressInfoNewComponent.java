/*
 * Dagger component in FragmentScope that injects ActressInfoNewFragment. The builder binds the
 * ActressInfoNewContract.View instance with @BindsInstance and takes the required AppComponent,
 * and both must be supplied before build().
 */
package com.pelvitec.movie.actress.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.actress.mvp.contract.ActressInfoNewContract;
import com.pelvitec.movie.actress.mvp.ui.fragment.ActressInfoNewFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface ActressInfoNewComponent {
    void inject(ActressInfoNewFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ActressInfoNewComponent.Builder view(ActressInfoNewContract.View view);

        ActressInfoNewComponent.Builder appComponent(AppComponent appComponent);

        ActressInfoNewComponent build();
    }
}
