/*
 * Contract for fetching files by integer type code, with the constants below naming the codes the
 * methods take.
 */
package zct.hsgd.component.libadapter.wincdn;

import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadListener;

public interface ICdn {
    int FILE_TYPE_APP = 0;
    int FILE_TYPE_VIDEO = 1;
    int FILE_TYPE_AUDIO = 2;
    int FILE_TYPE_IMAGE = 3;
    int FILE_TYPE_OFFICE = 4;
    int FILE_TYPE_PDF = 5;
    int FILE_TYPE_TXT = 6;
    int FILE_TYPE_HTML = 7;
    int FILE_TYPE_DATA = 8;
    int FILE_TYPE_SO = 9;
    int FILE_TYPE_FOLDER = 10;
    int FILE_TYPE_RAR = 11;
    int FILE_TYPE_QCLOUD = 12;
    int FILE_ANDFIX = 13;
    int FILE_YINLIAN = 14;
    /**
     * The unknown-type code is set apart from the sequential codes 0 to 14.
     */
    int FILE_TYPE_UNKOWN = 99;

    void init(int[] fileType);

    void get(int fileType, WinDownloadListener listener);

    void getInSyncTask(int fileType, WinDownloadListener listener);

    void settingQloudSoFile(int fileType, ISettingFileListener listener);
}
