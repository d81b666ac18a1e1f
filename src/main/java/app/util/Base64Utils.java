package app.util;

import android.util.Base64;

/**
 * Base64转码工具类
 * 
 */
public final class Base64Utils {

	/**
	 * //base64转码
	 * 
	 * @param bts
	 * @return
	 */
	public static final String encode(byte[] bts) {
		return new String(Base64.encode(bts, Base64.DEFAULT));
	}

	/**
	 * //base64解码
	 * 
	 * @param content
	 * @return
	 */
	public static final byte[] decode(String content) {
		return Base64.decode(content, Base64.DEFAULT);
	}
}
