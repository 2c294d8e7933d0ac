/*
 * Carries one driver's id, mobile and nickname as Gson fills them; it is used in DealerDriverList
 * and nested in JudgeOrderProjo.
 */
package zct.hsgd.component.protocol.exchangegoods.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriverInfo implements Serializable {

    /**
     * The JSON key is the all-lowercase customerid; Gson matches keys case-sensitively, so
     * customerId would not fill this field.
     */
    @Expose
    @SerializedName("customerid")
    private String mCustomerId;

    @Expose
    @SerializedName("mobile")
    private String mMobile;

    @Expose
    @SerializedName("nickname")
    private String mNickname;

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }
}
