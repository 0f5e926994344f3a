/*
 * Binds each found actor to a row of item_img_search_result: name, similarity text and a photo
 * loaded through HImageConfig.
 */
package com.pelvitec.movie.imgsearch.mvp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.imgsearch.R;
import com.pelvitec.movie.imgsearch.mvp.model.entity.Actors;

/**
 * One row an actor found: photo, name and how alike the picture is.
 */
public class ImgSearchResultAdapter extends BaseQuickAdapter<Actors.Actor, BaseViewHolder> {

    public ImgSearchResultAdapter() {
        super(R.layout.item_img_search_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, Actors.Actor item) {
        helper.setText(R.id.tv_actor_name, item.getName());
        // The similarity number, 0 to 100, is formatted into the img_similarity string; for
        // example, 87 fills its placeholder with 87.
        helper.setText(R.id.tv_actor_similarity, mContext.getString(R.string.img_similarity, item.getSimilarity()));
        ImageView avatar = helper.getView(R.id.iv_actor_avatar);
        // A null avatar becomes an empty address, so loadImg never gets null.
        new HImageConfig(mContext).loadImg(avatar, item.getAvatar() == null ? "" : item.getAvatar(), false);
    }
}
