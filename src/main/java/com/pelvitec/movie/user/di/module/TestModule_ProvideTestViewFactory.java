/*
 * Supplies TestContract.View from a TestModule: get and provideInstance both go through
 * proxyProvideTestView, which asks the module for its view.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.TestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestModule_ProvideTestViewFactory implements Factory<TestContract.View> {
  private final TestModule module;

  public TestModule_ProvideTestViewFactory(TestModule module) {
    this.module = module;
  }

  @Override
  public TestContract.View get() {
    return provideInstance(module);
  }

  public static TestContract.View provideInstance(TestModule module) {
    return proxyProvideTestView(module);
  }

  public static TestModule_ProvideTestViewFactory create(TestModule module) {
    return new TestModule_ProvideTestViewFactory(module);
  }

  /** Proxies {@link TestModule#provideTestView()}. */
  public static TestContract.View proxyProvideTestView(TestModule instance) {
    // checkNotNull throws a NullPointerException with this message, so a null view fails right
    // here at injection.
    return Preconditions.checkNotNull(
        instance.provideTestView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
