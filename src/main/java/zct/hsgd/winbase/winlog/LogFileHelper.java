/*
 * Appends timestamped lines to a per-day log file for WinLog, through one lazily created instance.
 * initLogfileHelper must run first: it opens an appending writer on a file named from a
 * project-dependent prefix, the current day and ".txt". That name is fixed at that moment, so
 * writes after the day changes still go to the same file. logtofile writes and flushes each line
 * and does not write its tag. Before init, or on an I/O error, the exception is swallowed and the
 * line is lost.
 */
package zct.hsgd.winbase.winlog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.utils.UtilsDate;

public class LogFileHelper {
    private static LogFileHelper sInstance = null;

    private File mLogDir;
    private BufferedWriter mBufWriter;
    private long mLogTimeStamp = 0;

    private LogFileHelper() {
    }

    public static String getName() {
        if(Project.isWinretailzctpack()){
        return "saler" + UtilsDate.currDay() + C_FILE_SUB;
        }else{
            return "sr" + UtilsDate.currDay() + C_FILE_SUB;
        }

    }

    public static LogFileHelper getInstance() {
        if (sInstance == null)
            sInstance = new LogFileHelper();
        return sInstance;
    }

    private static final String C_FILE_PRE = "log_";
    private static final String C_FILE_SUB = ".txt";

    public void initLogfileHelper(File logDir) {
        mLogDir = logDir;
        File mNewLogFile = new File(mLogDir, getName());
        try {
            mBufWriter = new BufferedWriter(new FileWriter(mNewLogFile, true));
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
            String log = UtilsDate.getLogTimeStamps() + " " + msg + "\r\n";
            mBufWriter.write(log);
            mBufWriter.flush();
        } catch (Exception e) {
        }
    }

    private void switchToNextFile() {
    }
}
