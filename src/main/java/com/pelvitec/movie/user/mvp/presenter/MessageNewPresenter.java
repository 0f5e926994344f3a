/*
 * Keeps three red-dot indicators on the message view in step with BadgeManager counts. They are
 * refreshed each time an event-bus post tagged "message" reaches clearRedPoint.
 */
package com.pelvitec.movie.user.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commondata.redpoint.BadgeManager;
import com.pelvitec.movie.commonsdk.utils.Singleton;
import com.pelvitec.movie.user.mvp.contract.MessageNewContract;

import org.simple.eventbus.Subscriber;

@ActivityScope
public class MessageNewPresenter extends HLWBasePresenter<MessageNewContract.Model, MessageNewContract.View> {


  public MessageNewPresenter(MessageNewContract.Model model, MessageNewContract.View rootView) {
    super(model, rootView);
  }

  /**
   * The boolean argument is never read, so any value posted with the "message" tag causes the same
   * refresh.
   */
  @Subscriber(tag = "message")
  public void clearRedPoint(boolean refresh ){

    // Each dot is shown only when its group count is above zero: a count of 0 hides it, and 1 or
    // more shows it. The counts for groups 4, 5 and 6 are read from the singleton on every call.
    mRootView.showSystemMessagePoint(Singleton.getSingleton(BadgeManager.class).countByGroup(4).getCount() > 0);
    mRootView.showFeedBackMessagePoint(Singleton.getSingleton(BadgeManager.class).countByGroup(5).getCount() > 0);
    mRootView.showUserMessagePoint(Singleton.getSingleton(BadgeManager.class).countByGroup(6).getCount() > 0);
  }


}
