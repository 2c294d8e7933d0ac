/*
 * Exposes WinDownloadImpl through IWinDownload by passing each call on unchanged to one private
 * instance. State is therefore kept per WinDownloadImplp object.
 */
package zct.hsgd.windownload2018;

import androidx.annotation.Keep;

import zct.hsgd.winbase.libadapter.windownload2018.IDownloadValid;
import zct.hsgd.winbase.libadapter.windownload2018.IWinDownload;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadListener;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadStrategy;

@Keep
public class WinDownloadImplp implements IWinDownload {

    /**
     * Two WinDownloadImplp objects do not share caches, so pausing on one cannot reach a download
     * started on the other.
     */
    private WinDownloadImpl mImpl = new WinDownloadImpl();

    @Override
    public void start(String url, String name, String pathDir, WinDownloadStrategy strategy, WinDownloadListener listener, IDownloadValid valid) {
        mImpl.start(url, name, pathDir, strategy, listener, valid);
    }

    @Override
    public void pause(String url) {
        mImpl.pause(url);
    }

    @Override
    public void stop(String url) {
        mImpl.stop(url);
    }

    @Override
    public boolean isFinished(String url) {
        return mImpl.isFinished(url);
    }

}
