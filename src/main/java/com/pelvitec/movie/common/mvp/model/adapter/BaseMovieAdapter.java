package com.pelvitec.movie.common.mvp.model.adapter;

import com.pelvitec.movie.common.R;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;

/**
 * The film cards of a search or an actress's works: cover and name, in the list style or, after
 * setShowType(true), the big style. A tap on a card opens the film's player. playType says
 * from which list the player is opened.
 */
public class BaseMovieAdapter extends HLWBaseAdapter<PVideoPage, HLWBaseViewHolder> {

    private final int playType;

    private boolean showType;

    public BaseMovieAdapter() {
        this(4);
    }

    public BaseMovieAdapter(int playType) {
        super(R.layout.item_movie_card);
        this.playType = playType;
        setOnItemChildClickListener((adapter, view, position) -> StartActivityUtils.playerActivity(getData().get(position).getId(), false, 0, playType));
    }

    public int getPlayType() {
        return playType;
    }

    public void setShowType(boolean showType) {
        this.showType = showType;
    }

    @Override
    protected void convert(HLWBaseViewHolder holder, PVideoPage item) {
        holder.getView(R.id.img_view).getLayoutParams().height = showType ? 480 : 240;
        holder.setImageUrl(R.id.img_view, HImageConfig.getImgUrlOutside(item.getVodImgRs() == null ? null : item.getVodImgRs().getHorizontalLarge()));
        holder.setText(R.id.text_title, item.getName());
        holder.addOnClickListener(R.id.layout_main);
    }
}
