/*
 * Holds three text values from one server response, each behind a plain getter and setter with no
 * other logic. Gson fills the fields by name, so a key the response lacks leaves its field null,
 * and the getter returns that null.
 */
package com.pelvitec.movie.commonservice.wallet.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class Blockp {
    private String blockChainWalletAndroid;
    private String blockChainWhiteUrl;
    private String coinIconUrl;

    public String getBlockChainWalletAndroid() {
        return blockChainWalletAndroid;
    }

    public void setBlockChainWalletAndroid(String blockChainWalletAndroid) {
        this.blockChainWalletAndroid = blockChainWalletAndroid;
    }

    public String getBlockChainWhiteUrl() {
        return blockChainWhiteUrl;
    }

    public void setBlockChainWhiteUrl(String blockChainWhiteUrl) {
        this.blockChainWhiteUrl = blockChainWhiteUrl;
    }

    public String getCoinIconUrl() {
        return coinIconUrl;
    }

    public void setCoinIconUrl(String coinIconUrl) {
        this.coinIconUrl = coinIconUrl;
    }
}
