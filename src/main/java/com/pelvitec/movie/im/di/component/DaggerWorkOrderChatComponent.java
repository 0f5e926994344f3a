package com.pelvitec.movie.im.di.component;

import com.pelvitec.movie.im.mvp.ui.activity.WorkOrderChatActivity;
import com.pelvitec.movie.im.mvp.ui.activity.WorkOrderChatActivity_MembersInjector;

/**
 * WorkOrderChatComponent has no modules: injecting the activity sets nothing (its members injector is
 * empty); the activity makes its order chat presenter itself.
 */
public final class DaggerWorkOrderChatComponent implements WorkOrderChatComponent {
  private DaggerWorkOrderChatComponent() {}

  public static WorkOrderChatComponent create() {
    return new DaggerWorkOrderChatComponent();
  }

  @Override
  public void inject(WorkOrderChatActivity activity) {
    new WorkOrderChatActivity_MembersInjector().injectMembers(activity);
  }
}
