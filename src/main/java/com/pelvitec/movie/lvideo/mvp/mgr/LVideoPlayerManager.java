/*
 * Keeps one process-wide instance that holds a single LVideoView and two in-memory caches: play
 * addresses keyed by video id and author records keyed by upUid. Page code caches addresses with
 * putVideoAdr and updates like and comment fields in place through the set methods, so later
 * lookups by id see the new values. Lifecycle calls are forwarded to the held view, and
 * clearVideoAdr empties both caches and releases the view.
 */
package com.pelvitec.movie.lvideo.mvp.mgr;

import android.content.Context;

import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.lvideo.mvp.view.LVideoView;

import java.util.HashMap;

import timber.log.Timber;

public class LVideoPlayerManager {

  public static boolean SHOW_FULL = true;

  private LVideoView mLVideoView;

  private static LVideoPlayerManager instance;

  /**
   * Created on the first call and then returned on every call.
   */
  public static LVideoPlayerManager getInstance() {
    if (instance == null) {
      instance = new LVideoPlayerManager();
    }
    return instance;
  }

  /**
   * Any previous view is fully released before it is replaced, so only one player is held.
   */
  public LVideoView createLVideoView(Context mContext) {
    if (mLVideoView != null) {
      onRelease();
    }
    mLVideoView = new LVideoView(mContext);
    mLVideoView.setHasLoadingAnimation(false);
    return mLVideoView;
  }

  public void attLVideoView(LVideoView lVideoView) {
    if (lVideoView == null) {
      return;
    }
    mLVideoView = lVideoView;

  }

  /**
   * Returns true when no view is held.
   */
  public boolean hasPlayerCreate() {
    return mLVideoView == null;
  }

  public void onPause() {
    Timber.tag("LLL").i("LVideoPlayerManager onPause");
    if (mLVideoView != null) {
      // 6 = auto-complete state
      if (mLVideoView.getCurrentState() == 6) {
        // A video in that state is left as it is rather than paused.
        return;
      }
      mLVideoView.onVideoPause();
    }
  }

  public void onResume() {
    Timber.tag("LLL").i("LVideoPlayerManager onResume");
    if (mLVideoView != null) {
      mLVideoView.onVideoResume(false);
    }
  }

  /**
   * Turns looping off, resets and releases the view, then drops the reference so that later calls
   * skip it.
   */
  public void onRelease() {
    Timber.tag("LLL").i("LVideoPlayerManager onRelease");
    if (mLVideoView != null) {
      mLVideoView.setLoopPlay(false);
      mLVideoView.onVideoReset();
      mLVideoView.release();
      mLVideoView = null;
    }
  }

  private HashMap mVideoAddrMap = new HashMap();

  /**
   * Negative ids and null addresses are ignored; an existing entry for the same id is replaced.
   */
  public void putVideoAdr(Integer id, LVideoAddr addr) {
    if (id < 0) {
      return;
    }
    if (addr == null) {
      return;
    }
    mVideoAddrMap.put(id, addr);
  }

  public boolean hasVideoAdr(Integer id) {
    if (id < 0) {
      return false;
    }
    return mVideoAddrMap.containsKey(id);
  }

  /**
   * Returns null for negative or unknown ids.
   */
  public LVideoAddr getVideoAdr(Integer id) {
    if (id < 0) {
      return null;
    }
    if (!hasVideoAdr(id)) {
      return null;
    }
    return (LVideoAddr) mVideoAddrMap.get(id);
  }

  /**
   * Like the other two setters, this does nothing when the id is not cached.
   */
  public void setIsLike(int videoId, int isLike) {
    LVideoAddr lVideoAddr = getVideoAdr(videoId);
    if (lVideoAddr != null) {
      lVideoAddr.setIsLike(isLike);
    }
  }

  public void setLikeCount(int videoId, int likeCount) {
    LVideoAddr lVideoAddr = getVideoAdr(videoId);
    if (lVideoAddr != null) {
      lVideoAddr.setLikeCount(likeCount);
    }
  }

  public void setCommentCount(int videoId, int commentCount) {
    LVideoAddr lVideoAddr = getVideoAdr(videoId);
    if (lVideoAddr != null) {
      lVideoAddr.setCommentCount(commentCount);
    }
  }

  private HashMap mShortAuthorMap = new HashMap();

  public void putShortAuthor(ShortAuthorRep lVideo) {
    if (lVideo == null) {
      return;
    }
    // Keyed by upUid, so a later record for the same author replaces the earlier one.
    mShortAuthorMap.put(lVideo.getUpUid(), lVideo);
  }

  public ShortAuthorRep getShortAuthor(int upUid) {
    if (mShortAuthorMap.containsKey(upUid)) {
      return (ShortAuthorRep) mShortAuthorMap.get(upUid);
    }
    return null;
  }

  public void clearVideoAdr() {
    mVideoAddrMap.clear();
    mShortAuthorMap.clear();
    onRelease();
  }

}
