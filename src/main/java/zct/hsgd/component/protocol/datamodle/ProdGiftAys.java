/*
 * Holds one package-gift entry as string fields. instance fills the fields from JSON text and
 * touches only the keys that are present; ProdInfo.instance calls it once per element of its
 * promProducts array. CREATOR, writeToParcel and the Parcel constructor move the seven fields
 * through an Android Parcel in one fixed order that both sides must share.
 */
package zct.hsgd.component.protocol.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 套餐赠品
 *
 */
public class ProdGiftAys implements Parcelable {
    private static final String TAG = ProdGiftAys.class.getSimpleName();
    private String sysNo;
    private String sign;
    private String promSysNo;
    private String promDesc;
    private String number;
    private String name;
    private String imageUrl;

    public String getSysNo() {
        return sysNo;
    }

    public void setSysNo(String sysNo) {
        this.sysNo = sysNo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPromSysNo() {
        return promSysNo;
    }

    public void setPromSysNo(String promSysNo) {
        this.promSysNo = promSysNo;
    }

    public String getPromDesc() {
        return promDesc;
    }

    public void setPromDesc(String promDesc) {
        this.promDesc = promDesc;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Each present key overwrites its field and each absent key keeps the old value. A
     * JSONException from bad text is logged and swallowed, so the object keeps whatever was set
     * before the failing step.
     */
    public void instance(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("sysNo")) {
                sysNo = jsonObject.getString("sysNo");
            }
            if (jsonObject.has("sign")) {
                sign = jsonObject.getString("sign");
            }
            if (jsonObject.has("promSysNo")) {
                promSysNo = jsonObject.getString("promSysNo");
            }
            if (jsonObject.has("promDesc")) {
                promDesc = jsonObject.getString("promDesc");
            }
            if (jsonObject.has("number")) {
                number = jsonObject.getString("number");
            }
            if (jsonObject.has("name")) {
                name = jsonObject.getString("name");
            }
            if (jsonObject.has("imageUrl")) {
                imageUrl = jsonObject.getString("imageUrl");
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }


    /**
     * Android finds this static field by name to recreate instances, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<ProdGiftAys> CREATOR = new Creator<ProdGiftAys>() {

        @Override
        public ProdGiftAys[] newArray(int size) {
            return new ProdGiftAys[size];
        }

        @Override
        public ProdGiftAys createFromParcel(Parcel source) {
            return new ProdGiftAys(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is sysNo, sign, promSysNo, promDesc, number, name, imageUrl, and the reads
     * in the Parcel constructor must follow the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sysNo);
        dest.writeString(sign);
        dest.writeString(promSysNo);
        dest.writeString(promDesc);
        dest.writeString(number);
        dest.writeString(name);
        dest.writeString(imageUrl);
    }

    /**
     * Reads back in the order written. Because every field is a string, a mismatch would put each
     * value into the wrong field without raising any error.
     */
    public ProdGiftAys(Parcel in) {
        sysNo = in.readString();
        sign = in.readString();
        promSysNo = in.readString();
        promDesc = in.readString();
        number = in.readString();
        name = in.readString();
        imageUrl = in.readString();
    }

    public ProdGiftAys() {
    }

}
