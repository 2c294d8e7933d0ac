/*
 * Holds a music track and topic selection for the recording and editing screens, which receive it
 * as a Parcelable under "musicvalue". The Parcel constructor and writeToParcel must use the same
 * field order, which differs from declaration order: name, url, path, image, id, topic id, topic
 * name, recording flag, local flag. Adding a field means adding it at the same position in both.
 */
package zct.hsgd.component.libadapter.qcloud;

import android.os.Parcel;
import android.os.Parcelable;

public class WinRecordInfo implements Parcelable
{
    private String mId;
    private String mMusicName;
    private String mMusicUrl;

    private String mMusicPath;
    private String mMusicImg;
    private String mTopicId;
    private String mTopicName;

    /**
     * Defaults to false and is written to the Parcel as a byte, 1 or 0.
     */
    private boolean mIsRecording = false;

    /**
     * Held as a string, not a boolean, with default "-1"; isIsLocal returns it as that string.
     */
    private String mIsLocal = "-1";

    public WinRecordInfo()
    {

    }

    /**
     * Reads fields in writeToParcel's order; reading one out of place would shift each later value
     * into the wrong field.
     */
    protected WinRecordInfo(Parcel in)
    {
        mMusicName = in.readString();
        mMusicUrl = in.readString();
        mMusicPath = in.readString();
        mMusicImg = in.readString();
        mId = in.readString();
        mTopicId = in.readString();
        mTopicName = in.readString();
        // Any nonzero byte reads as true.
        mIsRecording = in.readByte() != 0;
        mIsLocal = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR to rebuild instances and arrays of them.
     */
    public static final Creator<WinRecordInfo> CREATOR = new Creator<WinRecordInfo>()
    {
        @Override
        public WinRecordInfo createFromParcel(Parcel in)
        {
            return new WinRecordInfo(in);
        }

        @Override
        public WinRecordInfo[] newArray(int size)
        {
            return new WinRecordInfo[size];
        }
    };

    public String getId()
    {
        return mId;
    }

    public void setId(String gId)
    {
        this.mId = gId;
    }

    public String getMusicName()
    {
        return mMusicName;
    }

    public void setMusicName(String musicName)
    {
        this.mMusicName = musicName;
    }

    public String getMusicPath()
    {
        return mMusicPath;
    }

    public void setMusicPath(String musicPath)
    {
        this.mMusicPath = musicPath;
    }

    public String getMusicImg()
    {
        return mMusicImg;
    }

    public void setMusicImg(String musicImg)
    {
        this.mMusicImg = musicImg;
    }

    public String getMusicUrl()
    {
        return mMusicUrl;
    }

    public void setMusicUrl(String musicUrl)
    {
        this.mMusicUrl = musicUrl;
    }

    public String getTopicId()
    {
        return mTopicId;
    }

    public void setmTopicId(String mTopicId)
    {
        this.mTopicId = mTopicId;
    }

    public String getTopicName()
    {
        return mTopicName;
    }

    public void setmTopicName(String mTopicName)
    {
        this.mTopicName = mTopicName;
    }

    public boolean isIsRecording()
    {
        return mIsRecording;
    }

    public void setIsRecording(boolean mIsRecording)
    {
        this.mIsRecording = mIsRecording;
    }

    public String isIsLocal()
    {
        return mIsLocal;
    }

    public void setIsLocal(String mIsLocal)
    {
        this.mIsLocal = mIsLocal;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mMusicName);
        dest.writeString(mMusicUrl);
        dest.writeString(mMusicPath);
        dest.writeString(mMusicImg);
        dest.writeString(mId);
        dest.writeString(mTopicId);
        dest.writeString(mTopicName);
        dest.writeByte((byte) (mIsRecording ? 1 : 0));
        dest.writeString(mIsLocal);
    }
}
