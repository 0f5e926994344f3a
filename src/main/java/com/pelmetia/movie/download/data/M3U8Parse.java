/*
 * Parses m3u8 playlists into a MovieDloadInfo and derives ids and names from playlist URLs.
 * readM3U8Buf opens a local file and passes the reader to parseM3U8Buf. That method walks the
 * lines once, pairs each #EXTINF duration with the segment line after it, and picks up custom
 * secret-key tags and the #EXT-X-KEY URI. The segment list, its count and the summed duration are
 * written into the info only after the last line.
 */
package com.pelmetia.movie.download.data;

import androidx.annotation.NonNull;

import com.common.use.util.FileNameUtil;
import com.common.use.util.StringUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 * M3U8解析类
 * </pre>
 *
 */

public class M3U8Parse {

    /**
     * 根据源m3u8的url生成文件夹名称，作为电影id
     * @param viewhmodeUrl
     * @return
     */
    public static String generationId(@NonNull String viewhmodeUrl){
        // The id also serves as the movie folder name, so the same URL always maps to the same
        // folder.
        return FileNameUtil.generateFolder(viewhmodeUrl);
    }


    public static String getRootUrl(@NonNull String viewhmodeUrl){
        return FileNameUtil.getRootUrl(viewhmodeUrl);
    }

    public static String getM3U8Filename(@NonNull String url) {
        return  FileNameUtil.generateFileName(url);
    }




    /**
     * 解析 m3u8文件
     *
     * @param mMovieDloadInfo
     * @param path
     */
    public static void fetchMDInfo(MovieDloadInfo mMovieDloadInfo, String path) {
        try {
            // Any exception, including a missing file, is printed and swallowed. Segment fields
            // keep their earlier values because they are assigned only after the whole file is
            // read.
            readM3U8Buf(mMovieDloadInfo, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取M3U8文件
     * @param movieDloadInfo
     * @param path
     * @throws IOException
     */
    public static void readM3U8Buf(MovieDloadInfo movieDloadInfo, String path) throws IOException {
        // A null info or empty path returns without opening anything.
        if (movieDloadInfo == null) return;
        if (StringUtils.isEmpty(path)) return;

        InputStream inputStream = new FileInputStream(path);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            parseM3U8Buf(bufferedReader, movieDloadInfo);
        } finally {
            // Closing in finally releases the file even when parsing throws, for example on a
            // malformed duration.
            bufferedReader.close();
            inputStream.close();
        }
    }

    /**
     * 解析m3u8文件
     * @param bufferedReader
     * @param movieDloadInfo
     * @throws IOException
     */
    private static void parseM3U8Buf(BufferedReader bufferedReader, MovieDloadInfo movieDloadInfo) throws IOException {
        String line = bufferedReader.readLine();
        double secDuration = 0;
        List<TsInfo> tsInfos = new ArrayList<>();
        // Non-greedy, so the captured URI ends at the first closing quote.
        Pattern keyPattern = Pattern.compile("URI=\"(.+?)\"");//提取key
        TsInfo tsInfo = null;
        while (line != null) {
            if (StringUtils.isEmpty(line)) {
                line = bufferedReader.readLine();
                continue;
            }
            line = line.trim();
            String m3u8ExtKey = "#EXT-SECRET-KEY:";
            // The secret-key tags match in any letter case, unlike #EXT-X-KEY. A non-integer index
            // makes parseInt throw, which aborts the parse.
            if (line.toUpperCase().startsWith(m3u8ExtKey)) {//提取key 校验
                String secretKey = line.substring(m3u8ExtKey.length());
                movieDloadInfo.setSecretKey(secretKey);
            } else if (line.toUpperCase().startsWith("#EXT-SECRET-KEY-INDEX:")) {
                int secretKeyIndex = Integer.parseInt(line.substring("#EXT-SECRET-KEY-INDEX:".length()));
                movieDloadInfo.setSecretKeyIndex(secretKeyIndex);
            } else if (line.startsWith("#EXT-X-KEY")) {
                movieDloadInfo.setAesKey(parseStringAttr(line, keyPattern));
            } else if (line.toUpperCase().startsWith("#EXTINF:")) {
                // 赋值当前 tsInfo
                int commaIndex = line.indexOf(',', 8);
                // The duration is the text after the 8-character "#EXTINF:" prefix up to the first
                // comma, or to the end of the line: "#EXTINF:9.97,title" gives 9.97.
                String sec = line.substring(8, commaIndex >= 0 ? commaIndex : line.length()).trim();
                double curSecDuration = Double.parseDouble(sec);
                secDuration = secDuration + curSecDuration;
                // A new TsInfo starts at each duration tag and is added to the list only when its
                // segment line follows.
                tsInfo = new TsInfo();
                tsInfo.setDuration(curSecDuration);
            } else if (line.toLowerCase().endsWith(".ts")) {
                // 不带参数的ts
                tsInfo.setTsName(line);
                tsInfos.add(tsInfo);
            } else if (line.toLowerCase().contains(".ts?")) {
                // 带参数的ts
                int tsIndex = line.toLowerCase().indexOf(".ts?");
                // The name keeps ".ts" and the parameter starts after "?": "seg1.ts?t=5" gives
                // name "seg1.ts" and parameter "t=5".
                String tsName = line.substring(0,tsIndex + 3);
                String tsPram = line.substring(tsIndex + 4);
                tsInfo.setTsName(tsName);
                tsInfo.setTsPram(tsPram);
                tsInfos.add(tsInfo);
            }

            line = bufferedReader.readLine();
        }
        movieDloadInfo.setTotalTsCount(tsInfos.size());
        movieDloadInfo.setTsInfos(tsInfos);
        // The summed seconds are truncated to an int, so 3599.8 is stored as 3599.
        movieDloadInfo.setTotalDuration((int) secDuration);
    }

    private static String parseStringAttr(String line, Pattern pattern) {
        Matcher m = pattern.matcher(line);
        if (m.find() && m.groupCount() == 1) return m.group(1);
        return "";
    }
}
