/*
 * Lists a video's category tags in the layout passed in and reports taps on them. The constructor
 * hooks the base adapter's item click to look up the tapped TypeBean. The bean is then passed to
 * the ItemClickListener, which can be set at any time afterwards.
 */
package com.pelvitec.movie.commonres.adapter;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.content.bean.TypeBean;

/**
 * Category tags of a video; a tap reports the tag. The item layout shows the name in tv_name.
 */
public class MovieTypeTagAdapter extends HLWBaseAdapter<TypeBean, HLWBaseViewHolder> {

    private ItemClickListener itemClickListener;

    public MovieTypeTagAdapter(int layoutResId) {
        super(layoutResId);
        // The listener field is read when a tap happens, not here, so one set after construction
        // still gets taps; while it is null, taps are ignored.
        setOnItemClickListener((adapter, view, position) -> {
            // The bounds check drops taps whose position is negative or no longer inside the data.
            if (itemClickListener != null && position >= 0 && position < getData().size()) {
                itemClickListener.onTypeItemClick(getData().get(position), position);
            }
        });
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, TypeBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }

    public interface ItemClickListener {
        void onTypeItemClick(TypeBean typeBean, int position);
    }
}
