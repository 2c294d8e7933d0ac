package zct.hsgd.component.libadapter.qcloud;

/**
 * Receives upload progress, as uploaded and total size, and an integer status for each published
 * video.
 */
public interface IVideoPublishListener
{
    void onPublishProgress(WinVideoInfo videoInfo, long UploadedSize, long TotalSize);

    void onPublishStatus(WinVideoInfo videoInfo,int status);
}
