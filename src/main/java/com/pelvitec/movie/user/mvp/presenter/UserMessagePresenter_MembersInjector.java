package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

/**
 * Empty because UserMessagePresenter has no injected fields of its own.
 */
public final class UserMessagePresenter_MembersInjector implements MembersInjector<UserMessagePresenter> {


}
