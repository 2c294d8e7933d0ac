/*
 * Topic model with id, name and a recommend value, filled by Gson from JSON. It can be carried in
 * a Parcel and offered as a tag through ITagImpl, which reads the same id and name. The Parcel
 * constructor and writeToParcel must keep the same field order: id, name, recommend.
 */
package zct.hsgd.component.protocol.huitv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.winbase.impl.ITagImpl;

public class TopicPojo implements Parcelable, ITagImpl {
    @Expose
    @SerializedName("topicId")
    private String mTopicId;
    @Expose
    @SerializedName("topicName")
    private String mTopicName;

    public String getTopicId() {
        return mTopicId;
    }

    public void setTopicId(String topicId) {
        this.mTopicId = topicId;
    }

    public String getTopicName() {
        return mTopicName;
    }

    public void setTopicName(String topicName) {
        this.mTopicName = topicName;
    }

    public String getTopicRecommend() {
        return mTopicRecommend;
    }

    public void setTopicRecommend(String topicRecommend) {
        this.mTopicRecommend = topicRecommend;
    }

    /**
     * Declared after its accessors, but Gson and the Parcel code handle it like the fields above.
     */
    @Expose
    @SerializedName("topicRecommend")
    private String mTopicRecommend;

    /**
     * The no-argument constructor is the one Gson uses; the Parcel constructor is only for
     * CREATOR.
     */
    public TopicPojo() {

    }

    /**
     * The reads mirror writeToParcel; changing the order on one side only would swap the values in
     * the rebuilt object.
     */
    protected TopicPojo(Parcel in) {
        mTopicId = in.readString();
        mTopicName = in.readString();
        mTopicRecommend = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTopicId);
        dest.writeString(mTopicName);
        dest.writeString(mTopicRecommend);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds TopicPojo from a Parcel.
     */
    public static final Creator<TopicPojo> CREATOR = new Creator<TopicPojo>() {
        @Override
        public TopicPojo createFromParcel(Parcel in) {
            return new TopicPojo(in);
        }

        @Override
        public TopicPojo[] newArray(int size) {
            return new TopicPojo[size];
        }
    };

    /**
     * ITagImpl callers get the topic name here, so setTopicName also changes the tag's displayed
     * name.
     */
    @Override
    public String getName() {
        return mTopicName;
    }

    /**
     * The tag id is the topic id, with no separate field behind it.
     */
    @Override
    public String getTagId() {
        return mTopicId;
    }
}
