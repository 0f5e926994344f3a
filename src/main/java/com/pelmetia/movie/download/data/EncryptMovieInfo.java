/*
 * Stores and restores a task's JSON in movie_data_info.db inside the movie folder. Writing
 * encrypts the JSON with a fixed key, IV and DES/CBC/PKCS5Padding transformation and saves it as
 * hex text. Reading decrypts with the same three values, so they must stay unchanged while saved
 * files exist.
 */
package com.pelmetia.movie.download.data;

import com.common.use.util.EncryptUtils;
import com.common.use.util.FileIOUtils;
import com.common.use.util.FileUtils;
import com.common.use.util.StringUtils;

import java.io.File;

/**
 * <pre>
 * 本地电影数据管理器
 * </pre>
 *
 */

public class EncryptMovieInfo {

    public final String movieDataFileName = "movie_data_info.db";
    private final String ENCRYPT_PWD = "3.364+-1";
    private final String ENCRYPT_IV = "53kldads";
    private final String ENCRYPT_TRANSFORMATION = "DES/CBC/PKCS5Padding";

    /**
     * 判断文件是否存在
     *
     * @param filePath
     * @return
     */
    public boolean existFile(String filePath) {
        if (StringUtils.isEmpty(filePath)) {
            return false;
        }
        if (FileUtils.isFileExists(filePath)) {
            return true;
        }
        return false;
    }


    /**
     * 写入电影信息到内部
     *
     * @param movieInfoJson
     * @param movieFolderPath
     */
    public void writeMovieInfoSDCard(String movieInfoJson, String movieFolderPath) {
        // Empty JSON is skipped, which leaves any earlier file untouched.
        if (StringUtils.isEmpty(movieInfoJson)) {
            return;
        }

        // String bytes use the platform default charset here, and so does the decoding in
        // readMovieInfoSDCard.
        String dloadInfoJsonHex = EncryptUtils.encrypt3DES2HexString(
                movieInfoJson.getBytes(),
                ENCRYPT_PWD.getBytes(),
                ENCRYPT_TRANSFORMATION,
                ENCRYPT_IV.getBytes());
        String filePath = movieFolderPath + File.separator + movieDataFileName;
        FileIOUtils.writeFileFromBytesByStream(filePath, dloadInfoJsonHex.getBytes());
    }


    /**
     * 读取 电影信息
     *
     * @param movieFolder 文件夹地址
     * @return json
     */
    public String readMovieInfoSDCard(String movieFolder) {

        // Returns null for a missing folder name, a missing or empty file, or a decryption
        // failure, so callers cannot tell these cases apart.
        if (StringUtils.isEmpty(movieFolder)) {
            return null;
        }

        String filePath = movieFolder + File.separator + movieDataFileName;
        if (!existFile(filePath)) {
            return null;
        }

        String oriDate = FileIOUtils.readFile2String(filePath);

        if (StringUtils.isEmpty(oriDate)) {
            return null;
        }

        //解密
        try {
            byte[] bytes = EncryptUtils.decryptHexString3DES(
                    oriDate,
                    ENCRYPT_PWD.getBytes(),
                    ENCRYPT_TRANSFORMATION,
                    ENCRYPT_IV.getBytes());
            return new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
