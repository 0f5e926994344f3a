package com.pelvitec.movie.commonservice.user.listener;

/**
 * Told what the promotion settings show: the promotion ad picture and the reward money.
 */
public interface OnInitNewPromotionListener {

    void promotionConfig();

    void showAdImageView(String avatar);

    void hideAdImageView();

    void setDialogMoney(String date);
}
