/*
 * Maps a JSON object whose "list" array holds brands into Brand objects, which act as first-level
 * kinds and checkable items in selection lists. A Brand's son brand names are exposed in two ways:
 * getSonCheck builds and caches checkable items, while getKindLeverTwo builds a new list on every
 * call.
 */
package zct.hsgd.component.protocol.winretailcod.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.protocol.p3xx.model.KindLevelTwo;
import zct.hsgd.winbase.impl.ICheck;
import zct.hsgd.winbase.impl.IKindLeverOne;
import zct.hsgd.winbase.impl.IKindLeverTwo;
import zct.hsgd.winbase.utils.UtilsCollections;

public class BrandList {
    @Expose
    @SerializedName("list")
    private List<Brand> mBrands;

    public List<Brand> getBrands() {
        return mBrands;
    }

    /**
     * Brand is a non-static inner class. The name and code getters from both interfaces return the
     * brand name and the brand code.
     */
    public class Brand implements IKindLeverOne, ICheck {
        @Expose
        @SerializedName("brandId")
        private String mBrandId;
        @Expose
        @SerializedName("brandCode")
        private String mBrandCode;
        @Expose
        @SerializedName("brandName")
        private String mBrandName;
        @Expose
        @SerializedName("brandImgUrl")
        private String mBrandImgUrl;
        @Expose
        @SerializedName("sonBrandList")
        private List<String> mSonBrandList;
        private boolean mCheckState;

        public String getBrandCode() {
            return mBrandCode;
        }

        public String getBrandId() {
            return mBrandId;
        }

        public String getBrandImgUrl() {
            return mBrandImgUrl;
        }

        public String getBrandName() {
            return mBrandName;
        }

        /**
         * Cache of the son-brand items built by getSonCheck. It is null until the first call.
         */
        private List<ICheck> mSonChecks;

        /**
         * Returns the cached list when it holds items; otherwise it replaces the cache with a new
         * list and adds one KindLevelTwo per son brand name, in order. Later calls return the same
         * item objects, so check states set on them persist. When there are no son brands, a new
         * empty list is built on every call.
         */
        public List<ICheck> getSonCheck() {
            if (mSonChecks != null && !UtilsCollections.isEmpty(mSonChecks)) {
                return mSonChecks;
            } else {
                mSonChecks = new ArrayList<>();
            }
            if (mSonBrandList != null) {
                for (String s : mSonBrandList
                        ) {
                    KindLevelTwo two = new KindLevelTwo();
                    two.setItemName(s);
                    mSonChecks.add(two);
                }
            }
            return mSonChecks;
        }

        @Override
        public List<IKindLeverTwo> getKindLeverTwo() {
            // When there are no son brands this returns null rather than an empty list, so callers
            // must check for null.
            if (UtilsCollections.isEmpty(mSonBrandList)) {
                return null;
            }
            List<IKindLeverTwo> list = new ArrayList<>();
            if (mSonBrandList != null) {
                for (String s : mSonBrandList
                        ) {
                    KindLevelTwo two = new KindLevelTwo();
                    two.setItemName(s);
                    list.add(two);
                }
            }
            return list;
        }

        @Override
        public String getLeverName() {
            return getBrandName();
        }

        @Override
        public String getLeverCode() {
            return getBrandCode();
        }

        @Override
        public String getName() {
            return getBrandName();
        }

        @Override
        public String getCode() {
            return getBrandCode();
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
    }
}
