/*
 * Assembles a Dagger graph for MyLVideoWorksFragment from AppComponent's exposed bindings and a
 * MyLVideoWorksContract.View, and bindings marked FragmentScope are made once per built component.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.MyLVideoWorksContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.MyLVideoWorksFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface MyLVideoWorksComponent {
        void inject(MyLVideoWorksFragment fragment);

        @Component.Builder
        interface Builder {
                @BindsInstance
                MyLVideoWorksComponent.Builder view(MyLVideoWorksContract.View view);

                /**
                 * The parent component's provision methods feed this graph.
                 */
                MyLVideoWorksComponent.Builder appComponent(AppComponent appComponent);

                MyLVideoWorksComponent build();
        }
}
