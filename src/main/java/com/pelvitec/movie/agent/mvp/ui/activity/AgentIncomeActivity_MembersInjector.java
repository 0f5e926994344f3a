/*
 * Dagger MembersInjector for AgentIncomeActivity whose injectMembers body is empty, so no field is
 * set.
 */
package com.pelvitec.movie.agent.mvp.ui.activity;

import dagger.MembersInjector;

public final class AgentIncomeActivity_MembersInjector implements MembersInjector<AgentIncomeActivity> {
  @Override
  public void injectMembers(AgentIncomeActivity instance) {
  }
}
