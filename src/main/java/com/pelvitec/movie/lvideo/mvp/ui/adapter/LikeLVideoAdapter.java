/*
 * Binds a liked-video grid item that shows either a removed placeholder or a cover with a like
 * count, chosen by the item's show state.
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter;

import android.view.View;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.lvideo.R;

public class LikeLVideoAdapter extends HLWBaseAdapter<LVideoPage, HLWBaseViewHolder> {

    @Override
    protected void convert(HLWBaseViewHolder helper, LVideoPage item) {
        // rl_video is registered for the adapter's child-click handling in both states.
        helper.addOnClickListener(R.id.rl_video);
        // State 0 hides the info layout and shows the delete layout; any other value loads the
        // cover over a grey placeholder and formats the like count with formatNumToW.
        if (item.getShowState() == 0) {
            helper.getView(R.id.layout_info).setVisibility(View.GONE);
            helper.getView(R.id.layout_del).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.layout_info).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout_del).setVisibility(View.GONE);

            helper.getmHImageConfig().providerMyGreyColorBg();
            helper.setImageUrl(R.id.iv_video, item.getCoverAddr());
            helper.setText(R.id.tv_like_num, NumberUtils.formatNumToW(item.getLikeCount()));
        }
    }
}
