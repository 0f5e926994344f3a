/*
 * Starts playback for a long video. init reads a PublicVideoPage from the launching intent, and
 * videoPlayer picks a stream URL from that page and sends it, together with the rotation and id,
 * to the view.
 */
package com.pelvitec.movie.player.mvp.presenter;

import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.commonservice.content.bean.PublicVideoPage;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.contract.LongVideoDetailPlayerContract;

import java.util.List;

@ActivityScope
public class LongVideoDetailPlayerPresenter
        extends HLWBasePresenter<LongVideoDetailPlayerContract.Model, LongVideoDetailPlayerContract.View> {
    private PublicVideoPage mPublicVideoPage;
    private int videoId;
    private String videoUrl;
    private String ipfsAdr;
    private int rotate;

    public LongVideoDetailPlayerPresenter(LongVideoDetailPlayerContract.Model model, LongVideoDetailPlayerContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        // The intent must carry a "DATA" parcelable; if it is missing, the page is null and
        // videoPlayer throws NullPointerException at getId.
        mPublicVideoPage = intent.getParcelableExtra("DATA");
        videoPlayer(mPublicVideoPage);
    }

    public void videoPlayer(PublicVideoPage page) {
        videoId = page.getId();
        List<ResourceEntity> videoList = page.getM3u8FormatMap().createVideoList(
                page.getSizeMap(), mRootView.getHActivity().getResources().getStringArray(R.array.video_quality));
        // With no entries the view shows its empty state and nothing plays; videoId is already
        // updated, while videoUrl and rotate keep any earlier values.
        if (videoList.isEmpty()) {
            mRootView.showEmptyView();
            return;
        }

        // Only the first entry's URL is played, for example index 0 of a two-quality list.
        videoUrl = videoList.get(0).getUrl();

        ipfsAdr = "";
        rotate = page.getRotate();
        mRootView.playVideo(videoUrl, rotate, ipfsAdr, videoId);
        mRootView.playInfo(page.getName());

    }
}
