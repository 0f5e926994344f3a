/*
 * Supplies the MySearchPromotionContract.Model binding by pulling a MySearchPromotionModel from
 * the injected provider and handing it to the module's provideMySearchPromotionModel method. get()
 * and the static provideInstance share one path, so a caller holding only the module and provider
 * gets the same result as one holding a factory instance. Nothing is cached: every get() asks the
 * provider again.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.MySearchPromotionContract;
import com.pelvitec.movie.user.mvp.model.MySearchPromotionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MySearchPromotionModule_ProvideMySearchPromotionModelFactory implements Factory<MySearchPromotionContract.Model> {
    private final MySearchPromotionModule module;

    /**
     * Raw provider whose result is cast, so it must yield a MySearchPromotionModel or get() throws
     * ClassCastException.
     */
    private final Provider modelProvider;

    public MySearchPromotionModule_ProvideMySearchPromotionModelFactory(MySearchPromotionModule module, Provider modelProvider) {

        this.module = module;

        this.modelProvider = modelProvider;
    }

    @Override
    public MySearchPromotionContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static MySearchPromotionContract.Model provideInstance(MySearchPromotionModule module, Provider modelProvider) {
        return proxyProvideMySearchPromotionModel(module, (MySearchPromotionModel) modelProvider.get());
    }

    public static MySearchPromotionModule_ProvideMySearchPromotionModelFactory create(MySearchPromotionModule module, Provider modelProvider) {
        return new MySearchPromotionModule_ProvideMySearchPromotionModelFactory(module, modelProvider);
    }

    public static MySearchPromotionContract.Model proxyProvideMySearchPromotionModel(MySearchPromotionModule instance, MySearchPromotionModel model) {
        return Preconditions.checkNotNull(instance.provideMySearchPromotionModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
