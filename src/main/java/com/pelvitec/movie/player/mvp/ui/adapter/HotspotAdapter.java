package com.pelvitec.movie.player.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonservice.ad.bean.PPreview;
import com.pelvitec.movie.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of preview pictures (hot spots) of a video: one picture for each second that the
 * preview names, loaded from its url pattern.
 */
public class HotspotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotspotAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setJpgData(PPreview preview) {
        List<String> urls = new ArrayList<>();
        if (preview != null && preview.getSecond() != null) {
            for (Integer second : preview.getSecond()) {
                urls.add(HImageConfig.getImgUrlOutside(String.format(preview.getUrl(), second)));
            }
        }
        setNewData(urls);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageView imageView = helper.getView(R.id.iv_hotspot);
        Glide.with(imageView).load(url).into(imageView);
    }
}
