package com.pelvitec.movie.commonservice.user.listener;

import com.pelvitec.movie.commonservice.wallet.bean.FindMyWalletp;

/**
 * Gets the wallet once it is found.
 */
public interface OnFindMyWalletListener {

    void onFindMyWallet(FindMyWalletp findMyWalletp);
}
