package com.pelvitec.movie.net.global;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * The body encryption of the app's requests and replies.
 * <ul>
 * <li>Each request has its own 16-character AES key ({@link #createAESKey()}).</li>
 * <li>Bodies: AES/ECB/PKCS5Padding with the key's UTF-8 bytes, as Base64 text ({@link #cryptoBody},
 * {@link #decryptBody}). {@link #decryptBodyWithIV} is AES/CBC/PKCS5Padding with the key's bytes as
 * both key and IV.</li>
 * <li>The AES key travels encrypted with the server's RSA public key, RSA/ECB/PKCS1Padding, Base64
 * ({@link #cryptoAESKey}).</li>
 * <li>The sign is the lower-case hex MD5 of the full request url followed by the encrypted data
 * ({@link #signImplData}).</li>
 * </ul>
 * A failure yields null (or an empty sign), which the callers treat as "no body".
 */
public class CryptoHelper {

    /** The server's RSA public key (X.509, Base64): the public half of the key pair of stubs/server. */
    static final String SERVER_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtcqlZDcRAMVrWG450uagrT9yj5U/j3gDzwgr/FYlXmou"
            + "G8J7yQRBMu1/uyzx6Gkj3iN7Ys+Me/uBCBSIo0nAzPwwFVhBymIFyGqJ9Qr249hzh6J7Z4inBiMzsky8e4SibwlRAxiak1cBXIHCv9y9"
            + "prt94gcflTMRxiRbfsfQwNw2IrVZPGrlcrArtxUmBVME0s+2luFJxXpKr49cOowBJdyriVn4KWmie+1kbG7VU+pBFoGmFlTS+YIeOcGJ"
            + "JE64dljSBktJSzd6USeci45/q7bwFv2Zib/x5WLRIXrRHad9pRI36UG6JAiggUunF26y5VTeqKhY/AekoC2ldHpA0wIDAQAB";

    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A fresh 16-character key for one request. */
    public String createAESKey() {
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }

    public String cryptoBody(String json, String aesKey) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
            return encode(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            Timber.tag("CryptoHelper").w(e);
            return null;
        }
    }

    public String decryptBody(String data, String aesKey) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Timber.tag("CryptoHelper").w(e);
            return null;
        }
    }

    public String decryptBodyWithIV(String data, String aesKey) {
        try {
            byte[] raw = aesKey.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(raw, "AES"), new IvParameterSpec(raw, 0, 16));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Timber.tag("CryptoHelper").w(e);
            return null;
        }
    }

    public String cryptoAESKey(String aesKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(SERVER_PUBLIC_KEY, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return encode(cipher.doFinal(aesKey.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            Timber.tag("CryptoHelper").w(e);
            return null;
        }
    }

    public String signImplData(String url, String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((url + (data == null ? "" : data)).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
