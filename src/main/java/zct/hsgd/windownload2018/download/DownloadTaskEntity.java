/*
 * Plain download record mapped to database columns: URL, save path, state, total length and bytes
 * read. HttpDownloadImpl reads mReadLength greater than 0 as a sign that a partial file may exist,
 * and mCountLength to tell when the existing file is already full length.
 */
package zct.hsgd.windownload2018.download;

import androidx.annotation.Keep;

import zct.hsgd.winbase.libadapter.windb.DBPrimaryKey;

/**
 * 一个下载任务的记录，存在数据库里用于断点续传。
 * state：0 新建/开始，1 下载中，2 暂停，3 停止，4 出错，5 完成。
 * 字段由数据库层按反射映射成列，不能混淆。
 */
@Keep
public class DownloadTaskEntity {

    /** 数据库自增主键，保存后由 DbDownUtil 回填 */
    @DBPrimaryKey(isAutoAdd = true)
    public long mId;
    /** 下载地址 */
    public String mUrl;
    /** 文件保存的完整路径 */
    public String mSavePath;
    /** 状态 */
    public int mState;
    /** 文件总长度 */
    public long mCountLength;
    /** 已下载长度 */
    public long mReadLength;

    /**
     * Stored id of the record, used to find it again in the database.
     */
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setSavePath(String savePath) {
        mSavePath = savePath;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }

    public long getCountLength() {
        return mCountLength;
    }

    public void setCountLength(long countLength) {
        mCountLength = countLength;
    }

    public long getReadLength() {
        return mReadLength;
    }

    /**
     * Only whether this is above 0 matters to the downloader; the resume point itself comes from
     * the file's length.
     */
    public void setReadLength(long readLength) {
        mReadLength = readLength;
    }
}
