/*
 * Appends lines to a fixed login.txt in the directory handed to initLogfileHelper, which must run
 * before any WinLog.l output is kept. getInstance creates one instance lazily. Each line is the
 * timestamp, two spaces, the message and CRLF, flushed at once; the tag argument is not written.
 * Before initialization, or when writing fails, the exception is swallowed and the line is lost.
 */
package zct.hsgd.winbase.winlog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import zct.hsgd.winbase.utils.UtilsDate;

public class LogFileHelperRelogin {
    private static LogFileHelperRelogin sInstance = null;
    private File mLogDir;
    private BufferedWriter mBufWriter;
    private String mTmpLogFile;
    private String mTmpZipFile;
    private int mFileIndex;
    private long mBufferedSize;
    private long mLogTimeStamp = 0;

    private LogFileHelperRelogin() {
    }

    public static LogFileHelperRelogin getInstance() {
        if (sInstance == null)
            sInstance = new LogFileHelperRelogin();
        return sInstance;
    }

    private static final String A_FILE = "login.txt";
    private static final int HANDLER_TIME = 1000;//1s
    public void initLogfileHelper(File logDir) {
        mLogDir = logDir;
        File mNewLogFile = new File(mLogDir, A_FILE);
        try {
            mBufWriter = new BufferedWriter(new FileWriter(mNewLogFile, true));
            mFileIndex = 0;
        } catch (Exception e) {
        }
    }

    void finishLog() {
        try {
            mBufWriter.flush();
        } catch (Exception e) {
        }
    }

    void logtofile(String tag, String msg) {
        try {
            String log = UtilsDate.getTimeStamps() + "  " + msg + "\r\n";
            mBufWriter.write(log);
            mBufWriter.flush();
        } catch (Exception e) {
        }
    }

}
