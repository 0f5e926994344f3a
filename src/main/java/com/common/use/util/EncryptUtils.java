/*
 * Provides MD5 digests and symmetric cipher round trips whose text form is upper-case hex.
 * Encryption runs the data through cipher and then bytes2HexString; decryption runs
 * hexString2Bytes and then cipher. The hex string is therefore the form passed between the two,
 * and the same key, transformation and iv must be given to both.
 */
package com.common.use.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Hashes and symmetric ciphers. */
public final class EncryptUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private EncryptUtils() {
    }

    /** MD5 of the UTF-8 bytes, as upper-case hex; "" for null. */
    public static String encryptMD5ToString(String data) {
        if (data == null) return "";
        return bytes2HexString(md5(data.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Encrypts with the given transformation (e.g. "DES/CBC/PKCS5Padding" or
     * "DESede/CBC/PKCS5Padding"; its algorithm names the key) and answers upper-case hex.
     */
    public static String encrypt3DES2HexString(byte[] data, byte[] key, String transformation, byte[] iv) {
        return bytes2HexString(cipher(data, key, transformation, iv, Cipher.ENCRYPT_MODE));
    }

    /** Reverses {@link #encrypt3DES2HexString}. */
    public static byte[] decryptHexString3DES(String data, byte[] key, String transformation, byte[] iv) {
        return cipher(hexString2Bytes(data), key, transformation, iv, Cipher.DECRYPT_MODE);
    }

    static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Any failure, such as an unknown transformation, a wrong key length or bad padding, is
     * rethrown as IllegalArgumentException naming the transformation.
     */
    private static byte[] cipher(byte[] data, byte[] key, String transformation, byte[] iv, int mode) {
        try {
            // The key algorithm is the text before the first '/'; for example,
            // "DESede/CBC/PKCS5Padding" gives "DESede".
            String algorithm = transformation.split("/")[0];
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
            // A null or empty iv initialises the cipher with the key alone, without an
            // IvParameterSpec.
            if (iv == null || iv.length == 0) {
                cipher.init(mode, keySpec);
            } else {
                cipher.init(mode, keySpec, new IvParameterSpec(iv));
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException("cipher " + transformation + " failed", e);
        }
    }

    static String bytes2HexString(byte[] bytes) {
        if (bytes == null) return "";
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each byte gives two characters, high nibble first. The & 0xF drops the sign bits
            // that >> carries in, so byte -1 (0xFF) gives "FF", not an index out of range.
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }

    static byte[] hexString2Bytes(String hex) {
        if (hex.length() % 2 != 0) throw new IllegalArgumentException("odd hex length");
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Each pair of characters is parsed in base 16 and cast to a byte, so "FF" gives 255
            // and then -1; parseInt accepts either case.
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
