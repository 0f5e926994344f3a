/*
 * Callbacks a presenter uses to drive the user's "My" screen. They pick a header layout from the
 * SessionUser's membership tier and show amounts, ads, and red-dot or eye indicators.
 */
package com.pelvitec.movie.user.mvp.model;

import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;

import java.util.List;

/**
 * Extends the framework IView, so implementers also get its generic view callbacks. Every header
 * method receives the whole SessionUser, and the choice between them is left to the caller.
 */
public interface IMyView extends IView {

    void showNormalLoginHead(SessionUser sessionUser);//普通用户（非vip）

    void showVipLoginHead(SessionUser sessionUser);//vip

    void showSVipLoginHead(SessionUser sessionUser);//svip

    void showSSVipLoginHead(SessionUser sessionUser);//ssvip

    void showTouristLoginHead(SessionUser sessionUser);//试看用户

    void showTouristVIPLoginHead(SessionUser sessionUser);//普通游客

    void showTouristSVIPLoginHead(SessionUser sessionUser);//普通游客

    void showTouristSSVIPLoginHead(SessionUser sessionUser);//普通游客

    void showShutPromotionHead(SessionUser sessionUser);//未卖货用户

    void showPromotionHead(SessionUser sessionUser);//卖货用户
    //播放完整视频
    void checkVideo(SessionUser touristVo);
    //设置滑动钱
    void setMoney(double total);
    //设置弹框金额
    void setDialogMoney(String total);
    //展示广告
    void showAdView(boolean isShow);
    //设置广告数据
    void setAdData(List<PBootADs> datas);
    //显示隐藏My界面消息红点
    void showMessageRed(boolean isShow);
    //显示隐藏密码箱红点
    void showLauncherPasswordRed(boolean isShow);
    //显示隐藏密码箱睁眼
    void showOpenEye(boolean isShow);
}
