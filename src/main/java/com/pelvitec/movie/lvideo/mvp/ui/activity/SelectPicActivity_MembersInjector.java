/*
 * Members injector for SelectPicActivity whose injectMembers method leaves the instance as it is.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import dagger.MembersInjector;

public final class SelectPicActivity_MembersInjector implements MembersInjector<SelectPicActivity> {




  @Override
  public void injectMembers(SelectPicActivity instance) {
    
  }
}
