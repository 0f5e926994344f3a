package com.pelvitec.movie.common.mvp.model.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pelvitec.movie.common.R;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.content.bean.HistoryVideoPage;

/**
 * An editable list of long videos (history, own uploads): each row shows the video's cover and title and, in
 * edit mode, its tick; a tap in edit mode selects or unselects the row, otherwise it reaches the
 * adapter's child click listener. bigStyle shows the rows in the big card style.
 */
public class BaseEditLongVideoAdapter extends HLWBaseAdapter<HEditBean, HLWBaseViewHolder> {

    private final boolean bigStyle;

    private HEditHelper hEditHelper;

    public BaseEditLongVideoAdapter(boolean bigStyle) {
        super(R.layout.item_edit_long_video);
        this.bigStyle = bigStyle;
    }

    public void sethEditHelper(HEditHelper hEditHelper) {
        this.hEditHelper = hEditHelper;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(HLWBaseViewHolder holder, HEditBean item) {
        Object data = item.getData();
        holder.setText(R.id.text_title, data instanceof HistoryVideoPage ? ((HistoryVideoPage) data).getTitle() : "");
        holder.getmHImageConfig().providerPlaceholderPosterHorizontal();
        holder.setImageUrl(R.id.img_view, data instanceof HistoryVideoPage ? ((HistoryVideoPage) data).getCoverAddr() : "");
        holder.getView(R.id.img_view).setMinimumHeight(bigStyle ? 400 : 200);
        ImageView tick = holder.getView(R.id.img_edit);
        if (hEditHelper == null) {
            tick.setVisibility(View.GONE);
            holder.addOnClickListener(R.id.layout_all);
            return;
        }
        hEditHelper.bindItemView(tick, item);
        holder.getView(R.id.layout_all).setOnClickListener(v -> {
            if (hEditHelper.isEdit()) {
                hEditHelper.onEditOnClick(tick, item);
            } else if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this, v, holder.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
    }
}
