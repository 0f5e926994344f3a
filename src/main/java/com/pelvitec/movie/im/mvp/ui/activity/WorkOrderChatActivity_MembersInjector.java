/*
 * Member injector for WorkOrderChatActivity whose injectMembers writes nothing to the activity it
 * is given.
 */
package com.pelvitec.movie.im.mvp.ui.activity;

import dagger.MembersInjector;

public final class WorkOrderChatActivity_MembersInjector
    implements MembersInjector<WorkOrderChatActivity> {
  @Override
  public void injectMembers(WorkOrderChatActivity instance) {}
}
