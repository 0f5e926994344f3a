/*
 * A Dagger members injector for VideoCollectFragment whose injectMembers leaves every field
 * untouched.
 */
package com.pelvitec.movie.content.mvp.ui.fragment;

import dagger.MembersInjector;

public final class VideoCollectFragment_MembersInjector
        implements MembersInjector<VideoCollectFragment> {

    @Override
    public void injectMembers(VideoCollectFragment instance) {}
}
