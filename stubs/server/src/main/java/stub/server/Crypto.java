/*
 * Stand-in backend (stubs/server): the server side of the app's body encryption, as net/ speaks it.
 * The key pair is this stand-in's own, made for it; the app holds the public half.
 */
package stub.server;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request body {"key": RSA(aesKey), "data": AES(json)}, reply body {"data": AES(json)}.
 * AES/ECB/PKCS5Padding with the 16-character aesKey's bytes as the key, Base64 text.
 * RSA/ECB/PKCS1Padding. The X-Client-Sign header is the hex MD5 of url + data.
 */
public final class Crypto {
    private static PrivateKey privateKey;

    private Crypto() {
    }

    static synchronized PrivateKey privateKey() throws Exception {
        if (privateKey == null) {
            try (InputStream in = Crypto.class.getResourceAsStream("rsa_private_key.txt")) {
                String text = new String(in.readAllBytes(), StandardCharsets.US_ASCII).trim();
                privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(decode(text)));
            }
        }
        return privateKey;
    }

    /** The public half, as a client holds it (Base64 of the X.509 encoding). */
    public static String publicKeyBase64() throws Exception {
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) privateKey();
        PublicKey pub = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent()));
        return Base64.getEncoder().encodeToString(pub.getEncoded());
    }

    public static String decryptKey(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey());
        return new String(cipher.doFinal(decode(encrypted)), StandardCharsets.UTF_8);
    }

    public static String encryptKey(String aesKey, String publicKeyBase64) throws Exception {
        PublicKey pub = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode(publicKeyBase64)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pub);
        return Base64.getEncoder().encodeToString(cipher.doFinal(aesKey.getBytes(StandardCharsets.UTF_8)));
    }

    public static String encrypt(String plain, String aesKey) throws Exception {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, aesKey).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String data, String aesKey) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE, aesKey).doFinal(decode(data)), StandardCharsets.UTF_8);
    }

    private static Cipher aes(int mode, String aesKey) throws Exception {
        byte[] raw = aesKey.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(raw, "AES"));
        return cipher;
    }

    public static String sign(String url, String data) {
        return md5(url + data);
    }

    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] decode(String base64) {
        return Base64.getMimeDecoder().decode(base64);
    }
}
