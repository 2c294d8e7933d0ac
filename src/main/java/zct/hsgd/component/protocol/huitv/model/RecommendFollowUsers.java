/*
 * Describes a recommended user with five String fields parsed by Gson, any of which is null when
 * its key is absent. Its three getters marked @Override satisfy ITvHeadListIml, so it can be shown
 * in the same interface-typed list as FollowerPojo.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.component.protocol.huitv.interfaces.ITvHeadListIml;

public class RecommendFollowUsers implements ITvHeadListIml {
    @Expose
    @SerializedName("operator")
    private String mOperator;
    @Expose
    @SerializedName("operatorName")
    private String mOperatorName;
    @Expose
    @SerializedName("userNickName")
    private String mUserNickName;
    @Expose
    @SerializedName("headImg")
    private String mHeadImg;
    @Expose
    @SerializedName("userCode")
    private String mUserCode;

    public String getOperator() {
        return mOperator;
    }

    /**
     * Gson sets fields directly, so this setter's name has no effect on parsing and only matters
     * to code that fills the object by hand.
     */
    public void setmOperator(String mOperator) {
        this.mOperator = mOperator;
    }

    public String getOperatorName() {
        return mOperatorName;
    }

    public void setOperatorName(String mOperatorName) {
        this.mOperatorName = mOperatorName;
    }

    @Override
    public String getUserCode() {
        return mUserCode;
    }

    public void setUserCode(String mUserCode) {
        this.mUserCode = mUserCode;
    }

    @Override
    public String getUserNickName() {
        return mUserNickName;
    }

    public void setUserNickName(String mUserNickName) {
        this.mUserNickName = mUserNickName;
    }

    @Override
    public String getHeadImg() {
        return mHeadImg;
    }

    public void setHeadImg(String mHeadImg) {
        this.mHeadImg = mHeadImg;
    }


}
