/*
 * Wraps the single user profile found under the info key of a response, and carries it across a
 * Parcel.
 */
package zct.hsgd.component.protocol.p11xx.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class M1108Response implements Parcelable {
    public M1108Response() {
    }

    private WinNimUserInfo mUserInfo;

    public M1108Response(JSONObject rsp) {
        // Without an info key, mUserInfo stays null.
        if (rsp.has("info")) {
            JSONObject data = rsp.optJSONObject("info");
            mUserInfo = new WinNimUserInfo(data);
        }
    }

    protected M1108Response(Parcel in) {
        // WinNimUserInfo's class loader is passed so its Parcelable creator can be found; a null
        // written by writeParcelable reads back as null.
        mUserInfo = in.readParcelable(WinNimUserInfo.class.getClassLoader());
    }

    public static final Creator<M1108Response> CREATOR = new Creator<M1108Response>() {
        @Override
        public M1108Response createFromParcel(Parcel in) {
            return new M1108Response(in);
        }

        @Override
        public M1108Response[] newArray(int size) {
            return new M1108Response[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mUserInfo, 0);
    }
}
