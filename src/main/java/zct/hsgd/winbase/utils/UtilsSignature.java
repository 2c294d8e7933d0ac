/*
 * Reads the signing certificates of installed packages through PackageManager and turns them into
 * strings. getSign concatenates the digest string from UtilsSignatureMd5.getMessageDigest for
 * every signature of the named package. It also logs the SHA-1 fingerprint of the calling app's
 * own first certificate, formatted as colon-separated uppercase hex. Each instance holds its
 * context and a StringBuilder that is cleared and reused on every getSign call.
 */
package zct.hsgd.winbase.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import zct.hsgd.winbase.winlog.WinLog;

public class UtilsSignature {

    private Context mContext;

    /**
     * Reused across getSign calls and reset to length 0 at the start of each one.
     */
    private StringBuilder resultSignature = new StringBuilder();

    public UtilsSignature(Context context) {
        mContext = context;
    }

    /**
     * 通过包名获取应用的签名
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 签名数组
     */
    private Signature[] getRawSignature(Context context, String packageName) {
        // A null or empty package name returns null without querying PackageManager.
        if (packageName == null || packageName.length() == 0) {
            return null;
        }
        PackageManager pkgMgr = context.getPackageManager();
        PackageInfo info;
        try {
            info = pkgMgr.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (NameNotFoundException e) {
            WinLog.e(e);
            return null;
        }
        if (info == null)
            return null;
        return info.signatures;
    }

    /**
     * 获取签名字符串
     *
     * @param pkgName 包名
     * @return 签名字符串
     */
    public String getSign(String pkgName) {
        // Returns null when the package is unknown or has no signatures. Otherwise the
        // per-signature digests are joined with no separator, so two signatures give two digest
        // strings back to back.
        Signature[] signature = getRawSignature(mContext, pkgName);
        if (signature == null || signature.length == 0) {
            return null;
        }
        resultSignature.setLength(0);
        int len = signature.length;
        for (int j = 0; j < len; j++) {
            String signMd5 = UtilsSignatureMd5.getMessageDigest(signature[j].toByteArray());
            WinLog.t("======", signMd5);
            resultSignature.append(signMd5);
        }
        // This fingerprint is for mContext's own package, not pkgName, and it is only logged,
        // never added to the returned string.
        WinLog.t("======", getCertificateSHA1Fingerprint());
        return resultSignature.toString();
    }

    /**
     * Takes the first signature of the context's own package, parses it as an X.509 certificate,
     * and hashes the certificate's encoding with SHA1.
     */
    String getCertificateSHA1Fingerprint() {
        //获取包管理器
        PackageManager pm = mContext.getPackageManager();

        //获取当前要获取 SHA1 值的包名，也可以用其他的包名，但需要注意，
        //在用其他包名的前提是，此方法传递的参数 Context 应该是对应包的上下文。
        String packageName = mContext.getPackageName();

        //返回包括在包中的签名信息
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;

        try {
            //获得包的所有内容信息类
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        //签名信息
        Signature[] signatures = packageInfo.signatures;
        // Only the first signature is used; any further signatures are ignored.
        byte[] cert = signatures[0].toByteArray();

        //将签名转换为字节数组流
        InputStream input = new ByteArrayInputStream(cert);

        //证书工厂类
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            //X509 证书，X.509 是一种非常通用的证书格式
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String hexString = null;
        try {
            //摘要算法的类，这里的参数可以是 MD5,SHA1 等摘要算法
            MessageDigest md = MessageDigest.getInstance("SHA1");

            //证书的SHA1摘要
            byte[] publicKey = md.digest(c.getEncoded());

            //字节到十六进制的格式转换
            hexString = byte2HexFormatted(publicKey);

        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return hexString;
    }

    /**
     * 将指定byte数组转换成以冒号分隔的16进制字符串
     */
    private String byte2HexFormatted(byte[] bytes) {
        // The capacity is only a starting size; colons and uppercase pairs can grow the builder
        // past it.
        StringBuilder str = new StringBuilder(bytes.length * 2);

        for (int i = 0; i < bytes.length; i++) {
            // A negative byte is sign-extended, so (byte)0xAB gives "ffffffab".
            String h = Integer.toHexString(bytes[i]);
            int l = h.length();
            // A single digit is zero-padded, so 0x0A becomes "0a".
            if (l == 1) {
                h = "0" + h;
            }
            // Keeps the last two hex digits, turning "ffffffab" into "ab".
            if (l > 2) {
                h = h.substring(l - 2, l);
            }
            str.append(h.toUpperCase());
            // Adds a colon between bytes but not after the last one, so bytes 0x0A and 0xAB give
            // "0A:AB".
            if (i < (bytes.length - 1)) {
                str.append(':');
            }
        }
        return str.toString();
    }
}
