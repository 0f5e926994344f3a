// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served): the one player of the app, an
// android.media.MediaPlayer, and the view it plays for. A view that starts playing takes it over (the
// previous view hears onCompletion). Loading that lasts longer than the time-out (setTimeOut) is reported
// as error -192. A url set up to play with a cache folder (the local player hands the downloader's root) is
// played from the copy kept there, named as the app's downloader names it; when the copy is missing the
// player reports an IO error, it does not fetch the network.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.common.use.util.FileNameUtil;
import com.danikula.videocache.hls.M3U8Parser;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Offers none of the library's static helpers, such as releaseAllVideos, onPause and onResume; it
 * has only the instance methods below.
 */
public class GSYVideoManager implements GSYVideoViewBridge {

    public static final int BUFFER_TIME_OUT_ERROR = -192;

    private static GSYVideoManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PlayRecord playRecord = new PlayRecord();
    private MediaPlayer mediaPlayer;
    private GSYMediaPlayerListener listener;
    private Surface surface;
    private boolean prepared;
    private int bufferPercent;
    private int timeOut = 8000;
    private boolean needTimeOutOther;
    private String playTag = "";
    private int playPosition = -22;
    private final Runnable timeOutRunnable = () -> {
        if (listener != null) {
            listener.onError(BUFFER_TIME_OUT_ERROR, BUFFER_TIME_OUT_ERROR);
        }
    };

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public PlayRecord playRecord() {
        return playRecord;
    }

    /** How long loading may last, in ms, before error -192. */
    public void setTimeOut(int timeOut, boolean needTimeOutOther) {
        this.timeOut = timeOut;
        this.needTimeOutOther = needTimeOutOther;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        if (this.listener != null && listener != null && this.listener != listener) {
            this.listener.onCompletion();
        }
        this.listener = listener;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void prepare(String url, Map<String, String> headers, boolean looping, float speed, boolean cache, File cachePath) {
        releaseMediaPlayer();
        prepared = false;
        bufferPercent = 0;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            prepared = true;
            cancelTimeOut();
            if (speed != 1f) {
                setSpeed(speed);
            }
            if (listener != null) {
                listener.onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer && listener != null) {
                listener.onAutoCompletion();
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            bufferPercent = percent;
            if (mp == mediaPlayer && listener != null) {
                listener.onBufferingUpdate(percent);
            }
        });
        player.setOnSeekCompleteListener(mp -> {
            if (mp == mediaPlayer && listener != null) {
                listener.onSeekComplete();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            cancelTimeOut();
            if (mp == mediaPlayer && listener != null) {
                listener.onError(what, extra);
            }
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            // Restarts the time-out at every buffering start whatever needTimeOutOther says, since
            // that flag is stored but never read. In GSYVideoPlayer, buffering after the first
            // load is timed only when needTimeOutOther is true.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                startTimeOut();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                cancelTimeOut();
            }
            if (mp == mediaPlayer && listener != null) {
                listener.onInfo(what, extra);
            }
            return false;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (mp == mediaPlayer && listener != null) {
                listener.onVideoSizeChanged();
            }
        });
        try {
            player.setLooping(looping);
            if (cache && cachePath != null) {
                player.setDataSource(cachedCopy(url, cachePath));
            } else if (headers != null && !headers.isEmpty()) {
                player.setDataSource(null, android.net.Uri.parse(url), headers);
            } else {
                player.setDataSource(url);
            }
            if (surface != null) {
                player.setSurface(surface);
            }
            startTimeOut();
            player.prepareAsync();
        } catch (Exception e) {
            cancelTimeOut();
            mainHandler.post(() -> {
                if (player == mediaPlayer && listener != null) {
                    listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            });
        }
    }

    /**
     * The path of the film's playlist in the cache folder: folder and playlist named by the url, each
     * segment a file named by its playlist line. Preparing reads the playlist and its first segment.
     */
    private static String cachedCopy(String url, File cachePath) throws IOException {
        File folder = new File(cachePath, FileNameUtil.generateFolder(url));
        File playlist = new File(folder, FileNameUtil.generateFileName(url));
        if (!playlist.isFile()) {
            throw new FileNotFoundException(playlist.getPath());
        }
        M3U8Parser.Playlist parsed;
        try (InputStream in = new FileInputStream(playlist)) {
            parsed = M3U8Parser.parse(url, in);
        }
        if (parsed.segments.isEmpty()
                || !new File(folder, FileNameUtil.generateFileName(parsed.segments.get(0).url)).isFile()) {
            throw new FileNotFoundException("first segment of " + playlist.getPath());
        }
        return playlist.getAbsolutePath();
    }

    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public Surface getDisplay() {
        return surface;
    }

    public void setSpeed(float speed) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    public void releaseMediaPlayer() {
        cancelTimeOut();
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            prepared = false;
            player.release();
        }
    }

    private void startTimeOut() {
        mainHandler.removeCallbacks(timeOutRunnable);
        if (timeOut > 0) {
            mainHandler.postDelayed(timeOutRunnable, timeOut);
        }
    }

    private void cancelTimeOut() {
        mainHandler.removeCallbacks(timeOutRunnable);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) time);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer != null && prepared ? mediaPlayer.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer != null && prepared ? mediaPlayer.getVideoHeight() : 0;
    }

    @Override
    public int getBufferedPercentage() {
        return bufferPercent;
    }
}
