package com.pelvitec.movie.commonservice.net.transfer;

import com.pelvitec.movie.commonservice.cache.session.SessionManager;

/**
 * Values the network layer shares with the services: the server's base URL, the channel and
 * package code the server assigned, and which app key the requests use.
 * <p>
 * The base URL is a setting: the system property "app.domain", else the environment variable
 * APP_DOMAIN, else {@link #DEFAULT_APP_DOMAIN} (the server stand-in on this machine).
 */
public class ServiceTransfer {

    public static final String DEFAULT_APP_DOMAIN = "http://127.0.0.1:8085/";

    /** Cache key of the package code; the network layer clears it when the server drops the package. */
    public static final String KEY_PACKAGE_CODE = "app_key_package_code";

    private static final ServiceTransfer INSTANCE = new ServiceTransfer();

    private String app_domain = DEFAULT_APP_DOMAIN;
    private String channel = "0";
    private String packageCode = "";
    private int appKeyUseType = 1;

    public static ServiceTransfer getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the base URL setting and the stored package code.
     */
    public void init() {
        app_domain = readDomainSetting();
        String code = SessionManager.getDefault().getCommonCache(KEY_PACKAGE_CODE);
        packageCode = code == null ? "" : code;
    }

    static String readDomainSetting() {
        String domain = System.getProperty("app.domain");
        if (domain == null || domain.isEmpty()) {
            domain = System.getenv("APP_DOMAIN");
        }
        if (domain == null || domain.isEmpty()) {
            domain = DEFAULT_APP_DOMAIN;
        }
        return domain.endsWith("/") ? domain : domain + "/";
    }

    public String getApp_domain() {
        return app_domain;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode == null ? "" : packageCode;
        SessionManager.getDefault().putCommonCache(KEY_PACKAGE_CODE, this.packageCode);
    }

    public int getAppKeyUseType() {
        return appKeyUseType;
    }

    public void setAppKeyUseType(int appKeyUseType) {
        this.appKeyUseType = appKeyUseType;
    }

    public String getMerchantId() {
        return SessionManager.getDefault().getAgentMerchantId();
    }

    /** The website offered when the app cannot reach its server. */
    public String getDownloadDomain() {
        return SessionManager.getDefault().getDownloadUrl();
    }

    public String getPt() {
        return SessionManager.getDefault().getPtUrl();
    }

    public String getPotatoDownloadUrl() {
        return SessionManager.getDefault().getSessionBrand().getPotatoDownloadUrl();
    }
}
