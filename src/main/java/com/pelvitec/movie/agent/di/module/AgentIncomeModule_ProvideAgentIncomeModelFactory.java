/*
 * Supplies AgentIncomeContract.Model by taking an AgentIncomeModel from a provider and passing it
 * through AgentIncomeModule.provideAgentIncomeModel. get and the static provideInstance share one
 * path, create builds a factory from module and provider, and the proxy method rejects a null
 * result.
 */
package com.pelvitec.movie.agent.di.module;

import com.pelvitec.movie.agent.mvp.contract.AgentIncomeContract;
import com.pelvitec.movie.agent.mvp.model.AgentIncomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgentIncomeModule_ProvideAgentIncomeModelFactory implements Factory<AgentIncomeContract.Model> {
  private final AgentIncomeModule module;
  /**
   * Untyped provider whose value provideInstance casts to AgentIncomeModel before handing it to
   * the module.
   */
  private final Provider modelProvider;

  public AgentIncomeModule_ProvideAgentIncomeModelFactory(AgentIncomeModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AgentIncomeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AgentIncomeContract.Model provideInstance(AgentIncomeModule module, Provider modelProvider) {
    return proxyProvideAgentIncomeModel(module, (AgentIncomeModel) modelProvider.get());
  }

  public static AgentIncomeModule_ProvideAgentIncomeModelFactory create(AgentIncomeModule module, Provider modelProvider) {
    return new AgentIncomeModule_ProvideAgentIncomeModelFactory(module, modelProvider);
  }

  public static AgentIncomeContract.Model proxyProvideAgentIncomeModel(AgentIncomeModule module, AgentIncomeModel model) {
    return Preconditions.checkNotNull(
        module.provideAgentIncomeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
