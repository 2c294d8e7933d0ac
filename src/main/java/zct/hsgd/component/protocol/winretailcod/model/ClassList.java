/*
 * Maps a JSON response of product classes into a two-tier tree using Gson field names: the
 * top-level "list" holds first-tier classes, and each one nests its second-tier classes. Classes
 * adapts each first-tier entry to the IKindLeverOne and ICheck interfaces, and ProdSecondClassList
 * adapts each second-tier entry to IKindLeverTwo. Only Classes keeps a check state, which is local
 * and changed by callers.
 */
package zct.hsgd.component.protocol.winretailcod.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.impl.ICheck;
import zct.hsgd.winbase.impl.IKindLeverOne;
import zct.hsgd.winbase.impl.IKindLeverTwo;

public class ClassList {
    @Expose
    @SerializedName("list")
    private List<Classes> mClasses;

    public List<Classes> getClasses() {
        return mClasses;
    }

    class Classes implements IKindLeverOne, ICheck {
        @Expose
        @SerializedName("prodClassId")
        private String mProdClassId;
        @Expose
        @SerializedName("prodClassName")
        private String mProdClassName;
        @Expose
        @SerializedName("prodSecondClassList")
        private List<ProdSecondClassList> mProdSecondClassList;
        private boolean mCheckState;

        public String getProdClassId() {
            return mProdClassId;
        }

        public String getProdClassName() {
            return mProdClassName;
        }

        @Override
        public List<IKindLeverTwo> getKindLeverTwo() {
            // The response may have no prodSecondClassList; an empty list is returned then.
            List<IKindLeverTwo> list = new ArrayList<>();
            if (mProdSecondClassList != null) {
                // Copying into a fresh list widens the element type to IKindLeverTwo, and adding
                // to or removing from the result leaves mProdSecondClassList unchanged.
                list.addAll(mProdSecondClassList);
            }
            return list;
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
         * getName and getLeverName both give the class name, and getCode and getLeverCode both
         * give the class id.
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
        public boolean getCheckState() {
            return mCheckState;
        }

        @Override
        public void setCheckState(boolean b) {
            mCheckState = b;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        class ProdSecondClassList implements IKindLeverTwo {
            @Expose
            @SerializedName("prodSecondClassId")
            private String mProdSecondClassId;
            @Expose
            @SerializedName("prodSecondClassName")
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
                // This returns the same 0 as Classes.getLevel, so the value does not tell the two
                // tiers apart.
                return 0;
            }
        }
    }
}
