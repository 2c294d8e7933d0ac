package zct.hsgd.component.libadapter.qcloud;

import java.io.Serializable;

/**
 * Describes one video for publishing: music and topic ids, reward flag and bonus, signature, video
 * and cover paths, name and duration, all held as strings. Setters store values as given with no
 * checks, and every field is null until it is set. Being Serializable, it can pass through Java
 * serialization. It is also the type handed to IVideoPublishListener callbacks and to the
 * reflective cancel and list calls in WinQCloudHelper.
 */
public class WinVideoInfo implements Serializable
{
    private String mMusicId;

    private String mTopicId;

    private String mIsReward;

    private String mBonus;

    private String mSignature;

    private String mVideoPath;

    private String mCoverPath;

    private String mVideoName;

    private String mVideoDuration;

    public String getMusicId()
    {
        return mMusicId;
    }

    public void setMusicId(String musicId)
    {
        this.mMusicId = musicId;
    }

    public String getTopicId()
    {
        return mTopicId;
    }

    public void setTopicId(String topicId)
    {
        this.mTopicId = topicId;
    }

    public String getIsReward()
    {
        return mIsReward;
    }

    public void setIsReward(String isReward)
    {
        this.mIsReward = isReward;
    }

    public String getBonus()
    {
        return mBonus;
    }

    public void setBonus(String bonus)
    {
        this.mBonus = bonus;
    }

    public String getSignature()
    {
        return mSignature;
    }

    public void setSignature(String signature)
    {
        this.mSignature = signature;
    }

    public String getVideoPath()
    {
        return mVideoPath;
    }

    public void setVideoPath(String videoPath)
    {
        this.mVideoPath = videoPath;
    }

    public String getCoverPath()
    {
        return mCoverPath;
    }

    public void setCoverPath(String coverPath)
    {
        this.mCoverPath = coverPath;
    }

    public String getVideoName()
    {
        return mVideoName;
    }

    public void setVideoName(String videoName)
    {
        this.mVideoName = videoName;
    }

    public String getVideoDuration()
    {
        return mVideoDuration;
    }

    public void setVideoDuration(String videoDuration)
    {
        this.mVideoDuration = videoDuration;
    }
}
