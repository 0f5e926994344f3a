package com.pelvitec.movie.im.di.component;

import com.pelvitec.movie.im.mvp.ui.activity.ChatMainActivity;
import com.pelvitec.movie.im.mvp.ui.activity.ChatMainActivity_MembersInjector;

/**
 * ChatMainComponent has no modules: injecting the activity sets nothing (its members injector is
 * empty); the activity makes its list presenter itself.
 */
public final class DaggerChatMainComponent implements ChatMainComponent {
  private DaggerChatMainComponent() {}

  public static ChatMainComponent create() {
    return new DaggerChatMainComponent();
  }

  @Override
  public void inject(ChatMainActivity activity) {
    new ChatMainActivity_MembersInjector().injectMembers(activity);
  }
}
