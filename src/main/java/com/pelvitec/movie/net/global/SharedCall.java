package com.pelvitec.movie.net.global;

import com.pelvitec.movie.commonservice.common.NetModelCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * One call at a time: while it runs, further requests wait for its answer instead of starting
 * another; isIdle is false until that answer has come.
 */
abstract class SharedCall {

    private volatile boolean idle = true;

    private List<NetModelCallback<Boolean>> waiting = new ArrayList<>();

    /** Makes the call on an io thread, answering the callback. */
    protected abstract void call(ObservableTransformer compose, NetModelCallback<Boolean> answer);

    boolean isIdle() {
        return idle;
    }

    void request(NetModelCallback<Boolean> callback) {
        synchronized (this) {
            if (callback != null) {
                waiting.add(callback);
            }
            if (!idle) {
                return;
            }
            idle = false;
        }
        call(upstream -> upstream.subscribeOn(Schedulers.io()), new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean answer) {
                for (NetModelCallback<Boolean> c : finish()) {
                    c.onSuccess(answer);
                }
            }

            @Override
            public void onFail(String error) {
                for (NetModelCallback<Boolean> c : finish()) {
                    c.onFail(error);
                }
            }
        });
    }

    private synchronized List<NetModelCallback<Boolean>> finish() {
        List<NetModelCallback<Boolean>> done = waiting;
        waiting = new ArrayList<>();
        idle = true;
        return done;
    }
}
