package com.video.editor.m3u8;

import com.common.use.util.FileIOUtils;
import com.common.use.util.FileUtils;
import com.zzbwuhan.beard.BCrypto;

import java.io.File;
import java.util.List;

/**
 * The "fix ts" way of HlsCtl: each segment is copied (and decoded with the secret key, if there
 * is one) into the temp folder, which gets a playlist "concat.m3u8" of those copies. The listener
 * hears of a failure; the merge itself reports the rest.
 */
public class CtlHls2 {

    private final HlsCtl hlsCtl;

    public CtlHls2(HlsCtl hlsCtl) {
        this.hlsCtl = hlsCtl;
    }

    public void ctlHlsFile(HLSEditListener listener) {
        Hls hls = hlsCtl.getmHls();
        String tempFolderPath = hlsCtl.getTempFolderPath();
        if (FileUtils.isFileExists(tempFolderPath)) {
            FileUtils.deleteAllInDir(tempFolderPath);
        }
        FileUtils.createOrExistsDir(tempFolderPath);
        String secretKey = hls.getSecretKey();
        long nativeAddress = secretKey == null || secretKey.isEmpty() ? 0 : BCrypto.decodeKey(secretKey, hls.getKeyIdx());
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        List<TsInfo> tsList = hls.getTsInfoList();
        try {
            for (int i = 0; i < tsList.size(); i++) {
                TsInfo tsInfo = tsList.get(i);
                String name = "fix_" + i + ".ts";
                File src = new File(hls.getTsAbsolutePath(tsInfo.getTsName()));
                if (!hlsCtl.randomAccessRead(src, new File(tempFolderPath, name), nativeAddress)) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                    return;
                }
                playlist.append("#EXTINF:").append(tsInfo.getDuration()).append(",\n").append(name).append('\n');
            }
        } finally {
            if (nativeAddress != 0) {
                BCrypto.releaseKey(nativeAddress);
            }
        }
        playlist.append("#EXT-X-ENDLIST\n");
        FileIOUtils.writeFileFromString(tempFolderPath + File.separator + "concat.m3u8", playlist.toString());
    }
}
