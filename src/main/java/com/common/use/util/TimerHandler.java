package com.common.use.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A repeating timer on the looper of the thread that builds it (the main looper when that thread
 * has none). After {@link #startTime(long)} it calls {@link ExecTimerListener#execInterval(int)}
 * once per interval, with the number of ticks already done (0, 1, ...), {@code count} times, and
 * one interval after the last tick {@link ExecTimerListener#autoFinish()}.
 */
public class TimerHandler extends Handler {

    private static final int MSG_TICK = 1;

    private final int count;
    private final long interval;
    private int done;
    private ExecTimerListener listener;

    public TimerHandler(int count, long interval) {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        this.count = count;
        this.interval = interval;
    }

    public void setExecTimerListener(ExecTimerListener listener) {
        this.listener = listener;
    }

    /** Starts (or restarts) with the first tick now. */
    public void startTime() {
        startTime(0);
    }

    /** Starts (or restarts) with the first tick after {@code delay} ms. */
    public void startTime(long delay) {
        removeMessages(MSG_TICK);
        done = 0;
        sendEmptyMessageDelayed(MSG_TICK, delay);
    }

    /** Stops without calling autoFinish. */
    public void cancelTime() {
        removeMessages(MSG_TICK);
    }

    /** Stops now and calls autoFinish. */
    public void execFinish() {
        removeMessages(MSG_TICK);
        if (listener != null) listener.autoFinish();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MSG_TICK) return;
        if (done >= count) {
            if (listener != null) listener.autoFinish();
            return;
        }
        int tick = done++;
        sendEmptyMessageDelayed(MSG_TICK, interval);
        if (listener != null) listener.execInterval(tick);
    }

    public interface ExecTimerListener {
        /** @param elapsed how many ticks came before this one */
        void execInterval(int elapsed);

        default void autoFinish() {
        }
    }
}
