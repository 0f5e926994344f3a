/*
 * Keeps one download's DownloadData record and persists it as AES-encrypted, hex-encoded JSON in
 * the file named by setLocalUrl. Setters change the record and then save either at once or through
 * a 3-second Timer that folds rapid progress updates into one write. load runs the chain
 * backwards: read, hex-decode, decrypt, parse. A shared lock keeps load and _save from using the
 * file at the same time.
 */
package com.pelvitec.movie.cachemovie.m3u8download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DownloadInfo {
    private DownloadData downloadData;
    /**
     * Set when a delayed write is scheduled and cleared as _save begins; volatile because the
     * Timer thread clears it.
     */
    private volatile boolean bSaving;
    /**
     * Assigned only in setLocalUrl, so a write attempted before that call fails and is only
     * logged.
     */
    private File saveFile;
    /**
     * Holds only the most recently scheduled Timer, which _delete cancels.
     */
    private Timer timer;
    private Lock lock = new ReentrantLock();

    public DownloadData getDownloadData() {
        return downloadData;
    }

    public DownloadInfo() {
    }
    public DownloadInfo(DownloadData downloadData) {
        this.downloadData = downloadData;
    }

    public void setLocalUrl(String path, String localUrl) {
        // The file is remembered even without a record, but only with a record are both paths
        // stored and written out at once.
        saveFile = new File(path);
        if (downloadData != null) {
            this.downloadData.setInfoPath(path);
            this.downloadData.setLocalPath(localUrl);
            save(true);
        }
    }
    public void setDownloadedSize(long downloadedSize) {
        if (downloadData != null) {
            this.downloadData.setDownloadSize(downloadedSize);
            // Progress uses the delayed save: sizes 100, 200, 300 set within 3 s give one write
            // holding 300, since _save reads the record when the Timer fires.
            save(false);
        }
    }

    public void setFinishDown() {
        if (downloadData != null) {
            this.downloadData.setFinish(true);
            save(true);
        }
    }

    public String getJsonData() {
        if (downloadData == null) {
            return null;
        }
        // Serializes the live record on each call; _save encrypts this string.
        return new Gson().toJson(downloadData);
    }

    /**
     * 删除文件或者文件夹
     *
     * @param f
     */
    public void _delete(File f) {
        if (!f.exists())
            return;
        // Stops a pending delayed save from running after the delete; a write already in progress
        // is not interrupted.
        if (timer != null)
            timer.cancel();
        // Children go first because File.delete on a directory succeeds only when it is empty.
        if (f.isDirectory()) {
            File delFile[] = f.listFiles();
            if (delFile != null) {
                int i = delFile.length;
                for (int j = 0; j < i; j++) {
                    if (delFile[j].isDirectory()) {
                        _delete(delFile[j]);
                    } else {
                        delFile[j].delete();
                    }
                }
            }
        }
        f.delete();
    }

    public boolean save(boolean now) {
        if (downloadData == null) {
            return false;
        }
        if (now) {
            _save();
        } else {
            // The first delayed call schedules one write 3000 ms out; while bSaving stays set,
            // later calls schedule nothing.
            if (!bSaving) {
                bSaving = true;
                try {
                    final Timer t = new Timer();
                    timer = t;
                    t.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            _save();
                            // Each Timer runs a single task, so it is cancelled after the write to
                            // end its thread.
                            t.cancel();
                        }
                    }, 3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Lowercase hex digits, indexed by nibble value in both conversion directions.
     */
    private static String hexStr = "0123456789abcdef";

    public boolean load(File path) {
        StringBuilder str = new StringBuilder();
        BufferedReader reader = null;
        try {
            lock.lock();
            reader = new BufferedReader(new FileReader(path));
            String buffer;
            while ((buffer = reader.readLine()) != null) {
                str.append(buffer);
            }
            // Same key string as _save; a null result means decoding or decryption failed.
            String jsonData = decryptHex(str.toString(), "YOUR_AES_KEY_16B");
            if (jsonData != null) {
                Gson gson = new Gson();
                downloadData = gson.fromJson(jsonData, new TypeToken<DownloadData>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();

            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // downloadData is assigned only after decryption succeeds, so a failed read still returns
        // true if a record was already held.
        return downloadData != null;
    }

    private boolean _save() {
        // Cleared before writing so a progress update arriving during the write schedules another
        // save.
        bSaving = false;
        FileWriter fw = null;
        try {
            lock.lock();
            fw = new FileWriter(saveFile);
            String jsonData = encryptToHex(getJsonData(), "YOUR_AES_KEY_16B");
            if (jsonData != null) {
                fw.write(jsonData);
                fw.flush();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
            try {
                if (fw != null) {
                    fw.close();
                }
            } catch (Exception p) {
                p.printStackTrace();
            }
        }
        return true;
    }

    public static String decryptHex(String data, String sKey) {
        String decrypt = null;
        try {
            // Any exception, such as bad padding from a wrong key or damaged text, is printed and
            // turns into a null return.
            byte[] bytes = hexStringToBytes(data);
            decrypt = aesDecryptByBytes(bytes, sKey);
        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
        return decrypt;
    }

    public static String encryptToHex(String data, String sKey) {
        String encrypt = null;
        try {
            byte[] bytes = aesEncryptToBytes(data, sKey);
            encrypt = bytesToHexString(bytes);
        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
        return encrypt;
    }

    /**
     * aesEncryptToBytes
     * MODE:AES/CBC/PKCS7Padding
     *
     * @param content
     * @param sKey
     * @return
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    private static byte[] aesEncryptToBytes(String content, String sKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher chiper = Cipher.getInstance("AES/CBC/PKCS7Padding");
        // The key string's default-charset bytes serve as both AES key and CBC IV, so it must
        // encode to exactly 16 bytes; PKCS7 pads to the next multiple of 16, e.g. 20 bytes become
        // 32.
        byte[] raw = sKey.getBytes();
        IvParameterSpec iv = new IvParameterSpec(raw);

        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        chiper.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] result = chiper.doFinal(content.getBytes());

        return result;
    }

    /**
     * aesDecryptByBytes
     *
     * @param contentBytes
     * @param sKey
     * @return
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    private static String aesDecryptByBytes(byte[] contentBytes, String sKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher chiper = Cipher.getInstance("AES/CBC/PKCS7Padding");
        // Must use the same key bytes and IV as aesEncryptToBytes; the plaintext is decoded with
        // the default charset, matching getBytes there.
        byte[] raw = sKey.getBytes();
        IvParameterSpec iv = new IvParameterSpec(raw);
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        chiper.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        byte[] decrypted = chiper.doFinal(contentBytes);
        return new String(decrypted);
    }

    public static String bytesToHexString(byte[] src) {
        String hex = "";
        String temp = "";

        for (int n = 0; n < src.length; n++) {
            // Masking before shifting removes sign extension: byte -1 gives (0xf0)>>4 = 15 and 15,
            // so "ff"; n bytes yield 2n characters.
            temp = "" + hexStr.charAt((src[n] & 0xf0) >> 4) + hexStr.charAt(src[n] & 0xf);
            hex = hex + temp;
        }
        return hex;
    }

    public static byte[] hexStringToBytes(String hexString) {
        int len = (hexString.length() / 2);
        byte[] result = new byte[len];

        for (int i = 0; i < len; i++) {
            int seq1 = i * 2;

            int seq2 = i * 2 + 1;

            // High nibble comes from the even index, low from the odd: "1f" gives (1<<4)|15 = 31;
            // an odd trailing character is skipped.
            result[i] = (byte) (((byte) (hexStr.indexOf(hexString.charAt(seq1)) << 4)) | ((byte) hexStr.indexOf(hexString.charAt(seq2))));
        }

        return result;
    }
}
