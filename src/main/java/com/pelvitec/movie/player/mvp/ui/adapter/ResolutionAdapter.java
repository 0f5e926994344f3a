package com.pelvitec.movie.player.mvp.ui.adapter;

import android.text.format.Formatter;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.player.R;

import java.util.List;

/**
 * The clarities offered for a download; one of them is chosen at a time (the one given to
 * refreshData first). With showSize each entry also shows its size.
 */
public class ResolutionAdapter extends BaseQuickAdapter<ResourceEntity, BaseViewHolder> {
    private final boolean showSize;
    private int position;

    public ResolutionAdapter(int layoutResId, boolean showSize) {
        super(layoutResId);
        this.showSize = showSize;
        setOnItemClickListener((adapter, view, pos) -> {
            position = pos;
            notifyDataSetChanged();
        });
    }

    /**
     * Shows the list with the entry of the given resolution chosen (the first when none matches).
     */
    public void refreshData(List list, int resolution) {
        position = 0;
        for (int i = 0; i < list.size(); i++) {
            if (((ResourceEntity) list.get(i)).getResolution() == resolution) {
                position = i;
                break;
            }
        }
        setNewData((List<ResourceEntity>) list);
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceEntity item) {
        int at = getData().indexOf(item);
        helper.setText(R.id.tv_resolution, item.getName());
        helper.setText(R.id.tv_resolution_size, showSize ? Formatter.formatShortFileSize(mContext, item.getSize()) : "");
        helper.setGone(R.id.tv_resolution_size, showSize);
        View root = helper.getView(R.id.tv_resolution);
        root.setSelected(at == position);
    }
}
