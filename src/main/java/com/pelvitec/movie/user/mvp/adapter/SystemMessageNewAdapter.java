/*
 * An HLWBaseAdapter on a fixed row layout whose convert copies three strings of each message
 * straight into the title, content and time labels.
 */
package com.pelvitec.movie.user.mvp.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.user.bean.MessageNewp;
import com.pelvitec.movie.user.R;

/**
 * The official notices (system and activity messages): title, text and time.
 */
public class SystemMessageNewAdapter extends HLWBaseAdapter<MessageNewp.MessagesBean, HLWBaseViewHolder> {

    /**
     * The layout is fixed here, so unlike the other adapters in this package the caller passes no
     * resource id.
     */
    public SystemMessageNewAdapter() {
        super(R.layout.item_system_message_new);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, MessageNewp.MessagesBean item) {
        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_message_content, item.getContent());
        helper.setText(R.id.tv_message_time, item.getCreateTime());
    }
}
