/*
 * Chainable settings that tell a download how to react to errors and how many retries to allow.
 */
package zct.hsgd.winbase.libadapter.windownload2018;

public class WinDownloadStrategy {
    /**
     * Defaults to 0, which is ERROR_CONTINUE. setError stores any int without checking it.
     */
    private int mError;
    /*
    错误继续
     */
    public static final int ERROR_CONTINUE = 0;
    /*
    错误重新开始
     */
    public static final int ERROR_RESTART = 1;
    /*
    错误重试
     */
    public static final int ERROR_RETRY = 2;

    private int mRetrys = 10;

    public int getError() {
        return mError;
    }

    public WinDownloadStrategy setError(int error) {
        this.mError = error;
        return this;
    }

    public int getRetrys() {
        return mRetrys;
    }

    /**
     * Negative values are ignored: setRetrys(-1) keeps the previous count, which defaults to 10.
     * Zero is accepted.
     */
    public WinDownloadStrategy setRetrys(int retrys) {
        if (retrys >= 0) {
            mRetrys = retrys;
        }
        return this;
    }
}
