/*
 * Members injector for ReportActivity whose injectMembers writes nothing to the instance.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import dagger.MembersInjector;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {

  @Override
  public void injectMembers(ReportActivity instance) {}

}
