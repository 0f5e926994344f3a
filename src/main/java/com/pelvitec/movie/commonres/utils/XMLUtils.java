/*
 * Filters the country records from ContryUtils by a search text. A record is a comma-separated
 * string with exactly four fields, and it matches when any of its first three fields contains the
 * text, ignoring case. searchCountryByName returns the matching records themselves.
 * searchCountryKeys returns, for the grouped records, the position in the filtered list where each
 * group's matches start.
 */
package com.pelvitec.movie.commonres.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class XMLUtils {

    /**
     *  按名称搜索国家，例如 亚洲，中国
     * @param region
     * @param content
     * @return
     */
    public static List<String> searchCountryByName(String region, Context content){

        List<String> searchCountryes = new ArrayList<>();

        List<String> countryInfos = ContryUtils.getContryInfoList(content);


        for (int i = 0; i < countryInfos.size(); i++) {
            String[] countryInfo = countryInfos.get(i).split(",");
            
            // Records without exactly four fields are skipped, and the fourth field is never
            // searched.
            if (countryInfo  == null || (countryInfo.length != 4)) continue;

            if (countryInfo[0].toLowerCase().contains(region.toLowerCase())
                || countryInfo[1].toLowerCase().contains(region.toLowerCase())
                || countryInfo[2].toLowerCase().contains(region.toLowerCase())){
                searchCountryes.add(countryInfos.get(i));
            }
        }

        return  searchCountryes;
    }


    /**
     *  按名称搜索国家，返回每个分组起始位置对应的分组名
     * @param region
     * @param content
     * @return
     */
    public static LinkedHashMap<Integer, String> searchCountryKeys(String region, Context content){

        LinkedHashMap<Integer, String> countryShowInfos = new LinkedHashMap<>();

        LinkedHashMap<String,List<String>> countryInfos = ContryUtils.getCountryInfos(content);

        List<String> keys = new ArrayList<>();
        for (String value : countryInfos.keySet()){
            keys.add(value);
        }

        List<String> allCountryInfo = new ArrayList<>();

        for (int i = 0; i < countryInfos.size(); i++) {


            // Each group first claims the current filtered size as its start index. A group with
            // no matches is overwritten by the next group's key at the same index, so groups A (2
            // matches), B (0) and C (1) give {0: A, 2: C}.
            countryShowInfos.put(allCountryInfo.size(), keys.get(i));

             for (int j = 0; j< countryInfos.get(keys.get(i)).size(); j++){
                 String[] countryInfo = countryInfos.get(keys.get(i)).get(j).split(",");

                 if (countryInfo  == null || (countryInfo.length != 4)) continue;

                 if (countryInfo[0].toLowerCase().contains(region.toLowerCase())
                         || countryInfo[1].toLowerCase().contains(region.toLowerCase())
                         || countryInfo[2].toLowerCase().contains(region.toLowerCase())){
                     allCountryInfo.add(countryInfos.get(keys.get(i)).get(j));
                 }

             }
        }

        // Removes the last group's key when that group had no matches, because its index equals
        // the final size: if C above had no matches, the map would be {0: A}.
        countryShowInfos.remove(allCountryInfo.size());

        return  countryShowInfos;
    }



}
