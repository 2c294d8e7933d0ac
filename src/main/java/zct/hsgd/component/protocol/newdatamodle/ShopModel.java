/*
 * Gson data model for a shop statistics payload: each field takes its value from the JSON key
 * named in its SerializedName annotation, and Expose marks every field for inclusion when Gson is
 * built to keep only exposed fields. Private fields are read through getters, while the later
 * public String fields are read directly. The nested TrendData type holds the entries of the two
 * trend lists.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every field, so each field type must be serializable, including the
 * nested TrendData used in the lists.
 */
public class ShopModel implements Serializable{
    
    /**
     * The annotation value, not the field name, must match the JSON key, so a field can be renamed
     * freely but changing the value breaks parsing.
     */
    @SerializedName("area")
    @Expose
    private String mArea;
    @SerializedName("day")
    @Expose
    private String mDay;
    @SerializedName("srGroupId")
    @Expose
    private String mSrGroupId;
    /**
     * A missing key leaves an int field at 0 and a String field at null, so callers cannot tell an
     * absent value from a zero.
     */
    @SerializedName("dutyMonth")
    @Expose
    private int mDutyMonth;
    @SerializedName("preAmountDay")
    @Expose
    private String mPreAmountDay;
    @SerializedName("preAmountMonth")
    @Expose
    private String mPreAmountMonth;
    @SerializedName("salerNum")
    @Expose
    private int  mSalerNum;
    @SerializedName("gmv")
    @Expose
    private String  mGmv;
    @SerializedName("highestGmv")
    @Expose
    private String  mHighestGmv;
    @SerializedName("orderList")
    @Expose
    private List<TrendData> mOrderList;
    /**
     * The key is spelled "vistList" and must stay that way to match the incoming JSON.
     */
    @SerializedName("vistList")
    @Expose
    private List<TrendData> mVistList;
    @SerializedName("orderSort")
    @Expose
    private int mOrderSort;
    @SerializedName("visitSort")
    @Expose
    private int mVisitSort;
    @SerializedName("work")
    @Expose
    private String mWork;
    @SerializedName("incomeSort")
    @Expose
    private int mIncomeSort;
    @SerializedName("incomeSortJoinSrCnt")
    @Expose
    private int mIncomeSortJoinSrCnt;
    /**
     * 格柜租赁-(当前处理)
     */
    @SerializedName("preAmountMonth4Sr")
    @Expose
    public String srAmount;
    /**
     * 格柜租赁-(累计收益)
     */
    @SerializedName("preAmountMonth4Gridhouse")
    @Expose
    public String gridHouseAmount;

    /**
     * Kept as a String, so any numeric use needs parsing by the caller.
     */
    @SerializedName("villageNum")
    @Expose
    public String villageNum;

    @SerializedName("villageUrl")
    @Expose
    public String villageUrl;

    /**
     * 是否显示格柜租赁-(累计收益)
     */
    @SerializedName("showGridhouseIncome")
    @Expose
    public String showGridhouseIncome;

    public String getArea() {
        return mArea;
    }

    public String getDay() {
        return mDay;
    }

    public String getSrGroupId() {
        return mSrGroupId;
    }



    public int getDutyMonth() {
        return mDutyMonth;
    }



    public String getPreAmountDay() {
        return mPreAmountDay;
    }



    public String getPreAmountMonth() {
        return mPreAmountMonth;
    }



    public int getSalerNum() {
        return mSalerNum;
    }



    public String getGmv() {
        return mGmv;
    }



    public String getHighestGmv() {
        return mHighestGmv;
    }



    /**
     * Returns the stored list itself, so changes made by a caller show up in this model; it is
     * null when the key is absent.
     */
    public List<TrendData> getOrderList() {
        return mOrderList;
    }

    public int getOrderSort() {
        return mOrderSort;
    }

    public int getVisitSort() {
        return mVisitSort;
    }

    public List<TrendData> getVistList() {
        return mVistList;
    }

    public String getWork(){
        return mWork;
    }

    public int getIncomeSort() {
        return mIncomeSort;
    }

    public int getIncomeSortJoinSrCnt() {
        return mIncomeSortJoinSrCnt;
    }

    /**
     * Holds one entry of the order or visit list: the JSON key "d" fills a String and "num" fills
     * an int.
     */
    public static class TrendData implements Serializable{
        @SerializedName("d")
        @Expose
        private String mD;
        @SerializedName("num")
        @Expose
        private int mNum;
        
        public String getD(){
            return mD;
        }
        
        public int getNum(){
            return mNum;
        }
    }

}
