/*
 * Produces the MD5 of a string's bytes as lowercase hex, where each digest byte becomes two
 * characters, so 16 bytes give 32 characters.
 */
package app.reader.download;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String toHex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking turns a negative byte into 0 to 255: byte -1 gives 255, written "ff", while
            // 10 gives "a", which is padded to "0a".
            int v = b & 0xff;
            String s = Integer.toHexString(v);
            if (s.length() == 1) {
                sb.append('0');
            }
            sb.append(s);
        }
        return sb.toString();
    }

    public static String md5(String input) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(input.getBytes());
            return toHex(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is not available, the result is the string's decimal hashCode instead of hex.
            return String.valueOf(input.hashCode());
        }
    }
}
