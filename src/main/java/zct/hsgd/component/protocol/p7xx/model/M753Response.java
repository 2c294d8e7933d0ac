/*
 * Describes the product category response as a Gson-mapped tree: a list of first-level categories,
 * each with an id, a name and an optional list of second-level categories. First-level entries
 * expose themselves through IKindLeverOne and ICheck, and second-level entries through
 * IKindLeverTwo. Callers can then walk the tree and track selection without knowing the protocol
 * keys.
 */
package zct.hsgd.component.protocol.p7xx.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.impl.ICheck;
import zct.hsgd.winbase.impl.IKindLeverOne;
import zct.hsgd.winbase.impl.IKindLeverTwo;

public class M753Response {
    @SerializedName("prodClassList")
    private List<ProdClassList> mProdClassList;

    /**
     * Returns null when the response has no prodClassList key, because Gson leaves an absent field
     * unset.
     */
    public List<ProdClassList> getProdClassList() {
        return mProdClassList;
    }

    /**
     * Both interfaces read the same two fields: getLeverName and getName return the class name,
     * while getLeverCode and getCode return the id.
     */
    class ProdClassList implements IKindLeverOne, ICheck {
        /**
         * 产品类别id
         */
        @SerializedName("prodClassId")
        private String mProdClassId;

        /**
         * 产品类别名称
         */
        @SerializedName("prodClassName")
        private String mProdClassName;

        /**
         * 二级分类
         */
        @SerializedName("prodSecondClassList")
        private List<ProdSecondClassList> mProdSecondClassList;

        /**
         * 是否选中
         */
        private boolean mCheckState;

        /**
         * 获取二级列表
         * @return 二级列表
         */
        @Override
        public List<IKindLeverTwo> getKindLeverTwo() {
            // Copies into a new list so the wider IKindLeverTwo type can be returned; stays empty
            // if prodSecondClassList was absent and left null.
            List<IKindLeverTwo> list = new ArrayList<>();
            if (mProdSecondClassList != null) {
                list.addAll(mProdSecondClassList);
            }
            return list;
        }

        @Override
        public String getLeverName() {
            return mProdClassName;
        }

        @Override
        public String getLeverCode() {
            return mProdClassId;
        }

        @Override
        public String getName() {
            return mProdClassName;
        }

        @Override
        public String getCode() {
            return mProdClassId;
        }

        /**
         * mCheckState has no SerializedName key, so it starts false after parsing and is changed
         * through setCheckState.
         */
        @Override
        public boolean getCheckState() {
            return mCheckState;
        }

        @Override
        public void setCheckState(boolean state) {
            mCheckState = state;
        }

        /**
         * Returns 0 here just as the second-level class does, so getLevel cannot tell a
         * first-level entry from a second-level one.
         */
        @Override
        public int getLevel() {
            return 0;
        }
    }

    class ProdSecondClassList implements IKindLeverTwo {
        /**
         * 二级类别id
         */
        @SerializedName("prodSecondClassId")
        private String mProdSecondClassId;

        /**
         * 二级类别名
         */
        @SerializedName("prodSecondClassName")
        private String mProdSecondClassName;

        @Override
        public String getLeverName() {
            return mProdSecondClassName;
        }

        @Override
        public String getLeverCode() {
            return mProdSecondClassId;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }
}
