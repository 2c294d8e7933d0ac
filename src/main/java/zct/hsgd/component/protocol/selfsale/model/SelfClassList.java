/*
 * Represents one product class and its second-level classes, serving both the IKindLeverOne and
 * ICheck contracts from three serialized fields plus a selection flag. getKindLeverTwo exposes the
 * nested ProdSecondClassList entries as IKindLeverTwo items. Nothing in this class assigns the
 * serialized fields.
 */
package zct.hsgd.component.protocol.selfsale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.impl.ICheck;
import zct.hsgd.winbase.impl.IKindLeverOne;
import zct.hsgd.winbase.impl.IKindLeverTwo;

public class SelfClassList implements IKindLeverOne, ICheck {
    @SerializedName("prodClassId")
    @Expose
    private String mProdClassId;
    @SerializedName("prodClassName")
    @Expose
    private String mProdClassName;
    @SerializedName("prodSecondClassList")
    @Expose
    private List<ProdSecondClassList> mProdSecondClassList;

    /**
     * Not serialized; starts false and changes only through setCheckState.
     */
    private boolean mCheckState;   // 是否选中

    public String getProdClassId() {
        return mProdClassId;
    }

    public String getProdClassName() {
        return mProdClassName;
    }

    @Override
    public List<IKindLeverTwo> getKindLeverTwo() {
        // A fresh list is built on every call, so callers may modify it without touching
        // mProdSecondClassList; the entries themselves are shared. With two second-level entries
        // the result has size 2, and with none it is empty rather than null.
        List<IKindLeverTwo> iKindLeverTwos = new ArrayList<>();
        // "prodSecondClassList" may be missing from the JSON, leaving the list null.
        if (mProdSecondClassList != null) {
            iKindLeverTwos.addAll(mProdSecondClassList);
        }
        return iKindLeverTwos;
    }

    @Override
    public String getLeverName() {
        return getProdClassName();
    }

    @Override
    public String getLeverCode() {
        return getProdClassId();
    }

    /**
     * Non-static, so each instance belongs to an enclosing SelfClassList; its lever name and code
     * come from its own two serialized fields.
     */
    class ProdSecondClassList implements IKindLeverTwo {
        @SerializedName("prodSecondClassId")
        @Expose
        private String mProdSecondClassId;
        @SerializedName("prodSecondClassName")
        @Expose
        private String mProdSecondClassName;

        public String getProdSecondClassId() {
            return mProdSecondClassId;
        }

        public String getProdSecondClassName() {
            return mProdSecondClassName;
        }

        @Override
        public String getLeverName() {
            return getProdSecondClassName();
        }

        @Override
        public String getLeverCode() {
            return getProdSecondClassId();
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }

    /**
     * getName and getCode read the same fields as getLeverName and getLeverCode, so both
     * interfaces report identical values.
     */
    @Override
    public String getName() {
        return mProdClassName;
    }

    @Override
    public String getCode() {
        return mProdClassId;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public boolean getCheckState() {
        return mCheckState;
    }

    @Override
    public void setCheckState(boolean state) {
        mCheckState = state;
    }
}
