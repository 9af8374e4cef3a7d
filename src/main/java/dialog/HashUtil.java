/*
 * Turns a string into its MD5 digest written as 32 uppercase hex characters, two per digest byte,
 * and returns null if hashing fails.
 */
package dialog;

import java.security.MessageDigest;

public abstract class HashUtil {
    private static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static final String md5(String data) {
        try {
            // getBytes with no argument uses the platform default charset, so the result depends
            // on that encoding.
            byte[] strTemp = data.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char[] str = new char[(j * 2)];
            int k = 0;
            for (byte aMd : md) {
                int k2 = k + 1;
                // The high nibble goes first; a byte of 0xAB gives 'A' then 'B'. The & 15 mask
                // also removes the sign bits that a negative byte brings after widening.
                str[k] = HEX_DIGITS[(aMd >>> 4) & 15];
                k = k2 + 1;
                str[k2] = HEX_DIGITS[aMd & 15];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
