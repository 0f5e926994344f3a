/*
 * Binds each HEditBean-wrapped actress into a card that can be picked in edit mode. The presenter
 * must call sethEditHelper before the first bind, because convert reads the helper on every row.
 * Outside edit mode a tap on the card opens her detail page; in edit mode the mask over the card
 * takes the taps and the helper toggles the tick.
 */
package com.pelvitec.movie.actress.mvp.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.pelvitec.movie.actress.R;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.actress.bean.PActress;

/**
 * The collected actresses (ActressCollectPresenter) on the collected videos' cards: her picture
 * and name; a tap opens her page, and in edit mode picks her.
 */
public class ActressCollectAdapter extends HLWBaseAdapter<HEditBean<PActress>, HLWBaseViewHolder> {

    /**
     * The same helper the presenter and the fragment's edit bar use, so mask visibility and tick
     * state follow one edit flag for all rows.
     */
    private HEditHelper hEditHelper;

    public ActressCollectAdapter() {
        super(R.layout.item_av_edit);
    }

    public void sethEditHelper(HEditHelper hEditHelper) {
        this.hEditHelper = hEditHelper;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, HEditBean<PActress> item) {
        PActress actress = item.getData();
        helper.mHImageConfig.providerPlaceholderAvatar();
        helper.setImageUrl(R.id.iv_card_image, actress.getHeadImg());
        helper.setText(R.id.tv_card_title, StringUtils.emptyString(actress.getName()));
        helper.setGone(R.id.rl_av_mask, hEditHelper.isEdit());
        // The edit flag is checked at tap time, not bind time, so rows bound before edit mode
        // began ignore card taps once it is on.
        helper.itemView.setOnClickListener(v -> {
            if (!hEditHelper.isEdit()) {
                // her page as the actress lists open it (AvatarNewProvider): an actress, type 2
                actress.setModuleType(2);
                Bundle bundle = new Bundle();
                // Passed as a Parcelable under args_actress_info, the key ActressInfoFragment
                // names as its argument.
                bundle.putParcelable("args_actress_info", actress);
                StartActivityUtils.startActressDetail(bundle);
            }
        });
        ImageView tick = helper.getView(R.id.img_edit);
        // The helper sets this item's tick on each bind, so a recycled view shows the tick of the
        // item now bound.
        hEditHelper.bindItemView(tick, item);
        // Taps on the mask go to the helper, which toggles this item's pick and its tick.
        helper.getView(R.id.rl_av_mask).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                hEditHelper.onEditOnClick(tick, item);
            }
        });
    }
}
