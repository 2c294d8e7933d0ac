/*
 * Gson model of one vehicle as returned in car lists and car detail responses. It implements
 * Serializable so an instance can be passed whole between screens. Only the type is numeric; the
 * dimensions and counts stay as the strings received.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable also requires the nested field types to be serializable; all fields here are int or
 * String.
 */
public class WinPojoCarInfo implements Serializable{
    /**
     * Read as an int, while WinPojoCarRequest sends "type" as a string, so the two carry the same
     * code in different Java types.
     */
    @Expose
    @SerializedName("type")
    private int mType;                          //车型 :1-集装箱  2-箱车  3-厢车  4-冷藏
    @Expose
    @SerializedName("carNo")
    private String mCarNo;                      //车牌号
    @Expose
    @SerializedName("carId")
    private String mCarId;                      //车标识(修改时要用，删除时也要用)
    /**
     * The length, width and height are strings, so any numeric check or unit handling is left to
     * the caller.
     */
    @Expose
    @SerializedName("carLong")
    private String mCarLen;                     //车长
    @Expose
    @SerializedName("carWide")
    private String mCarWidth;                   //车宽
    @Expose
    @SerializedName("carHigh")
    private String mCarHeight;                  //车高
    /**
     * Despite its name, this field and getCarName hold the "remark" value.
     */
    @Expose
    @SerializedName("remark")
    private String mCarName;                    //备注
    @Expose
    @SerializedName("teuCount")
    private String mBoxCount;                   //标箱数
    @Expose
    @SerializedName("special")
    private String mSpecial;                    //特殊箱车


    public String getCarName() {
        return mCarName;
    }

    public void setmCarName(String mCarName) {
        this.mCarName = mCarName;
    }

    public String getBoxCount() {
        return mBoxCount;
    }

    public void setmBoxCount(String mBoxCount) {
        this.mBoxCount = mBoxCount;
    }

    public int getType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getCarNo() {
        return mCarNo;
    }

    public void setmCarNo(String mCarNo) {
        this.mCarNo = mCarNo;
    }

    public String getCarLen() {
        return mCarLen;
    }

    public void setmCarLen(String mCarLen) {
        this.mCarLen = mCarLen;
    }

    public String getCarWidth() {
        return mCarWidth;
    }

    public void setmCarWidth(String mCarWidth) {
        this.mCarWidth = mCarWidth;
    }

    public String getCarHeight() {
        return mCarHeight;
    }

    public void setmCarHeight(String mCarHeight) {
        this.mCarHeight = mCarHeight;
    }

    public String getSpecial() {
        return mSpecial;
    }

    public void setmSpecial(String mSpecial) {
        this.mSpecial = mSpecial;
    }

    public String getCarId() {
        return mCarId;
    }

    public void setmCarId(String mCarId) {
        this.mCarId = mCarId;
    }
}
