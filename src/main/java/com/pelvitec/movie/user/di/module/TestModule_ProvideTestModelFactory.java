/*
 * Supplies the TestContract.Model binding to Dagger. get() takes a TestModel from modelProvider,
 * passes it to the held TestModule's provideTestModel, and rejects a null result. The static
 * create, provideInstance and proxy methods reproduce this path without a factory instance.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.TestContract;
import com.pelvitec.movie.user.mvp.model.TestModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestModule_ProvideTestModelFactory implements Factory<TestContract.Model> {
  private final TestModule module;

  /**
   * Queried on each get(); whether one TestModel is shared depends on this provider's scope.
   */
  private final Provider<TestModel> modelProvider;

  public TestModule_ProvideTestModelFactory(TestModule module,
      Provider<TestModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TestContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TestContract.Model provideInstance(TestModule module,
      Provider<TestModel> modelProvider) {
    // provideTestModel returns its argument unchanged, so the value returned is the provider's own
    // model once it passes the null check.
    return proxyProvideTestModel(module, modelProvider.get());
  }

  public static TestModule_ProvideTestModelFactory create(TestModule module,
      Provider<TestModel> modelProvider) {
    return new TestModule_ProvideTestModelFactory(module, modelProvider);
  }

  public static TestContract.Model proxyProvideTestModel(TestModule instance, TestModel model) {
    return Preconditions.checkNotNull(instance.provideTestModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
