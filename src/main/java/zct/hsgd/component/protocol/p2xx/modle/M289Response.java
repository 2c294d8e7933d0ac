/*
 * Holds one message-style record (first name, publisher, display time, content, type and an
 * optional reply) and carries it between Android components. It can be built from explicit values,
 * from a JSON object, or rebuilt from a Parcel via CREATOR. writeToParcel and the Parcel
 * constructor must stay in step field for field.
 */
package zct.hsgd.component.protocol.p2xx.modle;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class M289Response implements Parcelable {
    private String mFristName;
    private String mSecondName;
    private int mShowtTime;
    private String mShowContent;
    private  String mContentType;
    private String mReplyPerson;
    private String mReplyContent;
    /**
     * Leaves the reply fields null; only the JSON and Parcel paths fill them.
     */
    public M289Response(String mFristName,
                        String mSecondName,
                        int mShowtTime,
                        String mShowContent,
                        String type) {
        this.mFristName = mFristName;
        this.mSecondName = mSecondName;
        this.mShowtTime = mShowtTime;
        this.mShowContent = mShowContent;
        this.mContentType=type;

    }

    /**
     * Same as the five-argument form, but mContentType also stays null.
     */
    public M289Response(String mFristName,
                        String mSecondName,
                        int mShowtTime,
                        String mShowContent) {
        this.mFristName = mFristName;
        this.mSecondName = mSecondName;
        this.mShowtTime = mShowtTime;
        this.mShowContent = mShowContent;
    }

    /**
     * Uses the opt getters, so a missing key gives an empty string for text fields and 0 for
     * showTime instead of throwing. The value for mSecondName is read from the publisher key.
     */
    public M289Response(JSONObject obj) {
        mFristName = obj.optString("firstName");
        mSecondName = obj.optString("publisher");
        mShowtTime = obj.optInt("showTime");
        mShowContent = obj.optString("content");
        mContentType= obj.optString("type");
        mReplyContent = obj.optString("replyContent");
        mReplyPerson = obj.optString("replyPerson");
    }

    /**
     * Reads in exactly the order writeToParcel writes: first name, second name, content, the int
     * time, type, reply content, reply person. Reordering either side without the other shifts
     * every later field.
     */
    public M289Response(Parcel in) {
        mFristName = in.readString();
        mSecondName = in.readString();
        mShowContent = in.readString();
        mShowtTime = in.readInt();
        mContentType = in.readString();
        mReplyContent = in.readString();
        mReplyPerson = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFristName);
        dest.writeString(mSecondName);
        dest.writeString(mShowContent);
        dest.writeInt(mShowtTime);
        dest.writeString(mContentType);
        dest.writeString(mReplyContent);
        dest.writeString(mReplyPerson);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFristName() {
        return mFristName;
    }

    public String getSecondName() {
        return mSecondName;
    }

    public int getShowtTime() {
        return mShowtTime;
    }

    public String getShowContent() {
        return mShowContent;
    }

    /**
     * Lets Parcel consumers recreate instances; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<M289Response> CREATOR = new Creator<M289Response>() {
        @Override
        public M289Response createFromParcel(Parcel in) {
            return new M289Response(in);
        }

        @Override
        public M289Response[] newArray(int size) {
            return new M289Response[size];
        }
    };


    public String getContentType(){
        return mContentType;
    }
    public void setContentType(String type){
        this.mContentType=type;
    }

    public String getReplyPerson() {
        return mReplyPerson;
    }

    public void setReplyPerson(String mReplyPerson) {
        this.mReplyPerson = mReplyPerson;
    }

    public String getReplyContent() {
        return mReplyContent;
    }

    public void setReplyContent(String replyContent) {
        this.mReplyContent = replyContent;
    }
}
