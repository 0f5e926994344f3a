/*
 * Declares the system-setting requests the app can make. Each method takes an RxJava
 * ObservableTransformer from the caller and a NetModelCallback typed with the answer it delivers.
 * Every method returns void, so the caller gets the answer through that typed callback rather than
 * a return value.
 */
package com.pelvitec.movie.commonservice.systemsetting.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.systemsetting.bean.ApkUpgrade;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;
import com.pelvitec.movie.commonservice.systemsetting.bean.Domain;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavBean;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavBean2;
import io.reactivex.ObservableTransformer;
import java.util.List;
import java.util.Map;

/**
 * Service looked up by its ARouter path; see SystemSettingModelServiceImpl.
 */
public interface SystemSettingModelService extends IProvider {

    /**
     * Channel information, answered as a ChannelInfop; UpdateService's first two upgradeView
     * overloads accept the same type.
     */
    void getChannelInfo(ObservableTransformer transformer, NetModelCallback<ChannelInfop> netModelCallback);

    /**
     * Brand information, answered as a SessionBrand from the cache entity package.
     */
    void getBrandInfo(ObservableTransformer transformer, NetModelCallback<SessionBrand> netModelCallback);

    /**
     * Answered as a plain list of package name strings.
     */
    void queryUninstallPackageName(ObservableTransformer transformer, NetModelCallback<List<String>> netModelCallback);

    /**
     * Answered as a map from a string key to Domain, the same type whose URL list MatchZipDomain
     * walks for fallback hosts.
     */
    void querySourceDomain(ObservableTransformer transformer, NetModelCallback<Map<String, Domain>> netModelCallback);

    /**
     * Bottom navigation, answered as a list of NavBean.
     */
    void queryBottom(ObservableTransformer transformer, NetModelCallback<List<NavBean>> netModelCallback);

    /**
     * A second bottom-navigation form, answered as one NavBean2 object instead of a list.
     */
    void queryBottomNew(ObservableTransformer transformer, NetModelCallback<NavBean2> netModelCallback);

    /**
     * Answered as an ApkUpgrade, the type that the last upgradeView overload in UpdateService
     * accepts.
     */
    void queryApkRes(ObservableTransformer transformer, NetModelCallback<ApkUpgrade> netModelCallback);
}
