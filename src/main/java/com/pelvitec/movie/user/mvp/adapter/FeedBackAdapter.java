/*
 * Binds each feedback-answer row by showing its send time, formatted to the minute, in the layout
 * the caller passes in.
 */
package com.pelvitec.movie.user.mvp.adapter;

import android.app.Activity;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.user.bean.MessageListp;
import com.pelvitec.movie.user.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One answer to the user's feedback: when it was sent.
 */
public class FeedBackAdapter extends HLWBaseAdapter<MessageListp, HLWBaseViewHolder> {

    public FeedBackAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FeedBackAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, MessageListp item) {
        // The send time is read as milliseconds since the epoch and printed in the device's
        // default time zone and locale, with seconds dropped. A fresh formatter is built on each
        // bind.
        helper.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(item.getSendTime())));

    }
}
