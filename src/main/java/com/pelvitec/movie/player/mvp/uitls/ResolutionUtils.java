/*
 * Converts between clarity labels, numeric clarity codes 1 to 5 and per-clarity fields.
 * createSupportResource builds a one-item list holding a ResourceEntity with both the display
 * label and the numeric type. The two getters read the size or the m3u8 entry for a code from
 * VideoSize or VideoType.
 */
package com.pelvitec.movie.player.mvp.uitls;

import android.content.Context;

import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.commonservice.ad.bean.VideoType;
import com.pelvitec.movie.commonservice.content.bean.VideoSize;
import com.pelvitec.movie.player.R;

import java.util.ArrayList;
import java.util.List;

/*
  分辨率工具类
 */
public class ResolutionUtils {

    public static List createSupportResource(String clarity, String url, long size) {
        // Type 1 is the default for a null or empty label and for a label that is neither a known
        // string nor a number.
        int clarityType = 1;
        // Label lookup uses the top activity's strings, so a non-empty clarity needs a live top
        // activity.
        Context mContext = AppManager.getAppManager().getTopActivity();
        if(StringUtils.isNotEmpty(clarity)){
            if(mContext.getString(R.string.player_clarity_two).equals(clarity)){
                clarityType = 2;
            } else if(mContext.getString(R.string.player_clarity_three).equals(clarity)){
                clarityType = 3;
            } else if(mContext.getString(R.string.player_clarity_four).equals(clarity)){
                clarityType = 4;
            } else if(mContext.getString(R.string.player_clarity_one).equals(clarity)){
                clarityType = 1;
            } else if(mContext.getString(R.string.common_try_video).equals(clarity)){
                clarityType = 5;
            } else {
                try {
                    // A numeric label keeps its value even outside 1 to 5: "7" becomes type 7 and
                    // stays labelled "7".
                    clarityType = Integer.parseInt(clarity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A second pass turns numeric codes into their localized labels, so "3" ends as the
        // player_clarity_three label with type 3. Known labels and other text pass through
        // unchanged.
        if(Integer.toString(1).equals(clarity)){
            clarity = mContext.getString(R.string.player_clarity_one);
        } else if(Integer.toString(2).equals(clarity)){
            clarity = mContext.getString(R.string.player_clarity_two);
        } else if(Integer.toString(3).equals(clarity)){
            clarity = mContext.getString(R.string.player_clarity_three);
        } else if(Integer.toString(4).equals(clarity)){
            clarity = mContext.getString(R.string.player_clarity_four);
        } else if(Integer.toString(5).equals(clarity)){
            clarity = mContext.getString(R.string.common_try_video);
        }

        ResourceEntity resourceEntity = new ResourceEntity(clarity, url, size, clarityType);
        List data = new ArrayList();
        data.add(resourceEntity);
        return data;
    }

    public static int getVideoSizeByClarity(VideoSize videoSize, int clarity){
        int size = 0;
        // Codes run 1 to 4 for 360P, 480P, 720P and 1080P, and 5 for free. Any other code returns
        // 0.
        switch (clarity){
            case 1:
                size = videoSize.getV360P();
                break;
            case 2:
                size = videoSize.getV480P();
                break;
            case 3:
                size = videoSize.getV720P();
                break;
            case 4:
                size = videoSize.getV1080P();
                break;
            case 5:
                size = videoSize.getFree();
                break;
            default:
        }
        return size;
    }

    public static String getM3u8FormatByClarity(VideoType format, int type){
        String m3u8 = "";
        // Same code mapping as getVideoSizeByClarity; unknown codes return an empty string rather
        // than null.
        switch (type){
            case 1:
                m3u8 = format.getV360P();
                break;
            case 2:
                m3u8 = format.getV480P();
                break;
            case 3:
                m3u8 = format.getV720P();
                break;
            case 4:
                m3u8 = format.getV1080P();
                break;
            case 5:
                m3u8 = format.getFree();
                break;
            default:
        }

        return m3u8;
    }



}
