/*
 * MembersInjector for SelectPayActivity with an empty body; it sets nothing.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import dagger.MembersInjector;

public final class SelectPayActivity_MembersInjector
    implements MembersInjector<SelectPayActivity> {

  @Override
  public void injectMembers(SelectPayActivity instance) {
  }
}
