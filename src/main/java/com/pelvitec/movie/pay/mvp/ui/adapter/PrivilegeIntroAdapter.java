/*
 * Binds each PrivilegeIntro to an item_privilege_intro row, loading the icon from its URL and
 * setting the name and description text as given.
 */
package com.pelvitec.movie.pay.mvp.ui.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.entity.rep.PrivilegeIntro;

/**
 * The VIP privileges: icon, name and what each gives.
 */
public class PrivilegeIntroAdapter extends HLWBaseAdapter<PrivilegeIntro, HLWBaseViewHolder> {

    public PrivilegeIntroAdapter() {
        super(R.layout.item_privilege_intro);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, PrivilegeIntro item) {
        // Loaded by URL through the holder's setImageUrl, not from a resource.
        helper.setImageUrl(R.id.iv_icon, item.getIcon());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_desc, item.getDescription());
    }
}
