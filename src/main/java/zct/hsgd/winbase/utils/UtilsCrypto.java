/*
 * Groups byte-level helpers: AES encryption with a random IV per message, MD5 digests of text and
 * files, a reversible character XOR, and big-endian conversions between int/short and bytes.
 * encrypt builds its key with makeKey and prepends the IV with mergeBytes. decrypt reads that same
 * layout back, so the two only work as a pair given the same key bytes. Digests are rendered as
 * lowercase hex through toHex.
 */
package zct.hsgd.winbase.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密、摘要及字节转换工具。
 * <p>
 * encrypt/decrypt 使用 AES/CBC/PKCS5Padding：密钥为 16/24/32 字节时直接使用，
 * 其他长度取其 SHA-256 摘要作为 256 位密钥；每次加密随机生成 16 字节 IV，放在密文最前面，
 * decrypt 从密文头部取回 IV，两者互为逆运算。
 * 本类只依赖 java/javax，不依赖 Android。
 */
public class UtilsCrypto {

    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final String KEY_ALGORITHM = "AES";
    private static final int IV_LEN = 16;
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    /**
     * Shared source of the fresh IV drawn for each encryption.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private UtilsCrypto() {
    }

    /**
     * 加密，返回 IV + 密文；data 或 key 为空、加密失败时返回 null。
     */
    public static byte[] encrypt(byte[] data, byte[] key) {
        if (data == null || key == null || key.length == 0) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LEN];
            // A new IV on every call means the same data and key produce different output each
            // time.
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, makeKey(key), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(data);
            // Output layout is the 16 IV bytes followed by the ciphertext. For example, 5 data
            // bytes are padded to one 16-byte block, so 32 bytes are returned.
            return mergeBytes(iv, body);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * 解密 encrypt 的结果；数据不完整、密钥不对或填充错误时返回 null。
     */
    public static byte[] decrypt(byte[] data, byte[] key) {
        // The shortest valid input is the IV plus one cipher block (32 bytes), and the body must
        // be a whole number of 16-byte blocks. For example, 40 bytes is rejected because 24 % 16 =
        // 8.
        if (data == null || key == null || key.length == 0 || data.length < IV_LEN * 2
                || (data.length - IV_LEN) % IV_LEN != 0) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            // The IV is read from the first 16 bytes, and doFinal decrypts only the bytes after
            // it.
            cipher.init(Cipher.DECRYPT_MODE, makeKey(key), new IvParameterSpec(data, 0, IV_LEN));
            return cipher.doFinal(data, IV_LEN, data.length - IV_LEN);
        } catch (GeneralSecurityException e) {
            // A wrong key or a corrupt body typically fails the padding check with
            // BadPaddingException, which is a GeneralSecurityException, so null is returned.
            return null;
        }
    }

    private static SecretKeySpec makeKey(byte[] key) throws NoSuchAlgorithmException {
        byte[] raw = key;
        // Keys of 16, 24 or 32 bytes become AES-128, AES-192 or AES-256 directly. Any other
        // length, such as a 10-byte passphrase, is hashed to 32 bytes and used as AES-256.
        if (key.length != 16 && key.length != 24 && key.length != 32) {
            raw = MessageDigest.getInstance("SHA-256").digest(key);
        }
        return new SecretKeySpec(raw, KEY_ALGORITHM);
    }

    /**
     * 用 key 逐字符循环异或 text；再次用同一 key 调用即还原。key 为空时原样返回。
     */
    public static String xorEncryptString(String text, String key) {
        if (text == null || key == null || key.length() == 0) {
            return text;
        }
        char[] chars = text.toCharArray();
        int keyLen = key.length();
        for (int i = 0; i < chars.length; i++) {
            // Key characters repeat through i % keyLen; for example, key "ab" over "xyz" uses a,
            // b, a. Running the method twice restores the text because x ^ k ^ k = x.
            chars[i] = (char) (chars[i] ^ key.charAt(i % keyLen));
        }
        return new String(chars);
    }

    /**
     * MD5 摘要（16 字节）。
     */
    public static byte[] messageDigest(byte[] data) {
        try {
            // A null input is hashed as an empty array.
            return MessageDigest.getInstance("MD5").digest(data == null ? new byte[0] : data);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on Java platforms, so this only surfaces a
            // broken runtime.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 文本（UTF-8）的 MD5，小写十六进制；null 返回 null。
     */
    public static String hashString(String text) {
        if (text == null) {
            return null;
        }
        return toHex(messageDigest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 文件内容的 MD5，小写十六进制。
     */
    public static String getFileMD5String(File file) throws IOException {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // The file is read in 8 KB chunks, so large files need no full-size buffer. The stream is
        // closed in finally, and a read failure still propagates as IOException.
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        return toHex(md.digest());
    }

    /**
     * 文件的 MD5 与 md5 一致（不区分大小写）时返回 true；md5 为空或文件不可读返回 false。
     */
    public static boolean checkMD5(String md5, File file) {
        if (md5 == null || md5.trim().length() == 0 || file == null || !file.isFile()) {
            return false;
        }
        try {
            // The expected value is trimmed and compared ignoring case, so " ABC..." still matches
            // toHex's lowercase output.
            return md5.trim().equalsIgnoreCase(getFileMD5String(file));
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 依次拼接 a 与 b（null 视为空）。
     */
    public static byte[] mergeBytes(byte[] a, byte[] b) {
        int lenA = a == null ? 0 : a.length;
        int lenB = b == null ? 0 : b.length;
        byte[] result = new byte[lenA + lenB];
        if (lenA > 0) {
            System.arraycopy(a, 0, result, 0, lenA);
        }
        if (lenB > 0) {
            System.arraycopy(b, 0, result, lenA, lenB);
        }
        return result;
    }

    /**
     * int 转 4 字节，高位在前（网络字节序）。
     */
    public static byte[] intToBytes(int value) {
        // For example, 0x12345678 becomes {0x12, 0x34, 0x56, 0x78}. The unsigned shift keeps the
        // bytes independent of the sign bit.
        return new byte[]{
                (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /**
     * 4 字节（高位在前）转 int，intToBytes 的逆运算。
     */
    public static int byteToInt(byte[] bytes) {
        // & 0xff strips sign extension from each byte. The array needs at least 4 elements, or
        // indexing throws.
        return ((bytes[0] & 0xff) << 24) | ((bytes[1] & 0xff) << 16)
                | ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
    }

    /**
     * short 转 2 字节，高位在前。
     */
    public static byte[] shorToBytes(short value) {
        return new byte[]{(byte) (value >>> 8), (byte) value};
    }

    /**
     * 2 字节（高位在前）转 short，shorToBytes 的逆运算。
     */
    public static short byteToShort(byte[] bytes) {
        // The cast wraps, so {0xFF, 0xFF} becomes -1.
        return (short) (((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff));
    }

    private static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The high nibble comes first, so byte 0xAB gives "ab". >> on a negative byte
            // sign-extends, but & 0x0f keeps only the four wanted bits.
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
