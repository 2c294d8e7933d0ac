/*
 * A payee's bank account as returned in JSON: bank and branch names and codes, card number, payee,
 * region, card photo address, the bound ID number and phone, and a validation status with the
 * reason sent back. Gson fills the private fields by reflection and the class offers only getters,
 * so a changed value has to come from new JSON. Every field is a String, so codes and numbers come
 * back exactly as the server wrote them.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankInfo implements Serializable {

    @Expose
    @SerializedName("bankCode")
    private String mBankCode;        //银行编号

    @Expose
    @SerializedName("bankName")
    private String mBankName;         //银行名称

    @Expose
    @SerializedName("bankCardNum")
    private String mBankCardNum;       //银行卡号

    @Expose
    @SerializedName("payee")
    private String mPayee;       //收款人

    @Expose
    @SerializedName("bankBranchCode")
    private String mBankBranchCode;       //支行编号

    @Expose
    @SerializedName("bankBranchName")
    private String mBankBranchName;       //支行名称

    @Expose
    @SerializedName("bankCardUrl")
    private String mBankCardUrl;       //银行卡拍照图片Url

    @Expose
    @SerializedName("bid")
    private String mBid;       //bid

    @Expose
    @SerializedName("bankRegionCode")
    private String mBankRegionCode;// 银行地区code

    @Expose
    @SerializedName("bankRegionName")
    private String mBankRegionName;// 银行地区名称

    /**
     * Kept as a String, so compare it against the text of a code, not an int.
     */
    @Expose
    @SerializedName("validateStatus")
    private String mValidateStatus;// 校检状态

    @Expose
    @SerializedName("validateReason")
    private String mValidateReason;// 后台返回的理由

    @Expose
    @SerializedName("bankSmartCode")
    private String mBankSmartCode;

    @Expose
    @SerializedName("bankIdentityId")
    private String bankIdentityId;// 银行卡号绑定身份证号

    @Expose
    @SerializedName("bankMobile")
    private String bankMobile;// 银行卡绑定手机号


    public String getBankBranchCode() {
        return mBankBranchCode;
    }

    public String getBankBranchName() {
        return mBankBranchName;
    }

    public String getBankCardNum() {
        return mBankCardNum;
    }

    public String getBankCardUrl() {
        return mBankCardUrl;
    }

    public String getBankCode() {
        return mBankCode;
    }

    public String getBankName() {
        return mBankName;
    }

    public String getBankRegionCode() {
        return mBankRegionCode;
    }

    public String getBankRegionName() {
        return mBankRegionName;
    }

    public String getBankSmartCode() {
        return mBankSmartCode;
    }

    public String getBid() {
        return mBid;
    }

    public String getPayee() {
        return mPayee;
    }

    public String getValidateStatus() {
        return mValidateStatus;
    }
    public String getValidateReason() { return mValidateReason;      }

    public String getBankIdentityId() {
        return bankIdentityId;
    }
    public String getBankMobile(){
        return bankMobile;
    }
}
