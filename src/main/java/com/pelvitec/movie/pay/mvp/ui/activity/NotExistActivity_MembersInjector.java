/*
 * Dagger members injector for NotExistActivity with no members to inject; create returns a new
 * injector each time.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import dagger.MembersInjector;

public final class NotExistActivity_MembersInjector implements MembersInjector<NotExistActivity> {

public NotExistActivity_MembersInjector(
) {
}

@Override
public void injectMembers(NotExistActivity instance) {
    
    }

  public static MembersInjector<NotExistActivity> create() {
    return new NotExistActivity_MembersInjector(
      );
  }
}
