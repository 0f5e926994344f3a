/*
 * Binds favourited videos, each wrapped in an HEditBean, to cards showing an image, a title and an
 * edit mask, and gives grid cards column-dependent margins. Outside edit mode, tapping a card
 * posts the video id to the event bus under "entry_play". In edit mode, tapping the mask lets the
 * shared HEditHelper toggle that item's selection. The helper is read on every bind, so
 * sethEditHelper is expected to be called before items are bound.
 */
package com.pelvitec.movie.content.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.content.R;

import org.simple.eventbus.EventBus;

/**
 * 收藏 适配器
 */
public class CollectNewAdapter extends HLWBaseAdapter<HEditBean<PVideoPage>, HLWBaseViewHolder> {

    float divideWidth = 6.0f;
    float divideMiddle = 2.5f;

    /**
     * Shared edit-mode state and selection logic, owned by whoever calls sethEditHelper; the same
     * helper serves every card.
     */
    private HEditHelper hEditHelper;
    public CollectNewAdapter() {
        super(R.layout.item_av_edit);
    }

    public void sethEditHelper(HEditHelper hEditHelper) {
        this.hEditHelper = hEditHelper;
    }

    @Override
    public void onBindViewHolder(HLWBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        //设置item 间隔
        int pos = position - getHeaderLayoutCount();
        if (getRecyclerView().getLayoutManager() instanceof GridLayoutManager) {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Header views have a negative pos and keep their own margins.
            if (pos < 0) {
                return;
            }
            // Even pos is the left column: 0 gets start 12dp (6×2) and end 2.5dp. Odd pos mirrors
            // this, so 1 gets start 2.5dp and end 12dp, giving a 5dp gap between columns.
            if (pos % 2 == 0) {
                layoutParams.setMarginStart((int) DeviceUtils.dpToPixel(mContext, divideWidth * 2));
                layoutParams.setMarginEnd((int) DeviceUtils.dpToPixel(mContext, divideMiddle));
            } else if (pos % 2 == 1) {
                layoutParams.setMarginStart((int) DeviceUtils.dpToPixel(mContext, divideMiddle));
                layoutParams.setMarginEnd((int) DeviceUtils.dpToPixel(mContext, divideWidth * 2));
            } else {
                layoutParams.setMarginStart((int) DeviceUtils.dpToPixel(mContext, divideMiddle));
                layoutParams.setMarginEnd((int) DeviceUtils.dpToPixel(mContext, divideMiddle));
            }
        }
    }
    @Override
    protected void convert(HLWBaseViewHolder helper, HEditBean item) {
        //绑定数据
        helper.setImageUrl((ImageView) helper.getView(R.id.iv_card_image), ((PVideoPage)item.getData()).getVodImgRs().getHorizontalLarge());
        helper.setText(R.id.tv_card_title, StringUtils.emptyString(((PVideoPage)item.getData()).getName()));
        // Mask visibility follows the edit flag on each bind, so calling notify after toggling
        // edit mode redraws every card.
        helper.setGone(R.id.rl_av_mask, hEditHelper.isEdit());
        helper.itemView.setOnClickListener(v -> {
            if(!hEditHelper.isEdit()) {
                // The id is turned into an Integer, so the subscriber's tag and parameter type
                // must match for the play request to arrive.
                EventBus.getDefault().post(Integer.valueOf(((PVideoPage) item.getData()).getId()), "entry_play");
            }

        });
        bindEditHelper(helper, item);
    }

    public void bindEditHelper(HLWBaseViewHolder holder, HEditBean item) {
        // Without a helper the card shows no selection state and its mask gets no click handler.
        if(null == hEditHelper) {
            return;
        }
        //绑定选中
        ImageView ivBg = (ImageView) holder.getView(R.id.img_edit);
        hEditHelper.bindItemView(ivBg, item);
        holder.getView(R.id.rl_av_mask).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                hEditHelper.onEditOnClick(ivBg, item);
            }
        });
    }


}
