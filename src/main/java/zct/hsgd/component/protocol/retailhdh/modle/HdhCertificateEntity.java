/*
 * Holds the certificate reply that WinHdhCertificateProtocol asks Gson to read inside
 * ResponseData: the money total, store name, account time, and receipt status and notice, each
 * kept as text.
 */
package zct.hsgd.component.protocol.retailhdh.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HdhCertificateEntity {
    /**
     * Gson's String adapter also reads a JSON number as its text, so totalMoney may arrive as
     * either a number or a string; callers that compute with it must parse it themselves.
     */
    @Expose
    @SerializedName("totalMoney")
    private String mTotalMoney;
    @Expose
    @SerializedName("storeName")
    private String mStoreName;
    @Expose
    @SerializedName("accountTime")
    private String mAccountTime;
    /**
     * receiptStatus is a String here, while HdhOrderItemEntity reads the same key into a short, so
     * values compared across the two need converting.
     */
    @Expose
    @SerializedName("receiptStatus")
    private String mReceiptStatus;
    @Expose
    @SerializedName("receiptNotice")
    private String mReceiptNotice;

    public String getTotalMoney() {
        return mTotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.mTotalMoney = totalMoney;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setStoreName(String storeName) {
        this.mStoreName = storeName;
    }

    public String getAccountTime() {
        return mAccountTime;
    }

    public void setAccountTime(String accountTime) {
        this.mAccountTime = accountTime;
    }

    public String getReceiptStatus() {
        return mReceiptStatus;
    }

    public void setReceiptStatus(String receiptStatus) {
        this.mReceiptStatus = receiptStatus;
    }

    public String getReceiptNotice() {
        return mReceiptNotice;
    }

    public void setReceiptNotice(String receiptNotice) {
        this.mReceiptNotice = receiptNotice;
    }

    /**
     * Debug text only; a null field prints as the word null.
     */
    @Override
    public String toString() {
        return "HdhCertificateEntity{" +
                "mTotalMoney='" + mTotalMoney +
                ", mStoreName='" + mStoreName +
                ", mAccountTime='" + mAccountTime +
                ", mReceiptStatus='" + mReceiptStatus +
                ", mReceiptNotice='" + mReceiptNotice +
                '}';
    }
}
