/*
 * Holds two lists of payment options, read from the "f2fPay" and "quickPay" keys of a JSON object
 * by instance, or rebuilt from a Parcel by the protected constructor. Each array element is turned
 * back into text and handed to PayTypesInfo.instance, so that class parses the fields of each
 * option. writeToParcel and the Parcel constructor both handle f2fPay first and then quickPay. A
 * Parcel carries no field names, so the two must keep that order.
 */
package zct.hsgd.component.protocol.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class PayTypes implements Parcelable {

    private List<PayTypesInfo> f2fPay;

    private List<PayTypesInfo> quickPay;

    public PayTypes() {
    }

    public List<PayTypesInfo> getF2fPay() {
        return f2fPay;
    }

    public void setF2fPay(List<PayTypesInfo> f2fPay) {
        this.f2fPay = f2fPay;
    }

    public List<PayTypesInfo> getQuickPay() {
        return quickPay;
    }

    public void setQuickPay(List<PayTypesInfo> quickPay) {
        this.quickPay = quickPay;
    }

    /**
     * Reads the lists back in the order writeToParcel wrote them. A list that was null when
     * written comes back as null, not as an empty list.
     */
    protected PayTypes(Parcel in) {
        f2fPay = in.createTypedArrayList(PayTypesInfo.CREATOR);
        quickPay = in.createTypedArrayList(PayTypesInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(f2fPay);
        dest.writeTypedList(quickPay);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayTypes> CREATOR = new Creator<PayTypes>() {
        @Override
        public PayTypes createFromParcel(Parcel in) {
            return new PayTypes(in);
        }

        @Override
        public PayTypes[] newArray(int size) {
            return new PayTypes[size];
        }
    };

    /**
     * A key missing from the JSON leaves its list as it was, and a key that is present replaces
     * its list with a new one. A parse error is logged and stops the method, so a list rebuilt
     * before the error keeps its new contents.
     */
    public void instance(String JSONData) {
        try {
            JSONObject jsonObject = new JSONObject(JSONData);
            if (jsonObject.has("f2fPay")) {
                // The value is read as text and parsed again as an array. An element that is not
                // an object makes PayTypesInfo.instance log the error, but the empty entry is
                // still added to the list.
                JSONArray jsonArray = new JSONArray(jsonObject.optString("f2fPay"));
                f2fPay = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    PayTypesInfo payTypesInfo = new PayTypesInfo();
                    payTypesInfo.instance(jsonArray.optString(i));
                    f2fPay.add(payTypesInfo);
                }
            }
            if (jsonObject.has("quickPay")) {
                JSONArray jsonArray = new JSONArray(jsonObject.optString("quickPay"));
                quickPay = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    PayTypesInfo payTypesInfo = new PayTypesInfo();
                    payTypesInfo.instance(jsonArray.optString(i));
                    quickPay.add(payTypesInfo);
                }
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }
}
