// Stand-in for the maker's DESEncrypt library (not available): a small working DES replacement, written for this app.
package cq.cn.besttone.lib.dencrypt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** DES/ECB/PKCS5Padding with a fixed key: UTF-8 text in, Base64 text out. */
public final class DESEncrypt {

	private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";
	private static final byte[] KEY = "Tq7#Lk2p".getBytes(StandardCharsets.US_ASCII);

	private DESEncrypt() {
	}

	public static String encrypt(String plain) {
		try {
			byte[] cipherBytes = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(cipherBytes);
		} catch (GeneralSecurityException e) {
			throw new RuntimeException("DES encrypt failed", e);
		}
	}

	public static String decrypt(String cipherText) {
		try {
			byte[] cipherBytes = Base64.getMimeDecoder().decode(cipherText.trim());
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(cipherBytes), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw new RuntimeException("DES decrypt failed", e);
		}
	}

	private static Cipher cipher(int mode) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(mode, new SecretKeySpec(KEY, "DES"));
		return cipher;
	}
}
