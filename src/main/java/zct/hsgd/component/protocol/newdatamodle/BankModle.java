/*
 * One bank entry as read from JSON: id, bank and net-bank codes, name, image address, and who
 * created or last updated it and when. Every field has a getter and a setter, so the object can be
 * filled by Gson from a response or built by hand and written out with the same keys. Nothing is
 * checked or derived, and each accessor passes the field through unchanged.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankModle implements Serializable {


    /**
     * A long, so an absent "id" key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private long     mId;                   //id

    @Expose
    @SerializedName("bankCode")
    private String   mBankCode;             //bank code

    @Expose
    @SerializedName("netBankCode")
    private String   mNetBankCode;

    @Expose
    @SerializedName("bankName")
    private String   mBankName;                   //银行名称

    @Expose
    @SerializedName("bankImgUrl")
    private String   mBankImgUrl;                 //银行图片

    @Expose
    @SerializedName("updatedBy")
    private String   mUpdatedBy;

    /**
     * The created and updated times stay the strings sent, with no date parsing.
     */
    @Expose
    @SerializedName("updated")
    private String   mUpdated;

    @Expose
    @SerializedName("createdBy")
    private String   mCreatedBy;

    @Expose
    @SerializedName("created")
    private String   mCreated;

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public String getBankCode() {
        return mBankCode;
    }

    public void setBankCode(String bankCode) {
        this.mBankCode = bankCode;
    }

    public String getNetBankCode() {
        return mNetBankCode;
    }

    public void setNetBankCode(String netBankCode) {
        this.mNetBankCode = netBankCode;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        this.mBankName = bankName;
    }

    public String getBankImgUrl() {
        return mBankImgUrl;
    }

    public void setBankImgUrl(String bankImgUrl) {
        this.mBankImgUrl = bankImgUrl;
    }

    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.mUpdatedBy = updatedBy;
    }

    public String getUpdated() {
        return mUpdated;
    }

    public void setUpdated(String updated) {
        this.mUpdated = updated;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        this.mCreatedBy = createdBy;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String created) {
        this.mCreated = created;
    }
}
