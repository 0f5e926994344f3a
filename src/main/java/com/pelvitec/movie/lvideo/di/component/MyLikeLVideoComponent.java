/*
 * Wires MyLikeLVideoFragment through Dagger: build() combines AppComponent's bindings with the
 * bound MyLikeLVideoContract.View, and inject then sets the fragment's fields.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.MyLikeLVideoContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.MyLikeLVideoFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface MyLikeLVideoComponent {
        void inject(MyLikeLVideoFragment fragment);

        @Component.Builder
        interface Builder {
                /**
                 * Binds this exact instance, so anything in the graph asking for
                 * MyLikeLVideoContract.View gets the same object.
                 */
                @BindsInstance
                MyLikeLVideoComponent.Builder view(MyLikeLVideoContract.View view);

                MyLikeLVideoComponent.Builder appComponent(AppComponent appComponent);

                /**
                 * The two setters can come in any order, but both must come before this call.
                 */
                MyLikeLVideoComponent build();
        }
}
