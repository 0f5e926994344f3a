/*
 * Dagger component that injects MyCollectFragment within FragmentScope, taking app-wide bindings
 * from AppComponent.
 */
package com.pelvitec.movie.content.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.content.mvp.contract.MyCollectContract;
import com.pelvitec.movie.content.mvp.ui.fragment.MyCollectFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface MyCollectComponent {
    void inject(MyCollectFragment fragment);

    /**
     * Both view and appComponent must be supplied before build, or Dagger's generated builder
     * throws. The view is bound as MyCollectContract.View for injection.
     */
    @Component.Builder
    interface Builder{
        //构建内容参数
        @BindsInstance
        Builder view(MyCollectContract.View view);
        //构建其他依赖参数
        Builder appComponent(AppComponent appComponent);
        //下面的固定写法不用管
        MyCollectComponent build();
    }
}
