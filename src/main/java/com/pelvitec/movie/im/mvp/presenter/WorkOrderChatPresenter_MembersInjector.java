/*
 * Member injector for WorkOrderChatPresenter; its injectMembers leaves the given instance
 * unchanged.
 */
package com.pelvitec.movie.im.mvp.presenter;

import dagger.MembersInjector;

public final class WorkOrderChatPresenter_MembersInjector
    implements MembersInjector<WorkOrderChatPresenter> {
  @Override
  public void injectMembers(WorkOrderChatPresenter instance) {}
}
