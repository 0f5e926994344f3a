/*
 * Dagger component in fragment scope for MyNewFragment. DaggerMyNewComponent implements it and
 * builds a new presenter on every inject from one shared model.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.user.mvp.contract.MyNewContract;
import com.pelvitec.movie.user.mvp.ui.fragment.MyNewFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface MyNewComponent {
        void inject(MyNewFragment fragment);

        /**
         * If view or appComponent is left out, build throws IllegalStateException, as the builder
         * in DaggerMyNewComponent checks both.
         */
        @Component.Builder
        interface Builder {
                @BindsInstance
                MyNewComponent.Builder view(MyNewContract.View view);

                MyNewComponent.Builder appComponent(AppComponent appComponent);

                MyNewComponent build();
        }
}
