/*
 * Member injector for MyLVideoWorksPresenter; injectMembers does nothing to the instance.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class MyLVideoWorksPresenter_MembersInjector implements MembersInjector<MyLVideoWorksPresenter> {

  @Override
  public void injectMembers(MyLVideoWorksPresenter instance) {
  }

}
