/*
 * Offers four playback speeds and reports the chosen one to the player. The selected type lives in
 * a static field shared by all instances and by the static getVideoSpeed; it defaults to 2, which
 * is 1.0x. initView and initData redraw the highlight from that field without notifying anyone. A
 * click calls setPlaySpeed with replay set, which builds a VideoSpeedPlay for the type. That
 * object goes to the callback only if the callback implements VideoSpeedPlayCallback.
 */
package com.pelvitec.movie.player.mvp.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvitec.movie.player.R;

public class VideoSpeedPlayView extends BasePlayerDialogView {

    TextView tvVideoSpeedBitOne, tvVideoSpeedBitTwo, tvVideoSpeedBitThree, tvVideoSpeedBitFour;

    public static int videoPlaySpeedType = 2;

    public VideoSpeedPlayView(Context context) {
        super(context);
    }

    @Override
    protected int getViewForRes() {
        return R.layout.view_video_speed_play;
    }

    @Override
    protected void initView() {
        super.initView();
        tvVideoSpeedBitOne = contentView.findViewById(R.id.tv_video_speed_bit_one);
        tvVideoSpeedBitTwo = contentView.findViewById(R.id.tv_video_speed_bit_two);
        tvVideoSpeedBitThree = contentView.findViewById(R.id.tv_video_speed_bit_three);
        tvVideoSpeedBitFour = contentView.findViewById(R.id.tv_video_speed_bit_four);

        tvVideoSpeedBitOne.setOnClickListener(this);
        tvVideoSpeedBitTwo.setOnClickListener(this);
        tvVideoSpeedBitThree.setOnClickListener(this);
        tvVideoSpeedBitFour.setOnClickListener(this);

        setPlaySpeed(videoPlaySpeedType, false);

    }

    @Override
    protected void initData() {
        super.initData();
        setPlaySpeed(videoPlaySpeedType, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_video_speed_bit_one) {
            setPlaySpeed(1, true);
        } else if (v.getId() == R.id.tv_video_speed_bit_two) {
            setPlaySpeed(2, true);
        } else if (v.getId() == R.id.tv_video_speed_bit_three) {
            setPlaySpeed(3, true);
        } else if (v.getId() == R.id.tv_video_speed_bit_four) {
            setPlaySpeed(4, true);
        }
    }

    /**
     * The parameter shadows the static field, hence the class-qualified assignment. Any value is
     * stored, but only 1 to 4 highlight a view; for any other value all four stay white. Example:
     * type 3 resets all four to white and highlights the third. With replay set, it then passes
     * 1.5, 0.8, "1.5x" and the formatted tip to speedPlay.
     */
    public void setPlaySpeed(int videoPlaySpeedType, boolean isRePlay) {
        resolveNormalUI(tvVideoSpeedBitOne);
        resolveNormalUI(tvVideoSpeedBitTwo);
        resolveNormalUI(tvVideoSpeedBitThree);
        resolveNormalUI(tvVideoSpeedBitFour);

        VideoSpeedPlayView.videoPlaySpeedType = videoPlaySpeedType;
        VideoSpeedPlay speedPlay = getVideoSpeedPlay(videoPlaySpeedType);
        switch (videoPlaySpeedType) {
            case 1:
                checkSpeedUI(tvVideoSpeedBitOne);
                break;
            case 2:
                checkSpeedUI(tvVideoSpeedBitTwo);
                break;
            case 3:
                checkSpeedUI(tvVideoSpeedBitThree);
                break;
            case 4:
                checkSpeedUI(tvVideoSpeedBitFour);
                break;
        }

        if (speedPlay == null) return;
        if (isRePlay) {
            if (playerDialogCallback != null) {
                if (playerDialogCallback instanceof VideoSpeedPlayCallback) {
                    ((VideoSpeedPlayCallback) playerDialogCallback).speedPlay(speedPlay.videoSpeed, speedPlay.danmuSpeed, speedPlay.speedSign, speedPlay.speedTip);
                }
            }
        }

    }

    private void resolveNormalUI(TextView tvRateType) {
        tvRateType.setTextColor(mContext.getResources().getColor(R.color.color_text_white));
    }

    private void checkSpeedUI(TextView tvRateType) {
        tvRateType.setTextColor(mContext.getResources().getColor(R.color.theme));
    }

    /**
     * Types 1 to 4 map to video speeds 0.5, 1.0, 1.5 and 2.0 and to danmu speeds 1.2, 1.0, 0.8 and
     * 0.6, so the danmu factor falls as playback speeds up. Type 2 uses the player_speed string as
     * its sign instead of "1.0x". Unknown types fall back to the type 2 values, except that
     * checkSpeedType is 1.
     */
    public VideoSpeedPlay getVideoSpeedPlay(int videoPlaySpeedType) {

        switch (videoPlaySpeedType) {
            case 1:
                return new VideoSpeedPlay(getVideoSpeedForType(1), 1.2f, "0.5x", 1, String.format(mContext.getString(R.string.player_rate), "0.5x"));
            case 2:
                return new VideoSpeedPlay(getVideoSpeedForType(2), 1.0f, mContext.getString(R.string.player_speed), 2, String.format(mContext.getString(R.string.player_rate), "1.0x"));
            case 3:
                return new VideoSpeedPlay(getVideoSpeedForType(3), 0.8f, "1.5x", 2, String.format(mContext.getString(R.string.player_rate), "1.5x"));
            case 4:
                return new VideoSpeedPlay(getVideoSpeedForType(4), 0.6f, "2.0x", 2, String.format(mContext.getString(R.string.player_rate), "2.0x"));
            default:
                return new VideoSpeedPlay(getVideoSpeedForType(2), 1.0f, mContext.getString(R.string.player_speed), 1, String.format(mContext.getString(R.string.player_rate), "1.0x"));
        }
    }

    public static float getVideoSpeed() {
        return getVideoSpeedForType(videoPlaySpeedType);
    }

    /**
     * Unknown types keep the initial value of 1, the same as type 2.
     */
    public static float getVideoSpeedForType(int videoPlaySpeedType) {
        float videoSpeed = 1;
        switch (videoPlaySpeedType) {
            case 1:
                videoSpeed = 0.5f;
                break;
            case 2:
                break;
            case 3:
                videoSpeed = 1.5f;
                break;
            case 4:
                videoSpeed = 2;
                break;
        }
        return videoSpeed;
    }

    /**
     * A non-static inner class, so it can only be created through a VideoSpeedPlayView instance.
     * checkSpeedType is stored here but is not passed to speedPlay.
     */
    public class VideoSpeedPlay {
        public float videoSpeed;
        public float danmuSpeed;
        public String speedSign;
        public String speedTip;
        public int checkSpeedType;

        public VideoSpeedPlay(float videoSpeed, float danmuSpeed, String speedSign, int checkSpeedType, String speedTip) {
            this.videoSpeed = videoSpeed;
            this.danmuSpeed = danmuSpeed;
            this.speedSign = speedSign;
            this.speedTip = speedTip;
            this.checkSpeedType = checkSpeedType;
        }

    }

    /**
     * Implemented by the host to apply the new speed. setPlaySpeed calls it only when isRePlay is
     * true.
     */
    public interface VideoSpeedPlayCallback extends PlayerDialogCallback {

        void speedPlay(float videoSpeed, float danmuSpeed,
                                  String speedSign,String speedTip);
    }
}
