package zct.hsgd.winbase.libadapter.windownload2018;

/**
 * Contract for a downloader that tracks each download by its url.
 */
public interface IWinDownload {

    /**
     * State codes for a download. START through FINISH run from 0 to 5 with no gaps, so a new
     * state should take the next free number.
     */
    int START = 0;
    int DOWNING = 1;
    int PAUSE = 2;
    int STOP = 3;
    int ERROR = 4;
    int FINISH = 5;
    /**
     * 开始下载文件
     *
     * @param url          文件地址
     * @param directoryPath 文件保存路径，比如：/sdcard/image
     * @param fileExtName   文件保存扩展名,比如：.jpg
     * @param listener     下载回调接口
     * @param strategy     下载策略接口
     * @param fileValid     文件有效性校验接口
     */
    void start(String url, String directoryPath, String fileExtName, WinDownloadStrategy strategy,
               WinDownloadListener listener, IDownloadValid fileValid);

    /**
     * 暂停当前下载文件
     *
     * @param url 文件地址
     */
    void pause(String url);

    /**
     * 停止下载文件
     *
     * @param url 文件地址
     */
    void stop(String url);

    /**
     * 文件是否下载完毕
     *
     * @param url 文件地址
     */
    boolean isFinished(String url);

}
