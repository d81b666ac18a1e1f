/*
 * Encrypts and decrypts strings with AES in CBC mode, using a key passed as Base64 text; the
 * ciphertext is carried as Base64 too. generateKey yields a 128-bit key in that same Base64 form,
 * so its output can go straight into encrypt and decrypt.
 */
package app.util;

import android.annotation.SuppressLint;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密工具
 * 
 */
public final class AesCrypto {

	/**
	 * 加密
	 * 
	 * @param content
	 * @param key
	 * @return
	 */
	public static final String encrypt(String content, String key) {

		// Null or empty input is returned as it is, not encrypted.
		if (content == null || content.length() == 0)
			return content;
		return crypt(content, key, Cipher.ENCRYPT_MODE);
	}

	/**
	 * 解密
	 * 
	 * @param content
	 * @param key
	 * @return
	 */
	public static final String decrypt(String content, String key) {

		if (content == null || content.length() == 0)
			return content;
		return crypt(content, key, Cipher.DECRYPT_MODE);
	}

	/**
	 * //加密 解密
	 * 
	 * @param content
	 * @param key
	 * @return
	 */
	private static final String crypt(String content, String key, int mode) {

		try {

			// AES算法，AES/CBC/PKCS5Padding方式填充
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

			// 密钥，AES算法
			byte[] raw = Base64Utils.decode(key);
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

			// CBC模式需要IV，这里使用全零IV
			IvParameterSpec iv = new IvParameterSpec(new byte[cipher.getBlockSize()]);

			// 加解密
			cipher.init(mode, skeySpec, iv);
			// Encryption turns the string's bytes into Base64 ciphertext. Decryption reverses
			// this, Base64-decoding before running the cipher.
			if (Cipher.ENCRYPT_MODE == mode)
				return Base64Utils.encode(cipher.doFinal(content.getBytes()));
			else
				return new String(cipher.doFinal(Base64Utils.decode(content)));

		} catch (Exception ex) {
			// Any failure, such as a key of the wrong length or bad padding on decrypt, yields
			// null, so callers must check for it.
			return null;
		}
	}

	/**
	 * //生成AES密钥
	 * 
	 * @return
	 */
	@SuppressLint("TrulyRandom")
	public static final String generateKey() {
		try {

			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			kgen.init(128);
			return Base64Utils.encode(kgen.generateKey().getEncoded());

		} catch (Exception ex) {
			return null;
		}
	}
}
