/*
 * Gson-mapped store dashboard summary. It holds turnover, browse count, created-order count and
 * completed-order count, each with a comparison value kept as text, plus store names, a rank
 * description and an unread message count. After parsing, only the rank description and the unread
 * count can be changed, through their setters; every other field is read-only.
 */
package zct.hsgd.component.protocol.winretailrb.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serial warnings are suppressed and no serialVersionUID is declared, so Java computes the id from
 * the class shape. Adding or removing fields therefore breaks reading instances that were
 * serialized earlier.
 */
@SuppressWarnings("serial")
public class GetStoreMessageDataPojo implements Serializable {
    /**
     * 商家ID
     */
    @Expose
    @SerializedName("businessId")
    private int mBusinessId;
    /**
     * 总营业额,单位：元
     */
    @Expose
    @SerializedName("turnover")
    private BigDecimal mTurnover;
    /**
     *          返回示例：
     如果没有营业额：turnover：null,turnoverCompare:null
     如果营业额增长：turnoverCompare: 90.11
     如果营业额下降：turnoverCompare:-45.07
     */
    @Expose
    @SerializedName("turnoverCompare")
    private String mTurnoverCompare;
    /**
     * Unread netease message count; as a primitive it reads 0 when the JSON omits it, and
     * setUnReadNeteaseMsgNum can overwrite it after parsing.
     */
    @Expose
    @SerializedName("unReadNeteaseMsgNum")
    private int mUnReadNeteaseMsgNum;
    /**
     * 门店昵称
     */
    @Expose
    @SerializedName("storeShortName")
    private String mStoreShortName;
    /**
     * 门店老板
     */
    @Expose
    @SerializedName("storeBoss")
    private String mStoreBoss;
    /**
     * 	浏览量
     */
    @Expose
    @SerializedName("browseNum")
    private int mBrowseNum;
    /**
     * 浏览量比较
     */
    @Expose
    @SerializedName("browseNumCompare")
    private String mBrowseNumCompare;
    /**
     * 订单创建数
     */
    @Expose
    @SerializedName("createNum")
    private int mCreateNum;
    /**
     * 订单创建数比较
     */
    @Expose
    @SerializedName("createNumCompare")
    private String mCreateNumCompare;
    /**
     * 交易数
     */
    @Expose
    @SerializedName("completeNum")
    private int mCompleteNum;
    /**
     * 交易数比较
     */
    @Expose
    @SerializedName("completeNumCompare")
    private String mCompleteNumCompare;
    /**
     * 门店名称
     */
    @Expose
    @SerializedName("storeName")
    private String mStoreName;

    /**
     * 门店排名描述（如果没有预估佣金和排名，该字段值为空字符串）
     */
    @Expose
    @SerializedName("rankAndPreCommissionAmountDesc")
    private String mRankDesc;

    public String getStoreShortName() {
        return mStoreShortName;
    }

    public String getStoreBoss() {
        return mStoreBoss;
    }

    public int getUnReadNeteaseMsgNum() {
        return mUnReadNeteaseMsgNum;
    }

    public int getBrowseNum() {
        return mBrowseNum;
    }

    /**
     * Comparison values come back as text exactly as the server sends them, or null if absent;
     * converting them to numbers is left to the caller.
     */
    public String getBrowseNumCompare() {
        return mBrowseNumCompare;
    }

    public int getCompleteNum() {
        return mCompleteNum;
    }

    public String getCompleteNumCompare() {
        return mCompleteNumCompare;
    }

    public int getCreateNum() {
        return mCreateNum;
    }

    public String getCreateNumCompare() {
        return mCreateNumCompare;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public int getBusinessId() {
        return mBusinessId;
    }

    /**
     * Amount in yuan as a BigDecimal, null when there is no turnover, so callers must null-check
     * it before formatting or comparing.
     */
    public BigDecimal getTurnover() {
        return mTurnover;
    }

    public String getTurnoverCompare() {
        return mTurnoverCompare;
    }

    public String getRankDesc() {
        return mRankDesc;
    }

    /**
     * Replaces the parsed rank text, so readers see whatever value was set last.
     */
    public void setRankDesc(String rankDesc) {
        this.mRankDesc = rankDesc;
    }

    public void setUnReadNeteaseMsgNum(int unReadNeteaseMsgNum) {
        this.mUnReadNeteaseMsgNum = unReadNeteaseMsgNum;
    }
}
