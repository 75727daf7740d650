// Stand-in for AppLog's native body encryptor. The native library is not here, so it answers null
// (the real one's failure answer) and callers send the body unencrypted.
package com.bytedance.embedapplog.util;

public final class TTEncryptUtils {
    private TTEncryptUtils() {}

    public static byte[] a(byte[] data, int length) {
        return null;
    }
}
