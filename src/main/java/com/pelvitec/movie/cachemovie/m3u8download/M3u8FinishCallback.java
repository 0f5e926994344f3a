/*
 * Writes a response body into file and posts code 15 (MSG_CREATE_TASK) to m3u8Down with true, or
 * false on an expired X-Token-Expire header or a transport failure; both fields must be set before
 * the request runs.
 */
package com.pelvitec.movie.cachemovie.m3u8download;

import com.common.use.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class M3u8FinishCallback implements Callback{
    M3u8Down m3u8Down;
    File file;
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String token = response.headers().get("X-Token-Expire");
        if(StringUtils.isNotEmpty(token)){
            if(!token.equals("0")){
                // An expired token reports false, as nothing was written.
                m3u8Down.sendMessage(15, false, 0);
                return ;
            }
        }

        if (file.getParentFile().exists()) {
            RandomAccessFile ra = new RandomAccessFile(file, "rw");
            try {
                // An IOException from reading or writing leaves onResponse after the file is
                // closed, and no message is posted.
                ra.write(response.body().bytes());
            } finally {
                ra.close();
            }
        }
        m3u8Down.sendMessage(15, true, 0);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A transport failure reports false.
        m3u8Down.sendMessage(15, false, 0);
    }
}
