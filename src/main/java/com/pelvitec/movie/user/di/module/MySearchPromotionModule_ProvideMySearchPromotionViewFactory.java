/*
 * Supplies the MySearchPromotionContract.View binding by asking the held MySearchPromotionModule
 * for its view on each get(), with no caching in between.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.MySearchPromotionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MySearchPromotionModule_ProvideMySearchPromotionViewFactory implements Factory<MySearchPromotionContract.View> {
    private final MySearchPromotionModule module;

    /**
     * The module is stored without a check, so a null module only fails, with
     * NullPointerException, on the first get().
     */
    public MySearchPromotionModule_ProvideMySearchPromotionViewFactory(MySearchPromotionModule module) {

        this.module = module;
    }

    @Override
    public MySearchPromotionContract.View get() {
        return provideInstance(module);
    }

    public static MySearchPromotionContract.View provideInstance(MySearchPromotionModule module) {
        return proxyProvideMySearchPromotionView(module);
    }

    public static MySearchPromotionModule_ProvideMySearchPromotionViewFactory create(MySearchPromotionModule module) {
        return new MySearchPromotionModule_ProvideMySearchPromotionViewFactory(module);
    }

    public static MySearchPromotionContract.View proxyProvideMySearchPromotionView(MySearchPromotionModule instance) {
        // A null view from the module turns into a NullPointerException carrying this message
        // rather than a silent null.
        return Preconditions.checkNotNull(instance.provideMySearchPromotionView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
