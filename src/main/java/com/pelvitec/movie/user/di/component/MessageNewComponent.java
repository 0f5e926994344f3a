/*
 * Dagger component in activity scope that injects MessageNewActivity, with shared objects from
 * AppComponent and the view bound through the builder.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.contract.MessageNewContract;
import com.pelvitec.movie.user.mvp.ui.activity.MessageNewActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface MessageNewComponent {
    void inject(MessageNewActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds MessageNewContract.View so that anything in this graph needing the view receives
         * the object given here.
         */
        @BindsInstance
        MessageNewComponent.Builder view(MessageNewContract.View view);

        MessageNewComponent.Builder appComponent(AppComponent appComponent);

        MessageNewComponent build();
    }
}
