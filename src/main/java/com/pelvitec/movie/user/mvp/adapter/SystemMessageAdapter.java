/*
 * An HLWBaseAdapter for system notices whose convert formats the send time and marks the row
 * layout as a child-click target.
 */
package com.pelvitec.movie.user.mvp.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.user.bean.MessageListp;
import com.pelvitec.movie.user.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One system notice: when it was sent; tapping the row opens its page.
 */
public class SystemMessageAdapter extends HLWBaseAdapter<MessageListp, HLWBaseViewHolder> {

    public SystemMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, MessageListp item) {
        // Date reads the send time as epoch milliseconds. A new formatter is built for every row
        // in the device locale and time zone, e.g. 0 prints as 1970-01-01 00:00 in UTC.
        helper.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(item.getSendTime())));
        // This only marks the view; the tap reaches whoever sets the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.ll_user_layout);
    }
}
