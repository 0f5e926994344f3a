package com.pelvitec.movie.user.mvp.adapter;

import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.user.bean.MessageNewp;
import com.pelvitec.movie.user.R;

/**
 * The interactive messages of one kind (4 likes, 5 comments, 6 fans, 7 rewards, 8 film requests):
 * the sender, what was done and when. Fans (6) can be followed back, rewards (7) answered in a chat,
 * both from rl_attention.
 */
public class FansAdapter extends HLWBaseAdapter<MessageNewp.InteractiveMessagesBean, HLWBaseViewHolder> {

    private final int type;

    public FansAdapter(int type) {
        super(R.layout.item_fans);
        this.type = type;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, MessageNewp.InteractiveMessagesBean item) {
        helper.setImageUrl(R.id.iv_fans_avatar, HImageConfig.getImgUrlOutside(item.getSendAvatarUrl()));
        helper.setText(R.id.tv_fans_name, item.getSendUserName());
        helper.setText(R.id.tv_fans_content, item.getContent());
        helper.setText(R.id.tv_fans_time, item.getCreateTime());
        boolean action = (type == 6 && item.isShowFans()) || type == 7;
        helper.setGone(R.id.rl_attention, action);
        helper.setText(R.id.tv_attention, helper.itemView.getContext().getString(type == 7 ? R.string.user_fans_chat : R.string.user_fans_follow));
        helper.addOnClickListener(R.id.rl_attention);
    }
}
