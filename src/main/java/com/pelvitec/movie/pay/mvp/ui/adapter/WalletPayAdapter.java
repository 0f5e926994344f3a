/*
 * Renders each WalletPayNewp recharge option into an item_wallet_pay row. The selection flag picks
 * the row background and amount colour, and a first-charge badge appears only under a
 * price-and-gift rule. A bonus tag shows one of three things: coin-day goods, a noble-level
 * reward, or VIP give-away days. Which one depends on the live channel switch, the run
 * environment, whether the item is expired, and how many coinDays entries it has. The noble level
 * names are read once in the constructor and reused for every row.
 */
package com.pelvitec.movie.pay.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.flyco.roundview.RoundTextView;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.live.StartupLive;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.commonres.utils.MoneyUnitUtils;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonservice.systemsetting.bean.LiveGoods;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.entity.rep.WalletPayNewp;

import java.util.List;

public class WalletPayAdapter extends HLWBaseAdapter<WalletPayNewp, HLWBaseViewHolder> {
    //贵族等级
    private String[] nobles;

    public WalletPayAdapter(Context context) {
        super(R.layout.item_wallet_pay);
        nobles = context.getResources().getStringArray(R.array.noble_level);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, WalletPayNewp item) {
        helper.setBackgroundRes(R.id.rl_bg, item.isSelect() ? R.drawable.tv_sesame_coin_selected_bg : R.drawable.tv_sesame_coin_unselected_bg);

        // The badge needs all three conditions: no first payment yet, a positive gift count, and
        // an integer price part at or above the first-charge minimum. For example, a price of 49.9
        // gives intValue 49, so with a minimum of 50 the badge stays hidden.
        boolean isFirst = !item.isHasFirstPay() && item.getGiftCounts() > 0 && item.getPrices().intValue() >= item.getFirstMinLimit();
        helper.setGone(R.id.iv_first_charge, isFirst);
        TextView money = helper.getView(R.id.tv_money);
        // A selected row uses the fixed theme colour. An unselected one resolves the text_66
        // attribute of the current theme.
        helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, item.isSelect() ? R.color.color_theme1 : HThemeCompat.INSTANCE.getThemeColorId(R.attr.text_66)));
        // The price is turned into plain text and handed to MoneyUnitUtils, which writes it into
        // the amount view.
        String desc = item.getPrices() + "";
        MoneyUnitUtils.INSTANCE.setMoneyUnit(money, 16, 6, desc);

        //发送VIP时长
        RoundTextView sendVip = helper.getView(R.id.rtv_send_vip);
        // The coin-day tag is used only when live is open for the channel and the app runs as
        // star-live or the item is expired. Every other case falls through to the VIP give-away
        // days tag.
        if(ChannelInfoMgr.getIsOpenLive() && (RunEnv.getInstance().isStarLive() || item.isExpired())){
            List<Integer> coinDays = item.getCoinDays();
            // Needs at least two entries. Entry 0 picks the goods or noble level, and entry 1 is
            // the number shown in the tag. A shorter list drops to the VIP-days fallback.
            if(coinDays != null && coinDays.size() >= 2){
                helper.setGone(R.id.rtv_send_vip, true);
                if(RunEnv.getInstance().isStarLive()) {
                    // In star-live, entry 0 is a key into the StartupLive goods map, and a
                    // negative key is clamped to 0. A missing goods entry or a null name leaves
                    // the name empty instead of null.
                    int goodsIndex = coinDays.get(0);
                    if(goodsIndex < 0){
                        goodsIndex = 0;
                    }
                    LiveGoods goods = StartupLive.INSTANCE.getGoodsMap().get(goodsIndex);
                    String goodsName = "";
                    if(goods != null){
                        goodsName = goods.getName();
                    }
                    if(goodsName == null){
                        goodsName = "";
                    }
                    // A missing third entry or a third entry of 0 selects the per-day wording; any
                    // other value selects the per-count wording.
                    if(coinDays.size() < 3 || coinDays.get(2) == 0) {
                        helper.setText(R.id.rtv_send_vip, mContext.getString(R.string.pay_noble_day, String.valueOf(coinDays.get(1)), goodsName));
                    }else{
                        helper.setText(R.id.rtv_send_vip, mContext.getString(R.string.pay_noble_count, String.valueOf(coinDays.get(1)), goodsName));
                    }
                }else{
                    // Here entry 0 is a 1-based noble level: 3 reads nobles[2], and 0 or a
                    // negative value reads nobles[0].
                    int noble = coinDays.get(0) - 1;
                    if(noble < 0){
                        noble = 0;
                    }
                    helper.setText(R.id.rtv_send_vip, mContext.getString(R.string.pay_noble_day, String.valueOf(coinDays.get(1)), (nobles[noble])));
                }
                sendVip.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_rchg_tag_bg));
            }else{
                // When the channel closes VIP, the tag is hidden. Otherwise it is shown only for a
                // positive give-away day count.
                if (ChannelInfoMgr.getInstance().closeVip()) {
                    sendVip.setVisibility(View.GONE);
                } else {
                    helper.setGone(R.id.rtv_send_vip, item.getVipGiveAwayDays() > 0);
                    helper.setText(R.id.rtv_send_vip, mContext.getString(R.string.pay_send_vip, item.getVipGiveAwayDays()));
                    sendVip.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_system1));
                }
            }
        }else {
            // Same VIP-days fallback as the branch above, for rows outside the live coin-day case.
            if (ChannelInfoMgr.getInstance().closeVip()) {
                sendVip.setVisibility(View.GONE);
            } else {
                helper.setGone(R.id.rtv_send_vip, item.getVipGiveAwayDays() > 0);
                helper.setText(R.id.rtv_send_vip, mContext.getString(R.string.pay_send_vip, item.getVipGiveAwayDays()));
                sendVip.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_system1));
            }
        }
    }
}
