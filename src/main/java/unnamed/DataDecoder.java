package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes file-name-safe keys from text. The hidden-text decoder is not provided here.
 */
public final class DataDecoder {

	/**
	 * Same as convert.
	 */
	public static String encode(String text) {
		return convert(text);
	}

	/**
	 * Lower-case hex MD5 of the UTF-8 text, usable as a file name.
	 */
	public static String convert(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// MD5 gives 16 bytes, so the result is always 32 hex characters; a null text throws
			// NullPointerException.
			byte[] hash = digest.digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder(hash.length * 2);
			for (int i = 0; i < hash.length; i++) {
				// The mask turns a negative byte into 0 to 255; byte 0x0a gives "a", padded below
				// to "0a".
				String hex = Integer.toHexString(hash[i] & 0xff);
				if (hex.length() == 1) {
					sb.append('0');
				}
				sb.append(hex);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Both MD5 and UTF-8 are required of every Java platform.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Would reveal text the app hides with keys from its native library; not done here.
	 */
	public static String decode(byte[] keys1, byte[] keys2, String text) {
		// Always throws, whatever the arguments.
		throw new UnsupportedOperationException("hidden text is not decoded here");
	}
}
