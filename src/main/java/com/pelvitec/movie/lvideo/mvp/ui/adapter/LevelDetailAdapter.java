/*
 * Binds one row of a level table: the yearly rate with a percent sign, the level label, play and
 * works counts, and an up-count ratio, then shades alternate rows. The row content depends on the
 * item's level, with level 0, level 1 and every other level each taking its own branch.
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter;

import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.lvideo.bean.LevelDataBean;
import com.pelvitec.movie.lvideo.R;

public class LevelDetailAdapter extends HLWBaseAdapter<LevelDataBean.LevelListBean, HLWBaseViewHolder> {

    public LevelDetailAdapter() {
        super(R.layout.item_level_detail);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, LevelDataBean.LevelListBean item) {
        helper.setText(R.id.tv_proportion_one, item.getYearRate() + "%");

        // Level 0 shows the not-certified string as its label and fills play and works with a
        // dash; it passes the same setGone flags as levels above 1, while level 1 passes the
        // opposite flag for all three views.
        if (item.getLevel() == 0) {
            helper.setText(R.id.tv_level, mContext.getString(R.string.svideo_no_cer));
            helper.setText(R.id.tv_play_num, "-");
            helper.setText(R.id.tv_works_num, "-");
            helper.setGone(R.id.tv_play_num, true);
            helper.setGone(R.id.tv_works_num, true);
            helper.setGone(R.id.tv_need_to_cer, false);
        } else if (item.getLevel() == 1) {
            helper.setText(R.id.tv_level, item.getLevel() + "");
            helper.setGone(R.id.tv_play_num, false);
            helper.setGone(R.id.tv_works_num, false);
            helper.setGone(R.id.tv_need_to_cer, true);
        } else {
            helper.setText(R.id.tv_level, item.getLevel() + "");
            helper.setText(R.id.tv_play_num, item.getPlayNum() + "");
            helper.setText(R.id.tv_works_num, item.getVodNum() + "");
            helper.setGone(R.id.tv_play_num, true);
            helper.setGone(R.id.tv_works_num, true);
            helper.setGone(R.id.tv_need_to_cer, false);
        }

        // The ratio text is vodUpNum then shortUpNum, so 3 and 10 give "3/10".
        helper.setText(R.id.tv_proportion_num, "" + item.getVodUpNum() + "/" + item.getShortUpNum());

        // Even layout positions get level_name_bg and odd ones get color_bg, so positions 0, 2 and
        // 4 are shaded; only these four cells are striped, not the works or certification views.
        boolean showDarkGround = helper.getLayoutPosition() % 2 == 0;
        helper.setBackgroundColor(R.id.tv_level, ContextCompat.getColor(mContext, showDarkGround ? R.color.level_name_bg : R.color.color_bg));
        helper.setBackgroundColor(R.id.tv_play_num, ContextCompat.getColor(mContext, showDarkGround ? R.color.level_name_bg : R.color.color_bg));
        helper.setBackgroundColor(R.id.tv_proportion_one, ContextCompat.getColor(mContext, showDarkGround ? R.color.level_name_bg : R.color.color_bg));
        helper.setBackgroundColor(R.id.tv_proportion_num, ContextCompat.getColor(mContext, showDarkGround ? R.color.level_name_bg : R.color.color_bg));

    }
}
