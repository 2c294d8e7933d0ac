package zct.hsgd.winbase.libadapter.windownload;

import android.content.Context;

import java.lang.reflect.Constructor;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Desc: 下载管理类
 */
public abstract class WinDownLoadManager{

    private static final String SERVICE_CLS_NAME = "zct.hsgd.windownload.DownloadManagerService";
    private static final String SERVICE_IMPL_CLS_NAME = "zct.hsgd.windownload.WinDownLoadManagerServiceImpl";

    private static Class<?> serviceCls;
    private static Constructor constructor;
    static {
        try {
            Class<?> clsImpl = Class.forName(SERVICE_IMPL_CLS_NAME);
            serviceCls = Class.forName(SERVICE_CLS_NAME);
            constructor = clsImpl.getConstructor();
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
    }

    /**
     * This is not a singleton: each call builds a new implementation object. It returns null when
     * the class was not found or construction failed, so callers must check for null.
     */
    public static synchronized WinDownLoadManager getInstance() {
        if (constructor != null) {
            try {
                return (WinDownLoadManager) constructor.newInstance();
            } catch (Exception e) {
                WinLog.e(e);
                return null;
            }
        }
        return null;
    }

    /**
     * 获取下载服务Service
     * @return Class<?>
     */
    public static Class<?> getDownloadManagerService(){
        // This may be null when the service class could not be loaded, so check it before using it
        // in an Intent.
        return serviceCls;
    }

    /**
     * 下载路径和名称
     * @param context
     * @param url
     * @param savepath default "/sdcard"
     * @param filename default handle by location
     * @param resumable  false 不支持断点续传 true 支持断点续传
     */
    public abstract void startDownloadQueue(Context context,String url,
                                            String savepath, String filename, boolean resumable);

    /**
     * 下载路径和名称
     * @param context
     * @param url
     * @param savepath default "/sdcard"
     * @param filename default handle by location
     * @param userAgent download link: sometimes some httpconnection need set useragent value.
     * @param resumable  false 不支持断点续传 true 支持断点续传
     */
    public abstract void startDownloadQueue(Context context,String url,
                                             String savepath, String filename, boolean resumable,String userAgent);


    /**
     * 下载路径和名称
     * @param context
     * @param url
     * @param savepath default "/sdcard"
     * @param filename default handle by location
     * @param resumable  false 不支持断点续传 true 支持断点续传
     * @param userAgent
     * @param isShowNotification 是否展示默认广播界面
     */
    public abstract void startDownloadQueue(Context context, String url, String savepath,
                                            String filename, boolean resumable,String userAgent, boolean isShowNotification);
    /**
     * 批量下载
     * @param context
     */
    public abstract void startDownloadQueue(Context context);

    /**
     * 停止所有下载任务
     * @param context
     */
    public abstract void sotpDownloadQueue(Context context);

    /**
     * 暂停下载
     * @param context
     */
    public abstract void pauseDownloadQueue(Context context);
}
