/*
 * Trims a password and hashes it, unless it is exactly 32 characters and so taken as an MD5 value;
 * null gives an empty string.
 */
package zct.hsgd.winbase.utils;

public class UtilsUser {
    private static final int MD5_LENGTH = 32;//COMMON_MD5_LENGTH

    public static String toMd5(String password)
    {
        String s = "";
        if(password != null)
        {
            s = password.trim();
            if(s.length() != MD5_LENGTH)
                s = UtilsPassword.hashString(s);
        }
        return s;
    }
}
