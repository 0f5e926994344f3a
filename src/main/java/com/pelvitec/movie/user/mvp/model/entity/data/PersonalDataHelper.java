package com.pelvitec.movie.user.mvp.model.entity.data;

import com.common.use.util.Utils;
import com.pelvitec.movie.commonres.entity.MyListBean;
import com.pelvitec.movie.commonres.widget.PersonalNewView;
import com.pelvitec.movie.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The personal entries of the "me" tab, in their fixed order (cache, history, likes, purchases,
 * works, proxy, requested films, creator). Each is shown or hidden by its position in that order.
 */
public class PersonalDataHelper {

    private final List<MyListBean> items = new ArrayList<>();
    private final boolean[] shown;

    public PersonalDataHelper() {
        add(PersonalNewView.ITEM_CACHE, R.string.user_item_cache, R.mipmap.user_item_cache);
        add(PersonalNewView.ITEM_HISTORY, R.string.user_history_record, R.mipmap.user_item_history);
        add(PersonalNewView.ITEM_LIKE, R.string.user_item_like, R.mipmap.user_item_like);
        add(PersonalNewView.ITEM_BUY, R.string.user_item_buy, R.mipmap.user_item_buy);
        add(PersonalNewView.ITEM_WORKS, R.string.user_item_works, R.mipmap.user_item_works);
        add(PersonalNewView.ITEM_PROXY, R.string.user_item_proxy, R.mipmap.user_item_proxy);
        add(PersonalNewView.ITEM_APPLY_MOVIE, R.string.user_item_apply_movie, R.mipmap.user_item_apply_movie);
        add(PersonalNewView.ITEM_CREATOR, R.string.user_item_creator, R.mipmap.user_item_creator);
        shown = new boolean[items.size()];
        java.util.Arrays.fill(shown, true);
    }

    private void add(int id, int name, int icon) {
        items.add(new MyListBean(id, Utils.getApp().getString(name), icon));
    }

    /** Shows or hides the entry at this position of the fixed order; other positions are ignored. */
    public void showPersonalItem(int position, boolean show) {
        if (position >= 0 && position < shown.length) {
            shown[position] = show;
        }
    }

    /** The entries shown, in order. */
    public List<MyListBean> getData() {
        List<MyListBean> data = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (shown[i]) {
                data.add(items.get(i));
            }
        }
        return data;
    }
}
