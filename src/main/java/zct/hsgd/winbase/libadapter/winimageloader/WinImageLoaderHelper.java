/*
 * Creates image loader instances by reflection. The static initializer looks up the class named by
 * CLS_NAME and its public no-argument constructor once, and each getWinImageLoader call builds a
 * new instance from it. A missing class or constructor, or a failed construction, is logged and
 * turns into a null return, so callers must check for null. Also keeps an adjustable pool size
 * that defaults to 2.
 */
package zct.hsgd.winbase.libadapter.winimageloader;

import java.lang.reflect.Constructor;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * WinImageLoader Helper
 */

public class WinImageLoaderHelper {
    private static int mImagePoolSize = 2;

    private static Constructor constructor;
    private static final String CLS_NAME = "zct.hsgd.imageloader.WinImageLoaderImpl";

    static {
        try {
            Class<?> cls = Class.forName(CLS_NAME);
            constructor = cls.getConstructor();
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
    }

    public synchronized static IWinImageLoader getWinImageLoader() {
        IWinImageLoader iWinImageLoader = null;
        if (constructor != null) {
            try {
                iWinImageLoader = (IWinImageLoader) constructor.newInstance();
            } catch (Exception e) {
                iWinImageLoader = null;
                WinLog.e(e);
            }
        }
        return iWinImageLoader;
    }

    public static int getImagePoolSize() {
        return mImagePoolSize;
    }

    public static void setImagePoolSize(int imagePoolSize) {
        mImagePoolSize = imagePoolSize;
    }
}
