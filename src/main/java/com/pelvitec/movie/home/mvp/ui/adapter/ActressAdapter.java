package com.pelvitec.movie.home.mvp.ui.adapter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.home.R;

import java.util.List;

/**
 * The actresses of a video, in a row under the player: head image and name; a tap opens her page.
 */
public class ActressAdapter extends BaseQuickAdapter<PActress, HLWBaseViewHolder> {

    public ActressAdapter(int layoutResId, List<PActress> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, PActress item) {
        helper.setText(R.id.tv_actress_name, item.getName());
        helper.setImageUrl(R.id.iv_actress_head, item.getHeadImg());
        // 2: an actress of the actress list, as AvatarNewProvider's default type.
        item.setModuleType(2);
        Bundle bundle = new Bundle();
        bundle.putParcelable("args_actress_info", item);
        helper.itemView.setOnClickListener(v -> StartActivityUtils.startActressDetail(bundle));
    }
}
