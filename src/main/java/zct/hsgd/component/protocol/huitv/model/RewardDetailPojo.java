/*
 * Holds one entry of a consumption record with before and after amounts, which Gson parses field
 * by field from the keys in the annotations. Every field, the amounts included, is a String, so
 * absent keys give null and values keep the exact text that was sent, with no float rounding.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardDetailPojo {
    @Expose
    @SerializedName("id")
    private String mId;
    @Expose
    @SerializedName("userCode")
    private String mUserCode;
    @Expose
    @SerializedName("consumeType")
    private String mConsumeType;
    @Expose
    @SerializedName("consumeContent")
    private String mConsumeContent;
    /**
     * Parse these before arithmetic, because adding them as strings concatenates them, so "5" +
     * "3" gives "53".
     */
    @Expose
    @SerializedName("consumeNum")
    private String mConsumeNum;
    @Expose
    @SerializedName("bounsNum")
    private String mBounsNum;
    /**
     * preAmount and afterAmount are stored side by side with no check that they differ by
     * consumeNum or bounsNum, so any such relation is left to the server or the caller.
     */
    @Expose
    @SerializedName("preAmount")
    private String mPreAmount;
    @Expose
    @SerializedName("afterAmount")
    private String mAfterAmount;
    /**
     * The time stays as raw text with no parsing or format check.
     */
    @Expose
    @SerializedName("consumeTime")
    private String mConsumeTime;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getUserCode() {
        return mUserCode;
    }

    public void setUserCode(String userCode) {
        this.mUserCode = userCode;
    }

    public String getConsumeType() {
        return mConsumeType;
    }

    public void setConsumeType(String consumeType) {
        this.mConsumeType = consumeType;
    }

    public String getConsumeContent() {
        return mConsumeContent;
    }

    public void setConsumeContent(String consumeContent) {
        this.mConsumeContent = consumeContent;
    }

    public String getConsumeNum() {
        return mConsumeNum;
    }

    public void setConsumeNum(String consumeNum) {
        this.mConsumeNum = consumeNum;
    }

    public String getBounsNum() {
        return mBounsNum;
    }

    public void setBounsNum(String bounsNum) {
        this.mBounsNum = bounsNum;
    }

    public String getPreAmount() {
        return mPreAmount;
    }

    public void setPreAmount(String preAmount) {
        this.mPreAmount = preAmount;
    }

    public String getAfterAmount() {
        return mAfterAmount;
    }

    public void setAfterAmount(String afterAmount) {
        this.mAfterAmount = afterAmount;
    }

    public String getConsumeTime() {
        return mConsumeTime;
    }

    public void setConsumeTime(String consumeTime) {
        this.mConsumeTime = consumeTime;
    }
}
