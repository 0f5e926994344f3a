// Stand-in for the native library com.zzbwuhan.beard.BCrypto (JNI, not served). It decodes nothing:
// decodeKey gives no handle (0), so HlsCtl copies the segments unchanged, and a buffer passes through as it is.
package com.zzbwuhan.beard;

public class BCrypto {

    public static long decodeKey(String secretKey, int keyIdx) {
        return 0;
    }

    public static void releaseKey(long nativeAddress) {
    }

    public static int decodeVideoBuf2(byte[] buffer, int length, long nativeAddress, int offset) {
        return length;
    }
}
