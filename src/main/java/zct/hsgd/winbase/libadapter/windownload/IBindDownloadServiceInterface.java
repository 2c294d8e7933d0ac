package zct.hsgd.winbase.libadapter.windownload;

/**
 * Desc: 下载服务绑定接口
 */
public interface IBindDownloadServiceInterface {
    /**
     * 绑定下载服务
     * @param listener
     * @param item  订阅的模块名 for example :"WinMainActivity"
     */
    public void addDownloadListener(IWinDownloadManagerListener listener, String item);

    /**
     * 解绑定下载服务
     * @param listener
     */
    public void removeDownloadListener(IWinDownloadManagerListener listener);
}
