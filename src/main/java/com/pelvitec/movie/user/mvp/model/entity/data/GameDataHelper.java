/*
 * Keeps the entries in two LinkedHashMaps sharing the same ids: one holds each MyListBean, built
 * once in the constructor, and the other holds its visibility flag. showPersonalItem changes
 * flags, getPersonItem reads one, and getData returns a fresh list of the shown beans.
 */
package com.pelvitec.movie.user.mvp.model.entity.data;

import com.common.use.util.Utils;
import com.pelvitec.movie.commonres.entity.MyListBean;
import com.pelvitec.movie.commonres.widget.PersonalNewView;
import com.pelvitec.movie.user.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The service entries of the "me" tab (games, making money, promotion, live, ...), each shown or
 * hidden by its id; all start hidden until the channel's switches are applied.
 */
public class GameDataHelper {

    /**
     * Insertion order fixes getData's output order, from the game entry first to the identity card
     * entry last.
     */
    private final Map<Integer, MyListBean> items = new LinkedHashMap<>();
    private final Map<Integer, Boolean> shown = new LinkedHashMap<>();

    public GameDataHelper() {
        add(PersonalNewView.ITEM_GAME, R.string.user_item_game, R.mipmap.user_item_game);
        add(PersonalNewView.ITEM_MAKE_MONEY, R.string.user_item_make_money, R.mipmap.user_item_make_money);
        add(PersonalNewView.ITEM_PROMOTION, R.string.user_item_promotion, R.mipmap.user_item_promotion);
        add(PersonalNewView.ITEM_LIVE, R.string.user_item_live, R.mipmap.user_item_live);
        add(PersonalNewView.ITEM_LOU_FENG, R.string.user_item_lou_feng, R.mipmap.user_item_lou_feng);
        add(PersonalNewView.ITEM_DRIVER, R.string.user_item_driver, R.mipmap.user_item_driver);
        add(PersonalNewView.ITEM_IDENTIFY_CARD, R.string.user_item_identify_card, R.mipmap.user_item_identify_card);
    }

    private void add(int id, int name, int icon) {
        items.put(id, new MyListBean(id, Utils.getApp().getString(name), icon));
        shown.put(id, false);
    }

    /**
     * Ids not registered in the constructor are ignored, so no flag can exist without a matching
     * bean.
     */
    public void showPersonalItem(int id, boolean show) {
        if (shown.containsKey(id)) {
            shown.put(id, show);
        }
    }

    /** Whether the entry with this id is shown. */
    public boolean getPersonItem(int id) {
        // Boolean.TRUE.equals makes an unknown id read as false, instead of failing on unboxing a
        // null.
        return Boolean.TRUE.equals(shown.get(id));
    }

    public List<MyListBean> getData() {
        List<MyListBean> data = new ArrayList<>();
        for (Map.Entry<Integer, MyListBean> e : items.entrySet()) {
            // Unboxing cannot meet null here, because add gives every key of items a flag and
            // nothing removes one.
            if (shown.get(e.getKey())) {
                data.add(e.getValue());
            }
        }
        return data;
    }
}
