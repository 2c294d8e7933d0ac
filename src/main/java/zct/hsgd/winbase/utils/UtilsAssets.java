/*
 * Reads files packaged in the APK's assets through AssetManager: checks whether a named asset can
 * be opened, reads one as text, copies the files of one asset folder to a directory on storage,
 * and tests whether the admp4 asset folder has any entries. Failures are logged through WinLog and
 * mapped to false or empty results instead of being thrown.
 */
package zct.hsgd.winbase.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Description: 关于assets文件的操作
 * <p/>
 */
public class UtilsAssets {
    private static final String TAG = "UtilsAssets";
    /**
     * Asset folder whose content decides isAssetsFileExisted.
     */
    public static final String ASSETSMP4 = "admp4";

    /**
     * @param context 上下文
     * @param name    文件名
     * @return Assets里面是否存在该文件
     */
    public static boolean isExist(Context context, String name) {
        AssetManager amAssets = context.getAssets();
        InputStream in = null;

        // An asset exists if it can be opened; the stream is closed right away, and an IOException
        // means false.
        try {
            in = amAssets.open(name);
            return true;
        } catch (IOException e) {
            WinLog.e(e);
        } finally {
            UtilsClose.close(in);
        }

        return false;
    }

    /**
     * 读取Assets目录下的文件
     *
     * @param context   上下文
     * @param strName   文件名
     * @param strEncode 文件编码
     * @return 返回文件的字符串内容
     */
    public static String getString(Context context, String strName, String strEncode) {
        BufferedReader br = null;
        StringBuilder sbBuffer = new StringBuilder();
        try {
            String line = null;
            InputStreamReader in = new InputStreamReader(context.getResources().getAssets().open(strName), strEncode);
            br = new BufferedReader(in);
            // readLine strips line terminators and none are added back, so a two-line asset "a"
            // and "b" comes back as "ab". An unsupported encoding or missing asset is logged and
            // yields whatever was read so far, usually "".
            while ((line = br.readLine()) != null) {
                sbBuffer.append(line);
            }
        } catch (Exception e) {
            WinLog.e(e);
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                WinLog.e(e);
            }
        }

        return sbBuffer.toString();
    }

    /***
     * copy Asset's res into sd
     *
     * @param context the context
     * @param strPath the res path
     */

    public static boolean copyDir2SD(Context context, String strPath, String strNewDir) {
        AssetManager amAssets = context.getAssets();
        String[] strList;
        try {
            strList = amAssets.list(strPath);
        } catch (IOException e) {
            WinLog.e(e);
            return false;
        }

        // A missing or empty folder counts as success with nothing copied.
        if (UtilsCollections.isEmpty(strList)) {
            return true;
        }

        for (String strOne : strList) {
            InputStream is = null;
            FileOutputStream fos = null;

            try {
                int intRet;
                is = amAssets.open(strPath + File.separator + strOne);
                byte[] buff = new byte[2048];
                // The target name is strNewDir concatenated directly with the entry name, so
                // strNewDir needs its trailing separator; an existing file is overwritten.
                File fFile = new File(strNewDir + strOne);
                fFile.createNewFile();
                fos = new FileOutputStream(fFile);

                // Copies in 2048-byte chunks; the first IOException returns false at once, leaving
                // the files copied before it in place.
                while ((intRet = is.read(buff)) > 0) {
                    fos.write(buff, 0, intRet);
                }

            } catch (IOException e) {
                WinLog.e(e);
                return false;
            } finally {
                UtilsClose.close(is);
                UtilsClose.close(fos);
            }
        }

        return true;
    }

    /**
     * 看下是否有assets/admp4文件夹，来辨别是否复制过文件或者是否采用压缩方式打包的
     *
     * @param context
     * @return
     */
    public static boolean isAssetsFileExisted(Context context) {
        try {
            String[] files = context.getResources().getAssets().list(ASSETSMP4);
            // True only when admp4 lists at least one entry.
            if (files != null && files.length > 0) {
                return true;
            }
        } catch (IOException e) {
            WinLog.e(e);
        }

        return false;
    }
}
