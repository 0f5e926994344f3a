/*
 * Binds one row per recommended tag: the name with a leading "#" and, when the tag has videos, the
 * first video's cover. Tapping a row opens the tag's video list with the tag name as "DATA".
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter;

import android.content.Context;
import android.os.Bundle;

import com.pelvitec.movie.commonsdk.utils.Utils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.model.entity.FoundTagBean;

import java.util.List;

/**
 * The tags worth a look, each with the cover of its first video; a tap opens the tag's videos.
 */
public class FoundTagAdapter extends HLWBaseAdapter<FoundTagBean, HLWBaseViewHolder> {

    private final Context context;

    public FoundTagAdapter(Context context) {
        super(R.layout.item_lvideo_found_tag);
        this.context = context;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, FoundTagBean item) {
        // For example, the tag "cats" is shown as "#cats".
        helper.setText(R.id.tv_title, "#" + item.getTagName());
        List<LVideoPage> videos = item.getVodList();
        // A null or empty video list loads no cover, so a tag without videos cannot fail on
        // get(0).
        if (videos != null && !videos.isEmpty()) {
            helper.setImageUrl(R.id.iv_video, videos.get(0).getCoverAddr());
        }
        // The whole row is the tap target, and the listener is set again on each bind for the tag
        // now shown.
        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("DATA", item.getTagName());
            // Navigates from the app's top activity.
            Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/TitleLVideoActivity", bundle);
        });
    }
}
