package com.pelvitec.movie.user.mvp.adapter;

import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.user.bean.Avatarp;
import com.pelvitec.movie.user.R;

/**
 * The avatar picker's grid: the upload tile first, then the preset avatars, the one in use and the
 * one picked marked.
 */
public class AvatarAdapter extends HLWBaseAdapter<Avatarp, HLWBaseViewHolder> {

    public AvatarAdapter() {
        super(R.layout.item_avatar);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, Avatarp item) {
        helper.setGone(R.id.iv_upload, item.getFirstIcon());
        helper.setGone(R.id.iv_avatar, !item.getFirstIcon());
        if (!item.getFirstIcon()) {
            helper.setImageUrl(R.id.iv_avatar, HImageConfig.getImgUrlOutside(item.getAvatarPath()));
        }
        helper.setGone(R.id.v_using, item.isUsing());
        helper.setGone(R.id.v_select, item.isSelect());
    }
}
