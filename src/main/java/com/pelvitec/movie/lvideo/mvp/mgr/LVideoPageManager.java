/*
 * Drives a vertically paging list of videos. A page-snapping layout manager reports which row
 * settles on screen; the manager stores that index, finds the row's LVideoPageView and asks the
 * presenter for a play address for the row's data. showVideoPlay then applies a fetched address to
 * that view: like and comment counts, the purchase prompt, and playback. currentVideoPosition,
 * mCurLVideoPageView, mLVideoPage and mLVideoAddr are shared state for every later call, so a page
 * must be selected before the update, playback and navigation methods are used. Ad rows are turned
 * into a made-up LVideoPage whose address is cached in LVideoPlayerManager before the fetch.
 */
package com.pelvitec.movie.lvideo.mvp.mgr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.CacheManager;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonres.recyclerview.PullToRefreshRecyclerView;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonres.viewpager.OnViewPagerListener;
import com.pelvitec.movie.commonres.viewpager.ViewPagerLayoutManager;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.bean.UserWelfareByAd;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.model.data.MultiTypeData;
import com.pelvitec.movie.lvideo.mvp.model.data.ShortPlayerShareUtils;
import com.pelvitec.movie.lvideo.mvp.presenter.BaseLVideoPresenter;
import com.pelvitec.movie.lvideo.mvp.ui.widget.LVideoPageView;
import com.pelvitec.movie.lvideo.mvp.view.LVideoView;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class LVideoPageManager {

  private PullToRefreshRecyclerView ptrRecyclerView;
  private BaseQuickAdapter mAdapter;
  /**
   * -1 means no page has been chosen yet; onResume uses it as the signal to bind row 0.
   */
  private int currentVideoPosition = -1;
  /**
   * Address applied to the page now shown. It is cleared on each selection, so playVideo and
   * onResume can tell whether an address has arrived for this page.
   */
  private LVideoAddr mLVideoAddr;
  private Context mContext;
  private BaseLVideoPresenter mPresenter;
  /**
   * Page view of the row at currentVideoPosition, null until the first bind. getPlayPos,
   * updateNoticeState, showNoticeAction, showLikeAction and both showVideoPlay methods use it
   * without a null check, so a page must be bound before they are called.
   */
  public LVideoPageView mCurLVideoPageView;
  /**
   * Data of the current page; it is passed to fetchPlayerAddr and onVip, and onResume and
   * goSimpleVideo read its id and cover.
   */
  private LVideoPage mLVideoPage;

  public LVideoPageManager(Context mContext,
      PullToRefreshRecyclerView ptrRecyclerView, BaseQuickAdapter mAdapter, BaseLVideoPresenter mPresenter) {
    this.mContext = mContext;
    this.ptrRecyclerView = ptrRecyclerView;
    this.mAdapter = mAdapter;
    this.mPresenter = mPresenter;
  }

  /**
   * Must run before any paging. It installs the layout manager and its listener, then scrolls to
   * row 0.
   */
  public void initPageView() {
    // 1 = vertical orientation
    ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(mContext, 1);
    ptrRecyclerView.configRecyclerView(layoutManager);
    layoutManager.setOnViewPagerListener(new OnViewPagerListener() {

      boolean isFirstLoad = false;

      @Override
      public void onInitComplete() {
        Timber.tag("LLL").i("onInitComplete");
        isFirstLoad = true;
        // A position chosen before the first layout, such as row 0 set by onResume, has no view
        // holder until now, so the bind is replayed here.
        if (currentVideoPosition >= 0) {
          pageSelected();
        }
      }

      @Override
      public void onPageRelease(boolean isNext, int position) {
        Timber.tag("LLL")
            .i("onPageRelease isNext:" + isNext + " position:" + position);
        // Only the page that is being played is torn down; releases of other rows are ignored.
        if (position != currentVideoPosition) {
          return;
        }
        // A backward release of row 0 does not destroy that page.
        if (!isNext && position == 0) {
          return;
        }

        if (mCurLVideoPageView != null) {
          mCurLVideoPageView.onPageDestroy();
        }
      }

      @Override
      public void onPageSelected(int position, boolean isBottom) {
        Timber.tag("LLL").i("onPageSelected isBottom:" + isBottom
            + " position:" + position);

        // This runs on every settle, even when the position has not changed.
        CacheManager.INSTANCE.cleanPlayUserLine();

        // A settle on the same row does not bind or fetch again.
        if (currentVideoPosition == position) {
          return;
        }
        Timber.tag("LLL").i("onPageSelected currentVideoPosition:" + currentVideoPosition);

        currentVideoPosition = position;
        pageSelected();
      }
    });
    ptrRecyclerView.scrollToPosition(0);
  }

  public void showCurrentPosition() {
    ptrRecyclerView.scrollToPosition(currentVideoPosition);
  }

  public int getPlayPos() {
    return mCurLVideoPageView.getPlayPos();
  }

  /**
   * The index is stored before anything else. With an empty adapter nothing more happens. With
   * anim true the row is bound in place; otherwise the list only scrolls, and because the index is
   * already stored, the listener's onPageSelected sees the same position and returns early.
   */
  public void pageSelected(int position, boolean anim) {
    this.currentVideoPosition = position;
    if (ptrRecyclerView.getAdapter().getData().isEmpty()) {
      return;
    }
    if (anim) {
      pageSelected();
    } else {
      ptrRecyclerView.scrollToPosition(position);
    }
  }

  /**
   * Unlike the two-argument form, this does not check for an empty adapter, and it always scrolls.
   */
  public void pageSelected(int position) {
    currentVideoPosition = position;
    ptrRecyclerView.scrollToPosition(position);
  }

  /**
   * Binds the row at currentVideoPosition. The work is posted to the current thread's looper so it
   * runs after pending layout, when the view holder of a row just scrolled to can exist. If there
   * is still no holder, the call does nothing.
   */
  public void pageSelected() {

    new Handler().post(new Runnable() {
      @Override
      public void run() {
        HLWBaseViewHolder viewHolder = (HLWBaseViewHolder) ptrRecyclerView
            .findViewHolderForAdapterPosition(currentVideoPosition);
        if (viewHolder == null) {
          return;
        }
        mCurLVideoPageView = (LVideoPageView) viewHolder.getView(R.id.lv_dv_detail);
        // Cleared so that playVideo and onResume do not reuse the address of the previous page.
        mLVideoAddr = null;
        mCurLVideoPageView.onPageResume();
        MultiTypeData multiTypeData =
                (MultiTypeData) mAdapter.getData().get(currentVideoPosition);
        // LVideoPage rows are fetched directly. A PBootADs row becomes a new LVideoPage with the
        // ad's id, and the ad's host-resolved address is cached under that id before the same
        // fetch call.
        if (multiTypeData.getData() instanceof LVideoPage) {
          // A non-empty search key on the page view is passed to the presenter before the fetch.
          if (!TextUtils.isEmpty(mCurLVideoPageView.getSearchKey())) {
            mPresenter.setSearchKey(mCurLVideoPageView.getSearchKey());
          }
          mLVideoPage = (LVideoPage) multiTypeData.getData();
          mPresenter.fetchPlayerAddr(mLVideoPage);
        } else if (multiTypeData.getData() instanceof PBootADs) {
          PBootADs ads = (PBootADs) multiTypeData.getData();
          LVideoPage video = new LVideoPage();
          int videoId = ads.getId();
          video.setId(videoId);
          LVideoAddr addr = new LVideoAddr();
          addr.setPlayAddr(SessionManager.getDefault().getVideoHost(ads.getVideoAddress()));
          LVideoPlayerManager.getInstance().putVideoAdr(videoId, addr);
          video.setlVideoType(2);
          mLVideoPage = video;
          mPresenter.fetchPlayerAddr(video);
          setVideoAdData();
          doAdRecord(ads);
        }
      }
    });
  }

  /**
   * Posts a record carrying the ad's id on the EventBus under the tag click_boot_ads_record; the
   * subscribers of that tag receive it.
   */
  public void doAdRecord(PBootADs ds) {
    UserWelfareByAd adRecord = new UserWelfareByAd();
    adRecord.setAdType(1);
    adRecord.setAdvertiseId(ds.getId());
    EventBus.getDefault().post(adRecord, "click_boot_ads_record");
  }

  /**
   * Ad pages get fixed counter values, formatted the same way as real counts, and the full-video
   * and tag controls are hidden.
   */
  public void setVideoAdData() {
    mCurLVideoPageView.setShareText(NumberUtils.formatNumToW(9999));
    mCurLVideoPageView.setCommetText(NumberUtils.formatNumToW(11000));
    mCurLVideoPageView.setLikeText(NumberUtils.formatNumToW(18000));
    mCurLVideoPageView.showFull(false, false);
    mCurLVideoPageView.showTag(false);
  }

  /**
   * Does nothing when no page is bound. The icon is red or gray depending on isLike.
   */
  public void updateLikeState(boolean isLike, int likeCount) {
    if (mCurLVideoPageView == null) {
      return;
    }
    mCurLVideoPageView
        .setLikeImage(isLike ? R.mipmap.iv_ic_like_red : R.mipmap.iv_ic_like_gray);
    mCurLVideoPageView.setLikeText(NumberUtils.formatNumToW(likeCount));
  }

  public void updateCommentCount(int commentCount) {
    if (mCurLVideoPageView == null) {
      return;
    }
    mCurLVideoPageView.setCommetText(NumberUtils.formatNumToW(commentCount));
  }

  public void updateShareCount(int shareCount) {
    if (mCurLVideoPageView == null) {
      return;
    }
    mCurLVideoPageView
        .setShareText(NumberUtils.formatNumToW(shareCount));
  }

  /**
   * Needs a bound page; there is no null check here.
   */
  public void updateNoticeState(ShortAuthorRep authorRep) {
    mCurLVideoPageView.displayReleationNoAction(authorRep.isNotice());
  }

  public void showNoticeAction() {
    mCurLVideoPageView.displayRelationAction();
  }

  public void showLikeAction() {
    mCurLVideoPageView.showLikeAction();
  }

  /**
   * Applies a fetched address to the current page. If the view reports an error, only the error is
   * shown and nothing else is set.
   */
  public void showVideoPlay(LVideoAddr addr, boolean play) {
    mLVideoAddr = addr;
    mCurLVideoPageView.setRotate(addr.getRotate());
    if (mCurLVideoPageView.getError()) {
      mCurLVideoPageView.showError(true);
    } else {
      updateLikeState(addr.isLike(), addr.getLikeCount());
      updateCommentCount(addr.getCommentCount());

      // Example: hasBuy false and fullDuration 30 give showFull(true, true), the relation state
      // and a call to onVip. A null hasBuy skips this branch.
      if (addr.isHasBuy() != null && !addr.isHasBuy() && addr.getFullDuration() > 10) {
        mCurLVideoPageView.showFull(true, true);
        mCurLVideoPageView.displayReleationNoAction(addr.hasRelation());
        mPresenter.onVip(mLVideoPage);
      } else {
        // showFull 0 hides the prompt. showFull 1 with a duration over 10 gives showFull(true,
        // false). Any other case leaves the view as it was, for example showFull 1 with a duration
        // of 8.
        if (addr.getShowFull() == 0) {
          mCurLVideoPageView.showFull(false, false);
        } else if (addr.getFullDuration() > 10 && addr.getShowFull() == 1) {
          mCurLVideoPageView.showFull(true, false);
        }
      }
      // A null hasBuy leaves the view's purchase flag untouched.
      if (addr.isHasBuy() != null) {
        mCurLVideoPageView.setHasBuy(addr.isHasBuy());
      }

      // videoIsPlay records whether playback was started here; onResume reads it to choose between
      // resuming and starting from mLVideoAddr.
      if (play) {
        mCurLVideoPageView.videoIsPlay = true;
        mCurLVideoPageView
                .playVideo(addr.getPlayAddr(), addr.isFullAddr(), addr.getIpfsPlayAddr());
      } else {
        mCurLVideoPageView.videoIsPlay = false;
      }

    }
  }

  /**
   * Follows the same steps as showVideoPlay(addr, true), except that videoIsPlay is not set and
   * keeps its earlier value.
   */
  public void showVideoPlay(LVideoAddr addr) {
    mLVideoAddr = addr;
    mCurLVideoPageView.setRotate(addr.getRotate());
    if (mCurLVideoPageView.getError()) {
      mCurLVideoPageView.showError(true);
    } else {
      updateLikeState(addr.isLike(), addr.getLikeCount());
      updateCommentCount(addr.getCommentCount());

      if (addr.isHasBuy() != null && !addr.isHasBuy() && addr.getFullDuration() > 10) {
        mCurLVideoPageView.showFull(true, true);
        mCurLVideoPageView.displayReleationNoAction(addr.hasRelation());
        mPresenter.onVip(mLVideoPage);
      } else {
        if (addr.getShowFull() == 0) {
          mCurLVideoPageView.showFull(false, false);
        } else if (addr.getFullDuration() > 10 && addr.getShowFull() == 1) {
          mCurLVideoPageView.showFull(true, false);
        }
      }
      if (addr.isHasBuy() != null) {
        mCurLVideoPageView.setHasBuy(addr.isHasBuy());
      }

      mCurLVideoPageView
              .playVideo(addr.getPlayAddr(), addr.isFullAddr(), addr.getIpfsPlayAddr());

    }
  }

  /**
   * Marks the held address as bought, swaps in the new host-resolved URL, turns the full prompt
   * off, caches the address again under id and plays it. With no address held yet, it falls back
   * to onResume.
   */
  public void playVideo(String playAddr, int id) {
    if (mLVideoAddr != null) {
      mLVideoAddr.setHasBuy(true);
      mLVideoAddr.setPlayAddr(SessionManager.getDefault().getVideoHost(playAddr));
      mLVideoAddr.setShowFull(0);
      LVideoPlayerManager.getInstance().putVideoAdr(id, mLVideoAddr);
      showVideoPlay(mLVideoAddr, true);
    } else {
      onResume();
    }
  }

  public void onPause() {
    Timber.tag("LLL").i("LVideoPageManager onPause");
    if (mCurLVideoPageView != null) {
      mCurLVideoPageView.onPause();
    }
  }

  public void onResume() {
    Timber.tag("LLL").i("LVideoPageManager onResume");
    // No page has been chosen yet, so row 0 is bound in place and nothing else runs.
    if (currentVideoPosition == -1) {
      pageSelected(0, true);
      return;
    }
    if (mCurLVideoPageView == null) {
      return;
    }
    if (mLVideoPage == null) {
      return;
    }
    int videoId = mLVideoPage.getId();

    // The presenter's comments are cleared and the player is re-attached to the page view before
    // playback resumes.
    mPresenter.clearComment();
    Timber.tag("LLL").i("LVideoPageManager onResume1");
    mCurLVideoPageView.addPlayerView();

    Timber.tag("LLL").i("LVideoPageManager onResume2 : " + mCurLVideoPageView.videoIsPlay);
    // A page that was playing is resumed. Otherwise playback starts from the held address, or an
    // address is fetched if none has arrived.
    if (mCurLVideoPageView.videoIsPlay) {
      mCurLVideoPageView.onResume();
    } else {
      if (mLVideoAddr == null) {
        mPresenter.fetchPlayerAddr(mLVideoPage);
        return;
      }
      mCurLVideoPageView
              .playVideo(mLVideoAddr.getPlayAddr(), mLVideoAddr.isFullAddr(),
                      mLVideoAddr.getIpfsPlayAddr());
    }
  }

  /**
   * Hands the current player to the activity at the route below. The view is detached from its
   * parent, because a view can have only one parent, and parked in ShortPlayerShareUtils.
   * resumeVideoPage takes it back.
   */
  public void goSimpleVideo() {
    if (mCurLVideoPageView == null) {
      return;
    }
    LVideoView player = mCurLVideoPageView.mLVideoView;
    if (player == null) {
      return;
    }

    ViewParent parent = player.getParent();
    ViewGroup videoParentView = (ViewGroup) parent;
    if (videoParentView != null) {
      videoParentView.removeView(mCurLVideoPageView.mLVideoView);
    }
    ShortPlayerShareUtils.INSTANCE.setMPlayer(mCurLVideoPageView.mLVideoView);
    Bundle bundle = new Bundle();
    // mLVideoPage is read without a check, so a page must have been bound.
    bundle.putString("cover_img", mLVideoPage.getCoverAddr());
    Utils.navigation(AppManager.getAppManager().getTopActivity(),
        "/little_video/SimpleUIShortPlayerActivity",
        bundle, R.anim.activity_short_video_alpha_in,
        R.anim.activity_short_video_alpha_out);
  }

  /**
   * Reverses goSimpleVideo. The parked player is taken out of its current parent, the shared slot
   * is cleared, and the player is added back to the current page with the normal seek UI.
   */
  public void resumeVideoPage() {
    if (mCurLVideoPageView == null) {
      return;
    }
    LVideoView player = ShortPlayerShareUtils.INSTANCE.getMPlayer();
    if (player == null) {
      return;
    }
    ViewGroup parent = (ViewGroup) player.getParent();
    // Assumes the parked player still has a parent; it must be detached before addPlayer.
    parent.removeView(player);
    ShortPlayerShareUtils.INSTANCE.remove();

    player.showNormalSeekUi(true);
    mCurLVideoPageView.setVisibleUIState(true);

    mCurLVideoPageView.addPlayer(player);
    mCurLVideoPageView.hiddenImgThumb();
    mCurLVideoPageView.hiddenLoading();
    //恢复
    if (!player.isPlaying()) {
      player.start();
    } else {
      player.setSeekListener();
    }
  }
  public void onDestroy() {
    Timber.tag("LLL").i("LVideoPageManager onDestroy");
    if (mCurLVideoPageView != null) {
      mCurLVideoPageView.onDestroy();
    }
  }
}
