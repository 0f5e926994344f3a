/*
 * Dagger component for VideoCollectFragment, built the same way as MyCollectComponent:
 * FragmentScope, dependencies from AppComponent, and the view bound through the builder.
 */
package com.pelvitec.movie.content.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.content.mvp.contract.VideoCollectContract;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface VideoCollectComponent {
        void inject(com.pelvitec.movie.content.mvp.ui.fragment.VideoCollectFragment fragment);

        /**
         * The builder methods return fully qualified Builder types but behave as usual. Call view
         * with a VideoCollectContract.View and appComponent before build, or the generated builder
         * throws.
         */
        @Component.Builder
        interface Builder{
            //构建内容参数
            @BindsInstance
            com.pelvitec.movie.content.di.component.VideoCollectComponent.Builder view(VideoCollectContract.View view);
            //构建其他依赖参数
            com.pelvitec.movie.content.di.component.VideoCollectComponent.Builder appComponent(AppComponent appComponent);
            //下面的固定写法不用管
            com.pelvitec.movie.content.di.component.VideoCollectComponent build();
        }

}
