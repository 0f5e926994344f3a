/*
 * Wraps MyApplyMovieMainModule so that Dagger can obtain MyApplyMovieMainContract.View through the
 * Factory interface. Each get() calls provideMyApplyMovieMainView on the module again and returns
 * the value only if it is not null; otherwise NullPointerException is thrown with the message
 * below.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.MyApplyMovieMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyApplyMovieMainModule_ProvideMyApplyMovieMainViewFactory implements Factory<MyApplyMovieMainContract.View> {
  private final MyApplyMovieMainModule module;

  public MyApplyMovieMainModule_ProvideMyApplyMovieMainViewFactory(MyApplyMovieMainModule module) {
    this.module = module;
  }

  @Override
  public MyApplyMovieMainContract.View get() {
    return provideInstance(module);
  }

  public static MyApplyMovieMainContract.View provideInstance(MyApplyMovieMainModule module) {
    // The instance and static paths share this one call, so the null check applies to both.
    return proxyProvideMyApplyMovieMainView(module);
  }

  public static MyApplyMovieMainModule_ProvideMyApplyMovieMainViewFactory create(
      MyApplyMovieMainModule module) {
    return new MyApplyMovieMainModule_ProvideMyApplyMovieMainViewFactory(module);
  }

  public static MyApplyMovieMainContract.View proxyProvideMyApplyMovieMainView(
      MyApplyMovieMainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMyApplyMovieMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
