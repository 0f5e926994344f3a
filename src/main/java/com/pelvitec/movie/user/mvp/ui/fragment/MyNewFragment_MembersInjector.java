/*
 * Dagger MembersInjector for MyNewFragment; injectMembers sets nothing, so the passed instance is
 * unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyNewFragment_MembersInjector implements MembersInjector<MyNewFragment> {
  @Override
  public void injectMembers(MyNewFragment instance) {
  }

}
