/*
 * Starts an Alipay payment on a background thread and reports the outcome to a listener.
 * aliPayMent calls the blocking PayTask.payV2 off the calling thread, then posts the result map to
 * mHandler. The handler reads resultStatus and calls paySuccess or payFiled. A listener set after
 * the result arrives is not notified.
 */
package com.pelvitec.movie.pay.mvp.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.common.use.util.StringUtils;

import java.util.Map;

public class AlipayUtils {

    private Activity mActivity;
    private PayResultListener mPayResultListener;

    public AlipayUtils(Activity activity) {
        this.mActivity = activity;
    }

    public void setPayResultListener(PayResultListener payResultListener) {
        this.mPayResultListener = payResultListener;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * callbacks run there rather than on the payment thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            Map mMap = (Map) msg.obj;
            String mStatus = (String) mMap.get("resultStatus");
            String errorReason = (String) mMap.get("result");
            if (TextUtils.equals(mStatus, "9000")) {
                if (mPayResultListener!=null){
                    mPayResultListener.paySuccess();
                }
            } else {
                // A failure whose result text is null or empty reaches no listener, so the caller
                // hears nothing.
                if (mPayResultListener != null&&!TextUtils.isEmpty(errorReason)) {
                    mPayResultListener.payFiled(errorReason);
                }
            }
        }
    };

    public interface PayResultListener {
        void paySuccess();

        void payFiled(String errorReason);
    }

    public void aliPayMent(String payInfo) {
        Runnable mRunnable = () -> {
            PayTask mPayTask = new PayTask(mActivity);
            // payV2 blocks until the payment flow finishes, which is why it runs on its own
            // thread.
            Map<String, String> map = mPayTask.payV2(StringUtils.emptyString(payInfo), true);
            Message mMessage = new Message();
            mMessage.obj = map;
            mHandler.sendMessage(mMessage);
        };
        Thread mThread = new Thread(mRunnable);
        mThread.start();
    }
}
