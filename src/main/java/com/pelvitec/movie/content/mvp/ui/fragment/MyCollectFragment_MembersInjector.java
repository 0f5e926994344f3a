/*
 * A Dagger members injector for MyCollectFragment whose injectMembers sets no fields.
 */
package com.pelvitec.movie.content.mvp.ui.fragment;

import dagger.MembersInjector;

public final class MyCollectFragment_MembersInjector
        implements MembersInjector<MyCollectFragment> {

    @Override
    public void injectMembers(MyCollectFragment instance) {}
}
