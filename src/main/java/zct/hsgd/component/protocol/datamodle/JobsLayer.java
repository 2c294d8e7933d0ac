/*
 * Parcelable holder of six string fields that are written to and read from a Parcel in the same
 * order.
 */
package zct.hsgd.component.protocol.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

public class JobsLayer implements Parcelable {

    public String treecode;
    public String question_score;
    public String seq;
    public String type;
    public String isshare;
    public String share_socre;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six strings in field order; the Parcel constructor must read them in this same
     * order, or every later value shifts into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(treecode);
        dest.writeString(question_score);
        dest.writeString(seq);
        dest.writeString(type);
        dest.writeString(isshare);
        dest.writeString(share_socre);
    }

    public JobsLayer(Parcel in) {
        treecode = in.readString();
        question_score = in.readString();
        seq = in.readString();
        type = in.readString();
        isshare = in.readString();
        share_socre = in.readString();

    }

    public JobsLayer() {
    }

    /**
     * Lets Android rebuild JobsLayer objects, and arrays of them, from a Parcel.
     */
    public static final Creator<JobsLayer> CREATOR = new Creator<JobsLayer>() {
        @Override
        public JobsLayer createFromParcel(Parcel in) {
            return new JobsLayer(in);
        }

        @Override
        public JobsLayer[] newArray(int size) {
            return new JobsLayer[size];
        }
    };
}
