/*
 * Extends the personal-info screen with a launcher-password row and its badge dot, and is
 * reachable by the router path above. When a logged-out user opens it, a timestamp is cached under
 * "launcher_password", badge group 204 is removed, and true is posted on the "launcher_password"
 * event tag. Tapping the row does the same for any user, hides the dot and opens
 * PatternLockSetttingActivity.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvitec.movie.commondata.redpoint.BadgeManager;
import com.pelvitec.movie.commonsdk.utils.Singleton;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;

import org.simple.eventbus.EventBus;

@Route(path = "/user/AccountManagerListNewActivity")
public class AccountManagerListNewActivity extends AccountManagerListActivity {
  @Override
  protected void initWidget() {
    // Must run first: the parent binds mLlLauncherPassword and vRedPoint there, and both would be
    // null below without it.
    super.initWidget();
    if (!SessionManager.getDefault().isLogin()) {
      SessionManager.getDefault().putCommonCache("launcher_password", System.currentTimeMillis());
      BadgeManager manager = Singleton.getSingleton(BadgeManager.class);
      manager.removeGroup(204);
      EventBus.getDefault().post(true, "launcher_password");
    }
    // Reads the badge count after the removal above, so the dot reflects that removal.
    initRedPoint();
    mLlLauncherPassword.setVisibility(View.VISIBLE);
    mLlLauncherPassword.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                               SessionManager.getDefault().putCommonCache("launcher_password", System.currentTimeMillis());
                                               BadgeManager manager = Singleton.getSingleton(BadgeManager.class);
                                               manager.removeGroup(204);
                                               EventBus.getDefault().post(true, "launcher_password");
                                               vRedPoint.setVisibility(View.GONE);
                                               Intent intent = new Intent(getBaseContext(), PatternLockSetttingActivity.class);
                                               startActivity(intent);
                                             }
                                           }
    );
  }

  public void initRedPoint() {
    BadgeManager manager = Singleton.getSingleton(BadgeManager.class);
    // The dot is visible only while badge group 204 reports a count above zero.
    vRedPoint.setVisibility(manager.countByGroup(204).getCount() > 0 ? View.VISIBLE : View.GONE);
  }
}
