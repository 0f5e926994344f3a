/*
 * Supplies AgentIncomeContract.View by asking the AgentIncomeModule instance it holds. get
 * delegates to provideInstance, which delegates to the proxy method, so every path ends in one
 * module call.
 */
package com.pelvitec.movie.agent.di.module;

import com.pelvitec.movie.agent.mvp.contract.AgentIncomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgentIncomeModule_ProvideAgentIncomeViewFactory implements Factory<AgentIncomeContract.View> {
  private final AgentIncomeModule module;

  public AgentIncomeModule_ProvideAgentIncomeViewFactory(AgentIncomeModule module) {
    this.module = module;
  }

  @Override
  public AgentIncomeContract.View get() {
    return provideInstance(module);
  }

  /**
   * Static, so it can be called without a factory instance.
   */
  public static AgentIncomeContract.View provideInstance(AgentIncomeModule module) {
    return proxyProvideAgentIncomeView(module);
  }

  public static AgentIncomeModule_ProvideAgentIncomeViewFactory create(AgentIncomeModule module) {
    return new AgentIncomeModule_ProvideAgentIncomeViewFactory(module);
  }

  /**
   * A null from provideAgentIncomeView raises NullPointerException here instead of reaching the
   * injected field.
   */
  public static AgentIncomeContract.View proxyProvideAgentIncomeView(AgentIncomeModule module) {
    return Preconditions.checkNotNull(
        module.provideAgentIncomeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
