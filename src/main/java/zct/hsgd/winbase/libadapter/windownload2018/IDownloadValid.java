/*
 * Callback that IWinDownload.start takes to judge whether a saved File is valid.
 */
package zct.hsgd.winbase.libadapter.windownload2018;

import java.io.File;

public interface IDownloadValid {
    boolean fileValid(File f);
}
