/*
 * Models a second-level category that Gson parses from a first-level entry's "list". It gives the
 * same item name and code through both IKindLeverTwo (getLeverName/getLeverCode) and ICheck
 * (getName/getCode), and keeps a selection flag only in memory.
 */
package zct.hsgd.component.protocol.p3xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.winbase.impl.ICheck;
import zct.hsgd.winbase.impl.IKindLeverTwo;

public class KindLevelTwo implements IKindLeverTwo, ICheck {

    @SerializedName("itemCode")
    @Expose
    private String mItemCode;
    @SerializedName("pid")
    private String mPid;
    @SerializedName("itemName")
    @Expose
    private String mItemName;
    @SerializedName("levelCode")
    private String mLevelCode;

    private boolean mCheckState;

    public void setItemName(String mItemName) {
        this.mItemName = mItemName;
    }

    public String getItemCode() {
        return mItemCode;
    }

    public void setItemCode(String mItemCode) {
        this.mItemCode = mItemCode;
    }

    public String getItemName() {
        return mItemName;
    }

    @Override
    public String getLeverName() {
        return getItemName();
    }

    @Override
    public String getLeverCode() {
        return getItemCode();
    }

    @Override
    public String getName() {
        return mItemName;
    }

    @Override
    public String getCode() {
        return mItemCode;
    }

    @Override
    public boolean getCheckState() {
        return mCheckState;
    }

    @Override
    public void setCheckState(boolean state) {
        mCheckState = state;
    }

    @Override
    public int getLevel() {
        return 0;
    }

}
