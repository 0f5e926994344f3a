/*
 * Chooses alternate hosts for an m3u8 URL. fetchSourceUrl reads the url's "type" parameter and
 * copies that type's candidate domains from the M3U8ParallelDloader domain map. It then drops the
 * url's own scheme-and-authority from that list, resets the cursor and returns the url unchanged.
 * Each later changeSourceUrl call joins the next remaining domain with the url's trimmed path and
 * query. fetchSourceUrl must therefore run first for a given url, since both methods share the
 * list and the cursor.
 */
package com.pelmetia.movie.download.domain;

import android.text.TextUtils;

import com.pelmetia.movie.download.M3U8ParallelDloader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class MatchM3U8 {

    private List domainUseList = new ArrayList();

    private String typeValue;

    //domain名称
    private String selectUseDomain;

    /**
     * Cursor into domainUseList for the next changeSourceUrl call; fetchSourceUrl resets it to 0.
     */
    private int selectDomainIndex;

    public String fetchSourceUrl(String url) {
        typeValue = UrlParse.urlParamForKey(url, "type");
        if (TextUtils.isEmpty(typeValue)) {
            typeValue = "0";
        }

        init();
        String m3u8Url = url;
        try {

            Timber.tag("DDDD").i("fetch domain type:" + typeValue + ", domain m3u8 list.size : " + domainUseList.size() + ", domain m3u8 container:" + Arrays.asList(domainUseList));

            if (domainUseList == null || domainUseList.size() == 0) {
                return m3u8Url;
            }

            List resultList = new ArrayList();
            String currentDomain = UrlParse.fetchUrlDomain(url);

            findDomainPosition(domainUseList, resultList, currentDomain);
            selectDomainIndex = 0;

            domainUseList.clear();
            domainUseList.addAll(resultList);

        } catch (Exception e) {
            e.printStackTrace();
            // A non-String candidate fails the cast and yields "" instead of the url.
            return "";
        }

        return m3u8Url;
    }

    public String changeSourceUrl(String m3u8Url) {
        if (domainUseList == null || domainUseList.size() == 0) {
            return m3u8Url;
        }

        // Every candidate has been used, so "" tells the caller no alternate is left.
        if (selectDomainIndex >= domainUseList.size()) {
            return "";
        }

        this.selectUseDomain = (String) domainUseList.get(selectDomainIndex);
        selectDomainIndex++;

        String path = UrlParse.fetchUrlPath(m3u8Url);
        return selectUseDomain + path;
    }

    private void init() {
        domainUseList.clear();
        Map videoDomainMap = M3U8ParallelDloader.with().getVideoDomainMap();
        if (TextUtils.isEmpty(typeValue)) {
            return;
        }
        List tmpList = (List) videoDomainMap.get(typeValue);
        if (tmpList == null || tmpList.size() == 0) {
            return;
        }
        // The list is copied into this object's own list, so the clear and filter in
        // fetchSourceUrl leave the shared map's list intact.
        domainUseList.addAll(tmpList);
    }

    /**
     * @Description:判断域名在候选列表的位置，找出同级动态替换的域名
     * @param domainUseList  域名的候选列表
     * @param resultList  将候选列表中和url的domain不相等的选出
     * @param currentDomain url的domain
     * @return 最后一个与url的domain不相等的候选下标，没有则为-1
     */
    public int findDomainPosition(List domainUseList, List resultList, String currentDomain) {
        if (resultList == null) {
            resultList = new ArrayList();
        }

        if (domainUseList == null) {
            return -1;
        }

        int position = -1;
        resultList.clear();
        for (int i = 0; i < domainUseList.size(); i++) {
            String domain = (String) domainUseList.get(i);
            if (domain.endsWith("/")) {
                domain = domain.substring(0, domain.length() - 1);
            }
            if (currentDomain.endsWith("/")) {
                currentDomain = currentDomain.substring(0, currentDomain.length() - 1);
            }
            if (!domain.equals(currentDomain)) {
                position = i;
                resultList.add(domain);
            }
        }
        return position;
    }

}
