/*
 * Holds the current AES key as a 16-character string along with its RSA-encrypted Base64 form.
 * Both are built when the object is first used and are replaced together by createNewData. encrypt
 * and decrypt use the current key unless one is passed, and they produce or take Base64 text.
 */
package com.dramenia.lib.net.client

import android.util.Base64
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Body encryption of the SDK's calls: each registration draws a new 16-character AES key
 * (createNewData); bodies are AES/ECB with that key, the key itself goes RSA-encrypted
 * with the server's public key, and a call is signed with the MD5 of its URL and encrypted data.
 */
object CryptoHelper {
    private const val SERVER_PUBLIC_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtcqlZDcRAMVrWG450uagrT9yj5U/j3gDzwgr/FYlXmouG8J7yQRBMu1/uyzx6Gkj3iN7Ys+Me/uBCBSIo0nAzPwwFVhBymIFyGqJ9Qr249hzh6J7Z4inBiMzsky8e4SibwlRAxiak1cBXIHCv9y9prt94gcflTMRxiRbfsfQwNw2IrVZPGrlcrArtxUmBVME0s+2luFJxXpKr49cOowBJdyriVn4KWmie+1kbG7VU+pBFoGmFlTS+YIeOcGJJE64dljSBktJSzd6USeci45/q7bwFv2Zib/x5WLRIXrRHad9pRI36UG6JAiggUunF26y5VTeqKhY/AekoC2ldHpA0wIDAQAB"
    /**
     * The set has 62 ASCII characters, so each 16-character key is 16 bytes, which gives AES-128
     * in aes.
     */
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    /**
     * Volatile, so a key set by createNewData on one thread is seen by calls on other threads.
     */
    @Volatile
    var aesKey: String = newKey()
        private set

    @Volatile
    var encryptedKey: String = rsa(aesKey)
        private set

    fun createNewData() {
        val key = newKey()
        encryptedKey = rsa(key)
        aesKey = key
    }

    /**
     * The default key is read when the call starts. The output is Base64 without line breaks
     * (NO_WRAP).
     */
    fun encrypt(plain: String, key: String = aesKey): String =
        Base64.encodeToString(aes(Cipher.ENCRYPT_MODE, key).doFinal(plain.toByteArray()), Base64.NO_WRAP)

    /**
     * Passing an earlier key still decrypts data made before the last createNewData. DEFAULT
     * decoding also accepts Base64 that contains line breaks.
     */
    fun decrypt(data: String, key: String = aesKey): String =
        String(aes(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.DEFAULT)))

    /**
     * The result is the lowercase hex of the 16-byte digest, always 32 characters; a byte 0x0a
     * becomes "0a".
     */
    fun sign(url: String, data: String): String =
        MessageDigest.getInstance("MD5").digest((url + data).toByteArray()).joinToString("") { "%02x".format(it) }

    private fun newKey(): String {
        val random = SecureRandom()
        return (1..16).map { CHARS[random.nextInt(CHARS.length)] }.joinToString("")
    }

    /**
     * The public key is parsed again on every call.
     */
    private fun rsa(key: String): String {
        val publicKey = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(SERVER_PUBLIC_KEY, Base64.DEFAULT)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        return Base64.encodeToString(cipher.doFinal(key.toByteArray()), Base64.NO_WRAP)
    }

    /**
     * Key bytes come from Kotlin's UTF-8 toByteArray. A key that is not 16, 24 or 32 bytes long
     * makes init throw.
     */
    private fun aes(mode: Int, key: String): Cipher {
        val bytes = key.toByteArray()
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(mode, SecretKeySpec(bytes, "AES"))
        return cipher
    }
}
