/*
 * Holds one product category from the server and takes part in the ICheck selection contract:
 * getName and getCode give the category's name and code as strings, and the check state is kept
 * only on the client.
 */
package zct.hsgd.component.protocol.prodsearch.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.winbase.impl.ICheck;

/**
 * 商品分类
 */
public class WinProdCategoriesEntity implements ICheck {
    @SerializedName("catCode")
    @Expose
    private int mCatCode;
    @SerializedName("catName")
    @Expose
    private String mCatName;
    @SerializedName("number")
    @Expose
    private String mCateNum;
    /**
     * Server-sent flag, separate from mLocalCheckState; nothing here copies one into the other.
     */
    @SerializedName("selectFlag")
    @Expose
    private int mSelectFlag;

    /**
     * Has no Gson annotations; it is set through setCheckState and starts as false.
     */
    private boolean mLocalCheckState;

    public int getCatCode() {
        return mCatCode;
    }

    public void setCatCode(int catCode) {
        mCatCode = catCode;
    }

    public String getCatName() {
        return mCatName;
    }

    public void setCatName(String catName) {
        mCatName = catName;
    }

    public String getCateNum() {
        return mCateNum;
    }

    public void setCateNum(String cateNum) {
        mCateNum = cateNum;
    }

    public int getSelectFlag() {
        return mSelectFlag;
    }

    public void setSelectFlag(int selectFlag) {
        mSelectFlag = selectFlag;
    }


    @Override
    public String toString() {
        return "WinProdCategoriesEntity{" +
                "mCatCode=" + mCatCode +
                ", mCatName='" + mCatName + '\'' +
                ", mCateNum='" + mCateNum + '\'' +
                '}';
    }

    @Override
    public String getName() {
        return mCatName;
    }

    @Override
    public String getCode() {
        // Converts the int code to text, for example 12 becomes "12"; a category without catCode
        // in the JSON gives "0".
        return "" + mCatCode;
    }


    @Override
    public boolean getCheckState() {
        return mLocalCheckState;
    }

    @Override
    public void setCheckState(boolean checkState) {
        mLocalCheckState = checkState;
    }
}
