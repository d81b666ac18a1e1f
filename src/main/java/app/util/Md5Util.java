/*
 * Computes MD5 digests of UTF-8 text or raw bytes and formats them as hex through HexUtil.
 */
package app.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.session.Logger;

public final class Md5Util {

    /**
     * A new MessageDigest is fetched per call, so no digest state is shared across threads; on
     * NoSuchAlgorithmException the error is logged and null is returned.
     */
    private static final MessageDigest getMd5Digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Logger.logObject(e);
            return null;
        }
    }

    public static final byte[] md5Bytes(String string) {
        return md5Digest(string.getBytes(Charset.forName("UTF-8")));
    }

    public static final byte[] md5Digest(byte[] bs) {
        return getMd5Digest().digest(bs);
    }

    public static final String md5Hex(String string) {
        return HexUtil.bytesToHex(md5Bytes(string));
    }

}
