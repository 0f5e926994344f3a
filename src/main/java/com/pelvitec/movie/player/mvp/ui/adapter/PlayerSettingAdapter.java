/*
 * Binds each PlayerUserLine to a row showing its name. The row's selected state comes from the
 * item's own flag.
 */
package com.pelvitec.movie.player.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.widget.player.PlayerUserLine;
import com.pelvitec.movie.player.R;

/**
 * The playback lines to choose from, the one in use marked.
 */
public class PlayerSettingAdapter extends HLWBaseAdapter<PlayerUserLine, BaseViewHolder> {

    public PlayerSettingAdapter() {
        super(R.layout.item_player_setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerUserLine item) {
        helper.setText(R.id.tv_line_name, item.getItemName());
        // The adapter keeps no selection of its own, so a new line is marked only after the items'
        // flags change and the list is rebound.
        helper.getView(R.id.tv_line_name).setSelected(item.getItemSelect());
    }
}
